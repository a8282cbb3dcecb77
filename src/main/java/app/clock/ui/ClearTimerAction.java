package app.clock.ui;

import com.syvevex.crossfittimer.models.Timer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ClearTimerAction extends Lambda<Unit> implements Function1<Timer, Unit>
{
	public static final ClearTimerAction INSTANCE = new ClearTimerAction();

	ClearTimerAction()
	{
		super(1);
	}

	/**
	 * Toggles the timer between running and paused; the returned settings only satisfy the Function1 type.
	 */
	@Override
	public Unit invoke(Timer it)
	{
		it.toggle();
		return Unit.INSTANCE;
	}
}
