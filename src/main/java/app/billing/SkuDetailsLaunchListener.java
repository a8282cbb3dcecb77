/*
 * Holds the billing client and activity from purchaseProduct so that, when product details arrive,
 * BillingActivity.launchPurchaseFlow can open the purchase screen for the first ProductDetails
 * with that same client, or pass the response code to onPurchaseError when the query failed or
 * returned nothing.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

public final class SkuDetailsLaunchListener implements ProductDetailsResponseListener {
    public final BillingClient billingClient;
    public final BillingActivity activity;

    public SkuDetailsLaunchListener(BillingClient billingClient, BillingActivity billingActivity) {
        this.billingClient = billingClient;
        this.activity = billingActivity;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult result, List list) {
        BillingActivity.forwardSkuDetailsLaunch(this.billingClient, this.activity, result, list);
    }
}
