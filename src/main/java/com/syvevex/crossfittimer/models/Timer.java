/*
 * Realm-persisted state of a workout timer: a queue of Interval objects whose head is the current
 * one, a list of recorded round times, and a clock made of accumulatedTime plus the span since
 * lastStartTime while RUNNING. The short-named overrides are the Realm proxy accessors, and every
 * public method reads and writes through them. start, pause and toggle move the clock between
 * states; checkIntervalEnd pops the head once its time is up and carries the overshoot into the
 * next interval; playSoundIfNeeded fires each end cue at most once per interval; finish freezes
 * the clock and may record a last round. Workout type and state are stored as ordinals, so
 * reordering those enums changes saved data.
 */
package com.syvevex.crossfittimer.models;

import android.os.SystemClock;

import kotlin.collections.CollectionsKt;

import com.syvevex.crossfittimer.models.workouts.Workout;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;
import io.realm.com_syvevex_crossfittimer_models_TimerRealmProxyInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import timber.log.Timber;

import app.billing.FeedbackController;

import kotlin.jvm.internal.Intrinsics;

import app.ui.util.FormatKt;

public class Timer extends RealmObject implements com_syvevex_crossfittimer_models_TimerRealmProxyInterface {
    private long accumulatedTime;
    private RealmList<Interval> intervals;
    private long lastStartTime;
    private long length;
    private boolean soundEnabled;
    private boolean soundPlayed;
    private int intervalsPerRound;
    private int state;
    private final String simpleName;
    private RealmList<Long> rounds;
    private int roundsCount;
    private int totalIntervals;
    private long totalWorkTime;
    private long workTime;
    private int workoutType;
    private Workout workout;
    /**
     * Realm primary key, which the no-arg constructor sets to 1 and the full constructor leaves
     * unchanged.
     */
    @PrimaryKey
    private long id;

