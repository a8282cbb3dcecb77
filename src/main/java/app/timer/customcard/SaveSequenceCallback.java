package app.timer.customcard;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.main.ViewIds;
import app.ui.util.RealmExtensionsKt;

import com.syvevex.crossfittimer.models.TimerSequence;
import com.syvevex.intervaltimer.R;
import com.google.android.material.snackbar.Snackbar;

/**
 * Saves the current default sequence under the name from the dialog, then shows a snackbar once
 * the asynchronous transaction succeeds.
 */
final class SaveSequenceCallback extends tb.k_2 implements sb.l_2 {
    final CustomCardFragment fragment;

    SaveSequenceCallback(CustomCardFragment callback) {
        super(1);
        this.fragment = callback;
    }

    // Entry points used by the transaction classes of this package
    public static void runShowSaveSnackbar(CustomCardFragment fragment) {
        showSaveSnackbar(fragment);
    }

    public static void runApplySaveSequence(String name, io.realm.z_2 tRealm) {
        applySaveSequence(name, tRealm);
    }

    /**
     * Runs inside the transaction. It builds a new sequence from the default's name, rounds,
     * intervals and rest, and leaves the default itself unchanged. With no default sequence,
     * nothing is saved.
     */
    private static final void applySaveSequence(String $it, io.realm.z_2 tRealm) {
        tb.j_2.f($it, "$it");
        tb.j_2.e(tRealm, "tRealm");

        TimerSequence defaultSequence = RealmExtensionsKt.getDefaultSequence(tRealm);

        if (defaultSequence == null) {
            return;
        }

        tRealm.b1(new TimerSequence($it, defaultSequence.getRoundCount(),
                defaultSequence.getIntervals(), defaultSequence.getSortIndex()));
    }

    private static final void showSaveSnackbar(CustomCardFragment this$0) {
        Snackbar.a0((CoordinatorLayout) this$0.getCachedView(ViewIds.coordinator_layout), this$0.Z(R.string.sequence_saved), android.widget.Toast.LENGTH_SHORT).Q();
    }

    public final void onSequenceNamed(String it) {
        tb.j_2.f(it, "it");
        io.realm.z_2 realm = fragment.getRealm();
        SaveSequenceTransaction tmp2 = new SaveSequenceTransaction(it);

        SaveSequenceSuccess tmp4 = new SaveSequenceSuccess(fragment);

        realm.S0(tmp2, tmp4);
    }

    @Override
    public Object g(Object value) {
        onSequenceNamed((String) value);
        return hb.p_2.a;
    }
}
