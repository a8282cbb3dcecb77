/*
 * Receives the acknowledge-purchase response and passes the BillingResult to
 * BillingActivity.forwardAcknowledgeResult, where it is only written to the debug log.
 */
package app.billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

public final class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult result) {
        BillingActivity.forwardAcknowledgeResult(result);
    }
}
