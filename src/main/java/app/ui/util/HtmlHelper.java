/*
 * Converts HTML to styled text through the static Companion. On Nougat and later it uses the
 * parser that takes flags, and on older releases the one-argument Html.fromHtml, because the
 * two-argument form only exists from Nougat on.
 */
package app.ui.util;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.text.Html;
import android.text.Spanned;

import app.billing.SdkVersion;

public final class HtmlHelper {
    public static final HtmlHelper.Companion Companion = new HtmlHelper.Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final Spanned toSpanned(String str) {
            Spanned spanned;
            if (SdkVersion.isNougatOrLater()) {
                // 0 is Html.FROM_HTML_MODE_LEGACY
                spanned = HtmlCompatKt.fromHtmlCompat(str, 0);
            } else {
                spanned = Html.fromHtml(str);
            }

            return spanned;
        }
    }

}
