/*
 * Bottom sheet that asks for a sequence name and passes it to onNameChosen. Debounced text changes
 * keep the save button visible only while the field is non-empty. The button, or the keyboard's
 * done or enter key, saves the name, and dismiss hides the keyboard and ends the text
 * subscription.
 */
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

import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

public final class SaveSequenceDialog extends SheetDialog {

    private final Function1<String, kotlin.Unit> onNameChosen;
    private io.reactivex.disposables.Disposable nameDisposable;

    @SuppressWarnings("unchecked")
    public SaveSequenceDialog(Context ctx,
                              Function1<? super String, kotlin.Unit> onNameChosen) {
        super(ctx);
        this.onNameChosen = (Function1<String, kotlin.Unit>) onNameChosen;
        setContentView(R.layout.save_sequence_dialog);
        setupInput();
    }

    private void setupInput() {
        // Drops any earlier subscription, so only one subscription updates the button.
        if (nameDisposable != null) {
            nameDisposable.dispose();
        }
        // textChanges also emits the current text on subscribe, so the button's state is set about
        // 200 ms after the sheet opens. debounce emits only after 200 ms without typing and
        // delivers on a background scheduler, which is why the result moves to the main thread
        // before the button is touched.
        nameDisposable = RxTextView.textChanges((TextInputEditText) findViewById(ViewIds.sequence_name_et))
                .debounce(200L, TimeUnit.MILLISECONDS)
                .map(SaveSequenceDialog::isNameValid)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(valid -> {
                            MaterialButton saveButton = findViewById(ViewIds.save_btn);
                            saveButton.setVisibility(valid ? View.VISIBLE : View.INVISIBLE);
                        },
                        Throwable::printStackTrace);
        ((MaterialButton) findViewById(ViewIds.save_btn)).setOnClickListener(v -> saveName());
        TextInputEditText nameEt = findViewById(ViewIds.sequence_name_et);
        nameEt.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true consumes the done action or the enter key-down; any other action
            // falls through to default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                    event != null && event.getAction() == KeyEvent.ACTION_DOWN
                            && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                saveName();
                return true;
            }
            return false;
        });
        nameEt.requestFocus();
        KeyboardKt.showKeyboard(nameEt, false, 1, null);
    }

    private static Boolean isNameValid(CharSequence it) {
        // Any non-empty text counts as valid, including text of only spaces such as "  ".
        return it.toString().length() > 0;
    }

    @Override
    public void dismiss() {
        // The keyboard and the subscription are released before the sheet closes.
        KeyboardKt.hideKeyboard((TextInputEditText) findViewById(ViewIds.sequence_name_et));
        if (nameDisposable != null) {
            nameDisposable.dispose();
        }
        super.dismiss();
    }

    private void saveName() {
        CharSequence name = ((TextInputEditText) findViewById(ViewIds.sequence_name_et)).getText();
        // Null or empty text becomes null, so saving does nothing and the sheet stays open.
        name = name != null && name.length() > 0 ? name : null;
        if (name != null) {
            onNameChosen.invoke(name.toString());
            dismiss();
        }
    }
}
