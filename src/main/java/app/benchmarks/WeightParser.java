/*
 * Rx mapping step for the weight field that produces a String with commas replaced by dots.
 */
package app.benchmarks;

public final class WeightParser implements io.reactivex.functions.Function {
    @Override
    public final Object apply(Object obj) {
        return RmCalculatorDialog.normalizeWeightText((CharSequence) obj);
    }
}
