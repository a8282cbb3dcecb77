package com.syvevex.crossfittimer.workouts.WorkoutDetail;

import android.content.Context;

import com.syvevex.crossfittimer.models.workouts.Score;
import com.syvevex.crossfittimer.models.workouts.Workout;
import com.syvevex.crossfittimer.models.workouts.WorkoutRecord;

import java.util.List;

import io.reactivex.Observable;

/**
 * Contract for the workout detail screen. Most methods push state in. Context, strings, and the
 * status and title flows are read from the view.
 */
public interface WorkoutDetailView {
    void clearScores();
    void showDefault();
    void dismissDialog();
    Context getContext();
    Observable<String> getStatusFlow();
    Observable<String> getTitleFlow();
    String getString(int resId);
    void setColor(int color);
    void setLoading(boolean loading);
    void showSecondsRemaining(int seconds);
    void setDisplayedRound(int round);
    void setWorkoutRecords(List<? extends WorkoutRecord> records);
    void showScore(int round);
    void setTimerTitle(String message);
    /**
     * The argument order is hours, minutes, score text, then seconds. Swapping the integers still
     * compiles.
     */
    void showRecordDialog(int hours, int minutes, String score, int seconds);
    void showCountdown(int seconds);
    void showNewScore(Score workoutId);
    void showSelection(List<String> list, int selectedIndex);
    void setTimerContent(String shareText);
    void showTimeLimit(int minutes);
    /**
     * Four integers of the same type in a fixed order: remaining time, total time, current round,
     * then duration.
     */
    void showTimerStatus(int remainingTime, int totalTime, int currentRound, int duration);
    void showTimerTick(int tickCount);
    void showScoreDialog();
    void showRepsCount(int repCount);
    void showRoundsCount(int totalRounds);
    void showRoundProgress(int progress);
    void showEditScreen();
    void showWorkoutName(String name);
    void showWorkoutDetails(Workout workout, WorkoutRecord workoutRecord);
    void showTitleRes(int titleId);
    void setShareVisible(boolean isVisible);
    void showWorkoutRecords(boolean isEnabled);
    void showSetScoreDialog(boolean isEnabled);
    void showDeleteDialog();
    void showTimerLabel(int name);
    void showRestartPrompt();
    void finishActivity();
}
