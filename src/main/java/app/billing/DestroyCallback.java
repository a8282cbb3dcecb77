package app.billing;

final class DestroyCallback extends tb.k_2 implements sb.a_2 {
    public static final DestroyCallback INSTANCE = new DestroyCallback();

    DestroyCallback() {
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
