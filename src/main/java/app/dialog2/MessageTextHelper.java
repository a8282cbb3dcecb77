package app.dialog2;

import android.text.Html;
import android.widget.TextView;

import i2.c_2;
import i2.f_2;

import tb.j_2;

import app.ui.extensions.e_2;

public final class MessageTextHelper {

    private final c_2 dialog;
    private boolean html;
    private boolean lineSpacingSet;

    private final TextView messageView;

    public MessageTextHelper(c_2 Dialog2, TextView textView) {
        j_2.g(Dialog2, "dialog");
        j_2.g(textView, "messageTextView");
        this.dialog = Dialog2;
        this.messageView = textView;
    }

    /**
     * Null passes through so setMessage can fall back to the resource id.
     */
    private final CharSequence formatMessage(CharSequence charSequence, boolean z) {
        if (charSequence == null) {
            return null;
        }
        return z ? Html.fromHtml(charSequence.toString()) : charSequence;
    }

    /**
     * Sets a multiplier only, with zero extra spacing. Also marks spacing as set, so setMessage
     * keeps the caller's value.
     */
    public final MessageTextHelper setLineSpacing(float f) {
        this.lineSpacingSet = true;
        this.messageView.setLineSpacing(0.0f, f);
        return this;
    }

    public final void setMessage(Integer num, CharSequence charSequence) {
        if (!this.lineSpacingSet) {
            setLineSpacing(e_2.a.s(this.dialog.h(), f_2.s, 1.1f));
        }
        TextView textView = this.messageView;
        CharSequence charSequenceFormatMessage = formatMessage(charSequence, this.html);
        // Text wins; the resource id num is used only when the text is null.
        if (charSequenceFormatMessage == null) {
            charSequenceFormatMessage = e_2.w(e_2.a, this.dialog, num, null, this.html, 4, null);
        }
        textView.setText(charSequenceFormatMessage);
    }
}
