// Stand-in for the Play Billing client (com.android.billingclient.api.BillingClient): a store that knows every
// product asked for, at one plain price, and holds no purchase unless a test adds one (addTestPurchase); a
// purchase flow ends with the user cancelling, so nothing is ever bought here. Results reach the listeners on
// the main thread, as with the real client.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public final class BillingClient {

    private static final String PLAIN_PRICE = "$0.99";

    // The store's purchases, one store per application, so that each test starts with none.
    private static final Map<Context, Store> STORES = new WeakHashMap<>();

    private final Store store;
    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile int state = DISCONNECTED;

    private static final int DISCONNECTED = 0;
    private static final int CONNECTED = 1;
    private static final int CLOSED = 2;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.store = storeOf(context);
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Test hook, not in the real client: the store now holds a purchased, unacknowledged one-time product for
     * the application of {@code context}, as if the user had just paid; connected clients are told of it.
     */
    public static Purchase addTestPurchase(Context context, String productId) {
        Store store = storeOf(context);
        Purchase purchase;
        List<BillingClient> clients;
        synchronized (store) {
            // Purchases added here are always PURCHASED, never PENDING, even though the builder
            // insists on pending-purchase support; the token and the GPA.TEST order id are made up
            // locally instead of coming from Play.
            purchase = new Purchase(productId, UUID.randomUUID().toString(), "GPA.TEST-" + (store.purchases.size() + 1),
                    Purchase.PurchaseState.PURCHASED, false);
            store.purchases.add(purchase);
            clients = store.connectedClients();
        }
        List<Purchase> bought = new ArrayList<>();
        bought.add(purchase);
        for (BillingClient client : clients) {
            client.post(() -> client.listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), bought));
        }
        return purchase;
    }

    public boolean isReady() {
        return state == CONNECTED;
    }

    /**
     * Setup succeeds on the next main-thread turn unless the client is closed; this stub never
     * calls onBillingServiceDisconnected, which the real client calls when its link to the Play
     * service drops.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        if (state == CLOSED) {
            post(() -> stateListener.onBillingSetupFinished(
                    result(BillingResponseCode.DEVELOPER_ERROR, "Client is already closed and cannot be re-used.")));
            return;
        }
        post(() -> {
            if (state == CLOSED) {
                return;
            }
            state = CONNECTED;
            synchronized (store) {
                store.clients.add(new WeakReference<>(this));
            }
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        state = CLOSED;
        synchronized (store) {
            for (Iterator<WeakReference<BillingClient>> it = store.clients.iterator(); it.hasNext(); ) {
                if (it.next().get() == this) {
                    it.remove();
                }
            }
        }
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> details = new ArrayList<>();
        if (!isReady()) {
            post(() -> responseListener.onProductDetailsResponse(disconnected(), details));
            return;
        }
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            // A subscription comes back with no offer at all, whereas the real client lists its
            // subscription offers.
            details.add(new ProductDetails(product.getProductId(), product.getProductType(), PLAIN_PRICE));
        }
        post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), details));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> owned = new ArrayList<>();
        if (!isReady()) {
            post(() -> responseListener.onQueryPurchasesResponse(disconnected(), owned));
            return;
        }
        // The store sells one-time products only.
        if (ProductType.INAPP.equals(params.getProductType())) {
            synchronized (store) {
                owned.addAll(store.purchases);
            }
        }
        post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned));
    }

    /** Opens the flow; the user leaves it without paying, or is told the product is already owned. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            return disconnected();
        }
        String productId = params.getProductDetailsParamsList().get(0).getProductDetails().getProductId();
        boolean owned;
        synchronized (store) {
            owned = store.find(productId) != null;
        }
        BillingResult outcome = owned
                ? result(BillingResponseCode.ITEM_ALREADY_OWNED, "Item is already owned.")
                : result(BillingResponseCode.USER_CANCELED, "User canceled the purchase flow.");
        post(() -> listener.onPurchasesUpdated(outcome, null));
        return owned ? outcome : result(BillingResponseCode.OK, "");
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        String token = params.getPurchaseToken();
        BillingResult outcome;
        if (!isReady()) {
            outcome = disconnected();
        } else {
            synchronized (store) {
                Purchase purchase = store.findByToken(token);
                outcome = purchase != null && store.purchases.remove(purchase)
                        ? result(BillingResponseCode.OK, "")
                        : result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.");
            }
        }
        post(() -> responseListener.onConsumeResponse(outcome, token));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        BillingResult outcome;
        if (!isReady()) {
            outcome = disconnected();
        } else {
            synchronized (store) {
                Purchase purchase = store.findByToken(params.getPurchaseToken());
                if (purchase != null) {
                    store.purchases.set(store.purchases.indexOf(purchase), purchase.acknowledge());
                    outcome = result(BillingResponseCode.OK, "");
                } else {
                    outcome = result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.");
                }
            }
        }
        post(() -> responseListener.onAcknowledgePurchaseResponse(outcome));
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    }

    private static Store storeOf(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (STORES) {
            Store store = STORES.get(app);
            if (store == null) {
                store = new Store();
                STORES.put(app, store);
            }
            return store;
        }
    }

    private static final class Store {
        final List<Purchase> purchases = new ArrayList<>();
        // Weak, so that a client left connected doesn't keep its activity, and so the application, alive.
        final List<WeakReference<BillingClient>> clients = new ArrayList<>();

        Purchase find(String productId) {
            for (Purchase purchase : purchases) {
                if (purchase.getProducts().contains(productId)) {
                    return purchase;
                }
            }
            return null;
        }

        Purchase findByToken(String token) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseToken().equals(token)) {
                    return purchase;
                }
            }
            return null;
        }

        List<BillingClient> connectedClients() {
            List<BillingClient> connected = new ArrayList<>();
            for (WeakReference<BillingClient> ref : clients) {
                BillingClient client = ref.get();
                if (client != null && client.isReady()) {
                    connected.add(client);
                }
            }
            return connected;
        }
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            pendingPurchasesEnabled = true;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            }
            return new BillingClient(context, listener);
        }
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /**
     * Only the codes this stub returns are declared, with the real values; the real client has
     * more, such as SERVICE_UNAVAILABLE (2), BILLING_UNAVAILABLE (3) and ERROR (6), which never
     * arise here.
     */
    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int DEVELOPER_ERROR = 5;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }
}
