/*
 * Broadcast receiver that records screen state on its ScreenStateMonitor through
 * ScreenStateMonitor.setScreenOn.
 */
package ads.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ScreenStateReceiver extends BroadcastReceiver {
    final ScreenStateMonitor monitor;

    ScreenStateReceiver(ScreenStateMonitor screenStateMonitor, ScreenStateListener screenStateListener) {
        this.monitor = screenStateMonitor;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Unlocking (USER_PRESENT), not the screen turning on, marks the screen on, and SCREEN_OFF
        // marks it off; any other action leaves the state unchanged.
        if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
            ScreenStateMonitor.setScreenOn(this.monitor, true);
        } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
            ScreenStateMonitor.setScreenOn(this.monitor, false);
        }
    }
}
