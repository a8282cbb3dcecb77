/*
 * Subscriber of the calculator's weight chain; each normalized weight string goes to
 * RmCalculatorDialog to be parsed and recalculated.
 */
package app.benchmarks;

public final class WeightConsumer implements io.reactivex.functions.Consumer {
    public final RmCalculatorDialog dialog;

    public WeightConsumer(RmCalculatorDialog rmCalculatorDialog) {
        this.dialog = rmCalculatorDialog;
    }

    @Override
    public final void accept(Object obj) {
        RmCalculatorDialog.onWeightInput(this.dialog, (String) obj);
    }
}
