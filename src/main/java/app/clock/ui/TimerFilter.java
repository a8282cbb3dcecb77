/*
 * Tests a value by casting it to Timer and returning what TimerPresenter.isTimeCap gives for it.
 */
package app.clock.ui;

import com.syvevex.crossfittimer.models.Timer;

import da.h_2;

public final class TimerFilter implements h_2 {

    @Override
    public final boolean test(Object value) {
        return TimerPresenter.isTimeCap((Timer) value);
    }

}
