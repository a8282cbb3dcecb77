package com.syvevex.crossfittimer.workouts.WorkoutDetail;

import com.syvevex.crossfittimer.models.workouts.Score;
import com.syvevex.crossfittimer.models.workouts.Workout;
import com.syvevex.crossfittimer.models.workouts.WorkoutRecord;

/**
 * Display contract for the workout timer screen: phase changes (work, rest, countdown, pause,
 * ready, done), progress, and score and record screens.
 */
public interface WorkoutTimerView {
    void showProgress(int progress, int max);

    void showWork();

    void showRest();

    void showCountdown();

    void showTitle(String title);

    void showSubtitle(String subtitle);

    void showScore(Score score);

    void showRound(int round);

    void setValue(int value);

    void showPause();

    void showReady();

    void showDone();

    void showReset();

    void showFinish();

    void start();

    void stop();

    void showError();

    void showLoading();

    void showNewScore(Score score);

    void showEditRecord(WorkoutRecord workoutRecord);

    void showRecord(WorkoutRecord workoutRecord);

    /**
     * The only query here. Every other member pushes state to the view.
     */
    Workout getWorkout();

}
