/*
 * Callable for Observable.defer in buildState. Each call builds a new scan of the held results,
 * seeded from the view model's initial state.
 */
package viewmodel;

import java.util.concurrent.Callable;

import io.reactivex.Observable;

public final class DeferResults implements Callable {

    public DeferResults(Observable results, BaseViewModel viewModel) {
        this.results = results;
        this.viewModel = viewModel;
    }

    @Override
    public final Object call() {
        return BaseViewModel.resultsToState(this.results, this.viewModel);
    }

    public final Observable results;
    public final BaseViewModel viewModel;
}
