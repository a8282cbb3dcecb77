package app.billing;

final class ConnectedCallback extends tb.k_2 implements sb.a_2 {
    public static final ConnectedCallback INSTANCE = new ConnectedCallback();

    ConnectedCallback() {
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
