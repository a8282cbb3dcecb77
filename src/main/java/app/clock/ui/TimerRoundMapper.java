/*
 * A Function bound to a Timer rather than a presenter. apply casts its input to Long and returns
 * TimerPresenter.handleCurrentTimer$lambda$23 for that timer and value.
 */
package app.clock.ui;

import com.syvevex.crossfittimer.models.Timer;
import functions.Function;

public final class TimerRoundMapper implements Function {
    public final Timer App;

    public TimerRoundMapper(Timer timer) {
        this.App = timer;
    }

    @Override
    public final Object apply(Object obj) {
        return TimerPresenter.handleCurrentTimer$lambda$23(this.App, (Long) obj);
    }
}
