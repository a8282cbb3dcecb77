/*
 * No-op Function0 that BillingActivity puts in onReady when the billing service disconnects,
 * dropping any pending action until the next call stores one.
 */
package app.billing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DisconnectedCallback extends Lambda implements Function0 {
    public static final DisconnectedCallback INSTANCE = new DisconnectedCallback();

    DisconnectedCallback() {
        super(0);
    }

    public final void run() {
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
