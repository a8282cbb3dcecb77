/*
 * A click listener holding a view captured at construction and the owning fragment. Each click
 * calls CustomCardFragment.runRestoreSequenceClick with the captured view, the fragment and the
 * clicked view.
 */
package app.timer.customcard;

import android.view.View;

public final class ItemViewClickListener implements View.OnClickListener {
   public final View view;
   public final CustomCardFragment owner;

   public ItemViewClickListener(View view, CustomCardFragment owner) {
      this.view = view;
      this.owner = owner;
   }

   @Override
   public final void onClick(View clicked) {
      CustomCardFragment.runRestoreSequenceClick(this.view, this.owner, clicked);
   }
}
