/*
 * Consumer that casts each result to ViewState and passes it to BaseViewModel.logResult; a
 * non-ViewState value would throw ClassCastException.
 */
package viewmodel;

import io.reactivex.functions.Consumer;

public final class LogResult implements Consumer {

    public LogResult(BaseViewModel this$0) {
        this.viewModel = this$0;
    }

    @Override
    public final void accept(Object  it) {
        BaseViewModel.logResult(this.viewModel, (ViewState)it);
    }

    public final BaseViewModel viewModel;
}
