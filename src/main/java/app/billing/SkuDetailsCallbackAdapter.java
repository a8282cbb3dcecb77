package app.billing;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public final class SkuDetailsCallbackAdapter implements o3.f_2 {
    public final sb.p_2 callback;

    public SkuDetailsCallbackAdapter(sb.p_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void a(BillingResult result, List list) {
        BillingActivity.forwardSkuDetails(this.callback, result, list);
    }
}
