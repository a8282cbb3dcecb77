/*
 * Holds one RSS item's title, publication date, creator and encoded content as public fields,
 * which Item$$TypeAdapter sets and reads directly.
 */
package com.syvevex.crossfittimer.models.comptrain.feedRSS;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.util.Date;

@Xml
public class Item {

	@PropertyElement
	public String title = null;

	@PropertyElement(converter = CompTrainDateConverter.class)
	public Date pubDate = null;

	@PropertyElement(name = "dc:creator")
	public String creator = null;

	@PropertyElement(name = "content:encoded")
	public String contentEncoded = null;

}
