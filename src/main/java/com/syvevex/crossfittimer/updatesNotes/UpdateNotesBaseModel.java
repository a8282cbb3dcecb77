/*
 * Binds one update note into a card view. Each bind builds a new nested news controller from the
 * shared prefs and tracker and gives it the note's news. It then attaches that controller's
 * adapter to the card's inner list, next to the title. The fields are public so that setters and
 * subclasses can fill them before binding.
 */
package com.syvevex.crossfittimer.updatesNotes;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.billing.WorkoutPrefs;
import app.main.ViewIds;

public abstract class UpdateNotesBaseModel extends EpoxyModel<CardView> {

  public UpdateNote update;

  public WorkoutPrefs prefs;

  public FirebaseAnalytics tracker;

  public UpdateNotesNewsController newsController;

  @Override public void bind(CardView view) {
    // A new controller is built on every bind, so the nested list always matches the note this
    // model holds. The stored reference is replaced each time.
    UpdateNotesNewsController controller = new UpdateNotesNewsController(getPrefs(), getTracker());
    controller.setData(getUpdate().getNews());
    setNewsController(controller);

    ((TextView) view.findViewById(ViewIds.update_title)).setText(getUpdate().getTitle());
    ((RecyclerView) view.findViewById(ViewIds.update_news)).setAdapter(getNewsController().getAdapter());
  }

  public final UpdateNotesNewsController getNewsController() {
    return newsController;
  }

  public final WorkoutPrefs getPrefs() {
    return prefs;
  }

  public final FirebaseAnalytics getTracker() {
    return tracker;
  }

  public final UpdateNote getUpdate() {
    return update;
  }

  public final void setNewsController(UpdateNotesNewsController newsController) {
    this.newsController = newsController;
  }
}
