/*
 * Takes the interval returned by the edit dialog and writes it over the one at the stored position
 * of the default sequence, in an asynchronous Realm transaction. invoke casts the value and
 * forwards it to onIntervalEdited. The static applyReplaceInterval does the write on the Realm
 * instance it is given and returns early if there is no default sequence or interval list.
 */
package app.timer.customcard;

import com.syvevex.crossfittimer.models.Interval;
import com.syvevex.crossfittimer.models.TimerSequence;

import app.ui.util.RealmExtensionsKt;

final class EditIntervalCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * List index chosen in onEdit when the dialog opened.
     */
    final int position;
    final CustomCardFragment fragment;

    EditIntervalCallback(CustomCardFragment r, int receivedPosition) {
        super(1);
        this.fragment = r;
        this.position = receivedPosition;
    }

    // Entry point used by the transaction class of this package
    public static void runReplaceInterval(int position, Interval newInterval, io.realm.Realm tRealm) {
        applyReplaceInterval(position, newInterval, tRealm);
    }

    private static final void applyReplaceInterval(int position, Interval $newInterval, io.realm.Realm tRealm) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($newInterval, "$newInterval");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tRealm, "tRealm");
        TimerSequence list = RealmExtensionsKt.getDefaultSequence(tRealm);

        if (list == null) {
            return;
        }

        io.realm.RealmList<Interval> intervals = list.getIntervals();

        if (intervals == null) {
            return;
        }

        // set replaces the element in place, so the list keeps its size and order. A position
        // outside the list makes set throw.
        intervals.set(position, $newInterval);
    }

    public final void onIntervalEdited(final Interval newInterval) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newInterval, "newInterval");

        io.realm.Realm finalRealm = fragment.getRealm();
        int intervalPosition = position;
        finalRealm.executeTransactionAsync(new ReplaceIntervalTransaction(intervalPosition, newInterval));
    }

    @Override
    public Object invoke(Object value) {
        onIntervalEdited((Interval) value);
        return kotlin.Unit.INSTANCE;
    }
}
