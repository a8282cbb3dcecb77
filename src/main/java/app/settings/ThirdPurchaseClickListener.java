package app.settings;

import android.view.View;

import com.android.billingclient.api.e_2;

/**
 * Click handler for the third option button, holding the product at list index 2 when bound.
 */
public final class ThirdPurchaseClickListener implements View.OnClickListener {
    public final RemoveAdsDialog dialog;
    public final e_2 product;

    public ThirdPurchaseClickListener(RemoveAdsDialog removeAdsDialog, e_2 product) {
        this.dialog = removeAdsDialog;
        this.product = product;
    }

    public final void onClick(View view) {
        SkuDetailsCallback.onThirdOptionClick(this.dialog, this.product, view);
    }
}
