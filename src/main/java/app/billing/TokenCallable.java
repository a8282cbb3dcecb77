/*
 * Callable that acknowledgePurchase runs on an RxJava IO thread; it acknowledges the stored token
 * with the stored client and returns Unit, and the response then goes to AcknowledgeListener.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;

import java.util.concurrent.Callable;

public final class TokenCallable implements Callable {
    public final BillingClient billingClient;
    public final String token;

    public TokenCallable(BillingClient billingClient, String token) {
        this.billingClient = billingClient;
        this.token = token;
    }

    @Override
    public final Object call() {
        return BillingActivity.acknowledgeToken(this.billingClient, this.token);
    }
}
