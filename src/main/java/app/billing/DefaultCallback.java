/*
 * No-op Function0 that BillingActivity puts in onReady in its constructor, so a connection with no
 * pending action does nothing.
 */
package app.billing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultCallback extends Lambda implements Function0 {
    public static final DefaultCallback INSTANCE = new DefaultCallback();

    DefaultCallback() {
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
