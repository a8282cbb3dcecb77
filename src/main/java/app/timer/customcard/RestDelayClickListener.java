package app.timer.customcard;

import android.view.View;

/**
 * Forwards each click to the custom card's rest-between-rounds handler.
 */
public final class RestDelayClickListener implements View.OnClickListener {
   public final CustomCardFragment owner;

   public RestDelayClickListener(CustomCardFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      CustomCardFragment.runRestDelayClick(this.owner, view);
   }
}
