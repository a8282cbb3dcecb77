/*
 * A stateless singleton function that clears the Timer it receives and then returns
 * DefaultWorkoutSettings.INSTANCE as its result.
 */
package app.clock.ui;

import com.syvevex.crossfittimer.models.Timer;
import hb.DefaultWorkoutSettings;
import sb.Function1;
import tb.LambdaBase;

final class ClearTimerAction extends LambdaBase implements Function1<Timer, DefaultWorkoutSettings>
{
	public static final ClearTimerAction INSTANCE = new ClearTimerAction();

	ClearTimerAction()
	{
		super(1);
	}

	@Override
	public DefaultWorkoutSettings invoke(Timer it)
	{
		it.clear();
		return DefaultWorkoutSettings.INSTANCE;
	}
}
