package app.billing;

final class DisconnectedCallback extends tb.k_2 implements sb.a_2 {
    public static final DisconnectedCallback INSTANCE = new DisconnectedCallback();

    DisconnectedCallback() {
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
