/*
 * Stores the rest between rounds chosen in the time dialog as the default sequence's sort index.
 * updateViews and getRoundOffset read that same field as the rest in seconds. The write runs in an
 * asynchronous transaction, and the fragment's change listener redraws after the commit.
 */
package app.timer.customcard;

import app.ui.util.RealmExtensionsKt;

import com.syvevex.crossfittimer.models.TimerSequence;

final class RestDelayCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final CustomCardFragment fragment;

    RestDelayCallback(CustomCardFragment callback) {
        super(1);
        this.fragment = callback;
    }

    // Entry point used by the transaction class of this package
    public static void runApplyRestDelay(int restDelay, io.realm.Realm tRealm) {
        applyRestDelay(restDelay, tRealm);
    }

    /**
     * Without a default sequence the value is dropped without an error.
     */
    private static final void applyRestDelay(int $restDelay, io.realm.Realm tRealm) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tRealm, "tRealm");
        TimerSequence defaultSequence = RealmExtensionsKt.getDefaultSequence(tRealm);

        if (defaultSequence != null) {
            defaultSequence.setSortIndex($restDelay);
        }

    }

    public final void onRestDelayChosen(int restDelay) {
        fragment.getRealm().executeTransactionAsync(new SetRestDelayTransaction(restDelay));
    }

    @Override
    public Object invoke(Object value) {
        // The dialog passes a boxed Number, which intValue unboxes.
        onRestDelayChosen(((Number) value).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
