/*
 * Parses an HTML string into styled text and passes flags straight to the two-argument
 * Html.fromHtml.
 */
package app.ui.util;

import android.text.Html;
import android.text.Spanned;

public final class HtmlCompatKt {

   public static Spanned fromHtmlCompat(String source, int flags){
        Spanned spanned = Html.fromHtml(source, flags);
        return spanned;
    }
}
