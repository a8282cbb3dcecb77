/*
 * Turns an HTML page body into a PushJerkResponse. The factory offers this converter to Retrofit
 * only for that response type, and convert parses the page with Jsoup, building one WodEntry per
 * article element in document order.
 */
package wod.remote;


import app.ui.util.HtmlHelper;


import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Converter;
import retrofit2.Retrofit;
import timber.log.Timber;

/**
 * Convert HTML response to a list of [WodEntry]
 */
public final class WodResponseConverter implements Converter<ResponseBody, PushJerkResponse> {

    /**
     * Companion object giving access to the converter factory
     */
    public static final Companion Companion = new Companion(null);

    private static final Converter.Factory factory = new Converter.Factory() {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotationArr, Retrofit retrofit) {
            // Returning null for any other type lets Retrofit ask its next converter factory.
            return type == PushJerkResponse.class ? new WodResponseConverter() : null;
        }
    };

    /**
     * Factory that creates a [WodResponseConverter] when the requested type is [PushJerkResponse]
     */
    public static final Converter.Factory getFactory() {
        return factory;
    }

    @Override
    public PushJerkResponse convert(ResponseBody responseBody) throws IOException {
        Intrinsics.checkNotNullParameter(responseBody, "responseBody");
        // string() reads the whole body at once, so it cannot be read again afterwards.
        String respBody = responseBody.string();
        Element doc = Jsoup.parse(respBody);
        // The complete raw page is logged at debug level through Timber.
        Timber.d("resp: " + respBody);
        AbstractCollection elA = doc.select("article");
        if (elA == null) {
            return new PushJerkResponse(null, 1, null);
        }

        List list = new ArrayList();
        Iterator it = elA.iterator();
        while (it.hasNext()) {
            Element elNext = (Element) it.next();
            // For each article, the inner HTML of div.entry-content becomes the content and the
            // element's id attribute becomes the entry id. Because of the WodEntry argument order,
            // the text of h2.entry-title is stored in the date field.
            String str = elNext.select("div.entry-content").html(); // Get the desc of the wod
            String str2 = elNext.id(); // Get the id of the wod
            Intrinsics.checkNotNullExpressionValue(str2, "article.id()");
            String title = elNext.select("h2.entry-title").text();
            Intrinsics.checkNotNullExpressionValue(title, "article.select(\"h2.entry-title\").text()");
            Intrinsics.checkNotNullExpressionValue(str, "contentHtml");
            // The clipboard text is the content HTML passed through HtmlHelper.toSpanned and then
            // converted with toString.
            String clipBoardStr = HtmlHelper.Companion.toSpanned(str).toString();
            list.add(new WodEntry(str2, title, str, clipBoardStr));
        }
        return new PushJerkResponse(list);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the single shared factory, so every call gives the same instance.
         */
        public final Converter.Factory create() {
            return WodResponseConverter.getFactory();
        }
    }
}
