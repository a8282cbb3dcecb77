package app.timer.customcard;

import app.ui.util.AnalyticsUtilsKt;
import app.ui.util.RealmExtensionsKt;

import com.syvevex.crossfittimer.models.TimerSequence;

/**
 * Receives the chosen round count. It saves it asynchronously, and the success step gets the
 * fragment and the count.
 */
final class RoundsCallback extends tb.k_2 implements sb.l_2 {
    final CustomCardFragment fragment;

    RoundsCallback(CustomCardFragment callback) {
        super(1);
        this.fragment = callback;
    }

    // Entry points used by the transaction classes of this package
    public static void runLogRoundsChosen(CustomCardFragment fragment, int rounds) {
        logRoundsChosen(fragment, rounds);
    }

    public static void runApplyRounds(int rounds, io.realm.z_2 tRealm) {
        applyRounds(rounds, tRealm);
    }

    /**
     * Runs inside the transaction. If there is no default sequence, the count is discarded.
     */
    private static final void applyRounds(int $rounds, io.realm.z_2 tRealm) {
        tb.j_2.e(tRealm, "tRealm");

        TimerSequence list = RealmExtensionsKt.getDefaultSequence(tRealm);

        if (list != null) {
            list.setRoundCount($rounds);
        }

    }

    private static final void logRoundsChosen(CustomCardFragment this$0, int $rounds) {
        tb.j_2.f(this$0, "this$0");
        AnalyticsUtilsKt.logIntEvent(this$0.getAnalytics(), "custom_rounds", $rounds);
    }

    public final void onRoundsChosen(int rounds) {
        io.realm.z_2 realm = fragment.getRealm();
        SetRoundsTransaction tmp2 = new SetRoundsTransaction(rounds);
        RoundsSavedSuccess tmp3 = new RoundsSavedSuccess(fragment, rounds);
        realm.S0(tmp2, tmp3);
    }

    @Override
    public Object g(Object value) {
        onRoundsChosen(((Number) value).intValue());
        return hb.p_2.a;
    }
}
