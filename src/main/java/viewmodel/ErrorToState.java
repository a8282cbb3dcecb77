package viewmodel;

import da.f_2;
import x9.q_2;

/**
 * Turns a failure into the view model's error fallback for the results it holds.
 */
public final class ErrorToState implements f_2 {


    public ErrorToState(q_2 results) {
        this.results = results;
    }

    @Override
    public final Object apply(Object t) {
        return BaseViewModel.toErrorState(this.results, (Throwable) t);
    }

    public final q_2 results;
}
