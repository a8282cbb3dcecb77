package app.billing;

public final class RefreshCompleteListener implements x9.e_2 {
    public final BillingActivity activity;

    public RefreshCompleteListener(BillingActivity billingActivity) {
        this.activity = billingActivity;
    }

    @Override
    public final void a(x9.c_2 emitter) {
        BillingActivity.forwardRefreshComplete(this.activity, emitter);
    }
}
