package wod.remote;

import ad.f_2;
import ad.u_2;

import app.ui.util.HtmlHelper;

import logging.Logger;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jc.e0_2;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import tb.g_2;
import tb.j_2;

/**
 * Convert HTML response to a list of [WodEntry]
 */
public final class WodResponseConverter implements f_2<e0_2, PushJerkResponse> {

    /**
     * Companion object giving access to the converter factory
     */
    public static final Companion Companion = new Companion(null);

    private static final f_2.a_2 factory = new f_2.a_2() {
        @Override
        public f_2<e0_2, ?> d(Type type, Annotation[] annotationArr, u_2 retrofit) {
            // Only PushJerkResponse gets this converter. Any other requested type yields null.
            return type == PushJerkResponse.class ? new WodResponseConverter() : null;
        }
    };

    /**
     * Factory that creates a [WodResponseConverter] when the requested type is [PushJerkResponse]
     */
    public static final f_2.a_2 getFactory() {
        return factory;
    }

    @Override
    public PushJerkResponse a(e0_2 responseBody) throws IOException {
        j_2.f(responseBody, "responseBody");
        String respBody = responseBody.s();
        Element doc = Jsoup.a(respBody);
        Logger.log("resp: " + respBody);
        AbstractCollection elA = doc.H0("article");
        // With no article elements, a response built with the default list (mask bit 1) is
        // returned instead of one from the loop.
        if (elA == null) {
            return new PushJerkResponse(null, 1, null);
        }

        List list = new ArrayList();
        Iterator it = elA.iterator();
        while (it.hasNext()) {
            Element elNext = (Element) it.next();
            // Each article gives one WodEntry. The raw content HTML is kept as content, and the
            // cleaned text becomes the clipboard content.
            String str = elNext.H0("div.entry-content").k(); // Get the desc of the wod
            String str2 = elNext.v0(); // Get the id of the wod
            j_2.e(str2, "article.id()");
            String title = elNext.H0("h2.entry-title").p();
            j_2.e(title, "article.select(\"h2.entry-title\").text()");
            j_2.e(str, "contentHtml");
            String clipBoardStr = HtmlHelper.instance.clean(str).toString();
            // The WodEntry argument order is (id, date, content, clipBoardStr), so the title is
            // stored in the date field.
            list.add(new WodEntry(str2, title, str, clipBoardStr));
        }
        return new PushJerkResponse(list);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(g_2 marker) {
            this();
        }

        public final f_2.a_2 getFactory() {
            return WodResponseConverter.getFactory();
        }
    }
}
