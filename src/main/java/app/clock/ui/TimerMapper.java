/*
 * Maps a Timer to the result of TimerPresenter.handleSubRoundClicked, using the click event and
 * presenter bound at construction.
 */
package app.clock.ui;

import com.syvevex.crossfittimer.models.Timer;

import da.f_2;

public final class TimerMapper implements f_2 {

    public final TimerScreenEvent.SubRoundClicked subRoundEvent;
    public final TimerPresenter timerLogic;

    public TimerMapper(TimerScreenEvent.SubRoundClicked subRoundClicked, TimerPresenter timerPresenter) {
        this.subRoundEvent = subRoundClicked;
        this.timerLogic = timerPresenter;
    }

    @Override
    public final Object apply(Object value) {
        // A value that is not a Timer makes this cast throw ClassCastException.
        return TimerPresenter.handleSubRoundClicked(this.subRoundEvent, this.timerLogic, (Timer) value);
    }

}
