/*
 * Wraps TransitionManager.endTransitions, which IntervalPickerDialog calls only on API 23 or
 * later, before it starts a new transition.
 */
package app.ui.picker;

import android.transition.TransitionManager;
import android.view.ViewGroup;

public final class TransitionHelper {
    public static void endTransitions(ViewGroup group) {
        TransitionManager.endTransitions(group);
    }
}
