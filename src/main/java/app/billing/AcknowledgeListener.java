package app.billing;

import com.android.billingclient.api.BillingResult;

public final class AcknowledgeListener implements o3.b_2 {
    @Override
    public final void a(BillingResult result) {
        BillingActivity.forwardAcknowledgeResult(result);
    }
}
