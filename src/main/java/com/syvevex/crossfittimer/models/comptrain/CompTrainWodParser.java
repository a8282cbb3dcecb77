/*
 * Splits one scraped HTML page into two views, one for open athletes and one for regional
 * athletes. The constructor parses the page once and clones the tree, giving one copy per view.
 * parseElements must run before getHtml or getSpanText. It runs each copy through the other
 * group's selectors and stores one div from each copy. The two readers then pick the stored div by
 * the isOpen flag.
 */
package com.syvevex.crossfittimer.models.comptrain;

import com.syvevex.crossfittimer.utils.logging.Logger;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public final class CompTrainWodParser {

	private final boolean debug;
	private final String tag;
	private final Document openDoc;
	private final Document regionalDoc;
	private Element openElement;
	private Element regionalElement;

	public CompTrainWodParser(String html, boolean debug) {
		this.debug = debug;
		this.tag = this.getClass().getSimpleName();
		Document document = Jsoup.parse(html);
		this.openDoc = document;
		// Without the clone, changes made to the regional copy would also show up in the open
		// copy.
		Document regionalDocument = this.openDoc.clone();
		this.regionalDoc = regionalDocument;
	}

	// Kotlin default-argument constructor: bit 2 of the mask leaves debug off
	public CompTrainWodParser(String html, boolean debug, int mask, DefaultConstructorMarker marker) {
		this(html, (mask & 2) != 0 ? false : debug);
	}

	public final CompTrainWodParser parseElements() {
		// jsoup's :contains matches text without regard to case and includes text in descendants;
		// the two queries cover the singular and plural wording.
		Elements regionalAthletes = this.openDoc.select("div.wpb_content_element:contains(regional athletes)");
		if(regionalAthletes != null) {
			regionalAthletes.c();
		}

		Elements regionalsAthletes = this.openDoc.select("div.wpb_content_element:contains(regionals athletes)");
		if(regionalsAthletes != null) {
			regionalsAthletes.c();
		}

		Elements openParagraphs = this.openDoc.select("p");
		if(openParagraphs != null) {
			Element openLastParagraph = openParagraphs.d();
			if(openLastParagraph != null) {
				openLastParagraph.K();
			}
		}
		this.openElement = this.openDoc.g("div");

		// The regional copy goes through the same steps with the group names swapped.
		Elements openAthletes = this.regionalDoc.select("div.wpb_content_element:contains(open athletes)");
		if(openAthletes != null) {
			openAthletes.c();
		}

		Elements opensAthletes = this.regionalDoc.select("div.wpb_content_element:contains(opens athletes)");
		if(opensAthletes != null) {
			opensAthletes.c();
		}

		Elements regionalParagraphs = this.regionalDoc.select("p");
		if(regionalParagraphs != null) {
			Element regionalLastParagraph = regionalParagraphs.d();
			if(regionalLastParagraph != null) {
				regionalLastParagraph.K();
			}
		}
		this.regionalElement = this.regionalDoc.g("div");

		if (this.debug) {
			// Kotlin default-argument call
			Logger.log(this.tag, "openElements: " + this.openElement + " \n\n regionalElements: " + this.regionalElement, 0, 4, null);
		}
		return this;
	}

	public final String getHtml(boolean isOpen) {
		// Before parseElements runs, both fields are null, and String.valueOf then returns the
		// text "null".
		String html = String.valueOf(isOpen ? this.openElement : this.regionalElement);

		// Matching is exact and case-sensitive (false). A style with other spacing or an uppercase
		// hex code is left unchanged, while style="color: #000000;" inside a span tag is removed
		// entirely.
		html = StringsKt.replace(html, "style=\"color: #000000;\"", "", false); // font color
		html = StringsKt.replace(html, "style=\"color: #ff6600;\"", "style=\"color: #3B80E1;\"", false); // orange text becomes blue

		if (debug) {
			// Kotlin default-argument call
			Logger.log(tag, "isOpen: " + isOpen +" - " + html, 0, 4, null);
		}
		return html;
	}

	public final String getSpanText(boolean isOpen) {
		String spanText = "";
		Element element = isOpen ? this.openElement : this.regionalElement;

		if (element != null) {
			Elements elements = element.select("span");
			if (elements != null) {
				StringBuilder stringBuilder = new StringBuilder();

				for (Element element1 : elements) {
					// A separator is added only once the builder holds something, so there is
					// never a leading break. For example, y() results of "", "A" and "B" give "A",
					// a line break, then "B".
					if (stringBuilder.length() != 0) {
						stringBuilder.append("\n");
					}

					stringBuilder.append(element1.y());
				}

				spanText = stringBuilder.toString();
			}
		}

		return spanText;
	}
}
