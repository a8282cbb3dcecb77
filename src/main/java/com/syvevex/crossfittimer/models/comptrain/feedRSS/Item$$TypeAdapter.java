/*
 * Reads and writes one RSS item for TikXml. The constructor fills a map from child element name to
 * binder. fromXml walks the item's attributes and then its children, passing each known child to
 * its binder and skipping or rejecting the rest depending on exceptionOnUnreadXml. Each binder
 * sets one field of the Item being built; the pubDate binder converts the text through the shared
 * CompTrainDateConverter. toXml writes the same four children back out and leaves out any whose
 * field is null.
 */
package com.syvevex.crossfittimer.models.comptrain.feedRSS;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.TypeConverterNotFoundException;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Item$$TypeAdapter implements TypeAdapter<Item> { 

    /**
     * Keys include the prefix as written, so a lookup hits only when nextElementName returns
     * exactly that string, such as "dc:creator".
     */
    private Map<String, ChildElementBinder<Item>> childElementBinders = new HashMap<>();

    /**
     * One converter instance serves both reading and writing; its only state is the pattern.
     */
    private CompTrainDateConverter pubDateConverter;

    public Item$$TypeAdapter() { 
        this.pubDateConverter = new CompTrainDateConverter();

        childElementBinders.put("dc:creator", new ChildElementBinder() { 
            public void fromXml(XmlReader reader, TikXmlConfig config, Object o) throws IOException {
                readElement(reader, config, (Item) o);
            }

            public void readElement(XmlReader reader, TikXmlConfig config, Item instance) throws IOException {

                // read all attributes of the current xml element
                while(reader.hasAttribute()) { 
                    String attributeName = reader.nextAttributeName();
                    // Attributes on child elements are never stored. Names starting with xmlns
                    // only declare namespaces and are allowed even in strict mode; any other
                    // attribute throws when exceptionOnUnreadXml is set.
                    if(config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) throw new IOException("Unread attribute '"+attributeName+"' at path " + reader.getPath());
                    reader.skipAttributeValue();
                }

                // The binder reads only the text; the caller closes the element with endElement
                // afterwards.
                instance.creator = reader.nextTextContent();
            }
        });

        childElementBinders.put("title", new ChildElementBinder() { 
            public void fromXml(XmlReader reader, TikXmlConfig config, Object o) throws IOException {
                readElement(reader, config, (Item) o);
            }

            public void readElement(XmlReader reader, TikXmlConfig config, Item instance) throws IOException {

                // read all attributes of the current xml element
                while(reader.hasAttribute()) { 
                    String attributeName = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) throw new IOException("Unread attribute '"+attributeName+"' at path " + reader.getPath());
                    reader.skipAttributeValue();
                }

                instance.title = reader.nextTextContent();
            }
        });

        childElementBinders.put("content:encoded", new ChildElementBinder() { 
            public void fromXml(XmlReader reader, TikXmlConfig config, Object o) throws IOException {
                readElement(reader, config, (Item) o);
            }

            public void readElement(XmlReader reader, TikXmlConfig config, Item instance) throws IOException {

                // read all attributes of the current xml element
                while(reader.hasAttribute()) { 
                    String attributeName = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) throw new IOException("Unread attribute '"+attributeName+"' at path " + reader.getPath());
                    reader.skipAttributeValue();
                }

                instance.contentEncoded = reader.nextTextContent();
            }
        });

        childElementBinders.put("pubDate", new ChildElementBinder() { 
            public void fromXml(XmlReader reader, TikXmlConfig config, Object o) throws IOException {
                readElement(reader, config, (Item) o);
            }

            public void readElement(XmlReader reader, TikXmlConfig config, Item instance) throws IOException {

                // read all attributes of the current xml element
                while(reader.hasAttribute()) { 
                    String attributeName = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) throw new IOException("Unread attribute '"+attributeName+"' at path " + reader.getPath());
                    reader.skipAttributeValue();
                }

                // read element text content
                try {
                    // If the text does not fit the date pattern, parseDate throws, and that error
                    // reaches the caller wrapped in an IOException. A
                    // TypeConverterNotFoundException is caught first and rethrown unchanged.
                    instance.pubDate = pubDateConverter.parseDate(reader.nextTextContent());
                } catch (TypeConverterNotFoundException e) {
                    throw e;
                } catch (Exception e) {
                    throw new IOException(e);
                }
            }
        });
    }

    public Item fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        // Any field with no matching child stays null, as initialised in Item.
        Item instance = new Item();

        // read all attributes of the current xml element
        while(reader.hasAttribute()) { 
            String attributeName = reader.nextAttributeName();
            if(config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) throw new IOException("Could not map the xml attribute with the name '"+attributeName+"' at path "+reader.getPath()+" to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            reader.skipAttributeValue();
        }

        // child elements and text content may alternate until neither is left
        while (true) {
            // first check for a child element value
            while(reader.hasElement()) { 

                // beginElement must come before nextElementName so the reader is inside the child.
                // Each branch then finishes that child: the binder branch with endElement, the
                // other with skipRemainingElement.
                reader.beginElement();
                String elementName = reader.nextElementName();        
                // Lookup is by exact name. A child that appears twice calls its binder twice, and
                // the later value overwrites the earlier one.
                ChildElementBinder<Item> binder = childElementBinders.get(elementName);
                if(binder != null) {
                    binder.fromXml(reader, config, instance);
                    reader.endElement();
                } else {
                    if(config.exceptionOnUnreadXml()) throw new IOException("Could not map the xml element with the tag name <"+ elementName +"> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    reader.skipRemainingElement();
                }
            }

            // parse the element text value
            if(reader.hasTextContent()) {
                // Loose text directly inside the item is never stored. Strict mode rejects it;
                // otherwise it is skipped and the loop looks for more children.
                if(config.exceptionOnUnreadXml()) { 
                    throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    reader.skipTextContent(); 
                }
            } else {
                // The loop ends only when no text follows the current run of children. For
                // example, the sequence child, text, child ends after the second child.
                return instance;
            }
        }
    }
    
    public void toXml(XmlWriter writer, TikXmlConfig config, Item instance, String overridenNameOfWrappingElement) throws IOException { 

        // does nothing, if instance is null
        if(instance == null) {
            return;
        }

        // write wrapping element
        if (overridenNameOfWrappingElement == null) {        
            // A caller-supplied name replaces the default item tag, so the same adapter can write
            // the object under a different tag.
            writer.beginElement("item");
        } else {
            writer.beginElement(overridenNameOfWrappingElement);
        } 

        // write the creator element
        if(instance.creator != null) { 
            writer.beginElement("dc:creator");
            if(instance.creator != null) { 
                writer.textContent(instance.creator);
            }
            writer.endElement();
        }

        // write the title element
        if(instance.title != null) { 
            writer.beginElement("title");
            if(instance.title != null) { 
                writer.textContent(instance.title);
            }
            writer.endElement();
        }

        // write the contentEncoded element
        if(instance.contentEncoded != null) { 
            writer.beginElement("content:encoded");
            if(instance.contentEncoded != null) { 
                writer.textContent(instance.contentEncoded);
            }
            writer.endElement();
        }

        // write the pubDate element
        if(instance.pubDate != null) { 
            writer.beginElement("pubDate");
            if(instance.pubDate != null) { 
                try {
                    // The formatter is given no time zone, so the written offset is the device's
                    // default zone and may differ from the offset in the text that was originally
                    // read.
                    writer.textContent(pubDateConverter.formatDate(instance.pubDate));
                } catch (TypeConverterNotFoundException e) {
                    throw e;
                }  catch (Exception e) {
                    throw new IOException(e);
                }
            }
            writer.endElement();
        }

        // close wrapping element
        writer.endElement();
    }
}
