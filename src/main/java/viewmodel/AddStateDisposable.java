package viewmodel;

import ba.b_2;
import da.e_2;

/**
 * Passes each disposable it receives to the view model's state registration.
 */
public final class AddStateDisposable implements e_2 {
    public AddStateDisposable(BaseViewModel this$0) {
        this.viewModel = this$0;
    }

    @Override
    public final void accept(Object it) {
        BaseViewModel.registerStateDisposable(this.viewModel, (b_2) it);
    }
    public final BaseViewModel viewModel;
}
