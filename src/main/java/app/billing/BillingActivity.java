package app.billing;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.syvevex.crossfittimer.AppSingleton;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.ui.util.FormatKt;

public abstract class BillingActivity extends AppCompatActivity implements o3.h_2 {

    public static final Companion Companion = new Companion(null);

    public Map<Integer, View> views_ = new LinkedHashMap<>();
    public WorkoutPrefs prefManager;
    private BillingClient billingClient;
    // Runs once the billing client is connected.
    private sb.a_2<hb.p_2> onReady;

    public BillingActivity() {
        super();
        onReady = DefaultCallback.INSTANCE;

    }

    public static void forwardRefreshPurchases(BillingActivity activity, BillingResult result, List list) {
        onPurchasesResult(activity, result, list);
    }

    public static void forwardSkuDetailsLaunch(BillingClient client, BillingActivity activity, BillingResult result, List list) {
        launchPurchaseFlow(client, activity, result, list);
    }

    public static void forwardSkuDetails(sb.p_2 callback, BillingResult result, List list) {
        onProductDetailsResult(callback, result, list);
    }

    public static void forwardRefreshComplete(BillingActivity activity, x9.c_2 emitter) {
        onRefreshComplete(activity, emitter);
    }

    public static void forwardConsume(BillingActivity activity, BillingResult result, String token) {
        onConsumeResult(activity, result, token);
    }

    public static hb.p_2 acknowledgeToken(BillingClient client, String token) {
        return doAcknowledge(client, token);
    }

    public static void forwardAcknowledgeResult(BillingResult result) {
        logAcknowledgeResult(result);
    }

    public static final sb.a_2 accessGetOnReady(BillingActivity activity) {
        return activity.onReady;
    }

    public static final void accessRefreshPurchases(BillingActivity activity) {
        activity.refreshPurchases();
    }

    public static final void accessSetOnReady(BillingActivity activity, sb.a_2 callback) {
        activity.onReady = callback;
    }

    public final WorkoutPrefs getPrefManager() {
        WorkoutPrefs workoutPrefs = prefManager;
        if (workoutPrefs != null) {
            return workoutPrefs;
        }
        tb.j_2.s("prefManager");
        return null;
    }

    public void onPurchaseComplete() {}

    public void onPurchaseError(int i) {}

