/*
 * Dagger members injector for ClockActivity: each injectMembers call pulls one IntervalFactory
 * from the provider and stores it through injectPresenter.
 */
package app.clock.ui;

import com.syvevex.crossfittimer.clock.ClockActivity;

import dagger.MembersInjector;
import di.IntervalFactory;
import javax.inject.Provider;

public final class ClockActivityInjector implements MembersInjector<ClockActivity> {
    private final Provider<IntervalFactory<TimerPresenter>> vmFactoryProvider;

    public ClockActivityInjector(Provider<IntervalFactory<TimerPresenter>> vmFactoryProvider) {
        this.vmFactoryProvider = vmFactoryProvider;
    }

    @Override
    public void injectMembers(ClockActivity instance) {
        injectPresenter(instance, vmFactoryProvider.get());
    }

    /**
     * Assigns the activity's vmFactory field directly, with no null check, so a null factory is
     * stored as given.
     */
    public static void injectPresenter(ClockActivity clockActivity, IntervalFactory<TimerPresenter> factory) {
        clockActivity.vmFactory = factory;
    }
}
