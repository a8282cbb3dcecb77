/*
 * Click listener for the EMOM rounds card that passes every click to EmomFragment.onRoundsClick,
 * which opens the round picker.
 */
package app.timer.customcard;

import android.view.View;

public final class RoundsClickListener implements View.OnClickListener {
    public final EmomFragment fragment;

    public RoundsClickListener(EmomFragment emomFragment) {
        this.fragment = emomFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EmomFragment.onRoundsClick(this.fragment, view);
    }
}