    public Timer() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        simpleName = getClass().getSimpleName();
        v(1L);
        g(WorkoutType.FOR_TIME.ordinal());
        d(new RealmList<>());
        q(State.RESET.ordinal());
        // lastStartTime holds Long.MIN_VALUE whenever the clock is not running, and getElapsedTime
        // reads it only in RUNNING, so the sentinel is never subtracted.
        o0(Long.MIN_VALUE);
        i(new RealmList<>());
        P(Long.MIN_VALUE);
    }

    public Timer(WorkoutType workoutType, long workTime, RealmList<Interval> intervals, long length, State state, long accumulatedTime, long lastStartTime, RealmList<Long> rounds, long totalWorkTime, int totalIntervals, int roundsCount, int intervalsPerRound, Workout workout) {
        // The defaults from the no-arg constructor are overwritten for every field except the id
        // and the two boolean flags.
        this();
        Intrinsics.checkNotNullParameter(workoutType, "workoutType");
        Intrinsics.checkNotNullParameter(intervals, "intervals");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(rounds, "rounds");
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        g(workoutType.ordinal());
        T(workTime);
        d(intervals);
        T0(length);
        q(state.ordinal());
        Q0(accumulatedTime);
        o0(lastStartTime);
        i(rounds);
        P(totalWorkTime);
        F(totalIntervals);
        h0(roundsCount);
        E(intervalsPerRound);
        K0(workout);
    }

    /**
     * Pops the current interval, optionally drops a tail made only of rests, and then either
     * finishes or arms the next interval. diff is the overshoot of the interval that just ended:
     * checkIntervalEnd passes the remaining time, such as -250, so the next interval starts with
     * 250 ms already elapsed and no time drifts, while skipInterval passes 0.
     */
    private final void moveToNextInterval(long diff, boolean skipRests) {
        boolean empty = j().isEmpty();
        if (!empty) {
            j().remove(0);
        }
        // The whole remaining list is checked, not only the next item: with [REST, WORK, REST]
        // left the rests stay, while with [REST, REST] the list empties and the timer finishes.
        if (skipRests) {
            // Only rests left: nothing more to do
            boolean onlyRests = true;
            for (Object item : j()) {
                if (((Interval) item).getIntervalType() != IntervalType.REST) {
                    onlyRests = false;
                    break;
                }
            }
            if (onlyRests) {
                j().clear();
            }
        }
        if (j().isEmpty()) {
            finish();
            return;
        }
        Timber.d("diff = " + diff);
        Object next = j().get(0);
        Intrinsics.checkNotNull(next);
        T0(((Interval) next).getDurationMillis());
        // Resetting accumulatedTime and lastStartTime together restarts the clock for the new
        // head; the state is left as it was, so a paused timer stays paused with this offset.
        Q0(Math.abs(diff));
        o0(currentTime());
        // Clearing soundPlayed re-arms the end cue for the new interval.
        O0(false);
    }

    private final long currentTime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * FOR_TIME and AMRAP report the measured elapsed time, and every other workout type reports
     * the stored totalWorkTime.
     */
    public final long getTotalTime() {
        WorkoutType type = getWorkoutType();
        long time;
        switch (type) {
            case FOR_TIME:
            case AMRAP:
                time = getElapsedTime();
                break;
            default:
                time = V();
                break;
        }
        return time;
    }

    public final boolean isSoundPlayed() {
        return J0();
    }

    public final boolean isScoreSaved() {
        return L();
    }

    public final Interval getCurrentInterval() {
        // A finished timer or an empty queue gets a fresh ENDED Interval that is not added to the
        // list; mask 12 gives it name "" and -1.
        if (isFinished()) {
            return new Interval(0L, IntervalType.ENDED, null, 0, 12, null);
        }
        Interval interval = (Interval) CollectionsKt.getOrNull(j(), 0);
        return interval == null ? new Interval(0L, IntervalType.ENDED, null, 0, 12, null) : interval;
    }

    @Override
    public void E(int intervalsPerRound) {
        this.intervalsPerRound = intervalsPerRound;
    }

    public final IntervalType getCurrentIntervalType() {
        if (isFinished()) {
            return IntervalType.ENDED;
        }
        Interval interval = (Interval) CollectionsKt.getOrNull(j(), 0);
        if (interval != null) {
            IntervalType type = interval.getIntervalType();
            if (type != null) {
                return type;
            }
        }
        return IntervalType.ENDED;
    }

    @Override
    public void F(int totalIntervals) {
        this.totalIntervals = totalIntervals;
    }

    public final RealmList<Interval> getIntervals() {
        return j();
    }

    @Override
    public long G() {
        return this.accumulatedTime;
    }

    @Override
    public Workout G0() {
        return this.workout;
    }

    public final int getCompletedIntervals() {
        // Example: totalIntervals 10 with 4 non-countdown intervals still queued gives 6, because
        // the current head counts as not yet completed.
        return r() - countNonCountdownIntervals();
    }

    public final int getUpcomingIntervalsCount() {
        // The head is excluded unless it is a countdown, since countdowns are never counted, so
        // [WORK, REST, WORK] gives 2 and [COUNTDOWN, WORK, REST] also gives 2.
        if (j().isEmpty()) {
            return 0;
        }
        int count = countNonCountdownIntervals();
        return !isCountdown() ? count - 1 : count;
    }

    public final int countNonCountdownIntervals() {
        Iterable iterable = j();
        Collection<Object> collection = new ArrayList<>();
        for (Object item : iterable) {
            if (((Interval) item).getIntervalType() != IntervalType.COUNTDOWN) {
                collection.add(item);
            }
        }
        return collection.size();
    }

    @Override
    public boolean J0() {
        return this.soundPlayed;
    }

    public final long getLength() {
        return u0();
    }

    @Override
    public void K0(Workout workout) {
        this.workout = workout;
    }

    // Progress in percent, counting down when showRemaining is set for other workout types
    public final float getProgress(boolean showRemaining) {
        boolean countdown = isCountdown();
        float progress = 100.0F;
        if (!countdown && !isFinished()) {
            WorkoutType type = getWorkoutType();
            switch (type) {
                case FOR_TIME:
                    // A FOR_TIME workout with workTime 0 always reports 100 here.
                    if (f() == 0L) {
                        return progress;
                    }
                    // Example: length 60000 with elapsed 15000 gives 25, while AMRAP, or
                    // showRemaining for other types, gives 75 for the same values.
                    progress = getElapsedTime() * 100.0F / u0();
                    break;
                case AMRAP:
                    return 100.0F - getElapsedTime() * 100.0F / u0();
                default:
                    if (showRemaining) {
                        return 100.0F - getElapsedTime() * 100.0F / u0();
                    }
                    progress = getElapsedTime() * 100.0F / u0();
                    break;
            }
        }
        return progress;
    }

    @Override
    public boolean L() {
        return this.soundEnabled;
    }

    public final long getRemainingTime() {
        return u0() - getElapsedTime();
    }

    // Time left until the end-of-interval sound is due, null if already played or not running
    public final Long getTimeUntilSound() {
        if (!J0() && isRunning()) {
            // The cue falls 5000 ms before a countdown ends, 3000 ms before a regular interval
            // ends, and at the very end when the head is the last interval. Example: 4000 ms left
            // in a middle interval gives 1000.
            return isCountdown() ? Long.valueOf(getRemainingTime() - 5000L) : j().size() == 1 ? Long.valueOf(getRemainingTime()) : Long.valueOf(getRemainingTime() - 3000L);
        }
        return null;
    }

    public final RealmList<Long> getRounds() {
        return b();
    }

    @Override
    public void O0(boolean soundPlayed) {
        this.soundPlayed = soundPlayed;
    }

    public final int getCurrentRound() {
        if (Y0() != 0 && !isCountdown()) {
            // Rounds done equal the intervals consumed from roundsCount × intervalsPerRound,
            // floored. Example: 3 rounds of 2 intervals gives 6, so 5 left gives round 0 and 3
            // left gives round 1; a zero intervalsPerRound returns 0 instead of dividing.
            return (int) (float) Math.floor((float) (X0() * Y0() - j().size()) / Y0());
        }
        return 0;
    }

    @Override
    public void P(long totalWorkTime) {
        this.totalWorkTime = totalWorkTime;
    }

    public final int getRemainingRounds() {
        if (Y0() == 0 || j().isEmpty()) {
            return 0;
        }
        // Counts the intervals after the current one. Example: intervalsPerRound 2 with [WORK,
        // REST, WORK, REST] and WORK current gives (4 − 1) / 2 floored, which is 1; during a
        // countdown the head is not among the counted intervals, so nothing is subtracted.
        int count = countNonCountdownIntervals();
        if (isCountdown()) {
            return count / Y0();
        }
        count--;
        return (int) (float) Math.floor((float) count / Y0());
    }

    @Override
    public void Q0(long accumulatedTime) {
        this.accumulatedTime = accumulatedTime;
    }

    public final State getState() {
        return State.values()[R0()];
    }

    @Override
    public int R0() {
        return this.state;
    }

    public final int getTotalIntervals() {
        return r();
    }

    public final int getTotalRounds() {
        return X0();
    }

    @Override
    public void T(long workTime) {
        this.workTime = workTime;
    }

    @Override
    public void T0(long length) {
        this.length = length;
    }

    public final long getTotalWorkTime() {
        return V();
    }

    public final WorkoutType getWorkoutType() {
        return WorkoutType.values()[e()];
    }

    @Override
    public long V() {
        return this.totalWorkTime;
    }

    public final boolean isCountdown() {
        return getCurrentIntervalType() == IntervalType.COUNTDOWN;
    }

    @Override
    public int X0() {
        return this.roundsCount;
    }

    public final boolean isOvertime() {
        // True once elapsed passes length; unlike isExpired it ignores the state and is false at
        // exactly 0.
        return getRemainingTime() < 0L;
    }

    @Override
    public long Y() {
        return this.lastStartTime;
    }

    @Override
    public int Y0() {
        return this.intervalsPerRound;
    }

    public final boolean isFinished() {
        return getState() == State.FINISHED;
    }

    public final boolean isRunning() {
        return getState() == State.RUNNING;
    }

    public final boolean isReset() {
        return getState() == State.RESET;
    }

    // The running interval is over and checkIntervalEnd has yet to move on.
    public final boolean isExpired() {
        return !isFinished() && getRemainingTime() <= 0L;
    }

    @Override
    public long a() {
        return this.id;
    }

    @Override
    public void a1(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
    }

    public final boolean shouldPlaySound() {
        // Turns true only after the cue time has passed, for example at -20, and stays false while
        // soundPlayed is set or the clock is not RUNNING.
        Long timeUntilSound = getTimeUntilSound();
        return timeUntilSound != null && timeUntilSound < 0L;
    }

    @Override
    public RealmList b() {
        return this.rounds;
    }

    public final void playSoundIfNeeded(FeedbackController intervalNotifierManager) {
        Intrinsics.checkNotNullParameter(intervalNotifierManager, "intervalNotifierManager");
        // soundPlayed is set before notifying, so later calls in the same interval do nothing
        // until moveToNextInterval clears it; the branch chosen matches the offsets in
        // getTimeUntilSound.
        if (!shouldPlaySound()) {
            return;
        }
        if (isCountdown()) {
            O0(true);
            intervalNotifierManager.notifyCountdownEnding();
        } else if (j().size() == 1) {
            O0(true);
            intervalNotifierManager.notifyWorkoutEnding();
        } else {
            O0(true);
            intervalNotifierManager.notifyIntervalEnding();
        }
    }

    @Override
    public void d(RealmList intervals) {
        this.intervals = intervals;
    }

    public final void pause() {
        int currentState = R0();
        State paused = State.PAUSED;
        if (currentState == paused.ordinal()) {
            return;
        }
        // Elapsed time is read while the state is still RUNNING, so the live span is folded into
        // accumulatedTime; changing the state first would drop that span.
        Q0(getElapsedTime());
        o0(Long.MIN_VALUE);
        q(paused.ordinal());
    }

    @Override
    public int e() {
        return this.workoutType;
    }

    public final void setWorkoutValue(Workout workout) {
        K0(workout);
    }

    @Override
    public long f() {
        return this.workTime;
    }

    public final void setScoreSaved(boolean soundEnabled) {
        a1(soundEnabled);
    }

    @Override
    public void g(int workoutType) {
        this.workoutType = workoutType;
    }

    public final void skipInterval(boolean skipRests) {
        if (isFinished()) {
            return;
        }
        // Passing diff 0 starts the next interval from zero elapsed, and a finished timer ignores
        // the skip.
        moveToNextInterval(0L, skipRests);
    }

    @Override
    public void h0(int roundsCount) {
        this.roundsCount = roundsCount;
    }

    public final void start() {
        int currentState = R0();
        State running = State.RUNNING;
        if (currentState == running.ordinal()) {
            return;
        }
        // The state is not RUNNING here, so getElapsedTime returns accumulatedTime unchanged and
        // the clock resumes from where pause left it.
        Q0(getElapsedTime());
        o0(currentTime());
        q(running.ordinal());
    }

    @Override
    public void i(RealmList rounds) {
        this.rounds = rounds;
    }

    public final void removeLastRound() {
        // An empty list is left alone, and the clock and state are not touched either way.
        if (!b().isEmpty()) {
            b().remove(b().size() - 1);
        }
    }

    @Override
    public RealmList j() {
        return this.intervals;
    }

    public final void toggle() {
        State currentState = getState();
        // FINISHED reaches the default branch and nothing happens, while RESET and PAUSED both
        // start.
        switch (currentState) {
            case RESET:
            case PAUSED:
                start();
                break;
            case RUNNING:
                pause();
                break;
            default:
                break;
        }
    }

    @Override
    public void o0(long lastStartTime) {
        this.lastStartTime = lastStartTime;
    }

    @Override
    public void q(int state) {
        this.state = state;
    }

    @Override
    public int r() {
        return this.totalIntervals;
    }

    public final void addRound() {
        b().add(Long.valueOf(getCurrentRoundTime()));
        // For FOR_TIME with a positive roundsCount, recording the last needed round finishes the
        // timer, for example on the 5th round of 5.
        if (getWorkoutType() == WorkoutType.FOR_TIME && X0() > 0 && b().size() >= X0()) {
            finish();
        }
    }

    @Override
    public String toString() {
        // Builds a debug string in which each interval shows its type and getDurationMillis value
        // and every round time is followed by ", ".
        StringBuilder builder = new StringBuilder();
        builder.append("workoutType: " + e() + " - ");
        builder.append("totalWorkTime: " + V() + "\n");
        builder.append("length: " + u0() + " (" + FormatKt.millisToSeconds(u0()) + ") - ");
        builder.append("accumulatedTime: " + G() + " (" + FormatKt.millisToSeconds(G()) + ") - ");
        builder.append("state: " + getState() + " - ");
        builder.append("lastStartTime: " + Y() + " (" + FormatKt.millisToSeconds(Y()) + ")\n");
        builder.append("intervals: {");
        int size = j().size();
        for (int index = 0; index < size; index++) {
            Object item = j().get(index);
            Intrinsics.checkNotNull(item);
            Interval interval = (Interval) item;
            builder.append("type: " + interval.getIntervalType() + " - duration: " + interval.getDurationMillis());
            if (index != j().size() - 1) {
                builder.append(", ");
            }
        }
        builder.append("}\n");
        builder.append("rounds: {");
        Iterator iterator = b().iterator();
        while (iterator.hasNext()) {
            builder.append("time: " + (Long) iterator.next() + ", ");
        }
        String result = builder.append("}").toString();
        Intrinsics.checkNotNullExpressionValue(result, "sb.toString()");
        return result;
    }

    @Override
    public long u0() {
        return this.length;
    }

    public final void checkIntervalEnd(boolean skipRests) {
        // Pops at most one interval per call even when the overshoot exceeds the next interval's
        // length, because the leftover makes remaining time negative again and later calls catch
        // up one interval at a time.
        if (!isFinished() && getRemainingTime() <= 0L) {
            moveToNextInterval(getRemainingTime(), skipRests);
        }
    }

    @Override
    public void v(long timerId) {
        this.id = timerId;
    }

    public final void finish() {
        WorkoutType type = getWorkoutType();
        // Records a final round for FOR_TIME and AMRAP unless the target count is already reached.
        // If that round completes a FOR_TIME target, addRound calls finish again; the inner call
        // skips addRound because the count is now met, and this call then repeats the same steps
        // on an already frozen clock.
        if ((type == WorkoutType.FOR_TIME || type == WorkoutType.AMRAP) && (X0() <= 0 || b().size() < X0())) {
            addRound();
        }
        // Runs after addRound, because the round time needs the live span that is folded in here
        // before the state leaves RUNNING.
        Q0(getElapsedTime());
        o0(Long.MIN_VALUE);
        q(State.FINISHED.ordinal());
    }

    public final long getCurrentRoundTime() {
        // Example: rounds [60000, 55000] with elapsed 150000 leaves 35000, which then passes
        // through the seconds conversion.
        long previousRounds = CollectionsKt.sumOfLong(b());
        return FormatKt.toMillis(FormatKt.millisToSeconds(getElapsedTime() - previousRounds));
    }

    public final Workout getWorkoutValue() {
        return G0();
    }

    public final long getDisplayedTime(boolean showRemaining) {
        // Countdowns always show remaining time, and FOR_TIME counts up and AMRAP counts down
        // whatever showRemaining says.
        if (isCountdown()) {
            return getRemainingTime();
        }
        WorkoutType type = getWorkoutType();
        long time;
        switch (type) {
            case FOR_TIME:
                time = getElapsedTime();
                break;
            case AMRAP:
                time = getRemainingTime();
                break;
            default:
                time = showRemaining ? getRemainingTime() : getElapsedTime();
                break;
        }
        return time;
    }

    public final long getElapsedTime() {
        if (getState() != State.RUNNING) {
            return G();
        }
        long sinceStart = currentTime() - Y();
        // elapsedRealtime restarts at boot, so if lastStartTime is ahead of the clock the live
        // span counts as 0 rather than going negative.
        return G() + Math.max(0L, sinceStart);
    }

    /**
     * Stored as the ordinal through q and R0, so the constant order must not change.
     */
    public enum State {
        RESET,
        RUNNING,
        PAUSED,
        FINISHED
    }
}
