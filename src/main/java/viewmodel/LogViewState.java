/*
 * Consumer that passes each state surviving distinctUntilChanged to BaseViewModel.logViewState,
 * which logs only when debug is enabled.
 */
package viewmodel;

import io.reactivex.functions.Consumer;

public final class LogViewState implements Consumer {

    public LogViewState(BaseViewModel this$0) {
        this.viewModel = this$0;
    }

    @Override
    public final void accept(Object it) {
        BaseViewModel.logViewState(this.viewModel, it);
    }

    public final BaseViewModel viewModel;
}
