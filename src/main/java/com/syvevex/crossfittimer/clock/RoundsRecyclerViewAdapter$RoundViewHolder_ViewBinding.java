/*
 * Finds the round number and round time text views inside one list item view and stores them on a
 * RoundViewHolder. unbind clears both fields and throws if it is called a second time.
 */
package com.syvevex.crossfittimer.clock;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvevex.intervaltimer.R;

public final class RoundsRecyclerViewAdapter$RoundViewHolder_ViewBinding implements Unbinder {
   private RoundsRecyclerViewAdapter.RoundViewHolder target;

   public RoundsRecyclerViewAdapter$RoundViewHolder_ViewBinding(RoundsRecyclerViewAdapter.RoundViewHolder target, View source) {
      this.target = target;

      target.roundNumber = Utils.b(source, R.id.round_number, "field 'roundNumber'", TextView.class);
      target.roundTime = Utils.b(source, R.id.round_time, "field 'roundTime'", TextView.class);
   }

   @Override
   public void unbind() {
      RoundsRecyclerViewAdapter.RoundViewHolder target = this.target;
      // A null target means unbind already ran, so a repeat call fails fast instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.roundNumber = null;
      target.roundTime = null;
   }

}
