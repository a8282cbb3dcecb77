/*
 * Chainable setters for a news row model; each returns the builder, and NewsModel implements them
 * by returning itself.
 */
package com.syvevex.crossfittimer.updatesNotes;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.billing.WorkoutPrefs;

public interface NewsModelBuilder {

    NewsModelBuilder withNews(String news);

    NewsModelBuilder withPrefs(WorkoutPrefs prefs);

    NewsModelBuilder withIds(Number... ids);

    NewsModelBuilder withTracker(FirebaseAnalytics tracker);
}
