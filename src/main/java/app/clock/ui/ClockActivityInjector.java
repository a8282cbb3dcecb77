package app.clock.ui;

import com.syvevex.crossfittimer.clock.ClockActivity;

import di.IntervalFactory;

public final class ClockActivityInjector implements t9.a_2<ClockActivity> {
    /**
     * Overwrites any vmFactory already set on the activity with the given factory.
     */
    public static void injectPresenter(ClockActivity clockActivity, IntervalFactory<TimerPresenter> factory) {
        clockActivity.vmFactory = factory;
    }
}
