/*
 * Adapts a TimerPresenter into a Function. apply casts its input to Timer and returns
 * TimerPresenter.handleCurrentTimer$lambda$22 for that presenter and timer. Other input types
 * throw ClassCastException.
 */
package app.clock.ui;

import com.syvevex.crossfittimer.models.Timer;
import functions.Function;

public final class TimerMapper2 implements Function {
    public final TimerPresenter App;

    public TimerMapper2(TimerPresenter timerPresenter) {
        this.App = timerPresenter;
    }

    @Override
    public final Object apply(Object obj) {
        return TimerPresenter.handleCurrentTimer$lambda$22(this.App, (Timer) obj);
    }
}
