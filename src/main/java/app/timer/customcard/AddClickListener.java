/*
 * Forwards every click on the view it is attached to into CustomCardFragment.runAddIntervalClick,
 * passing the owning fragment and the clicked view.
 */
package app.timer.customcard;

import android.view.View;

public final class AddClickListener implements View.OnClickListener {
   public final CustomCardFragment owner;

   public AddClickListener(CustomCardFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      CustomCardFragment.runAddIntervalClick(this.owner, view);
   }
}
