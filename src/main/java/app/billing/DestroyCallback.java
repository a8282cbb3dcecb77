/*
 * No-op Function0 that BillingActivity puts in onReady in onDestroy, so a connection result
 * arriving later runs nothing on the destroyed activity.
 */
package app.billing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DestroyCallback extends Lambda implements Function0 {
    public static final DestroyCallback INSTANCE = new DestroyCallback();

    DestroyCallback() {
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
