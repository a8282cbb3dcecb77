package app.benchmarks;

/**
 * Error handler for the weight stream; it only prints the stack trace.
 */
public final class ErrorConsumer implements da.e_2 {
    @Override
    public final void accept(Object obj) {
        RmCalculatorDialog.logErrorStatic((Throwable) obj);
    }
}
