/*
 * A click listener for the Tabata rounds container. It forwards each click to
 * TabataFragment.onRoundsButtonClick, which opens the rounds picker.
 */
package app.timer.customcard;

import android.view.View;

public final class TabataRoundsClickListener implements View.OnClickListener {
   public final TabataFragment owner;

   public TabataRoundsClickListener(TabataFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      TabataFragment.onRoundsButtonClick(this.owner, view);
   }
}
