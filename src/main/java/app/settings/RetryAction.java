/*
 * Zero-argument Kotlin function, used as the snackbar retry action, that asks its dialog to
 * request product details again and returns Unit.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RetryAction extends Lambda implements Function0 {
    final RemoveAdsDialog dialog;

    RetryAction(RemoveAdsDialog removeAdsDialog) {
        super(0);
        this.dialog = removeAdsDialog;
    }

    public final void onRetry() {
        RemoveAdsDialog.onRetrySelected(this.dialog);
    }

    @Override
    public Object invoke() {
        onRetry();
        return Unit.INSTANCE;
    }
}
