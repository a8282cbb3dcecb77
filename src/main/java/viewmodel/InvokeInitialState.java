package viewmodel;

import java.util.concurrent.Callable;

import sb.a_2;

/**
 * Produces the starting state by invoking the supplier held since construction.
 */
public final class InvokeInitialState implements Callable {
    public InvokeInitialState(a_2 this$0) {
        this.initialStateSupplier = this$0;
    }

    @Override
    public final Object call() {
        return BaseViewModel.invokeInitialState(this.initialStateSupplier);
    }

    public final a_2 initialStateSupplier;
}
