/*
 * Binds one dialog and one product so that a click on the third option button goes through the
 * callback's entry point and starts that product's purchase.
 */
package app.settings;

import android.view.View;

import com.android.billingclient.api.ProductDetails;

public final class ThirdPurchaseClickListener implements View.OnClickListener {
    public final RemoveAdsDialog dialog;
    public final ProductDetails product;

    public ThirdPurchaseClickListener(RemoveAdsDialog removeAdsDialog, ProductDetails product) {
        this.dialog = removeAdsDialog;
        this.product = product;
    }

    public final void onClick(View view) {
        SkuDetailsCallback.onThirdOptionClick(this.dialog, this.product, view);
    }
}
