/*
 * Adapts a TimerPresenter into a Function. apply casts its input to
 * TimerScreenEvent.SubRoundClicked and returns TimerPresenter.handleSubRoundsClick$lambda$38 for
 * the presenter and that event.
 */
package app.clock.ui;

import functions.Function;

public final class EffectMapper implements Function {
    public final TimerPresenter App;

    public EffectMapper(TimerPresenter timerPresenter) {
        this.App = timerPresenter;
    }

    @Override
    public final Object apply(Object obj) {
        return TimerPresenter.handleSubRoundsClick$lambda$38(this.App, (TimerScreenEvent.SubRoundClicked) obj);
    }
}
