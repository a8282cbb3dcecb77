package viewmodel;

import da.e_2;

/**
 * Sends each view state to the view model's logging, which prints only in debug mode.
 */
public final class LogViewState implements e_2 {

    public LogViewState(BaseViewModel this$0) {
        this.viewModel = this$0;
    }

    @Override
    public final void accept(Object it) {
        BaseViewModel.logViewState(this.viewModel, it);
    }

    public final BaseViewModel viewModel;
}
