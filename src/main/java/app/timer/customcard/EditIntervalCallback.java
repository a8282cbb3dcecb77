package app.timer.customcard;

import com.syvevex.crossfittimer.models.Interval;
import com.syvevex.crossfittimer.models.TimerSequence;

import app.ui.util.RealmExtensionsKt;

/**
 * Receives the edited interval. The position is captured when the edit dialog opens, not when the
 * result arrives.
 */
final class EditIntervalCallback extends tb.k_2 implements sb.l_2 {
    final int position;
    final CustomCardFragment fragment;

    EditIntervalCallback(CustomCardFragment r, int receivedPosition) {
        super(1);
        this.fragment = r;
        this.position = receivedPosition;
    }

    // Entry point used by the transaction class of this package
    public static void runReplaceInterval(int position, Interval newInterval, io.realm.z_2 tRealm) {
        applyReplaceInterval(position, newInterval, tRealm);
    }

    private static final void applyReplaceInterval(int position, Interval $newInterval, io.realm.z_2 tRealm) {
        tb.j_2.f($newInterval, "$newInterval");
        tb.j_2.e(tRealm, "tRealm");
        TimerSequence list = RealmExtensionsKt.getDefaultSequence(tRealm);

        if (list == null) {
            return;
        }

        io.realm.e0_2<Interval> intervals = list.getIntervals();

        if (intervals == null) {
            return;
        }

        // Replaces the interval in place, so it keeps its slot in the sequence. If there is no
        // default sequence or interval list, nothing changes.
        intervals.set(position, $newInterval);
    }

    public final void onIntervalEdited(final Interval newInterval) {
        tb.j_2.f(newInterval, "newInterval");

        io.realm.z_2 finalRealm = fragment.getRealm();
        int intervalPosition = position;
        finalRealm.Q0(new ReplaceIntervalTransaction(intervalPosition, newInterval));
    }

    @Override
    public Object g(Object value) {
        onIntervalEdited((Interval) value);
        return hb.p_2.a;
    }
}
