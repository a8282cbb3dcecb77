package app.billing;

final class DefaultCallback extends tb.k_2 implements sb.a_2 {
    public static final DefaultCallback INSTANCE = new DefaultCallback();

    DefaultCallback() {
        super(0);
    }

    public final void run() {
    }

    @Override
    public Object invoke() {
        run();
        return hb.p_2.a;
    }
}
