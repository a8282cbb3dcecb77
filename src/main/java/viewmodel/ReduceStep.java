package viewmodel;

import da.b_2;

/**
 * Folds each result into the accumulated state through the view model's reduce.
 */
public final class ReduceStep implements b_2 {
    public ReduceStep(BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object state, Object result) {
        return BaseViewModel.reduceState(this.viewModel, state, (ViewState)result);
    }

    public final BaseViewModel viewModel;
}
