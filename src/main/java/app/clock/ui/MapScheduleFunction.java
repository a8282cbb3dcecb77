/*
 * Function bound to one AddRoundClicked event and one presenter; for each Timer it receives it
 * returns TimerPresenter.addRound applied to the event, the presenter and the timer, in that
 * order.
 */
package app.clock.ui;

import com.syvevex.crossfittimer.models.Timer;

public final class MapScheduleFunction implements da.Function {
    public final TimerScreenEvent.AddRoundClicked event;
    public final TimerPresenter presenter;

    public MapScheduleFunction(TimerScreenEvent.AddRoundClicked addRoundClicked, TimerPresenter timerPresenter) {
        this.event = addRoundClicked;
        this.presenter = timerPresenter;
    }

    @Override // da.Function
    public final Object apply(Object obj) {
        return TimerPresenter.addRound(this.event, this.presenter, (Timer) obj);
    }
}
