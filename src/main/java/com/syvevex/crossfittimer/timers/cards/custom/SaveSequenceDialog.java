package com.syvevex.crossfittimer.timers.cards.custom;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.syvevex.intervaltimer.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.main.ViewIds;
import app.ui.picker.SheetDialog;
import app.ui.util.KeyboardKt;

import r9.b_2;

import java.util.concurrent.TimeUnit;

import sb.l_2;

public final class SaveSequenceDialog extends SheetDialog {

    private final l_2<String, hb.p_2> onNameChosen;
    private ba.b_2 nameDisposable;

    @SuppressWarnings("unchecked")
    public SaveSequenceDialog(Context ctx,
                              l_2<? super String, hb.p_2> onNameChosen) {
        super(ctx);
        this.onNameChosen = (l_2<String, hb.p_2>) onNameChosen;
        setContentView(R.layout.save_sequence_dialog);
        setupInput();
    }

    private void setupInput() {
        // Disposes any earlier subscription so only one drives the save button.
        if (nameDisposable != null) {
            nameDisposable.f();
        }
        nameDisposable = b_2.a((TextInputEditText) findViewById(ViewIds.sequence_name_et))
                .o(200L, TimeUnit.MILLISECONDS)
                .M(SaveSequenceDialog::isNameValid)
                .Q(aa.a_2.a())
                .g0(valid -> {
                            MaterialButton saveButton = findViewById(ViewIds.save_btn);
                            // INVISIBLE rather than GONE keeps the button's layout space while the
                            // name is empty.
                            saveButton.setVisibility(valid ? View.VISIBLE : View.INVISIBLE);
                        },
                        Throwable::printStackTrace);
        ((MaterialButton) findViewById(ViewIds.save_btn)).setOnClickListener(v -> saveName());
        TextInputEditText nameEt = findViewById(ViewIds.sequence_name_et);
        nameEt.setOnEditorActionListener((v, actionId, event) -> {
            // Done, or an Enter key-down, saves. Returning true consumes the action even when
            // saveName ignores an empty name.
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                    event.getAction() == KeyEvent.ACTION_DOWN
                            && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                saveName();
                return true;
            }
            return false;
        });
        nameEt.requestFocus();
        KeyboardKt.showKeyboard(nameEt, false, 1, null);
    }

    /**
     * Whitespace-only names count as valid; only empty text is rejected.
     */
    private static Boolean isNameValid(CharSequence it) {
        return it.toString().length() > 0;
    }

    @Override
    public void dismiss() {
        // Hides the keyboard and ends the subscription before the sheet closes.
        KeyboardKt.hideKeyboard((TextInputEditText) findViewById(ViewIds.sequence_name_et));
        if (nameDisposable != null) {
            nameDisposable.f();
        }
        super.dismiss();
    }

    private void saveName() {
        CharSequence name = ((TextInputEditText) findViewById(ViewIds.sequence_name_et)).getText();
        // Null or empty text saves nothing and leaves the dialog open.
        name = name != null && name.length() > 0 ? name : null;
        if (name != null) {
            onNameChosen.g(name.toString());
            dismiss();
        }
    }
}
