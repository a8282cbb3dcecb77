/*
 * A click listener that hands each click to CustomCardFragment.runRoundsClick, together with the
 * fragment it was built for.
 */
package app.timer.customcard;

import android.view.View;

public final class EditClickListener implements View.OnClickListener {
   public final CustomCardFragment owner;

   public EditClickListener(CustomCardFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      CustomCardFragment.runRoundsClick(this.owner, view);
   }
}
