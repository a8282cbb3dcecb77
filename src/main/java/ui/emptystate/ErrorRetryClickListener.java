/*
 * Click listener for the retry button that keeps the model it was built for and forwards each
 * click, with the clicked view, to ErrorModelBase.onRetryClick.
 */
package ui.emptystate;

import android.view.View;

public final class ErrorRetryClickListener
implements View.OnClickListener {
    public final ErrorModelBase retryModel;

    public ErrorRetryClickListener(ErrorModelBase errorModelBase) {
        
        super();
        this.retryModel = errorModelBase;
    }

    public final void onClick(View view) {
        ErrorModelBase.onRetryClick(this.retryModel, view);
    }
}
