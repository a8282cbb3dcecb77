package app.benchmarks;

/**
 * Default for onWorkoutSeen, so invoking it before any workout is chosen does nothing.
 */
final class NoOpAction extends tb.k_2 implements sb.a_2 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    NoOpAction() {
        super(0);
    }

    public final void doNothing() {
    }

    @Override
    public Object invoke() {
        doNothing();
        return hb.p_2.a;
    }
}
