/*
 * A Kotlin Function0 that does nothing and returns Unit; BenchmarksFragment uses its single
 * INSTANCE as the pending action before any workout is opened.
 */
package app.benchmarks;

final class NoOpAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    NoOpAction() {
        super(0);
    }

    public final void doNothing() {
    }

    @Override
    public Object invoke() {
        doNothing();
        return kotlin.Unit.INSTANCE;
    }
}
