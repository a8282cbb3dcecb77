/*
 * Puts a dialog's message into a TextView. Before the text is set, a themed line-spacing default
 * is applied unless setLineSpacing was already called. The text is the given CharSequence, parsed
 * as HTML when the html flag is set, or else the string resolved from the resource id.
 */
package app.dialog2;

import android.text.Html;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.R;
import com.afollestad.materialdialogs.utils.MDUtil;

import kotlin.jvm.internal.Intrinsics;

public final class MessageTextHelper {

    private final MaterialDialog dialog;
    private boolean html;
    /**
     * Keeps setMessage from overwriting spacing that a caller chose earlier with the themed
     * default.
     */
    private boolean lineSpacingSet;

    private final TextView messageView;

    public MessageTextHelper(MaterialDialog Dialog2, TextView textView) {
        Intrinsics.checkParameterIsNotNull(Dialog2, "dialog");
        Intrinsics.checkParameterIsNotNull(textView, "messageTextView");
        this.dialog = Dialog2;
        this.messageView = textView;
    }

    /**
     * Returns null for null input so setMessage can fall back to the resource id.
     */
    private final CharSequence formatMessage(CharSequence charSequence, boolean z) {
        if (charSequence == null) {
            return null;
        }
        return z ? Html.fromHtml(charSequence.toString()) : charSequence;
    }

    public final MessageTextHelper setLineSpacing(float f) {
        this.lineSpacingSet = true;
        this.messageView.setLineSpacing(0.0f, f);
        return this;
    }

    public final void setMessage(Integer num, CharSequence charSequence) {
        if (!this.lineSpacingSet) {
            setLineSpacing(MDUtil.INSTANCE.resolveFloat(this.dialog.getWindowContext(), R.attr.md_line_spacing_body, 1.1f));
        }
        TextView textView = this.messageView;
        CharSequence charSequenceFormatMessage = formatMessage(charSequence, this.html);
        if (charSequenceFormatMessage == null) {
            // Direct text wins, so num is resolved only when charSequence is null.
            charSequenceFormatMessage = MDUtil.INSTANCE.resolveString(this.dialog, num, null, this.html);
        }
        textView.setText(charSequenceFormatMessage);
    }
}
