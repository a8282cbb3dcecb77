/*
 * Writes the given WorkoutPrefs into a TimersFragment's public prefs field.
 */
package app.timers;

import app.billing.WorkoutPrefs;

public final class PrefsInjector {
    public static void injectPrefs(TimersFragment TimersFragment, WorkoutPrefs SharePreferencesIntf) {
        TimersFragment.prefs = SharePreferencesIntf;
    }
}
