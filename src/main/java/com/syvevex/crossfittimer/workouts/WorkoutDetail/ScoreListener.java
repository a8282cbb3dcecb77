/*
 * Callbacks from a score card's share, edit and delete buttons. Delete receives only the record's
 * uuid string.
 */
package com.syvevex.crossfittimer.workouts.WorkoutDetail;

import com.syvevex.crossfittimer.models.workouts.WorkoutRecord;

public interface ScoreListener {
    void onShareRecordClicked(WorkoutRecord record);

    void onEditRecordClicked(WorkoutRecord record);

    void onDeleteRecordClicked(String recordId);
}
