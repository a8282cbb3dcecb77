/*
 * Connects the views of a workout record row to its holder's fields by looking up each resource id
 * in the source view. It also attaches a click handler on the options icon that calls the holder's
 * onOptionsClicked. The constructor fills every field, and unbind clears them all and removes the
 * click listener. Unbind may run only once, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.syvevex.crossfittimer.workouts.WorkoutDetail;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvevex.intervaltimer.R;

public final class WorkoutRecordsRecyclerViewAdapter$WorkoutRecordHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null so that a repeated unbind is detected.
   */
  private WorkoutRecordsRecyclerViewAdapter.WorkoutRecordHolder target;

  /**
   * Kept so that unbind can still detach the click listener from this view after target.options
   * has been set to null.
   */
  private View optionsView;

  public WorkoutRecordsRecyclerViewAdapter$WorkoutRecordHolder_ViewBinding(
      final WorkoutRecordsRecyclerViewAdapter.WorkoutRecordHolder target, View source) {
    this.target = target;

    // If the id is absent or the view has another type, findRequiredViewAsType fails with the
    // quoted field description in its message, so the layout and the holder's field types must
    // agree.
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateTv'", AppCompatTextView.class);
    View view;
    // One lookup serves both the options field and the click handler; the description names both
    // for the error message.
    view = Utils.findRequiredView(source, R.id.options, "field 'options' and method 'onOptionsClicked'");
    target.options = Utils.castView(view, R.id.options, "field 'options'", ImageView.class);
    optionsView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the previous click has
    // been handled, so rapid taps open one menu.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionsClicked();
      }
    });
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeTv'", TextView.class);
    target.repsContainer = Utils.findRequiredViewAsType(source, R.id.reps_container, "field 'repsContainer'", LinearLayout.class);
    target.repsTv = Utils.findRequiredViewAsType(source, R.id.reps, "field 'repsTv'", TextView.class);
    target.weightContainer = Utils.findRequiredViewAsType(source, R.id.weight_container, "field 'weightContainer'", LinearLayout.class);
    target.weightDivider = Utils.findRequiredView(source, R.id.weight_divider, "field 'weightDivider'");
    target.weightTv = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weightTv'", TextView.class);
    target.roundsDivider = Utils.findRequiredView(source, R.id.rounds_divider, "field 'roundsDivider'");
    target.roundsContainer = Utils.findRequiredView(source, R.id.rounds_container, "field 'roundsContainer'");
    target.roundsRv = Utils.findRequiredViewAsType(source, R.id.rounds, "field 'roundsRv'", RecyclerView.class);
    target.notesDivider = Utils.findRequiredView(source, R.id.notes_divider, "field 'notesDivider'");
    target.notesContainer = Utils.findRequiredViewAsType(source, R.id.notes_container, "field 'notesContainer'", LinearLayout.class);
    target.notesTv = Utils.findRequiredViewAsType(source, R.id.notes, "field 'notesTv'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkoutRecordsRecyclerViewAdapter.WorkoutRecordHolder target = this.target;
    // A second unbind reaches here with target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTv = null;
    target.options = null;
    target.timeTv = null;
    target.repsContainer = null;
    target.repsTv = null;
    target.weightContainer = null;
    target.weightDivider = null;
    target.weightTv = null;
    target.roundsDivider = null;
    target.roundsContainer = null;
    target.roundsRv = null;
    target.notesDivider = null;
    target.notesContainer = null;
    target.notesTv = null;

    // Removing the listener drops the anonymous listener's reference to the holder.
    optionsView.setOnClickListener(null);
    optionsView = null;
  }
}
