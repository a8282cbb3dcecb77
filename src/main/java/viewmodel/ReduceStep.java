/*
 * Accumulator for scanWith. It takes the previous state and the next result, casts the result to
 * ViewState and returns the new state from the view model's reduce.
 */
package viewmodel;

import io.reactivex.functions.BiFunction;

public final class ReduceStep implements BiFunction {
    public ReduceStep(BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object state, Object result) {
        return BaseViewModel.reduceState(this.viewModel, state, (ViewState)result);
    }

    public final BaseViewModel viewModel;
}
