/*
 * Rx error handler for the RM calculator's weight chain that passes each Throwable to
 * RmCalculatorDialog's logger.
 */
package app.benchmarks;

public final class ErrorConsumer implements io.reactivex.functions.Consumer {
    @Override
    public final void accept(Object obj) {
        RmCalculatorDialog.logErrorStatic((Throwable) obj);
    }
}
