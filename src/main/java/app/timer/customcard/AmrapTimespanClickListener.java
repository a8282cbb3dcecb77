/*
 * Click listener for the AMRAP work-time card that keeps its fragment and routes every click to
 * AmrapFragment.onTimespanClick.
 */
package app.timer.customcard;

import android.view.View;

public final class AmrapTimespanClickListener implements View.OnClickListener {
    public final AmrapFragment fragment;

    public AmrapTimespanClickListener(AmrapFragment amrapFragment) {
        this.fragment = amrapFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AmrapFragment.onTimespanClick(this.fragment, view);
    }
}
