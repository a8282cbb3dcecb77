// Stand-in for the Play Billing client (com.android.billingclient.api.Purchase): one purchase as the store reports it.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/**
 * Lacks the real class's signature, original JSON and purchase time; every purchase built here
 * holds exactly one product.
 */
public final class Purchase {

    private final String productId;
    private final String purchaseToken;
    private final String orderId;
    private final int purchaseState;
    private final boolean acknowledged;

    Purchase(String productId, String purchaseToken, String orderId, int purchaseState, boolean acknowledged) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.orderId = orderId;
        this.purchaseState = purchaseState;
        this.acknowledged = acknowledged;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    /**
     * Not in the real class: BillingClient swaps this acknowledged copy into its store in place of
     * the original.
     */
    Purchase acknowledge() {
        return new Purchase(productId, purchaseToken, orderId, purchaseState, true);
    }

    @Override
    public String toString() {
        return "Purchase. Product: " + productId + ", token: " + purchaseToken + ", state: " + purchaseState
                + ", acknowledged: " + acknowledged;
    }

    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }
}
