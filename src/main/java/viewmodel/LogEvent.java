package viewmodel;

import da.e_2;

/**
 * Sends each event to the view model's event logging, which prints only in debug mode.
 */
public final class LogEvent implements e_2 {


    public LogEvent(BaseViewModel this$0) {
        this.viewModel = this$0;
    }

    @Override
    public final void accept(Object it) {
        BaseViewModel.logEvent(this.viewModel, it);
    }

    public final BaseViewModel viewModel;
}
