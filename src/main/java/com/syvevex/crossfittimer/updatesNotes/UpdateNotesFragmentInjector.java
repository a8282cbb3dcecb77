/*
 * Assigns the repository, prefs and tracker directly to an update notes fragment's public fields,
 * with one static method per dependency.
 */
package com.syvevex.crossfittimer.updatesNotes;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.billing.WorkoutPrefs;

public final class UpdateNotesFragmentInjector {
  public static void injectPrefs(UpdateNotesFragment target, WorkoutPrefs prefs) {
    target.prefs = prefs;
  }

  public static void injectReader(UpdateNotesFragment target, UpdateNotesRepository reader) {
    target.reader = reader;
  }

  public static void injectTracker(UpdateNotesFragment target, FirebaseAnalytics tracker) {
    target.tracker = tracker;
  }
}
