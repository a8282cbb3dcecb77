/*
 * Consumer that passes each emitted effect to BaseViewModel.logEffect, which logs it only when
 * debug is enabled.
 */
package viewmodel;

import io.reactivex.functions.Consumer;

public final class LogEffect  implements Consumer {

    public LogEffect(BaseViewModel this$0) {
        this.viewModel = this$0;
    }

    @Override
    public final void accept(Object it) {
        BaseViewModel.logEffect(this.viewModel, it);
    }

    public final BaseViewModel viewModel;
}
