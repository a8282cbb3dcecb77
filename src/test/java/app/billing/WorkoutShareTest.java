/*
 * Checks that WorkoutShare.buildIntervals turns a Workout's type, work time, rest time and rounds
 * into clock intervals with the expected durations. Every workout built here also gets sequence
 * index 20.
 */
package app.billing;

import static org.junit.Assert.assertEquals;


import com.syvevex.crossfittimer.models.Interval;
import com.syvevex.crossfittimer.models.IntervalType;
import com.syvevex.crossfittimer.models.WorkoutType;
import com.syvevex.crossfittimer.models.workouts.Workout;

import io.realm.RealmList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The setters the editor and the seeder call store the values WorkoutShare builds the clock from. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutShareTest {
    private static RealmList<Interval> intervals(WorkoutType type, int workSeconds, int restSeconds, int rounds) {
        Workout workout = new Workout();
        workout.setType(type);
        workout.setWorkSeconds(workSeconds);
        workout.setRestSeconds(restSeconds);
        workout.setRoundCount(rounds);
        workout.setSequenceIndex(20);
        return WorkoutShare.Companion.buildIntervals(workout);
    }

    @Test
    public void workTimeAndTimeCapReachTheClockIntervals() {
        assertEquals(600_000L, intervals(WorkoutType.AMRAP, 600, 0, 1).get(0).getDurationMillis());
        // For FOR_TIME the work field is -1 and the 1200 s in the rest field becomes the single
        // interval's 1,200,000 ms. With 0 there, the interval lasts three hours.
        assertEquals(1_200_000L, intervals(WorkoutType.FOR_TIME, -1, 1200, 1).get(0).getDurationMillis());
        assertEquals(3 * 3_600_000L, intervals(WorkoutType.FOR_TIME, -1, 0, 1).get(0).getDurationMillis());

        // Eight rounds give 16 intervals of work and rest. Rest lasts 20 s although restSeconds
        // was 0; the only 20 set on the workout is its sequence index.
        RealmList<Interval> tabata = intervals(WorkoutType.TABATA, 40, 0, 8);
        assertEquals(16, tabata.size());
        assertEquals(40_000L, tabata.get(0).getDurationMillis());
        assertEquals(IntervalType.REST, tabata.get(1).getIntervalType());
        assertEquals(20_000L, tabata.get(1).getDurationMillis());
    }
}
