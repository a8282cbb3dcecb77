/*
 * Builds one UpdateNotesModel per update note, in list order, and gives each one the shared prefs
 * and tracker.
 */
package com.syvevex.crossfittimer.updatesNotes;

import com.airbnb.epoxy.TypedEpoxyController;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import app.billing.WorkoutPrefs;

public final class UpdateNotesController extends TypedEpoxyController<List<UpdateNote>> {

    private final WorkoutPrefs prefs;
    private final FirebaseAnalytics tracker;

    public UpdateNotesController(WorkoutPrefs prefs, FirebaseAnalytics tracker) {
        this.prefs = prefs;
        this.tracker = tracker;
    }

    @Override
    protected void buildModels(List<UpdateNote> updatesList) {
        // A null data list adds no models, so the list is left empty.
        if (updatesList == null) return;
        for (UpdateNote update : updatesList) {
            final UpdateNotesModel updateNotesModel = new UpdateNotesModel();
            // The id comes from the note's hashCode, so notes that hash equally get the same id.
            updateNotesModel.ids(update.hashCode());
            updateNotesModel.setUpdate(update);
            updateNotesModel.setPrefs(prefs);
            updateNotesModel.setTracker(tracker);
            updateNotesModel.addTo(this);
        }
    }
}
