/*
 * Chainable setters a controller uses to configure an update note card: note, prefs, tracker and
 * ids, each returning the builder.
 */
package com.syvevex.crossfittimer.updatesNotes;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.billing.WorkoutPrefs;

public interface UpdateNotesModelBuilder {

  UpdateNotesModelBuilder setPrefs(WorkoutPrefs prefs);

  UpdateNotesModelBuilder ids(Number... ids);

  UpdateNotesModelBuilder setTracker(FirebaseAnalytics tracker);

  UpdateNotesModelBuilder setUpdate(UpdateNote update);
}
