/*
 * Lists the news lines of one update and lets the user toggle a like on each. The outer updates
 * adapter creates one instance per update and passes in the update name and its news list. Each
 * row shows one line, and it reads and writes its like state in Preferences under a key built from
 * that name and the row position. Liking also shows a thank-you Snackbar and logs an analytics
 * event, while unliking only flips the stored flag.
 */
package com.syvevex.crossfittimer.updatesNotes;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvevex.crossfittimer.utils.Preferences;
import com.syvevex.crossfittimer.utils.analytics.AnalyticsEvents;
import com.syvevex.intervaltimer.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/**
 * {@link RecyclerView.Adapter} that displays the news of one update and lets the user like them.
 */
public final class UpdateNotesNewsRecyclerViewAdapter
    extends RecyclerView.Adapter<UpdateNotesNewsRecyclerViewAdapter.UpdateNewsViewHolder> {

  private final Context context;
  private final Preferences prefs;
  private final FirebaseAnalytics tracker;
  private final String updateName;
  private final ArrayList<String> news;
  private final String tag;

  public UpdateNotesNewsRecyclerViewAdapter(Context ctx, Preferences prefs,
      FirebaseAnalytics tracker, String updateName,
      ArrayList<String> news) {
    this.context = ctx;
    this.prefs = prefs;
    this.tracker = tracker;
    this.updateName = updateName;
    this.news = news;
    this.tag = getClass().getSimpleName();
  }

  @Override public UpdateNewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_update_news, parent, false);
    return new UpdateNewsViewHolder(view);
  }

  @Override public void onBindViewHolder(final UpdateNewsViewHolder holder, int position) {
    // getOrNull returns null for a position outside the list, so such a row is left unbound and
    // nothing throws.
    String newsItem = CollectionsKt.getOrNull(news, position);
    if (newsItem != null) holder.bind(position, newsItem);
  }

  @Override public int getItemCount() {
    return news.size();
  }

  public final Preferences getPrefs() {
    return prefs;
  }

  public final FirebaseAnalytics getTracker() {
    return tracker;
  }

  public final String getUpdateName() {
    return updateName;
  }

  public final class UpdateNewsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.new_item) public TextView newItem;
    @BindView(R.id.thumbs_up) public ImageView likeBtn;
    private String newsText;

    public UpdateNewsViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public final void updateLikeColor() {
      // Green means liked, and the subtitle colour means not liked. This must run after any change
      // to the stored flag, or the icon shows the old state.
      int color = prefs.isNewsLiked(getFeedbackKey())
          ? ContextCompat.getColor(itemView.getContext(), R.color.colorGreen)
          : ContextCompat.getColor(itemView.getContext(), R.color.lightTextSubTitle);
      likeBtn.setColorFilter(color);
    }

    // Preference key under which the like state of this news item is stored
    public final String getFeedbackKey() {
      // For an update named "2.1" at row 3, the key is "2.1 -> 3". Likes are tied to the row's
      // position within that update, not to the news text.
      return updateName + " -> " + getAdapterPosition();
    }

    public final void bind(int position, String news) {
      this.newsText = news;
      newItem.setText(newsText);

      updateLikeColor();
    }

    @OnClick(R.id.thumbs_up) public final void onThumbsupClicked() {
      boolean liked = prefs.isNewsLiked(getFeedbackKey());
      // Feedback and analytics fire only on the change to liked. The duration -1 is
      // Snackbar.LENGTH_SHORT.
      if (!liked) {
        Snackbar.make(itemView, itemView.getContext().getString(R.string.thanks_for_the_feedback), -1)
            .show();
        // newsText is set in bind, so "ERROR" is sent only if the button is clicked before any
        // bind has run.
        AnalyticsEvents.logNewsLiked(tracker, updateName, newsText == null ? "ERROR" : newsText);
      }
      // Stores the opposite of the value just read, so each click toggles between liked and not
      // liked.
      prefs.setNewsLiked(getFeedbackKey(), !liked);

      updateLikeColor();
    }
  }
}