    public final void consumePurchase() {
        BillingClient client = billingClient;
        if (client != null) {
            if (client.d()) {
                o3.d_2.a_2 builder = o3.d_2.b();
                String token = getPrefManager().getAdsPurchaseToken();
                Objects.requireNonNull(token);
                o3.d_2 consumeParams = builder.b(token).a();
                BillingClient currentClient = billingClient;
                if (currentClient != null) {
                    currentClient.b(consumeParams, new ConsumeListener(this));
                }
            } else {
                final class RetryConsume extends tb.k_2 implements sb.a_2 {
                    RetryConsume() {
                        super(0);
                    }

                    public final void run() {
                        BillingActivity.this.consumePurchase();
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return hb.p_2.a;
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
            x9.x_2.f(new TokenCallable(client, purchaseToken)).n(wa.a_2.b()).k();
        }
    }

    private static final hb.p_2 doAcknowledge(BillingClient client, String token) {
        client.a(o3.a_2.b().b(token).a(), new AcknowledgeListener());
        return hb.p_2.a;
    }

    private static final void logAcknowledgeResult(BillingResult result) {
        dd.a_2.a("Got acknowledge result: " + result);
    }

    private final void connectBillingClient() {
        BillingClient client = billingClient;
        if (client != null) {
            client.i(new o3.c_2() {
                @Override
                public void a(BillingResult result) {
                    if (result.a() == 0) {
                        dd.a_2.a("Successfully connected the billing client");
                        accessGetOnReady(BillingActivity.this).invoke();
                    } else {
                        dd.a_2.b("Billing is not supported on this device - got response : " + result.a());
                    }
                    accessSetOnReady(BillingActivity.this, ConnectedCallback.INSTANCE);
                }

                @Override
                public void b() {
                    dd.a_2.a("onBillingServiceDisconnected");
                    accessSetOnReady(BillingActivity.this, DisconnectedCallback.INSTANCE);
                }
            });
        }
    }

    private static final void onConsumeResult(BillingActivity activity, BillingResult billingResult, String token) {
        dd.a_2.a("Consume response code : " + billingResult);
        if (billingResult.a() == 0) {
            dd.a_2.a("setPurchaseToken(null)");
            activity.getPrefManager().setAdsPurchaseToken(null);
            x9.b_2.b(new RefreshCompleteListener(activity)).e(aa.a_2.a()).c();
        }
    }

    private static final void onRefreshComplete(BillingActivity activity, x9.c_2 emitter) {
        activity.onPurchaseComplete();
    }

    private static final void onProductDetailsResult(sb.p_2 callback, BillingResult billingResult, List list) {
        int code = billingResult.a();
        callback.k(code == 0, list);
        if (code != 0) {
            dd.a_2.b("Error while getting SkuDetailsResult, responseCode: " + FormatKt.getBillingResponseName(code));
        }
    }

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
        int code = billingResult.a();
        if (code == 0 && list != null && !list.isEmpty()) {
            ProductDetails productDetails = (ProductDetails) ib.j_2.x(list);
            BillingFlowParams.ProductDetailsParams productParams =
                    BillingFlowParams.ProductDetailsParams.a().b(productDetails).a();
            BillingFlowParams billingFlowParams = BillingFlowParams.a().b(ib.j_2.b(productParams)).a();
            BillingResult launchResult = client.launchBillingFlow(activity, billingFlowParams);
            dd.a_2.a("launchBillingFlow => billingResult: " + launchResult);
        } else {
            dd.a_2.b("Error while querySkuDetailsAsync(), responseCode: " + activity.responseCodeName(code));
            activity.onPurchaseError(code);
        }
    }

    private final void refreshPurchases() {
        BillingClient client = billingClient;
        if (client != null) {
            if (client.d()) {
                o3.i_2 queryParams = o3.i_2.a().b("inapp").a();
                client.h(queryParams, new PurchaseUpdateForwarder(this));
            } else {
                final class RetryRefresh extends tb.k_2 implements sb.a_2 {
                    RetryRefresh() {
                        super(0);
                    }

                    public final void run() {
                        BillingActivity.accessRefreshPurchases(BillingActivity.this);
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return hb.p_2.a;
                    }
                }
                onReady = new RetryRefresh();
                connectBillingClient();
            }
        }
    }

    private static final void onPurchasesResult(BillingActivity activity, BillingResult result, List list) {
        int code = result.a();
        if (code == 0) {
            if (list != null) {
                for (Purchase purchase : (List<Purchase>) list) {
                    List products = purchase.getProducts();
                    if (purchase.d() != 1) {
                        continue;
                    }
                    dd.a_2.a("Refresh purchase: " + (String) ib.j_2.x(products) + " - setPurchaseToken("
                            + purchase.getPurchaseToken() + ")");
                    if (!purchase.g()) {
                        List unacknowledgedProducts = purchase.getProducts();
                        dd.a_2.a("Acknowledging purchase: " + (String) ib.j_2.x(unacknowledgedProducts));
                        String token = purchase.getPurchaseToken();
                        activity.acknowledgePurchase(token);
                    }
                    activity.getPrefManager().setAdsPurchaseToken(purchase.getPurchaseToken());
                }
            }
        } else {
            dd.a_2.b("Error while getting purchased items, responseCode: " + activity.responseCodeName(code));
        }
    }

    @Override
    public void H(BillingResult billingResult, List<Purchase> list) {
        int code = billingResult.a();
        if (code == 0) {
            if (list != null) {
                for (Purchase purchase : list) {
                    List products = purchase.getProducts();
                    dd.a_2.a("Purchased: " + (String) ib.j_2.x(products));
                    if (purchase.d() != 1) {
                        continue;
                    }
                    if (!purchase.g()) {
                        dd.a_2.a("Acknowledging purchase: " + purchase.a());
                        String token = purchase.getPurchaseToken();
                        acknowledgePurchase(token);
                    }
                    dd.a_2.a("setPurchaseToken(" + purchase.getPurchaseToken() + ")");
                    getPrefManager().setAdsPurchaseToken(purchase.getPurchaseToken());
                    onPurchaseComplete();
                }
            }
        } else {
            dd.a_2.b("Error while purchasing item, responseCode: " + FormatKt.getBillingResponseName(code));
            onPurchaseError(code);
        }
    }

    public final void querySkuDetails(sb.p_2<? super Boolean, ? super List<ProductDetails>, hb.p_2> callback) {
        String[] skus = new String[3];
        ProductIds productIds = ProductIds.INSTANCE;
        skus[0] = productIds.getFirstProductId();
        skus[1] = productIds.getSecondProductId();
        skus[2] = productIds.getThirdProductId();
        Iterable iterable = ib.j_2.c(skus);
        BillingClient client = billingClient;
        if (client != null) {
            dd.a_2.a("querying skus: " + iterable);
            QueryProductDetailsParams.Builder builder = QueryProductDetailsParams.a();
            ArrayList<QueryProductDetailsParams.Product> products = new ArrayList<>(ib.j_2.p(iterable, 10));
            for (String sku : (Iterable<String>) iterable) {
                products.add(QueryProductDetailsParams.Product.a().b(sku).c("inapp").a());
            }
            QueryProductDetailsParams params = builder.b(products).a();
            client.g(params, new SkuDetailsCallbackAdapter(callback));
        }
    }

    protected final void purchaseProduct(String productId) {
        BillingClient client = billingClient;
        if (client != null) {
            if (client.d()) {
                QueryProductDetailsParams params = QueryProductDetailsParams.a()
                        .b(ib.j_2.b(QueryProductDetailsParams.Product.a().b(productId).c("inapp").a())).a();
                client.g(params, new SkuDetailsLaunchListener(client, this));
            } else {
                final class RetryPurchase extends tb.k_2 implements sb.a_2 {
                    RetryPurchase() {
                        super(0);
                    }

                    public final void run() {
                        BillingActivity.this.purchaseProduct(productId);
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return hb.p_2.a;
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
        AppSingleton.Companion.getComponent().inject(this);
        e6.f_2 availability = e6.f_2.m();
        int status = availability.g(this);
        if (status == 0) {
            billingClient = BillingClient.f(this).c(this).b().a();
            final class InitialRefresh extends tb.k_2 implements sb.a_2 {
                InitialRefresh() {
                    super(0);
                }

                public final void run() {
                    BillingActivity.accessRefreshPurchases(BillingActivity.this);
                }

                @Override
                public Object invoke() {
                    run();
                    return hb.p_2.a;
                }
            }
            onReady = new InitialRefresh();
            connectBillingClient();
        } else if (availability.j(status) && BuildFlavor.INSTANCE.isRelease()) {
            dd.a_2.a("The error from isGooglePlayServicesAvailable() is resolvable");
            availability.n(this, status, 15);
        } else {
            dd.a_2.b("Google play services are not available - errCode: " + status);
        }
    }

    @Override
    protected void onDestroy() {
        onReady = DestroyCallback.INSTANCE;
        BillingClient client = billingClient;
        if (client != null && client.d()) {
            client.c();
        }
        super.onDestroy();
    }

    public static final class Companion {
        private Companion() {}

        public Companion(tb.g_2 marker) {
            this();
        }
    }
}
