/*
 * Base activity that connects a Play Billing client when created, restores owned in-app purchases
 * into WorkoutPrefs, and gives subclasses calls to buy a product, query product details and
 * consume the stored purchase. Each operation that needs a ready client either proceeds or stores
 * itself in onReady and starts a connection; when setup returns OK the stored action runs once,
 * and onReady then becomes a no-op. Billing responses come back through small listener classes
 * that call the static forward methods, which route into the private handlers here. Results reach
 * subclasses through onPurchaseComplete and onPurchaseError.
 */
package app.billing;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.common.GoogleApiAvailability;
import com.syvevex.crossfittimer.AppSingleton;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.ui.util.FormatKt;
import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

public abstract class BillingActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    public static final Companion Companion = new Companion(null);

    public Map<Integer, View> views_ = new LinkedHashMap<>();
    /**
     * Must be assigned before getPrefManager is called; PrefManagerInjector.injectPrefManager sets
     * it.
     */
    public WorkoutPrefs prefManager;
    /**
     * Stays null when Google Play services are unavailable in onCreate, and every billing method
     * then returns without doing anything.
     */
    private BillingClient billingClient;
    // Runs once the billing client is connected.
    private Function0<Unit> onReady;

    public BillingActivity() {
        super();
        // Starts as a no-op so a connection with nothing pending does nothing.
        onReady = DefaultCallback.INSTANCE;

    }

    /**
     * Static entry points for the listener classes in this package, which pass Play Billing
     * responses on to the private handlers below.
     */
    public static void forwardRefreshPurchases(BillingActivity activity, BillingResult result, List list) {
        onPurchasesResult(activity, result, list);
    }

    public static void forwardSkuDetailsLaunch(BillingClient client, BillingActivity activity, BillingResult result, List list) {
        launchPurchaseFlow(client, activity, result, list);
    }

    public static void forwardSkuDetails(Function2 callback, BillingResult result, List list) {
        onProductDetailsResult(callback, result, list);
    }

    public static void forwardRefreshComplete(BillingActivity activity, CompletableEmitter emitter) {
        onRefreshComplete(activity, emitter);
    }

    public static void forwardConsume(BillingActivity activity, BillingResult result, String token) {
        onConsumeResult(activity, result, token);
    }

    public static Unit acknowledgeToken(BillingClient client, String token) {
        return doAcknowledge(client, token);
    }

    public static void forwardAcknowledgeResult(BillingResult result) {
        logAcknowledgeResult(result);
    }

    /**
     * Accessors used by the anonymous BillingClientStateListener in connectBillingClient to read
     * and replace onReady.
     */
    public static final Function0 accessGetOnReady(BillingActivity activity) {
        return activity.onReady;
    }

    public static final void accessRefreshPurchases(BillingActivity activity) {
        activity.refreshPurchases();
    }

    public static final void accessSetOnReady(BillingActivity activity, Function0 callback) {
        activity.onReady = callback;
    }

    public final WorkoutPrefs getPrefManager() {
        WorkoutPrefs workoutPrefs = prefManager;
        if (workoutPrefs != null) {
            return workoutPrefs;
        }
        // Throws UninitializedPropertyAccessException when prefManager was never set; the return
        // below is not reached.
        Intrinsics.throwUninitializedPropertyAccessException("prefManager");
        return null;
    }

    /**
     * Hooks for subclasses that do nothing by default; onPurchaseError receives a billing response
     * code, for example 1 when the user cancels.
     */
    public void onPurchaseComplete() {}

    public void onPurchaseError(int i) {}

    public final void consumePurchase() {
        BillingClient client = billingClient;
        if (client != null) {
            if (client.isReady()) {
                ConsumeParams.Builder builder = ConsumeParams.newBuilder();
                String token = getPrefManager().getAdsPurchaseToken();
                // Throws NullPointerException when no purchase token is stored, so this must only
                // be called after a purchase has been recorded.
                Objects.requireNonNull(token);
                ConsumeParams consumeParams = builder.setPurchaseToken(token).build();
                BillingClient currentClient = billingClient;
                if (currentClient != null) {
                    // The outcome reaches onConsumeResult through ConsumeListener.
                    currentClient.consumeAsync(consumeParams, new ConsumeListener(this));
                }
            } else {
                // Not ready: a call to this same method is kept in onReady and runs again only if
                // the connection setup returns OK.
                final class RetryConsume extends Lambda implements Function0 {
                    RetryConsume() {
                        super(0);
                    }

                    public final void run() {
                        BillingActivity.this.consumePurchase();
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return Unit.INSTANCE;
                    }
                }
                this.onReady = new RetryConsume();
                connectBillingClient();
            }
        }
    }

    private void acknowledgePurchase(String purchaseToken) {
        BillingClient client = billingClient;
        if (client != null) {
            // Acknowledges on an IO thread through TokenCallable; the outcome is only logged,
            // through AcknowledgeListener.
            Single.fromCallable(new TokenCallable(client, purchaseToken)).subscribeOn(Schedulers.io()).subscribe();
        }
    }

    private static final Unit doAcknowledge(BillingClient client, String token) {
        client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build(), new AcknowledgeListener());
        // Returning Unit gives Single.fromCallable a non-null value to emit.
        return Unit.INSTANCE;
    }

    private static final void logAcknowledgeResult(BillingResult result) {
        Timber.d("Got acknowledge result: " + result);
    }

    private final void connectBillingClient() {
        BillingClient client = billingClient;
        if (client != null) {
            client.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult result) {
                    // Code 0 is OK, and only then does the pending action run.
                    if (result.getResponseCode() == 0) {
                        Timber.d("Successfully connected the billing client");
                        accessGetOnReady(BillingActivity.this).invoke();
                    } else {
                        Timber.e("Billing is not supported on this device - got response : " + result.getResponseCode());
                    }
                    // Replaced after invoking, so the pending action runs first and at most once;
                    // on a failed setup it is dropped without running.
                    accessSetOnReady(BillingActivity.this, ConnectedCallback.INSTANCE);
                }

                @Override
                public void onBillingServiceDisconnected() {
                    Timber.d("onBillingServiceDisconnected");
                    // A disconnect drops any pending action and does not reconnect; the next
                    // operation reconnects when it finds the client not ready.
                    accessSetOnReady(BillingActivity.this, DisconnectedCallback.INSTANCE);
                }
            });
        }
    }

    private static final void onConsumeResult(BillingActivity activity, BillingResult billingResult, String token) {
        Timber.d("Consume response code : " + billingResult);
        // Only on OK is the stored token cleared and onPurchaseComplete run, through
        // RefreshCompleteListener subscribed on the main thread; any other code stops after the
        // log above, and onPurchaseError is not called.
        if (billingResult.getResponseCode() == 0) {
            Timber.d("setPurchaseToken(null)");
            activity.getPrefManager().setAdsPurchaseToken(null);
            Completable.create(new RefreshCompleteListener(activity)).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
        }
    }

    private static final void onRefreshComplete(BillingActivity activity, CompletableEmitter emitter) {
        activity.onPurchaseComplete();
    }

    private static final void onProductDetailsResult(Function2 callback, BillingResult billingResult, List list) {
        int code = billingResult.getResponseCode();
        // The callback runs on every response, with true only for code 0, and gets the list
        // unchanged; failures are logged after it returns.
        callback.invoke(code == 0, list);
        if (code != 0) {
            Timber.e("Error while getting SkuDetailsResult, responseCode: " + FormatKt.billingResponseName(code));
        }
    }

    /**
     * Maps Play Billing response codes to names for logs: 7 gives ITEM_ALREADY_OWNED, and any code
     * outside -2..8, such as 12, gives UNKNOWN.
     */
    private final String responseCodeName(int code) {
        String name;
        switch (code) {
            case -2:
                name = "FEATURE_NOT_SUPPORTED";
                break;
            case -1:
                name = "SERVICE_DISCONNECTED";
                break;
            case 0:
                name = "OK";
                break;
            case 1:
                name = "USER_CANCELED";
                break;
            case 2:
                name = "SERVICE_UNAVAILABLE";
                break;
            case 3:
                name = "BILLING_UNAVAILABLE";
                break;
            case 4:
                name = "ITEM_UNAVAILABLE";
                break;
            case 5:
                name = "DEVELOPER_ERROR";
                break;
            case 6:
                name = "ERROR";
                break;
            case 7:
                name = "ITEM_ALREADY_OWNED";
                break;
            case 8:
                name = "ITEM_NOT_OWNED";
                break;
            default:
                name = "UNKNOWN";
                break;
        }
        return name;
    }

    private static final void launchPurchaseFlow(BillingClient client, BillingActivity activity,
            BillingResult billingResult, List list) {
        int code = billingResult.getResponseCode();
        // Only the first ProductDetails is used, so the flow opens for one product; the purchase
        // outcome arrives later in onPurchasesUpdated.
        if (code == 0 && list != null && !list.isEmpty()) {
            ProductDetails productDetails = (ProductDetails) CollectionsKt.first(list);
            BillingFlowParams.ProductDetailsParams productParams =
                    BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build();
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(CollectionsKt.listOf(productParams)).build();
            BillingResult launchResult = client.launchBillingFlow(activity, billingFlowParams);
            Timber.d("launchBillingFlow => billingResult: " + launchResult);
        } else {
            Timber.e("Error while querySkuDetailsAsync(), responseCode: " + activity.responseCodeName(code));
            activity.onPurchaseError(code);
        }
    }

    private final void refreshPurchases() {
        BillingClient client = billingClient;
        if (client != null) {
            if (client.isReady()) {
                // Queries owned in-app purchases; the response reaches onPurchasesResult through
                // PurchaseUpdateForwarder.
                QueryPurchasesParams queryParams = QueryPurchasesParams.newBuilder().setProductType("inapp").build();
                client.queryPurchasesAsync(queryParams, new PurchaseUpdateForwarder(this));
            } else {
                // Same retry as in consumePurchase: the refresh waits in onReady and reruns after
                // a successful connection.
                final class RetryRefresh extends Lambda implements Function0 {
                    RetryRefresh() {
                        super(0);
                    }

                    public final void run() {
                        BillingActivity.accessRefreshPurchases(BillingActivity.this);
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return Unit.INSTANCE;
                    }
                }
                onReady = new RetryRefresh();
                connectBillingClient();
            }
        }
    }

    private static final void onPurchasesResult(BillingActivity activity, BillingResult result, List list) {
        int code = result.getResponseCode();
        if (code == 0) {
            if (list != null) {
                for (Purchase purchase : (List<Purchase>) list) {
                    List products = purchase.getProducts();
                    // Only state 1, the library's PURCHASED value, is handled; pending and other
                    // purchases are skipped.
                    if (purchase.getPurchaseState() != 1) {
                        continue;
                    }
                    Timber.d("Refresh purchase: " + (String) CollectionsKt.first(products) + " - setPurchaseToken("
                            + purchase.getPurchaseToken() + ")");
                    if (!purchase.isAcknowledged()) {
                        List unacknowledgedProducts = purchase.getProducts();
                        Timber.d("Acknowledging purchase: " + (String) CollectionsKt.first(unacknowledgedProducts));
                        String token = purchase.getPurchaseToken();
                        activity.acknowledgePurchase(token);
                    }
                    // Each purchased item overwrites the stored token, so with several purchases
                    // the last one in the list is kept; this restore path never calls
                    // onPurchaseComplete.
                    activity.getPrefManager().setAdsPurchaseToken(purchase.getPurchaseToken());
                }
            }
        } else {
            Timber.e("Error while getting purchased items, responseCode: " + activity.responseCodeName(code));
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        int code = billingResult.getResponseCode();
        if (code == 0) {
            if (list != null) {
                for (Purchase purchase : list) {
                    List products = purchase.getProducts();
                    // Logged for every purchase, pending ones included, before the state filter
                    // below.
                    Timber.d("Purchased: " + (String) CollectionsKt.first(products));
                    if (purchase.getPurchaseState() != 1) {
                        continue;
                    }
                    if (!purchase.isAcknowledged()) {
                        Timber.d("Acknowledging purchase: " + purchase.getOrderId());
                        String token = purchase.getPurchaseToken();
                        acknowledgePurchase(token);
                    }
                    Timber.d("setPurchaseToken(" + purchase.getPurchaseToken() + ")");
                    getPrefManager().setAdsPurchaseToken(purchase.getPurchaseToken());
                    // Called once per purchased item, so a list with two purchased items calls it
                    // twice.
                    onPurchaseComplete();
                }
            }
        } else {
            Timber.e("Error while purchasing item, responseCode: " + FormatKt.billingResponseName(code));
            // Every non-OK code, including a user cancel (1), goes to onPurchaseError.
            onPurchaseError(code);
        }
    }

    public final void querySkuDetails(Function2<? super Boolean, ? super List<ProductDetails>, Unit> callback) {
        // Queries the three fixed IDs from ProductIds as in-app products; unlike purchaseProduct
        // this neither checks isReady nor retries, and with a null client the callback never runs.
        String[] skus = new String[3];
        ProductIds productIds = ProductIds.INSTANCE;
        skus[0] = productIds.getFirstProductId();
        skus[1] = productIds.getSecondProductId();
        skus[2] = productIds.getThirdProductId();
        Iterable iterable = CollectionsKt.listOf(skus);
        BillingClient client = billingClient;
        if (client != null) {
            Timber.d("querying skus: " + iterable);
            QueryProductDetailsParams.Builder builder = QueryProductDetailsParams.newBuilder();
            // The capacity comes from the list size, here 3; 10 is only the fallback for an
            // Iterable that is not a Collection.
            ArrayList<QueryProductDetailsParams.Product> products = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (String sku : (Iterable<String>) iterable) {
                products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(sku).setProductType("inapp").build());
            }
            QueryProductDetailsParams params = builder.setProductList(products).build();
            client.queryProductDetailsAsync(params, new SkuDetailsCallbackAdapter(callback));
        }
    }

    protected final void purchaseProduct(String productId) {
        BillingClient client = billingClient;
        if (client != null) {
            if (client.isReady()) {
                QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                        .setProductList(CollectionsKt.listOf(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType("inapp").build())).build();
                // Details reach launchPurchaseFlow through SkuDetailsLaunchListener, which keeps
                // this client and activity.
                client.queryProductDetailsAsync(params, new SkuDetailsLaunchListener(client, this));
            } else {
                // productId is captured so the retry buys the same product after a successful
                // connection.
                final class RetryPurchase extends Lambda implements Function0 {
                    RetryPurchase() {
                        super(0);
                    }

                    public final void run() {
                        BillingActivity.this.purchaseProduct(productId);
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return Unit.INSTANCE;
                    }
                }
                onReady = new RetryPurchase();
                connectBillingClient();
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs before the client is built, so injection is done before any billing response can
        // arrive.
        AppSingleton.Companion.getComponent().inject(this);
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int status = availability.isGooglePlayServicesAvailable(this);
        // 0 means Play services are available; only then is a client built, with this activity
        // receiving purchase updates.
        if (status == 0) {
            billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
            final class InitialRefresh extends Lambda implements Function0 {
                InitialRefresh() {
                    super(0);
                }

                public final void run() {
                    BillingActivity.accessRefreshPurchases(BillingActivity.this);
                }

                @Override
                public Object invoke() {
                    run();
                    return Unit.INSTANCE;
                }
            }
            // The first successful connection refreshes owned purchases.
            onReady = new InitialRefresh();
            connectBillingClient();
        } else if (availability.isUserResolvableError(status) && BuildFlavor.INSTANCE.isRelease()) {
            Timber.d("The error from isGooglePlayServicesAvailable() is resolvable");
            availability.showErrorDialogFragment(this, status, 15);
        } else {
            Timber.e("Google play services are not available - errCode: " + status);
        }
    }

    @Override
    protected void onDestroy() {
        // Set first so a connection that finishes after destroy runs nothing; the connection is
        // ended only when the client is ready.
        onReady = DestroyCallback.INSTANCE;
        BillingClient client = billingClient;
        if (client != null && client.isReady()) {
            client.endConnection();
        }
        super.onDestroy();
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
