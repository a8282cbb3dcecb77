/*
 * Handles the round count chosen in the rounds picker. An asynchronous transaction sets it on the
 * default sequence, and a success object carries the fragment and the count for the step that runs
 * after the commit. logRoundsChosen sends the count as a custom_rounds analytics event. invoke
 * unboxes the Number from the dialog and forwards it to onRoundsChosen.
 */
package app.timer.customcard;

import app.ui.util.AnalyticsUtilsKt;
import app.ui.util.RealmExtensionsKt;

import com.syvevex.crossfittimer.models.TimerSequence;

final class RoundsCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final CustomCardFragment fragment;

    RoundsCallback(CustomCardFragment callback) {
        super(1);
        this.fragment = callback;
    }

    // Entry points used by the transaction classes of this package
    public static void runLogRoundsChosen(CustomCardFragment fragment, int rounds) {
        logRoundsChosen(fragment, rounds);
    }

    public static void runApplyRounds(int rounds, io.realm.Realm tRealm) {
        applyRounds(rounds, tRealm);
    }

    /**
     * Does nothing when there is no default sequence. The count is stored exactly as given, with
     * no range check here.
     */
    private static final void applyRounds(int $rounds, io.realm.Realm tRealm) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tRealm, "tRealm");

        TimerSequence list = RealmExtensionsKt.getDefaultSequence(tRealm);

        if (list != null) {
            list.setRoundCount($rounds);
        }

    }

    private static final void logRoundsChosen(CustomCardFragment this$0, int $rounds) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        AnalyticsUtilsKt.logIntEvent(this$0.getAnalytics(), "custom_rounds", $rounds);
    }

    public final void onRoundsChosen(int rounds) {
        io.realm.Realm realm = fragment.getRealm();
        SetRoundsTransaction transaction = new SetRoundsTransaction(rounds);
        // Realm calls the success object only after the write commits.
        RoundsSavedSuccess onSuccess = new RoundsSavedSuccess(fragment, rounds);
        realm.executeTransactionAsync(transaction, onSuccess);
    }

    @Override
    public Object invoke(Object value) {
        onRoundsChosen(((Number) value).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
