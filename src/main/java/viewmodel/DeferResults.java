package viewmodel;

import java.util.concurrent.Callable;

import x9.q_2;

/**
 * Runs resultsToState for the held results and view model each time call() is invoked.
 */
public final class DeferResults implements Callable {

    public DeferResults(q_2 results, BaseViewModel viewModel) {
        this.results = results;
        this.viewModel = viewModel;
    }

    @Override
    public final Object call() {
        return BaseViewModel.resultsToState(this.results, this.viewModel);
    }

    public final q_2 results;
    public final BaseViewModel viewModel;
}
