/*
 * Receives the Play Billing query-purchases response and hands the result and purchase list to
 * BillingActivity.forwardRefreshPurchases, which processes them in onPurchasesResult for the
 * activity given at construction.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

public final class PurchaseUpdateForwarder implements PurchasesResponseListener {
    public final BillingActivity activity;

    public PurchaseUpdateForwarder(BillingActivity billingActivity) {
        this.activity = billingActivity;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List list) {
        BillingActivity.forwardRefreshPurchases(this.activity, result, list);
    }
}
