package viewmodel;

import da.f_2;
import x9.q_2;

/**
 * Maps the event stream to results through the view model's eventsToResults.
 */
public final class ApplyUpstream implements f_2 {


    public ApplyUpstream(BaseViewModel this$0) {
        this.viewModel = this$0;
    }

    @Override
    public final Object apply(Object it) {
        return BaseViewModel.applyUpstream(this.viewModel, (q_2) it);
    }

    public final BaseViewModel viewModel;
}
