/*
 * Fills the four TextView fields of a ScoreRoundViewHolder from one round row by id, and clears
 * them in unbind. Construction throws if any id is missing or is not a TextView. A second unbind
 * throws IllegalStateException because target has already been cleared.
 */
package com.syvevex.crossfittimer.workouts.WorkoutDetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvevex.intervaltimer.R;

public final class ScoreRoundsAdapter$ScoreRoundViewHolder_ViewBinding implements Unbinder {
  private ScoreRoundsAdapter.ScoreRoundViewHolder target;

  public ScoreRoundsAdapter$ScoreRoundViewHolder_ViewBinding(ScoreRoundsAdapter.ScoreRoundViewHolder target,
      View source) {
    this.target = target;

    target.roundNumber = Utils.findRequiredViewAsType(source, R.id.round_number, "field \'roundNumber\'", TextView.class);
    target.roundMinutes = Utils.findRequiredViewAsType(source, R.id.round_minutes, "field \'roundMinutes\'", TextView.class);
    target.roundSeconds = Utils.findRequiredViewAsType(source, R.id.round_seconds, "field \'roundSeconds\'", TextView.class);
    target.roundTotal = Utils.findRequiredViewAsType(source, R.id.round_total, "field \'roundTotal\'", TextView.class);
  }

  @Override
  public void unbind() {
    ScoreRoundsAdapter.ScoreRoundViewHolder target = this.target;
    // The field is tested rather than the local copy; both hold the same value at this point.
    if(this.target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      // No listeners are attached by this binding, so clearing the four fields is all unbind has
      // to undo.
      target.roundNumber = null;
      target.roundMinutes = null;
      target.roundSeconds = null;
      target.roundTotal = null;
    }
  }
}
