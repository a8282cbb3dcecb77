/*
 * Bottom sheet that lists saved sequences through SavedSequencesController and acts as that
 * controller's row listener. With no delete callback it is in pick mode: it shows a different
 * title and a tap picks the sequence at once. With a delete callback, a tap asks the user to
 * confirm a restore, and remove asks to confirm a delete and then drops the sequence from the
 * shown list. Only the latest confirmation dialog is tracked, and the previous one is dismissed
 * first.
 */
package com.syvevex.crossfittimer.timers.cards.custom;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvevex.crossfittimer.models.TimerSequence;
import com.syvevex.intervaltimer.R;

import app.main.ViewIds;
import app.ui.picker.SheetDialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class RestoreSequenceDialog extends SheetDialog implements SequenceActionListener {

    private final List<TimerSequence> sequences;
    private final Function1<TimerSequence, kotlin.Unit> onPick;
    private final Function1<TimerSequence, kotlin.Unit> onDelete;
    private final SavedSequencesController adapterController;
    /**
     * The confirmation opened last; opening a new one dismisses it before showing.
     */
    private MaterialDialog activeDialog;

    @SuppressWarnings("unchecked")
    public RestoreSequenceDialog(Context ctx, List<? extends TimerSequence> sequences,
                                 Function1<? super TimerSequence, kotlin.Unit> onPick,
                                 Function1<? super TimerSequence, kotlin.Unit> onDelete
    ) {
        super(ctx);
        this.sequences = (List<TimerSequence>) sequences;
        this.onPick = (Function1<TimerSequence, kotlin.Unit>) onPick;
        this.onDelete = (Function1<TimerSequence, kotlin.Unit>) onDelete;
        // Pick mode means onDelete is null, and the controller receives this as isPicker.
        adapterController = new SavedSequencesController(onDelete == null, this);
        adapterController.setData(sequences);
        // The content view must be set before setupViews, which looks up views inside it.
        setContentView(R.layout.restore_sequence_dialog);
        setupViews();
    }

    private void setupViews() {
        // The title shows pick_a_sequence in pick mode and restore_title otherwise.
        boolean isPick = onDelete == null;
        ((TextView) findViewById(ViewIds.title_tv))
                .setText(isPick ? R.string.pick_a_sequence : R.string.restore_title);
        ((ImageView) findViewById(ViewIds.close_btn)).setOnClickListener(v -> dismiss());
        ((RecyclerView) findViewById(ViewIds.recycler_view)).setAdapter(adapterController.getAdapter());
        SheetDialog.skipCollapsedState$default(this, false, 1, null);
        expand();
    }

    @Override
    public void onRestore(TimerSequence sequence) {
        // Restore mode asks for confirmation first: only OK calls onPick and closes the sheet,
        // while cancel leaves the list open.
        if (onDelete != null) {
            if (activeDialog != null) {
                activeDialog.dismiss();
            }
            MaterialDialog restoreDialog = new MaterialDialog(getDialogContext(), ModalDialog.INSTANCE);
            restoreDialog.title(R.string.restore_title, null);
            restoreDialog.message(R.string.restore_sequence_content, null, null);
            restoreDialog.positiveButton(android.R.string.ok, null, it -> {
                onPick.invoke(sequence);
                dismiss();
                return kotlin.Unit.INSTANCE;
            });
            restoreDialog.negativeButton(android.R.string.cancel, null, null);
            restoreDialog.show();
            activeDialog = restoreDialog;
        } else {
            // Pick mode skips the confirmation.
            onPick.invoke(sequence);
            dismiss();
        }
    }

    @Override
    public void onRemove(TimerSequence sequence) {
        if (activeDialog != null) {
            activeDialog.dismiss();
        }
        MaterialDialog restoreDialog = new MaterialDialog(getDialogContext(), ModalDialog.INSTANCE);
        restoreDialog.title(R.string.delete_sequence, null);
        restoreDialog.message(R.string.delete_sequence_content, null, null);
        // OK tells the owner through onDelete, if it is set, then rebuilds the rows from the
        // controller's current data without the deleted sequence; cancel changes nothing.
        restoreDialog.positiveButton(android.R.string.ok, null, it -> {
            Function1<TimerSequence, kotlin.Unit> callback = onDelete;
            if (callback != null) {
                callback.invoke(sequence);
            }
            SavedSequencesController controller = adapterController;
            List<? extends TimerSequence> currentData = adapterController.getCurrentData();
            // Throws NullPointerException if the controller's data is null, as when the dialog was
            // built with a null list.
            Objects.requireNonNull(currentData);
            TimerSequence timerSequence = sequence;
            Iterable<? extends TimerSequence> iterable = currentData;
            // Keep every sequence whose name differs from the deleted one
            Collection collection = new ArrayList();
            for (Object element : iterable) {
                TimerSequence ts = (TimerSequence) element;
                // Matching is by name, so if two saved sequences are both named "Warmup", both
                // leave the list at once.
                if (!Objects.equals(ts.getName(), timerSequence.getName())) {
                    collection.add(element);
                }
            }
            // Only the controller's data changes, and the controller rebuilds the rows from the
            // shorter list.
            controller.setData((List) collection);
            return kotlin.Unit.INSTANCE;
        });
        restoreDialog.negativeButton(android.R.string.cancel, null, null);
        restoreDialog.show();
        activeDialog = restoreDialog;
    }

    // Default-argument bridge: bit 8 of the mask leaves the delete callback unset.
    public RestoreSequenceDialog(Context ctx, List list, Function1 onPick, Function1 onDelete, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(ctx, list, onPick, (mask & 8) != 0 ? null : onDelete);
    }
}
