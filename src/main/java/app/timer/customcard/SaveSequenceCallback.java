/*
 * Saves the current default sequence under the name typed into the save dialog. An asynchronous
 * transaction inserts a new TimerSequence with that name and the default's round count, intervals
 * and rest value, and the success object leads to a confirmation snackbar. invoke casts the
 * entered String and forwards it to onSequenceNamed.
 */
package app.timer.customcard;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.main.ViewIds;
import app.ui.util.RealmExtensionsKt;

import com.syvevex.crossfittimer.models.TimerSequence;
import com.syvevex.intervaltimer.R;
import com.google.android.material.snackbar.Snackbar;

final class SaveSequenceCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final CustomCardFragment fragment;

    SaveSequenceCallback(CustomCardFragment callback) {
        super(1);
        this.fragment = callback;
    }

    // Entry points used by the transaction classes of this package
    public static void runShowSaveSnackbar(CustomCardFragment fragment) {
        showSaveSnackbar(fragment);
    }

    public static void runApplySaveSequence(String name, io.realm.Realm tRealm) {
        applySaveSequence(name, tRealm);
    }

    private static final void applySaveSequence(String $it, io.realm.Realm tRealm) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($it, "$it");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tRealm, "tRealm");

        TimerSequence defaultSequence = RealmExtensionsKt.getDefaultSequence(tRealm);

        // With no default sequence nothing is written, but the transaction still commits without
        // error, so the success step runs anyway.
        if (defaultSequence == null) {
            return;
        }

        // insertOrUpdate inserts the new object, or updates the stored one whose primary key
        // matches it. The saved copy gets the default's own interval list and its sort index,
        // which holds the rest between rounds.
        tRealm.insertOrUpdate(new TimerSequence($it, defaultSequence.getRoundCount(),
                defaultSequence.getIntervals(), defaultSequence.getSortIndex()));
    }

    private static final void showSaveSnackbar(CustomCardFragment this$0) {
        // The snackbar is anchored to the coordinator layout found through getCachedView.
        Snackbar.make((CoordinatorLayout) this$0.getCachedView(ViewIds.coordinator_layout), this$0.getString(R.string.sequence_saved), Snackbar.LENGTH_SHORT).show();
    }

    public final void onSequenceNamed(String it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        io.realm.Realm realm = fragment.getRealm();
        SaveSequenceTransaction transaction = new SaveSequenceTransaction(it);

        SaveSequenceSuccess onSuccess = new SaveSequenceSuccess(fragment);

        realm.executeTransactionAsync(transaction, onSuccess);
    }

    @Override
    public Object invoke(Object value) {
        onSequenceNamed((String) value);
        return kotlin.Unit.INSTANCE;
    }
}
