/*
 * Replaces the default sequence's intervals, round count and rest value with those of a saved
 * sequence picked in the restore dialog, then shows a confirmation snackbar. Unlike the other
 * callbacks, it runs a synchronous transaction. It also writes through the fragment's
 * timerSequence field instead of looking the default sequence up in the transaction's Realm.
 * invoke casts the picked sequence and forwards it to onSequenceRestored.
 */
package app.timer.customcard;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.main.ViewIds;

import com.syvevex.crossfittimer.models.Interval;
import com.syvevex.crossfittimer.models.TimerSequence;
import com.syvevex.intervaltimer.R;
import com.google.android.material.snackbar.Snackbar;

final class RestoreSequenceCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final CustomCardFragment fragment;

    RestoreSequenceCallback(CustomCardFragment callback) {
        super(1);
        this.fragment = callback;
    }

    // Entry point used by the transaction class of this package
    public static void runRestoreSequence(CustomCardFragment fragment, TimerSequence sequence, io.realm.Realm tRealm) {
        applyRestoreSequence(fragment, sequence, tRealm);
    }

    private static final void applyRestoreSequence(CustomCardFragment this$0, TimerSequence it, io.realm.Realm tRealm) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "$it");
        TimerSequence list = CustomCardFragment.getTimerSequence(this$0);
        if (list == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("timerSequence");
            list = null;
        }

        // Clearing first makes this a replacement rather than an append, and the saved intervals
        // are added in their stored order.
        io.realm.RealmList<Interval> intervals = list.getIntervals();
        intervals.clear();
        intervals.addAll(it.getIntervals());
        TimerSequence list2 = CustomCardFragment.getTimerSequence(this$0);
        if (list2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("timerSequence");
            list2 = null;
        }

        list2.setRoundCount(it.getRoundCount());
        TimerSequence list3 = CustomCardFragment.getTimerSequence(this$0);
        if (list3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("timerSequence");
            list3 = null;
        }

        // The sort index holds the rest between rounds, so copying it also restores the rest
        // setting.
        list3.setSortIndex(it.getSortIndex());
    }

    public final void onSequenceRestored(TimerSequence it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        io.realm.Realm realm = fragment.getRealm();

        RestoreSequenceTransaction transaction = new RestoreSequenceTransaction(fragment, it);

        // executeTransaction blocks until the commit, so the snackbar below only appears after the
        // restore has been written.
        realm.executeTransaction(transaction);
        Snackbar.make((CoordinatorLayout) fragment.getCachedView(ViewIds.coordinator_layout), fragment.getString(R.string.sequence_restored), Snackbar.LENGTH_SHORT).show();

    }

    @Override
    public Object invoke(Object value) {
        onSequenceRestored((TimerSequence) value);
        return kotlin.Unit.INSTANCE;
    }
}
