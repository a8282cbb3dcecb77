package app.settings;

import runtime.DefaultWorkoutSettings;

import functions.Function0;

import lang.LambdaBase;

/**
 * Snackbar retry action that requests product details again for the same dialog.
 */
final class RetryAction extends LambdaBase implements Function0 {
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
        // The Function0 contract needs a return value, and the shared instance serves as that
        // value.
        return DefaultWorkoutSettings.INSTANCE;
    }
}
