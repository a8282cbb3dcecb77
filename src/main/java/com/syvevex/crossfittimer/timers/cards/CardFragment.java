/*
 * Base for the workout setup cards. A factory maps each WorkoutType to its card, and subclasses
 * supply the layout, title and description text, intervals, rounds and rest. Each card opens the
 * default Realm in onCreate and closes it in onDestroy; in onCreateView it injects Preferences and
 * FirebaseAnalytics, binds views and fills the title and description. Pressing start builds a
 * Timer from the subclass intervals and from prefs. When the parent is a TimersFragment, the
 * parent shows an interstitial ad, and its callback saves the timer, logs the workout, remembers
 * its type and opens the clock screen at the button's centre.
 */
package com.syvevex.crossfittimer.timers.cards;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvevex.crossfittimer.AppSingleton;
import com.syvevex.crossfittimer.clock.ClockActivity;
import com.syvevex.crossfittimer.models.Interval;
import com.syvevex.crossfittimer.models.IntervalType;
import com.syvevex.crossfittimer.models.Timer;
import com.syvevex.crossfittimer.models.WorkoutType;
import com.syvevex.crossfittimer.timers.TimersFragment;
import com.syvevex.crossfittimer.utils.IntervalUtils;
import com.syvevex.crossfittimer.utils.Preferences;
import com.syvevex.crossfittimer.utils.extensions.AnalyticsEvents;
import com.syvevex.crossfittimer.utils.extensions.Logger;
import com.syvevex.crossfittimer.utils.extensions.TimeFormatter;
import com.syvevex.intervaltimer.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.Realm;
import io.realm.RealmList;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class CardFragment extends Fragment {

    public static final CardFragmentFactory factory = new CardFragmentFactory();

    public static final class CardFragmentFactory {

        private CardFragmentFactory() {}

        /**
         * Any WorkoutType outside the five listed cases throws NoWhenBranchMatchedException.
         */
        public CardFragment create(WorkoutType workoutType) {
            switch (workoutType) {
                case EMOM: return new EmomCardFragment();
                case TABATA: return new TabataCardFragment();
                case AMRAP: return new AmrapCardFragment();
                case FOR_TIME: return new ForTimeCardFragment();
                case CUSTOM: return new CustomCardFragment();
                default: throw new NoWhenBranchMatchedException();
            }
        }
    }


    private final String TAG = getClass().getSimpleName();

    /**
     * Both are null until the inject call in onCreateView, so subclasses must not read them before
     * that point.
     */
    @Inject public Preferences prefs;
    @Inject public FirebaseAnalytics tracker;

    /**
     * Opened in onCreate and closed in onDestroy, so it can only be used between those two calls.
     */
    protected Realm realm;

    @BindView(R.id.workout_title) public AppCompatTextView workoutTitle;
    @BindView(R.id.workout_description) public AppCompatTextView workoutDescription;


    public abstract int getLayoutRes();

    public abstract int getTitleRes();

    public abstract int getDescriptionRes();

    public abstract WorkoutType getWorkoutType();

    public abstract RealmList<Interval> getIntervals();

    public abstract int getRoundsCount();

    public abstract int getRestBetweenRounds();

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        realm = Realm.getDefaultInstance();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutRes(), container, false);
        // Injection runs before binding and before a subclass's onCreateView continues, so prefs
        // is ready when a subclass reads it just after calling super.
        AppSingleton.Companion.getAppComponent().inject(this);
        ButterKnife.bind(this, rootView);

        workoutTitle.setText(getTitleRes());
        workoutDescription.setText(getDescriptionRes());

        return rootView;
    }

    @Override public void onDestroy() {
        realm.close();

        super.onDestroy();
    }

    protected final Realm getRealm() { return realm; }

    public final Preferences getPrefs() { return prefs; }

    public final FirebaseAnalytics getTracker() { return tracker; }

    @OnClick(R.id.start_btn) public final void onStartClicked(View btn) {
        int[] btnLocation = new int[2];
        btn.getLocationOnScreen(btnLocation);

        // The button's centre in screen coordinates; for a button at x 100 that is 200 wide, cx is
        // 100 + 200 / 2 = 200. These values are passed to the clock screen.
        final int cx = btnLocation[0] + btn.getWidth() / 2;
        final int cy = btnLocation[1] + btn.getHeight() / 2;

        Logger.log(TAG, "onStartClicked() x: "+cx+", y: "+cy);

        final WorkoutType workoutType = getWorkoutType();
        final RealmList<Interval> intervals = getIntervals();

        // remove trailing intervals while they are rest
        if (prefs.isSkipRest()) {
            // The loop stops when the list is empty or when intervals.e() is not a REST interval
            // (a null also stops it); otherwise it removes the last element and checks again.
            while (!intervals.isEmpty()) {
                final Interval interval = intervals.e();
                if ((interval != null ? interval.getType() : null) != IntervalType.REST) {
                    break;
                } else {
                    intervals.remove(intervals.size() - 1);
                }
            }
        }

        // add rest between rounds
        IntervalUtils.Companion.addRestBetweenRounds(intervals, prefs.getRestBetweenRounds());


        final long totalTime = IntervalUtils.Companion.getTotalTime(intervals);
        final int intervalCount = IntervalUtils.Companion.getIntervalsCount(intervals);
        // The round time stored in prefs is converted to milliseconds.
        final long intervalTime = TimeFormatter.toMillis(prefs.getRoundTime());
        // At least one interval must remain; an empty list throws here.
        final long nextIntervalTime = intervals.get(0).getDuration();
        final Timer.State timerState = Timer.State.RESET;
        final RealmList<Long> splits = new RealmList<>();
        final int roundsCount = getRoundsCount();
        final int restBetweenRounds = getRestBetweenRounds();

        // The timer starts in RESET state with an empty splits list, and its last argument is
        // null.
        final Timer timer = new Timer(workoutType,
                intervalTime,
                intervals,
                nextIntervalTime,
                timerState,
                0L,
                Long.MIN_VALUE,
                splits,
                totalTime, intervalCount,
                roundsCount, restBetweenRounds,
                null);

        Fragment fragment = getParentFragment();
        // If the parent is not a TimersFragment, pressing start builds the timer but does nothing
        // else.
        if (fragment instanceof TimersFragment) {
            ((TimersFragment) fragment).showInterstitialAd(new Function0<Unit>() {
                // Runs when the parent calls it back after the ad step, and returns Unit as the
                // Kotlin function type requires.
                @Override public Unit invoke() {
                    Logger.log(TAG, "Saving timer to realm: "+timer);
                    // Writes the timer in a transaction on this fragment's realm, so this must run
                    // before onDestroy closes it.
                    realm.a(new Realm.Transaction() {
                        @Override public void execute(Realm realm) {
                            realm.b(timer);
                        }
                    });

                    AnalyticsEvents.logEvent(getTracker(), workoutType.getEventName());
                    getPrefs().setWorkoutType(workoutType);

                    // cx and cy are passed to the clock screen; overridePendingTransition(0, 0)
                    // turns off the default activity animation.
                    startActivity(ClockActivity.Companion.newIntent(getContext(), cx, cy));
                    // getActivity() is null once the fragment is detached, so the animation
                    // override is skipped then.
                    if (getActivity() != null) {
                        getActivity().overridePendingTransition(0, 0);
                    }

                    return Unit.INSTANCE;
                }
            });
        }
    }
}
