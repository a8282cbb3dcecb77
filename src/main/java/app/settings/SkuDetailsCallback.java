/*
 * Receives the result of the billing product-details request for a RemoveAdsDialog and updates
 * that dialog. On failure, or when the list is null, it shows a network-error snackbar whose retry
 * action asks the dialog to load details again. On success it fills up to three option buttons, in
 * list order, with a price label and a click listener bound to that product. The static entry
 * points are the targets of the three purchase listeners; each forwards the product id to the
 * dialog, which starts the purchase and dismisses itself.
 */
package app.settings;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.android.billingclient.api.ProductDetails;
import com.syvevex.intervaltimer.R;
import com.google.android.material.button.MaterialButton;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.main.ViewIds;

import app.ui.util.SnackbarAction;
import app.ui.util.SnackbarKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import logging.Logger;

final class SkuDetailsCallback extends Lambda implements Function2 {
    final RemoveAdsDialog dialog;

    SkuDetailsCallback(RemoveAdsDialog removeAdsDialog) {
        // Arity 2 matches the (success flag, product list) pair that the billing listener passes
        // in.
        super(2);
        this.dialog = removeAdsDialog;
    }

    // Entry points for the option button listeners.
    public static void onSecondOptionClick(RemoveAdsDialog dialog, ProductDetails product, View view) {
        purchaseSecond(dialog, product, view);
    }

    public static void onFirstOptionClick(RemoveAdsDialog dialog, ProductDetails product, View view) {
        purchaseFirst(dialog, product, view);
    }

    public static void onThirdOptionClick(RemoveAdsDialog dialog, ProductDetails product, View view) {
        purchaseThird(dialog, product, view);
    }

    /**
     * The three purchase methods have identical bodies and differ only in which option button
     * reaches them; the view argument is ignored.
     */
    private static final void purchaseFirst(RemoveAdsDialog this$0, ProductDetails pd, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(pd, "$pd");
        String productId = pd.getProductId();
        // The Kotlin intrinsic throws if the product id is null, before any purchase is started.
        Intrinsics.checkNotNullExpressionValue(productId, "pd.productId");
        RemoveAdsDialog.onPurchaseSelected(this$0, productId);
    }

    private static final void purchaseSecond(RemoveAdsDialog this$0, ProductDetails pd, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(pd, "$pd");
        String productId = pd.getProductId();
        Intrinsics.checkNotNullExpressionValue(productId, "pd.productId");
        RemoveAdsDialog.onPurchaseSelected(this$0, productId);
    }

    private static final void purchaseThird(RemoveAdsDialog this$0, ProductDetails pd, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(pd, "$pd");
        String productId = pd.getProductId();
        Intrinsics.checkNotNullExpressionValue(productId, "pd.productId");
        RemoveAdsDialog.onPurchaseSelected(this$0, productId);
    }

