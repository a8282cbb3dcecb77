package com.syvevex.crossfittimer.workouts.WorkoutDetail;

import android.content.Context;

import com.syvevex.crossfittimer.models.workouts.Score;
import com.syvevex.crossfittimer.models.workouts.Workout;
import com.syvevex.crossfittimer.models.workouts.WorkoutRecord;

import java.util.List;

import io.reactivex.Observable;

/**
 * Contract for the workout detail screen. Most methods push state in. Context, strings, and the
 * content and title flows are read from the view.
 */
public interface WorkoutDetailView {
    void hideKeyboard();
    void closeScreen();
    void showCancelEditDialog();
    Context getContext();
    Observable<String> getContentFlow();
    Observable<String> getTitleFlow();
    String getString(int resId);
    void pickTabataRestTime(int seconds);
    void setEditMode(boolean editing);
    void pickAmrapTime(int seconds);
    void pickTabataRounds(int rounds);
    void setWorkoutRecords(List<? extends WorkoutRecord> records);
    void showMessage(int messageRes);
    void setWorkoutName(String name);
    /**
     * The argument order is section index, title string resource, content text, then icon
     * resource. Swapping the integers still compiles.
     */
    void showSection(int index, int descriptionRes, String content, int iconRes);
    void pickRoundCount(int rounds);
    void openEditScoreScreen(Score score);
    void showSelection(List<String> list, int selectedIndex);
    void setWorkoutContent(String content);
    void setVisibleSectionCount(int sectionsCount);
    /**
     * Four integers of the same type in a fixed order: section index, title string resource, status
     * string resource, then icon resource.
     */
    void showSectionError(int index, int descriptionRes, int statusRes, int iconRes);
    void showWorkoutType(int titleRes);
    void startClock();
    void pickTimeCap(int seconds);
    void pickEmomTime(int seconds);
    void closeScreenWithResult(int resultCode);
    void showNameKeyboard();
    void openWorkoutEditor(String workoutId);
    void shareRecord(Workout workout, WorkoutRecord workoutRecord);
    void pickEmomRounds(int rounds);
    void showFavorite(boolean isFavorite);
    void showWorkoutRecords(boolean visible);
    void openAddScoreScreen(boolean forTime);
    void showStartTutorial();
    void pickTabataWorkTime(int seconds);
    void pickSequence();
    void showContentKeyboard();
}
