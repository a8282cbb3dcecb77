/*
 * Click listener that passes every click, with its view, to WorkoutFragment.bindStartClick for the
 * fragment given at construction.
 */
package app.timer.customcard;

import android.view.View;

public final class CardClickListener implements View.OnClickListener {
    public final WorkoutFragment fragment;

    public CardClickListener(WorkoutFragment workoutFragment) {
        this.fragment = workoutFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WorkoutFragment.bindStartClick(this.fragment, view);
    }
}
