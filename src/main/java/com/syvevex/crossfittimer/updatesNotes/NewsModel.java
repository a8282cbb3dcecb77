/*
 * Epoxy model for one news line on the update notes screen, laid out with item_update_news and
 * drawn by NewsModelBase.bind. The with… setters call onMutation before they store news, prefs and
 * tracker, so Epoxy can reject changes after the model reaches a controller. withIds sets the id.
 * equals and hashCode include all three values, which lets Epoxy's diff skip an unchanged row. The
 * pre- and post-bind checks fail if that state changes after addTo.
 */
package com.syvevex.crossfittimer.updatesNotes;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.syvevex.intervaltimer.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.billing.WorkoutPrefs;

public class NewsModel extends NewsModelBase implements GeneratedModel<ConstraintLayout>, NewsModelBuilder {

  /**
   * Optional Epoxy callbacks, compared in equals and hashCode only by whether each is set.
   */
  private OnModelBoundListener<NewsModel, ConstraintLayout> boundListener;
  private OnModelUnboundListener<NewsModel, ConstraintLayout> unboundListener;
  private OnModelVisibilityChangedListener<NewsModel, ConstraintLayout> visibilityChangedListener;
  private OnModelVisibilityStateChangedListener<NewsModel, ConstraintLayout> visibilityStateListener;

  @Override
  public NewsModel withNews(String news) {
    this.onMutation();
    this.news = news;
    return this;
  }

  @Override
  public NewsModel withPrefs(WorkoutPrefs prefs) {
    this.onMutation();
    this.prefs = prefs;
    return this;
  }

  @Override
  public NewsModel withTracker(FirebaseAnalytics tracker) {
    this.onMutation();
    this.tracker = tracker;
    return this;
  }

  @Override
  public void unbind(ConstraintLayout object) {
    // The base unbind runs before the unbound callback sees the view.
    super.unbind(object);
    if (unboundListener != null)  {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_update_news;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof NewsModel)) return false;
    if (!super.equals(o)) return false;
    NewsModel that = (NewsModel)o;
    // Two models with different non-null bound listeners still count as equal here.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
    if (news != null ? !news.equals(that.news) : that.news != null) return false;
    // prefs and tracker take part in equality too, so a change to either one alone marks the row
    // as changed.
    if (prefs != null ? !prefs.equals(that.prefs) : that.prefs != null) return false;
    if (tracker != null ? !tracker.equals(that.tracker) : that.tracker != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (boundListener != null ? 1 : 0);
    _result = 31 * _result + (unboundListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityChangedListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityStateListener != null ? 1 : 0);
    _result = 31 * _result + (news != null ? news.hashCode() : 0);
    _result = 31 * _result + (prefs != null ? prefs.hashCode() : 0);
    // Mixes the same fields as equals, in the same order; each step is 31 times the running value
    // plus the field's hash, or 0 when the field is null.
    _result = 31 * _result + (tracker != null ? tracker.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "NewsModel_{"
        + "news=" + news
        + ", prefs=" + prefs
        + ", tracker=" + tracker
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final ConstraintLayout object, int position) {
    if (boundListener != null)  {
      boundListener.onModelBound(this, object, position);
    }
    // Compares the model's current state with the state recorded at addTo, and throws with this
    // message if bind changed it.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder previouslyBoundData,
      ConstraintLayout object, int position) {
    // Runs the same check before binding, which catches edits made between addTo and bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public NewsModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NewsModel withIds(Number... ids) {
    // Epoxy combines the numbers into one id; UpdateNotesNewsController passes the hashCode of the
    // news text.
    super.id(ids);
    return this;
  }

}
