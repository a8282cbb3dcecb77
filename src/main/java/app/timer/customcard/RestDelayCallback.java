package app.timer.customcard;

import app.ui.util.RealmExtensionsKt;

import com.syvevex.crossfittimer.models.TimerSequence;

/**
 * Receives the rest between rounds, in seconds, from the time dialog and stores it in the default
 * sequence's sort index.
 */
final class RestDelayCallback extends tb.k_2 implements sb.l_2 {
    final CustomCardFragment fragment;

    RestDelayCallback(CustomCardFragment callback) {
        super(1);
        this.fragment = callback;
    }

    // Entry point used by the transaction class of this package
    public static void runApplyRestDelay(int restDelay, io.realm.z_2 tRealm) {
        applyRestDelay(restDelay, tRealm);
    }

    /**
     * Runs inside the transaction. If there is no default sequence, nothing is stored.
     */
    private static final void applyRestDelay(int $restDelay, io.realm.z_2 tRealm) {
        tb.j_2.e(tRealm, "tRealm");
        TimerSequence defaultSequence = RealmExtensionsKt.getDefaultSequence(tRealm);

        if (defaultSequence != null) {
            defaultSequence.setSortIndex($restDelay);
        }

    }

    public final void onRestDelayChosen(int restDelay) {
        fragment.getRealm().Q0(new SetRestDelayTransaction(restDelay));
    }

    @Override
    public Object g(Object value) {
        onRestDelayChosen(((Number) value).intValue());
        return hb.p_2.a;
    }
}
