package app.timer.customcard;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.main.ViewIds;

import com.syvevex.crossfittimer.models.Interval;
import com.syvevex.crossfittimer.models.TimerSequence;
import com.syvevex.intervaltimer.R;
import com.google.android.material.snackbar.Snackbar;

/**
 * Restores a saved sequence by copying its contents into the fragment's default sequence. The card
 * keeps observing the same object.
 */
final class RestoreSequenceCallback extends tb.k_2 implements sb.l_2 {
    final CustomCardFragment fragment;

    RestoreSequenceCallback(CustomCardFragment callback) {
        super(1);
        this.fragment = callback;
    }

    // Entry point used by the transaction class of this package
    public static void runRestoreSequence(CustomCardFragment fragment, TimerSequence sequence, io.realm.z_2 tRealm) {
        applyRestoreSequence(fragment, sequence, tRealm);
    }

    /**
     * Intervals are cleared before copying, so the result matches the chosen sequence instead of
     * being appended to it. Round count and rest are copied as well.
     */
    private static final void applyRestoreSequence(CustomCardFragment this$0, TimerSequence it, io.realm.z_2 tRealm) {
        tb.j_2.f(this$0, "this$0");
        tb.j_2.f(it, "$it");
        TimerSequence list = CustomCardFragment.getTimerSequence(this$0);
        if (list == null) {
            tb.j_2.s("timerSequence");
            list = null;
        }

        io.realm.e0_2<Interval> intervals = list.getIntervals();
        intervals.clear();
        intervals.addAll(it.getIntervals());
        TimerSequence list2 = CustomCardFragment.getTimerSequence(this$0);
        if (list2 == null) {
            tb.j_2.s("timerSequence");
            list2 = null;
        }

        list2.setRoundCount(it.getRoundCount());
        TimerSequence list3 = CustomCardFragment.getTimerSequence(this$0);
        if (list3 == null) {
            tb.j_2.s("timerSequence");
            list3 = null;
        }

        list3.setSortIndex(it.getSortIndex());
    }

    public final void onSequenceRestored(TimerSequence it) {
        tb.j_2.f(it, "it");
        io.realm.z_2 realm = fragment.getRealm();

        RestoreSequenceTransaction tmp2;
        tmp2 = new RestoreSequenceTransaction(fragment, it);

        // The snackbar is shown right after this call returns, without waiting for a success
        // callback as the save path does.
        realm.P0(tmp2);
        Snackbar.a0((CoordinatorLayout) fragment.getCachedView(ViewIds.coordinator_layout), fragment.Z(R.string.sequence_restored), android.widget.Toast.LENGTH_SHORT).Q();

    }

    @Override
    public Object g(Object value) {
        onSequenceRestored((TimerSequence) value);
        return hb.p_2.a;
    }
}
