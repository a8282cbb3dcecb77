/*
 * On subscription, calls BillingActivity.forwardRefreshComplete, which runs the activity's
 * onPurchaseComplete; onConsumeResult subscribes it on the main thread after a successful consume.
 */
package app.billing;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

public final class RefreshCompleteListener implements CompletableOnSubscribe {
    public final BillingActivity activity;

    public RefreshCompleteListener(BillingActivity billingActivity) {
        this.activity = billingActivity;
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        BillingActivity.forwardRefreshComplete(this.activity, emitter);
    }
}
