/*
 * Shows a list of updates, where each row holds the update's name and a nested vertical list of
 * its news. The fragment supplies the list together with Preferences and the analytics tracker.
 * Each time a row is bound, it builds a new news adapter from the row's Update and passes those
 * shared objects down. As a result, the news rows store likes and log events through the same
 * instances as the outer list.
 */
package com.syvevex.crossfittimer.updatesNotes;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvevex.crossfittimer.models.updateNotes.Update;
import com.syvevex.crossfittimer.utils.Preferences;
import com.syvevex.intervaltimer.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/**
 * {@link RecyclerView.Adapter} that displays a list of {@link Update} objects.
 */
public final class UpdateNotesRecyclerViewAdapter
    extends RecyclerView.Adapter<UpdateNotesRecyclerViewAdapter.UpdateViewHolder> {

  private final Context context;
  private final Preferences prefs;
  private final FirebaseAnalytics tracker;
  private final ArrayList<Update> updates;

  public UpdateNotesRecyclerViewAdapter(Context ctx, Preferences prefs,
      FirebaseAnalytics tracker, ArrayList<Update> updates) {
    this.context = ctx;
    this.prefs = prefs;
    this.tracker = tracker;
    this.updates = updates;
  }

  @Override public UpdateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_update_notes, parent, false);
    return new UpdateViewHolder(view);
  }

  @Override public void onBindViewHolder(final UpdateViewHolder holder, int position) {
    // getOrNull gives null for an out-of-range position, and that row is then left unbound.
    Update update = CollectionsKt.getOrNull(updates, position);
    if (update != null) holder.bind(position, update);
  }

  @Override public int getItemCount() {
    return updates.size();
  }

  public final Context getContext() {
    return context;
  }

  public final Preferences getPrefs() {
    return prefs;
  }

  public final FirebaseAnalytics getTracker() {
    return tracker;
  }

  public final class UpdateViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.name) public TextView updateName;
    @BindView(R.id.news_rv) public RecyclerView newsRv;

    public UpdateViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public final void bind(int position, Update update) {

      updateName.setText(update.getName());

      // A new layout manager and adapter are set on every bind, so a recycled row drops the
      // previous update's news and shows the new one.
      newsRv.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
      newsRv.setAdapter(
          new UpdateNotesNewsRecyclerViewAdapter(context, prefs, tracker, update.getName(), update.getNews()));
      newsRv.setHasFixedSize(true);
    }
  }
}
