/*
 * Turns a list of news strings into NewsModel rows in list order, and each row shares the
 * controller's prefs and tracker.
 */
package com.syvevex.crossfittimer.updatesNotes;

import com.airbnb.epoxy.TypedEpoxyController;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import app.billing.WorkoutPrefs;

public final class UpdateNotesNewsController extends TypedEpoxyController<List<String>> {

    private final WorkoutPrefs prefs;
    private final FirebaseAnalytics tracker;

    public UpdateNotesNewsController(WorkoutPrefs prefs, FirebaseAnalytics tracker) {
        this.prefs = prefs;
        this.tracker = tracker;
    }

    @Override
    protected void buildModels(List<String> newsList) {
        // A null list builds nothing.
        if (newsList == null) return;
        for (String news : newsList) {
            final NewsModel newsModel = new NewsModel();
            // Identical news strings share an id, because the id is the text's hashCode.
            newsModel.withIds(news.hashCode());
            newsModel.withNews(news);
            newsModel.withPrefs(prefs);
            newsModel.withTracker(tracker);
            newsModel.addTo(this);
        }
    }
}