    public final void onSkuDetailsLoaded(boolean isSuccess, List<ProductDetails> list) {
        // The raw outcome is logged before any check, so results that arrive after the dialog has
        // closed are still recorded.
        Logger.log("isSuccess: " + isSuccess + ", skuDetails: " + list);
        // A result can arrive after the dialog has been dismissed; in that case no view is
        // touched.
        if (this.dialog.isShowing()) {
            // A success flag paired with a null list is treated as a failure, so both cases lead
            // to the retry snackbar.
            if (!isSuccess || list == null) {
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.dialog.findViewById(ViewIds.root_layout);
                Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "root_layout");
                String string = this.dialog.getDialogContext().getString(R.string.network_error);
                Intrinsics.checkNotNullExpressionValue(string, "ctx.getString(R.string.network_error)");
                String string2 = this.dialog.getDialogContext().getString(R.string.retry);
                Intrinsics.checkNotNullExpressionValue(string2, "ctx.getString(R.string.retry)");
                // The action is a RetryAction on this dialog, so tapping it issues a fresh details
                // request with a new callback.
                SnackbarKt.showSnackbar$default(coordinatorLayout, string, new SnackbarAction(string2, new RetryAction(this.dialog)), 0, null, 12, null);
            } else {
                // getOrNull returns null for a missing index, so a short list fills only that many
                // buttons and leaves the rest as laid out. For example, a two-item list sets
                // buttons 1 and 2 only.
                ProductDetails firstProduct = (ProductDetails) CollectionsKt.getOrNull(list, 0);
                if (firstProduct != null) {
                    TextView findViewById = (MaterialButton) this.dialog.findViewById(ViewIds.opt_1_button);
                    String upgradeText = this.dialog.getDialogContext().getString(R.string.upgrade_for_x);
                    Intrinsics.checkNotNullExpressionValue(upgradeText, "ctx.getString(R.string.upgrade_for_x)");
                    Object[] args = new Object[1];
                    ProductDetails.OneTimePurchaseOfferDetails offer = firstProduct.getOneTimePurchaseOfferDetails();
                    // For a product with no one-time purchase offer, the format argument is null
                    // instead of a price.
                    args[0] = offer != null ? offer.getFormattedPrice() : null;
                    // Locale.US affects only argument formatting; the price string already arrives
                    // formatted by the billing library.
                    String label = String.format(Locale.US, upgradeText, Arrays.copyOf(args, 1));
                    Intrinsics.checkNotNullExpressionValue(label, "format(locale, format, *args)");
                    findViewById.setText(label);
                    ((MaterialButton) this.dialog.findViewById(ViewIds.opt_1_button)).setOnClickListener(new PurchaseClickListener(this.dialog, firstProduct));
                }
                // The second and third slots repeat the same steps for list indices 1 and 2, each
                // with its own listener class.
                ProductDetails secondProduct = (ProductDetails) CollectionsKt.getOrNull(list, 1);
                if (secondProduct != null) {
                    TextView findViewById2 = (MaterialButton) this.dialog.findViewById(ViewIds.opt_2_button);
                    String upgradeText2 = this.dialog.getDialogContext().getString(R.string.upgrade_for_x);
                    Intrinsics.checkNotNullExpressionValue(upgradeText2, "ctx.getString(R.string.upgrade_for_x)");
                    Object[] args2 = new Object[1];
                    ProductDetails.OneTimePurchaseOfferDetails offer2 = secondProduct.getOneTimePurchaseOfferDetails();
                    args2[0] = offer2 != null ? offer2.getFormattedPrice() : null;
                    String label2 = String.format(Locale.US, upgradeText2, Arrays.copyOf(args2, 1));
                    Intrinsics.checkNotNullExpressionValue(label2, "format(locale, format, *args)");
                    findViewById2.setText(label2);
                    ((MaterialButton) this.dialog.findViewById(ViewIds.opt_2_button)).setOnClickListener(new SecondPurchaseClickListener(this.dialog, secondProduct));
                }
                ProductDetails thirdProduct = (ProductDetails) CollectionsKt.getOrNull(list, 2);
                if (thirdProduct != null) {
                    TextView findViewById3 = (MaterialButton) this.dialog.findViewById(ViewIds.opt_3_button);
                    String upgradeText3 = this.dialog.getDialogContext().getString(R.string.upgrade_for_x);
                    Intrinsics.checkNotNullExpressionValue(upgradeText3, "ctx.getString(R.string.upgrade_for_x)");
                    Object[] args3 = new Object[1];
                    ProductDetails.OneTimePurchaseOfferDetails offer3 = thirdProduct.getOneTimePurchaseOfferDetails();
                    args3[0] = offer3 != null ? offer3.getFormattedPrice() : null;
                    String label3 = String.format(Locale.US, upgradeText3, Arrays.copyOf(args3, 1));
                    Intrinsics.checkNotNullExpressionValue(label3, "format(locale, format, *args)");
                    findViewById3.setText(label3);
                    ((MaterialButton) this.dialog.findViewById(ViewIds.opt_3_button)).setOnClickListener(new ThirdPurchaseClickListener(this.dialog, thirdProduct));
                }
            }
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Unboxes the generic Kotlin arguments. A null success flag would throw here, while a null
        // list passes through to the failure branch.
        onSkuDetailsLoaded(((Boolean) p1).booleanValue(), (List) p2);
        return Unit.INSTANCE;
    }
}
