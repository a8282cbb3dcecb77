/*
 * Handler for onErrorResumeNext: on failure it returns the held results with an Error state first,
 * built by BaseViewModel.toErrorState.
 */
package viewmodel;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

public final class ErrorToState implements Function {


    public ErrorToState(Observable results) {
        this.results = results;
    }

    @Override
    public final Object apply(Object t) {
        return BaseViewModel.toErrorState(this.results, (Throwable) t);
    }

    public final Observable results;
}
