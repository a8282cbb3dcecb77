/*
 * Bridges the product-details response to a Kotlin two-argument callback:
 * BillingActivity.onProductDetailsResult invokes it with whether the response code was OK and the
 * returned ProductDetails list, then logs any failure.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;

import kotlin.jvm.functions.Function2;

import java.util.List;

public final class SkuDetailsCallbackAdapter implements ProductDetailsResponseListener {
    public final Function2 callback;

    public SkuDetailsCallbackAdapter(Function2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult result, List list) {
        BillingActivity.forwardSkuDetails(this.callback, result, list);
    }
}
