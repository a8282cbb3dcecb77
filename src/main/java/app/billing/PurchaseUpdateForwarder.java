package app.billing;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public final class PurchaseUpdateForwarder implements o3.g_2 {
    public final BillingActivity activity;

    public PurchaseUpdateForwarder(BillingActivity billingActivity) {
        this.activity = billingActivity;
    }

    @Override
    public final void a(BillingResult result, List list) {
        BillingActivity.forwardRefreshPurchases(this.activity, result, list);
    }
}
