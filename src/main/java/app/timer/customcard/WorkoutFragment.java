/*
 * This is the abstract base for the workout cards. It opens a Realm in onCreate and closes it in
 * onDestroy. In onCreateView it inflates the subclass layout, injects prefs and analytics, sets
 * the title and description, and wires the start button. Pressing start asks the subclass for its
 * intervals and puts a countdown interval in front. It then totals their duration and count,
 * builds a Timer and hands a SaveTimerAction to the parent TimersFragment. The nested factory maps
 * each WorkoutType to its subclass.
 */
package app.timer.customcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.billing.WorkoutPrefs;
import app.timers.TimersFragment;
import app.ui.util.AnalyticsUtilsKt;
import app.ui.util.FormatKt;

import com.syvevex.crossfittimer.AppSingleton;
import com.syvevex.crossfittimer.models.Interval;
import com.syvevex.crossfittimer.models.IntervalType;
import com.syvevex.crossfittimer.models.Timer;
import com.syvevex.crossfittimer.models.WorkoutType;
import com.syvevex.intervaltimer.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;
import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class WorkoutFragment extends Fragment {

	/**
	 * A single shared factory used to create the card for a given workout type.
	 */
	public static final WorkoutFragmentFactory factory = new WorkoutFragmentFactory();

	protected Realm realm;

	@Inject
	public WorkoutPrefs prefs;

	@Inject
	public FirebaseAnalytics analytics;

	public Map<Integer, View> viewCache;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each fragment holds its own Realm instance from here until onDestroy closes it. getRealm
		// throws if it is used before this runs.
		realm = Realm.getDefaultInstance();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Injection happens here, so getPrefs and getAnalytics throw until the first view has been
		// created.
		View rootView = inflater.inflate(getLayoutRes(), container, false);
		// Inject prefs & tracker to fragment
		AppSingleton.Companion.getComponent().inject(this);

		((TextView) rootView.findViewById(R.id.workout_title)).setText(formatTitle(getString(getTitleRes())));
		((TextView) rootView.findViewById(R.id.workout_description)).setText(getDescriptionRes());

		rootView.findViewById(R.id.start_btn).setOnClickListener(this::onStartClicked);
		return rootView;
	}

	// Capitalizes every space-separated word of the title
	private String formatTitle(String text) {
		// Splits the title on single spaces and capitalizes each part. For example, "for time"
		// becomes "For Time". Trailing spaces are lost because split drops trailing empty parts.
		return Arrays.stream(text.split(" "))
				.map(StringsKt::capitalize)
				.collect(Collectors.joining(" "));
	}

	@Override
	public void onDestroy() {
		// The Realm is closed before the base class tears down, so it must not be used after this
		// point.
		getRealm().close();
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reports this card's analytics screen name each time the fragment resumes.
		AnalyticsUtilsKt.setCurrentScreen(getAnalytics(), requireActivity(), getAnalyticsScreen());
	}

	private void onStartClicked(View view) {
		WorkoutType workoutType = getWorkoutType();
		RealmList<Interval> intervals = createIntervals();

		// Converts the countdown preference from seconds to milliseconds. For example, 10 becomes
		// 10000.
		final long countdown = this.getPrefs().getCountDownTime() * 1000L;
		// The countdown is inserted at index 0, so it always comes first, ahead of the subclass's
		// intervals.
		intervals.add(0, new Interval(countdown, IntervalType.COUNTDOWN, null, 0, 12, null));

		// Despite the name, this totals milliseconds. It sums the durations of every interval
		// except COUNTDOWN, so the countdown is left out.
		long seconds = intervals.stream()
				.filter(interval -> Boolean.valueOf(interval.getIntervalType() != IntervalType.COUNTDOWN))
				.mapToLong(Interval::getDurationMillis)
				.sum();

		// Counts the intervals that are not countdowns. The Timer receives this count as its
		// rounds value.
		int rounds = (int) intervals.stream()
				.filter(interval -> interval.getIntervalType() != IntervalType.COUNTDOWN)
				.count();

		// The time cap is read from the for-time preference for every workout type, not only for
		// FOR_TIME.
		long timeCap = FormatKt.toMillis(getPrefs().getForTimeTimeCap());

		// This is the duration of the countdown prepended above, since it sits at index 0.
		long firstInterval = intervals.get(0).getDurationMillis();
		Timer.State state = Timer.State.RESET;
		RealmList<Long> longRealmList = new RealmList<>();
		int savedRounds = getSavedRounds();
		int roundOffset = getRoundOffset();

		Timer timer = new Timer(workoutType, timeCap, intervals, firstInterval, state,
				0L, Long.MIN_VALUE, longRealmList, seconds, rounds, savedRounds,
				roundOffset, null);

		// If the parent is not a TimersFragment, nothing is saved and the clock is not started.
		Fragment fragment = getParentFragment();
		if (fragment instanceof TimersFragment) {
			((TimersFragment) fragment).showInterstitialThen(new SaveTimerAction(timer, this, workoutType));
		}
	}

	/**
	 * Throws if the Realm has not been set, that is, before onCreate.
	 */
	protected final Realm getRealm() {
		Realm realm = this.realm;
		if (realm != null) {
			return realm;
		}
		Intrinsics.throwUninitializedPropertyAccessException("realm");
		return null;
	}

	public final WorkoutPrefs getPrefs() {
		WorkoutPrefs workoutPrefs = this.prefs;
		if (workoutPrefs != null) {
			return workoutPrefs;
		}
		Intrinsics.throwUninitializedPropertyAccessException("prefs");
		return null;
	}

	public final FirebaseAnalytics getAnalytics() {
		FirebaseAnalytics firebaseAnalytics = this.analytics;
		if (firebaseAnalytics != null) {
			return firebaseAnalytics;
		}
		Intrinsics.throwUninitializedPropertyAccessException("tracker");
		return null;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		clearCachedViews();
	}

	/**
	 * Subclasses override this to clear their own caches, and onDestroyView calls whichever
	 * version applies.
	 */
	public void clearCachedViews() {
		viewCache.clear();
	}

	/**
	 * The Timer receives this value as its round offset when start is pressed.
	 */
	public abstract int getRoundOffset();

	public abstract int getLayoutRes();
	public abstract int getSavedRounds();
	public abstract int getTitleRes();
	public abstract int getDescriptionRes();
	public abstract RealmList<Interval> createIntervals();
	public abstract String getAnalyticsScreen();
	public abstract WorkoutType getWorkoutType();

	// Creates the fragment that matches a workout type
	public static final class WorkoutFragmentFactory {
		/**
		 * Returns a new card for each supported type. Any other value throws
		 * NoWhenBranchMatchedException.
		 */
		public final WorkoutFragment create(WorkoutType workoutType) {
			Intrinsics.checkNotNullParameter(workoutType, "workoutType");
			switch (workoutType) {
				case FOR_TIME:
					return new ForTimeFragment();
				case AMRAP:
					return new AmrapFragment();
				case EMOM:
					return new EmomFragment();
				case TABATA:
					return new TabataFragment();
				case CUSTOM:
					return new CustomCardFragment();
				default:
					throw new NoWhenBranchMatchedException();
			}
		}
	}

	public WorkoutFragment() {
		viewCache = new LinkedHashMap<>();
	}

	/**
	 * Replaces the Realm that getRealm returns. The instance set here is the one onDestroy closes.
	 */
	protected final void setRealm(Realm realm) {
		Intrinsics.checkNotNullParameter(realm, "<set-?>");
		this.realm = realm;
	}
}
