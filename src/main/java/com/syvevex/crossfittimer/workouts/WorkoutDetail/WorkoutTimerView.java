package com.syvevex.crossfittimer.workouts.WorkoutDetail;

import com.syvevex.crossfittimer.models.workouts.Score;
import com.syvevex.crossfittimer.models.workouts.Workout;
import com.syvevex.crossfittimer.models.workouts.WorkoutRecord;

/**
 * What the workout detail screen hands to its presenter: the user's actions on the workout, its
 * scores and records, and the screen's start and stop.
 */
public interface WorkoutTimerView {
    void onValuePicked(int requestCode, int value);

    void onTutorialDismissed();

    void deleteWorkout();

    void onAddScoreClicked();

    void deleteRecord(String recordId);

    void onSequenceSelected(String sequenceId);

    void addScore(Score score);

    void onSectionClicked(int section);

    void onWorkoutTypeSelected(int value);

    void startWorkout();

    void saveWorkout();

    void cancelEditing();

    void toggleFavorite();

    void onTimerClicked();

    void start();

    void stop();

    void onBackClicked();

    void editWorkout();

    void saveScore(Score score);

    void editRecord(WorkoutRecord workoutRecord);

    void shareRecord(WorkoutRecord workoutRecord);

    /**
     * The only query here. Every other member is an action of the screen.
     */
    Workout getCurrentWorkout();

}
