/*
 * Three timer modes, in ordinal order: FULL, STEPPED and COUNTDOWN.
 */
package app.ui.picker;

public enum TimerMode {
    FULL,
    STEPPED,
    COUNTDOWN;
}
