/*
 * Offers three purchase options in a bottom sheet. setupDialog binds the views, expands the sheet
 * on show and dismisses it when hidden. It then calls bindOptions, which sets each option's
 * picture and title and asks the hosting MainActivity for SKU details to price the buttons. A
 * failed query shows a snackbar whose retry repeats it. Tapping an option reads its SKU from
 * RemoteConfig, starts the purchase through MainActivity and closes the sheet.
 */
package com.syvevex.crossfittimer.settings

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialogFragment
import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.Snackbar
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.syvevex.crossfittimer.AppSingleton
import com.syvevex.crossfittimer.MainActivity
import com.syvevex.crossfittimer.utils.IntervalUtils
import com.syvevex.crossfittimer.utils.Preferences
import com.syvevex.crossfittimer.utils.RemoteConfig
import com.syvevex.crossfittimer.utils.extensions.log
import com.syvevex.intervaltimer.R
import com.squareup.picasso.Picasso
import java.util.Locale
import javax.inject.Inject

class RemoveAdsBottomSheet : BottomSheetDialogFragment() {

    companion object Factory {
        fun create() = RemoveAdsBottomSheet()
    }

    @BindView(R.id.opt1_btn_text) lateinit var opt1BtnText: TextView
    @BindView(R.id.opt1_illustration) lateinit var opt1Illustration: ImageView
    @BindView(R.id.opt1_title) lateinit var opt1Title: TextView
    @BindView(R.id.opt2_btn_text) lateinit var opt2BtnText: TextView
    @BindView(R.id.opt2_illustration) lateinit var opt2Illustration: ImageView
    @BindView(R.id.opt2_title) lateinit var opt2Title: TextView
    @BindView(R.id.opt3_btn_text) lateinit var opt3BtnText: TextView
    @BindView(R.id.opt3_illustration) lateinit var opt3Illustration: ImageView
    @BindView(R.id.opt3_title) lateinit var opt3Title: TextView
    @BindView(R.id.root_layout) lateinit var rootLayout: CoordinatorLayout

    @Inject lateinit var preferences: Preferences

    private val tag = javaClass.simpleName
    private val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Hiding by drag leaves the fragment attached, so it is dismissed here, even if state
            // was already saved.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * If the host is not a MainActivity, the as? cast gives null and nothing is bought, but the
     * sheet still closes.
     */
    private fun purchaseSku(sku: String) {
        (activity as? MainActivity)?.purchase(sku)
        dismissAllowingStateLoss()
    }

    private fun bindOptions() {
        // load images
        Picasso.get().load(R.mipmap.ic_ads_1_illustration).into(opt1Illustration)
        // The option number is passed as a string argument to the option_x format.
        opt1Title.text = String.format(Locale.US, getString(R.string.option_x), "1")

        Picasso.get().load(R.mipmap.ic_ads_2_illustration).into(opt2Illustration)
        opt2Title.text = String.format(Locale.US, getString(R.string.option_x), "2")

        Picasso.get().load(R.mipmap.ic_ads_3_illustration).into(opt3Illustration)
        opt3Title.text = String.format(Locale.US, getString(R.string.option_x), "3")

        loadSkuDetails()
    }

    /**
     * Fills the button labels from the host's SKU query; the snackbar retry calls this again, so
     * failing queries can repeat until one succeeds.
     */
    fun loadSkuDetails() {
        (activity as? MainActivity)?.querySkuDetails({ isSuccess, skuDetails ->
            log(tag, "isSuccess: $isSuccess, skuDetails: $skuDetails")
            // The callback can arrive after the fragment has detached; without a context getString
            // would throw, so the result is dropped.
            if (context == null) return@querySkuDetails

            // List index maps to option number, so entry 0 labels option 1. With only two entries
            // the third button keeps its layout text, and extra entries are ignored. A failure or
            // a null list instead shows an indefinite snackbar with a retry.
            if (isSuccess && skuDetails != null) {
                skuDetails.getOrNull(0)?.let { opt1BtnText.text = String.format(Locale.US,
                        getString(R.string.upgrade_for_x), it.a()) }
                skuDetails.getOrNull(1)?.let { opt2BtnText.text = String.format(Locale.US,
                        getString(R.string.upgrade_for_x), it.a()) }
                skuDetails.getOrNull(2)?.let { opt3BtnText.text = String.format(Locale.US,
                        getString(R.string.upgrade_for_x), it.a()) }
            } else {
                // show snack bar
                IntervalUtils.snackbarBuilder.make(rootLayout, getString(R.string.network_error),
                        Snackbar.LENGTH_INDEFINITE, R.string.retry,
                        { loadSkuDetails() }).show()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injected in onCreate so preferences is set before the dialog is built.
        AppSingleton.component.inject(this)
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        val contentView = View.inflate(context, R.layout.bottom_sheet_remove_ads, null)
        dialog.setContentView(contentView)
        // Binding must precede bindOptions, which writes to the bound views.
        ButterKnife.bind(this, contentView)

        // expand bottom sheet on show
        dialog.setOnShowListener(ExpandOnShowListener)

        // set bottom sheet callback
        val behavior = ((contentView.parent as View).layoutParams as
                CoordinatorLayout.LayoutParams).behavior
        // The hide callback is attached only when the sheet container's behavior is a
        // BottomSheetBehavior.
        if (behavior is BottomSheetBehavior<*>) {
            behavior.setBottomSheetCallback(sheetCallback)
        }

        // fill in the option images, titles and prices
        bindOptions()
    }

    @OnClick(R.id.opt1_btn)
    fun onOpt1Clicked() {
        // The SKU is read from RemoteConfig on each tap rather than stored.
        purchaseSku(RemoteConfig.getRemoveAdsSKU1())
    }

    @OnClick(R.id.opt2_btn)
    fun onOpt2Clicked() {
        purchaseSku(RemoteConfig.getRemoveAdsSKU2())
    }

    @OnClick(R.id.opt3_btn)
    fun onOpt3Clicked() {
        purchaseSku(RemoteConfig.getRemoveAdsSKU3())
    }
}
