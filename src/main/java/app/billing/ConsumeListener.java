package app.billing;

import com.android.billingclient.api.BillingResult;

public final class ConsumeListener implements o3.e_2 {
    public final BillingActivity activity;

    public ConsumeListener(BillingActivity billingActivity) {
        this.activity = billingActivity;
    }

    @Override
    public final void a(BillingResult result, String token) {
        BillingActivity.forwardConsume(this.activity, result, token);
    }
}
