/*
 * Dialog that converts a weight typed in pounds into kilograms as the user types, and also offers
 * a website link and an OK button. onViewCreated binds the views with ButterKnife, injects the
 * analytics tracker, then subscribes to the pounds field's text changes. ToTextMapper turns each
 * text into a String, which is parsed, multiplied by a fixed factor and written to the kilograms
 * view by showKgs. The subscription is kept in disposable and ended in onDestroy, and stream
 * errors go to ErrorLogger.
 */
package com.syvevex.crossfittimer.comptrain;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvevex.crossfittimer.AppSingleton;
import com.syvevex.crossfittimer.utils.analytics.Analytics;
import com.syvevex.intervaltimer.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.BackpressureStrategy;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Arrays;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

public final class HelpPopup extends AppCompatDialogFragment {

  @BindView(R.id.kgs_tv)
  public TextView kgsTv;
  @BindView(R.id.lbs_et)
  public TextInputEditText lbsEt;
  @Inject
  public FirebaseAnalytics tracker;

  /**
   * Kilograms per pound. The whole-pound input is multiplied by this factor.
   */
  private final float lbsToKg = 0.453592f;
  /**
   * Stays null until onViewCreated subscribes, which is why onDestroy checks it for null.
   */
  private Disposable disposable;

  public HelpPopup() {
  }

  /**
   * Throws if read before onViewCreated has run the injection, so the text-stream callback depends
   * on injection happening first.
   */
  public final FirebaseAnalytics getTracker() {
    FirebaseAnalytics firebaseAnalytics = this.tracker;
    if (firebaseAnalytics == null) {
      Intrinsics.throwUninitializedPropertyAccessException("tracker");
    }
    return firebaseAnalytics;
  }

  public final void showKgs(float f) {
    TextView textView = this.kgsTv;
    if (textView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("kgsTv");
    }
    StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
    Locale locale = Locale.getDefault();
    Intrinsics.checkExpressionValueIsNotNull((Object) locale, "Locale.getDefault()");
    // Formats two decimals in the default locale, followed by the kgs string resource. For
    // example, 4.53592 becomes 4.54 followed by that unit, with a comma as separator in locales
    // that use one.
    String format = String.format(locale, "%.2f %s", Arrays.copyOf(new Object[]{Float.valueOf(f), getString(R.string.kgs)}, 2));
    Intrinsics.checkExpressionValueIsNotNull((Object) format, "java.lang.String.format(locale, format, *args)");
    textView.setText(format);
  }

  @OnClick(R.id.alert_comptrain_link)
  public final void onComptrainLinkClicked() {
    FirebaseAnalytics firebaseAnalytics = this.tracker;
    if (firebaseAnalytics == null) {
      Intrinsics.throwUninitializedPropertyAccessException("tracker");
    }
    // Logs the click to analytics before opening the link with a VIEW intent.
    Analytics.trackEvent(firebaseAnalytics, "comptrain_visit_website_clicked", null, 2, null);
    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://comptrain.co/individuals/")));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(inflater, "inflater");
    View inflate = inflater.inflate(R.layout.alert_comptrain, container);
    Intrinsics.checkExpressionValueIsNotNull((Object) inflate, "inflater.inflate(R.layou…ert_comptrain, container)");
    return inflate;
  }

  @Override
  public void onDestroy() {
    Disposable currentDisposable = this.disposable;
    if (currentDisposable != null) {
      currentDisposable.dispose();
    }
    super.onDestroy();
  }

  @OnClick(R.id.btn_ok)
  public final void onOkclicked() {
    dismiss();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // Binding must come before lbsEt is read below. Injection must come before subscribing,
    // because the callback calls getTracker.
    ButterKnife.bind(this, view);
    AppSingleton.Companion.getAppComponent().inject(this);
    TextInputEditText textInputEditText = this.lbsEt;
    if (textInputEditText == null) {
      Intrinsics.throwUninitializedPropertyAccessException("lbsEt");
    }
    // Converts the entered pounds to kilograms; invalid or negative input shows 0
    this.disposable = RxTextView.textChanges((TextView) textInputEditText).toFlowable(BackpressureStrategy.DROP).map((Function) ToTextMapper.instance).subscribe((Consumer) new Consumer<String>() {
      @Override
      public final void accept(String str) {
        Intrinsics.checkExpressionValueIsNotNull((Object) str, "lbs");
        // Only whole numbers parse. For example, 10 gives 10 × 0.453592 = 4.53592, shown as 4.54.
        // Input such as 12.5 or non-numeric text yields null and falls through to showKgs(0).
        Long lbsValue = StringsKt.toLongOrNull(str);
        if (lbsValue != null) {
          Long valueOf = !(lbsValue.longValue() >= ((long) 0)) ? null : lbsValue;
          if (valueOf != null) {
            // Tracked on every accepted change, so typing 150 logs three events, one each for 1,
            // 15 and 150.
            Analytics.trackEvent(getTracker(), "comptrain_weight_converted_to_kg", null, 2, null);
            float floatValue = (float) valueOf.longValue();
            float f = lbsToKg;
            Float valueOf2 = Float.valueOf(floatValue * f);
            showKgs(valueOf2.floatValue());
            return;
          }
        }
        showKgs(0.0f);
      }
    }, (Consumer<Throwable>) ErrorLogger.instance);
  }
}
