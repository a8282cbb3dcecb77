/*
 * Bottom-sheet dialog offering three ad-removal options. The constructor inflates the layout,
 * fills each option's illustration and numbered title, then asks the billing listener for product
 * details. SkuDetailsCallback later gives the option buttons prices and purchase listeners once
 * the details arrive. Choosing an option goes through onPurchaseSelected, which starts the
 * purchase and closes the dialog. After a failed load, onRetrySelected repeats the same request.
 */
package app.settings;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvevex.intervaltimer.R;

import java.util.Arrays;
import java.util.Locale;

import app.main.ViewIds;

import app.ui.picker.SheetDialog;

import coil.Coil;
import coil.ImageLoader;
import coil.request.LoadRequestBuilder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class RemoveAdsDialog extends SheetDialog {
    /**
     * Supplies product details and performs purchases. It is kept for the dialog's lifetime, so
     * retries reuse the same listener.
     */
    private final BillingListener billingListener;

    public RemoveAdsDialog(Context context, BillingListener billingInterface) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "ctx");
        Intrinsics.checkNotNullParameter(billingInterface, "billingInterface");
        this.billingListener = billingInterface;
        // The layout must be set before bindOptions, because every findViewById call there depends
        // on it.
        setContentView((int) R.layout.remove_ads_dialog);
        bindOptions();
    }

    /**
     * Each of the three options gets the same treatment. Its illustration is loaded asynchronously
     * through Coil into the option's ImageView, and its title is filled from the shared option_x
     * template with the option number, for example "1". Price buttons are left as laid out until
     * product details arrive.
     */
    private final void bindOptions() {
        ImageView imageView = (ImageView) findViewById(ViewIds.opt_1_illustration);
        Intrinsics.checkNotNullExpressionValue(imageView, "opt_1_illustration");
        ImageLoader imageLoader = Coil.loader();
        Context context = imageView.getContext();
        Intrinsics.checkNotNull(context, "context");
        LoadRequestBuilder requestBuilder = new LoadRequestBuilder(context, imageLoader.getDefaults()).data(R.mipmap.ic_ads_1_illustration);
        requestBuilder.target(imageView);
        imageLoader.load(requestBuilder.build());
        TextView textView = (TextView) findViewById(ViewIds.opt_1_title);
        StringCompanionObject companion = StringCompanionObject.INSTANCE;
        // Locale.US fixes how the number argument is formatted whatever the device locale is; the
        // template itself still comes from localized resources.
        String format = String.format(Locale.US, getDialogContext().getString(R.string.option_x), Arrays.copyOf(new Object[]{"1"}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
        textView.setText(format);
        ImageView imageView2 = (ImageView) findViewById(ViewIds.opt_2_illustration);
        Intrinsics.checkNotNullExpressionValue(imageView2, "opt_2_illustration");
        ImageLoader imageLoader2 = Coil.loader();
        Context context2 = imageView2.getContext();
        Intrinsics.checkNotNull(context2, "context");
        LoadRequestBuilder requestBuilder2 = new LoadRequestBuilder(context2, imageLoader2.getDefaults()).data(R.mipmap.ic_ads_2_illustration);
        requestBuilder2.target(imageView2);
        imageLoader2.load(requestBuilder2.build());
        TextView textView2 = (TextView) findViewById(ViewIds.opt_2_title);
        String format2 = String.format(Locale.US, getDialogContext().getString(R.string.option_x), Arrays.copyOf(new Object[]{"2"}, 1));
        Intrinsics.checkNotNullExpressionValue(format2, "format(locale, format, *args)");
        textView2.setText(format2);
        ImageView imageView3 = (ImageView) findViewById(ViewIds.opt_3_illustration);
        Intrinsics.checkNotNullExpressionValue(imageView3, "opt_3_illustration");
        ImageLoader imageLoader3 = Coil.loader();
        Context context3 = imageView3.getContext();
        Intrinsics.checkNotNull(context3, "context");
        LoadRequestBuilder requestBuilder3 = new LoadRequestBuilder(context3, imageLoader3.getDefaults()).data(R.mipmap.ic_ads_3_illustration);
        requestBuilder3.target(imageView3);
        imageLoader3.load(requestBuilder3.build());
        TextView textView3 = (TextView) findViewById(ViewIds.opt_3_title);
        String format3 = String.format(Locale.US, getDialogContext().getString(R.string.option_x), Arrays.copyOf(new Object[]{"3"}, 1));
        Intrinsics.checkNotNullExpressionValue(format3, "format(locale, format, *args)");
        textView3.setText(format3);
        // The details request starts only after the views are bound, because its callback looks up
        // the option buttons inside this dialog.
        requestSkuDetails();
        expand();
        // Kotlin default-argument bridge: mask 1 marks the first parameter as defaulted, so the
        // false passed here is replaced by that parameter's default value.
        skipCollapsedState$default(this, false, 1, null);
    }

    // Accessors used by the option click handlers and the retry action.
    public static final void onPurchaseSelected(RemoveAdsDialog dialog, String productId) {
        // These static bridges let the listener and callback classes reach the private purchase
        // and request methods.
        dialog.purchase(productId);
    }

    public static final void onRetrySelected(RemoveAdsDialog dialog) {
        dialog.requestSkuDetails();
    }

    private final void requestSkuDetails() {
        // Each request builds a fresh callback bound to this dialog, so a retry starts a new
        // request rather than reusing an old callback.
        this.billingListener.loadSkuDetails(new SkuDetailsCallback(this));
    }

    private final void purchase(String skuId) {
        this.billingListener.purchase(skuId);
        // The dialog is dismissed right after the purchase is handed off; it does not wait for the
        // purchase result.
        dismiss();
    }
}
