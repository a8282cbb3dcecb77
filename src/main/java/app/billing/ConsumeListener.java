/*
 * Receives the consume-purchase response for the activity given at construction and forwards
 * result and token to BillingActivity.forwardConsume, which clears the stored token and signals
 * completion when the code is OK.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

public final class ConsumeListener implements ConsumeResponseListener {
    public final BillingActivity activity;

    public ConsumeListener(BillingActivity billingActivity) {
        this.activity = billingActivity;
    }

    @Override
    public final void onConsumeResponse(BillingResult result, String token) {
        BillingActivity.forwardConsume(this.activity, result, token);
    }
}
