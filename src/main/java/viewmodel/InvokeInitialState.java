/*
 * Seed supplier for scanWith. Each call invokes the stored Function0 again, so the initial state
 * is obtained once per scan.
 */
package viewmodel;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

public final class InvokeInitialState implements Callable {
    public InvokeInitialState(Function0 this$0) {
        this.initialStateSupplier = this$0;
    }

    @Override
    public final Object call() {
        return BaseViewModel.invokeInitialState(this.initialStateSupplier);
    }

    public final Function0 initialStateSupplier;
}
