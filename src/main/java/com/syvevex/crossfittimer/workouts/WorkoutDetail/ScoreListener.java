package com.syvevex.crossfittimer.workouts.WorkoutDetail;

import com.syvevex.crossfittimer.models.workouts.WorkoutRecord;

/**
 * Callbacks for a record's action icons. Share and edit receive the whole record, while delete
 * receives only its uuid.
 */
public interface ScoreListener {
    void onShare(WorkoutRecord record);

    void onEdit(WorkoutRecord record);

    void onDelete(String recordId);
}
