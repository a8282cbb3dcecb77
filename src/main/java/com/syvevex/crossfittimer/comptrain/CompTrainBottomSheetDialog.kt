/*
 * Converts pounds typed into lbsEt to kilograms shown in kgsTv, and opens a web page from a link,
 * logging analytics events for both. onCreate injects the tracker. setupDialog then binds the
 * views, expands the sheet on show, dismisses it when hidden and subscribes to text changes.
 * onDestroy disposes that subscription.
 */
package com.syvevex.crossfittimer.comptrain

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialogFragment
import android.support.design.widget.CoordinatorLayout
import android.view.View
import android.widget.EditText
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.syvevex.crossfittimer.AppSingleton
import com.syvevex.crossfittimer.utils.extensions.trackEvent
import com.syvevex.intervaltimer.R
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.Disposable
import java.util.Locale
import javax.inject.Inject

class CompTrainBottomSheetDialog : BottomSheetDialogFragment() {

    companion object Factory {
        fun create() = CompTrainBottomSheetDialog()
    }

    @BindView(R.id.kgs_tv) lateinit var kgsTv: TextView
    @BindView(R.id.lbs_et) lateinit var lbsEt: EditText
    @Inject lateinit var tracker: FirebaseAnalytics

    /**
     * Pounds-to-kilograms factor: input 100 gives 100 * 0.453592 = 45.3592, which is shown as
     * 45.36.
     */
    private val kgPerPound = 0.453592f
    private var disposable: Disposable? = null
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Dragging the sheet away only hides it and leaves the fragment in place, so it is
            // dismissed here, even if state was already saved.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismissAllowingStateLoss()
            }
        }
    }

    fun showKg(kg: Float) {
        // Two decimals in the device locale, so the separator may be a comma.
        kgsTv.text = String.format(Locale.getDefault(), "%.2f %s", kg, getString(R.string.kgs))
    }

    @OnClick(R.id.trainer_website_link)
    fun onComptrainLinkClicked() {
        tracker.trackEvent("comptrain_visit_website_clicked")
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(
                "http://comptrain.co/individuals/")))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here because onCreate runs before setupDialog, where tracker is first
        // used.
        AppSingleton.component.inject(this)
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        val contentView = View.inflate(context, R.layout.bottom_sheet_comptrain, null)
        dialog.setContentView(contentView)
        // Binding must follow setContentView and come before the subscription below, which reads
        // lbsEt.
        ButterKnife.bind(this, contentView)

        // expand bottom sheet on show
        dialog.setOnShowListener(ExpandOnShowListener)

        // set bottom sheet callback
        val behavior = ((contentView.parent as View).layoutParams as
                CoordinatorLayout.LayoutParams).behavior
        if (behavior is BottomSheetBehavior<*>) {
            behavior.setBottomSheetCallback(bottomSheetCallback)
        }

        // Text changes become a Flowable that drops items under backpressure and maps them to
        // String; errors go to ErrorLogger.
        disposable = com.a.a.d.d.a(lbsEt)
                .toFlowable(BackpressureStrategy.DROP)
                .map<String>(TextToStringFunction)
                .subscribe({ lbStr ->
                    val lbs = lbStr.toLongOrNull()
                    // Only non-negative whole numbers convert; empty text, decimals like 12.5,
                    // values too large for Long and negatives all show 0.00.
                    if (lbs != null && lbs >= 0) {
                        tracker.trackEvent("comptrain_weight_converted_to_kg")
                        showKg(lbs * kgPerPound)
                    } else {
                        showKg(0f)
                    }
                }, ErrorLogger)
    }
}
