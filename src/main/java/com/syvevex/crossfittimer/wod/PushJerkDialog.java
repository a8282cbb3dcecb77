/*
 * Converts a weight typed in pounds to kilograms inside a dialog, and offers a button that opens
 * the pushjerk.com site with an ACTION_VIEW intent. The constructor inflates the layout before
 * wiring the listeners, so findViewById finds the views. Text changes feed an Rx chain whose
 * result is written to the kilogram label. dismiss disposes that chain and hides the keyboard
 * before closing.
 */
package com.syvevex.crossfittimer.wod;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.syvevex.intervaltimer.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import app.ui.picker.SheetDialog;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

import timber.log.Timber;

import app.ui.util.AnalyticsUtilsKt;
import app.ui.util.KeyboardKt;

public final class PushJerkDialog extends SheetDialog {

    private Disposable subscription;
    private final FirebaseAnalytics tracker;
    // Kilograms per pound
    private final float lbsToKgRatio;

    public PushJerkDialog(Context ctx, FirebaseAnalytics tracker) {
        super(ctx);
        this.tracker = tracker;
        lbsToKgRatio = 0.453592f;
        setContentView(R.layout.pushjerk_dialog);
        setupListeners();
    }

    private void setupListeners() {
        // Disposes any earlier subscription, so calling this again never leaves two chains writing
        // to the label.
        if (subscription != null) {
            subscription.dispose();
        }
        // Debounce waits for typing to pause for 100 ms, commas become dots, and the result moves
        // to the main thread because it touches views. Only whole non-negative numbers convert:
        // "135" gives 135 × 0.453592 = 61.23 and shows 61.2, while "12.5", "12,5", "-3" or an
        // empty field all show 0.0.
        subscription = RxTextView.textChanges((TextInputEditText) findViewById(R.id.lbs_et))
                .debounce(100L, TimeUnit.MILLISECONDS)
                .map(it -> it.toString().replace(',', '.'))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lbs -> {
                    Long pounds = StringsKt.toLongOrNull(lbs);
                    if (pounds != null && pounds >= 0L) {
                        // One analytics event is logged for each debounced valid value, not for
                        // each keystroke.
                        AnalyticsUtilsKt.logEvent(tracker, "wod_weight_converted_to_kg", null);
                        showKilograms(pounds * lbsToKgRatio);
                    } else {
                        showKilograms(0f);
                    }
                }, Timber::e);

        ((MaterialButton) findViewById(R.id.pushjerk_action)).setOnClickListener(view -> openWebsite());
    }

    /**
     * Formats with one decimal in the default locale, so the separator may be a comma, and appends
     * the kgs string.
     */
    private void showKilograms(float kg) {
        ((TextView) findViewById(R.id.pushjerk_kg_tv))
                .setText(String.format(Locale.getDefault(), "%.1f %s", kg, getDialogContext().getString(R.string.kgs)));
    }

    private void openWebsite() {
        AnalyticsUtilsKt.logEvent(tracker, "wod_visit_website_clicked", null);
        getDialogContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://pushjerk.com")));
    }

    @Override
    public void dismiss() {
        KeyboardKt.hideKeyboard((TextInputEditText) findViewById(R.id.lbs_et));
        // Disposing here stops debounced values from reaching the label after the dialog closes.
        if (subscription != null) {
            subscription.dispose();
        }
        super.dismiss();
    }
}
