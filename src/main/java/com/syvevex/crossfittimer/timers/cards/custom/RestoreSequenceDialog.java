package com.syvevex.crossfittimer.timers.cards.custom;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvevex.crossfittimer.models.TimerSequence;
import com.syvevex.intervaltimer.R;

import app.main.ViewIds;
import app.ui.picker.SheetDialog;

import i2.c_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import sb.l_2;

/**
 * A null onDelete puts the sheet in picker mode, with a different title and picks made without
 * confirmation.
 */
public final class RestoreSequenceDialog extends SheetDialog implements SequenceActionListener {

    private final List<TimerSequence> sequences;
    private final l_2<TimerSequence, hb.p_2> onPick;
    private final l_2<TimerSequence, hb.p_2> onDelete;
    private final SavedSequencesController adapterController;
    private c_2 activeDialog;

    @SuppressWarnings("unchecked")
    public RestoreSequenceDialog(Context ctx, List<? extends TimerSequence> sequences,
                                 l_2<? super TimerSequence, hb.p_2> onPick,
                                 l_2<? super TimerSequence, hb.p_2> onDelete
    ) {
        super(ctx);
        this.sequences = (List<TimerSequence>) sequences;
        this.onPick = (l_2<TimerSequence, hb.p_2>) onPick;
        this.onDelete = (l_2<TimerSequence, hb.p_2>) onDelete;
        // Picker mode depends on onDelete alone; this dialog handles both row actions itself.
        adapterController = new SavedSequencesController(onDelete == null, this);
        adapterController.setData(sequences);
        setContentView(R.layout.restore_sequence_dialog);
        setupViews();
    }

    private void setupViews() {
        boolean isPick = onDelete == null;
        ((TextView) findViewById(ViewIds.title_tv))
                .setText(isPick ? R.string.pick_a_sequence : R.string.restore_title);
        ((ImageView) findViewById(ViewIds.close_btn)).setOnClickListener(v -> dismiss());
        ((RecyclerView) findViewById(ViewIds.recycler_view)).setAdapter(adapterController.getAdapter());
        SheetDialog.configureSheet(this, false, 1, null);
        collapse();
    }

    @Override
    public void onRestore(TimerSequence sequence) {
        // Restore mode asks for confirmation first; picker mode picks and closes at once.
        if (onDelete != null) {
            // Only one confirmation stays open; any previous one is dismissed first.
            if (activeDialog != null) {
                activeDialog.dismiss();
            }
            c_2 restoreDialog = new c_2(getDialogContext(), null, 2, null);
            c_2.w(restoreDialog, R.string.restore_title, null, 2, null);
            c_2.o(restoreDialog, R.string.restore_sequence_content, null, null, 6, null);
            c_2.t(restoreDialog, android.R.string.ok, null, it -> {
                // onPick runs before the sheet itself is dismissed.
                onPick.g(sequence);
                dismiss();
                return hb.p_2.a;
            }, 2, null);
            c_2.q(restoreDialog, android.R.string.cancel, null, null, 6, null);
            restoreDialog.show();
            activeDialog = restoreDialog;
        } else {
            onPick.g(sequence);
            dismiss();
        }
    }

    @Override
    public void onRemove(TimerSequence sequence) {
        if (activeDialog != null) {
            activeDialog.dismiss();
        }
        c_2 restoreDialog = new c_2(getDialogContext(), null, 2, null);
        c_2.w(restoreDialog, R.string.delete_sequence, null, 2, null);
        c_2.o(restoreDialog, R.string.delete_sequence_content, null, null, 6, null);
        c_2.t(restoreDialog, android.R.string.ok, null, it -> {
            // onDelete is null in picker mode, yet the row is still dropped from the list.
            l_2<TimerSequence, hb.p_2> callback = onDelete;
            if (callback != null) {
                callback.g(sequence);
            }
            SavedSequencesController controller = adapterController;
            // Filters the controller's current rows rather than the constructor list, so
            // successive deletions accumulate. requireNonNull throws NullPointerException when the
            // controller holds no data.
            List<? extends TimerSequence> currentData = adapterController.getCurrentData();
            Objects.requireNonNull(currentData);
            TimerSequence timerSequence = sequence;
            Iterable<? extends TimerSequence> iterable = currentData;
            // Keep every sequence whose name differs from the deleted one
            Collection collection = new ArrayList();
            for (Object element : iterable) {
                TimerSequence ts = (TimerSequence) element;
                if (!Objects.equals(ts.getNameValue(), timerSequence.getNameValue())) {
                    collection.add(element);
                }
            }
            controller.setData((List) collection);
            return hb.p_2.a;
        }, 2, null);
        c_2.q(restoreDialog, android.R.string.cancel, null, null, 6, null);
        restoreDialog.show();
        activeDialog = restoreDialog;
    }

    // Default-argument bridge: bit 8 of the mask leaves the delete callback unset.
    public RestoreSequenceDialog(Context ctx, List list, l_2 onPick, l_2 onDelete, int mask, tb.g_2 marker) {
        this(ctx, list, onPick, (mask & 8) != 0 ? null : onDelete);
    }
}
