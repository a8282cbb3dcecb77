package viewmodel;

import ba.b_2;
import da.e_2;

/**
 * Passes each disposable it receives to the view model's effect registration.
 */
public final class AddEffectDisposable implements e_2 {

    public AddEffectDisposable(BaseViewModel this$0) {
        this.viewModel = this$0;
    }

    @Override
    public final void accept(Object it) {
        BaseViewModel.registerEffectDisposable(this.viewModel, (b_2) it);
    }

    public final BaseViewModel viewModel;
}
