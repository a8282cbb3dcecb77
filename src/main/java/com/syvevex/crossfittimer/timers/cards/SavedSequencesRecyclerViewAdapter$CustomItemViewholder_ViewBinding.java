/*
 * Connects a saved-sequence row holder to its row view, and later undoes that link. The
 * constructor fills three text fields and looks up the remove and restore buttons once each. Each
 * button is stored both in the holder and in this object's fields, then given a debounced listener
 * that forwards taps to the holder's click handler. unbind may run only once after construction;
 * it nulls the holder's fields and detaches both listeners.
 */
package com.syvevex.crossfittimer.timers.cards;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvevex.intervaltimer.R;

public final class SavedSequencesRecyclerViewAdapter$CustomItemViewholder_ViewBinding implements Unbinder {
    private SavedSequencesRecyclerViewAdapter.CustomItemViewholder target;

    private View removeButton, restoreButton;

    public SavedSequencesRecyclerViewAdapter$CustomItemViewholder_ViewBinding(final SavedSequencesRecyclerViewAdapter.CustomItemViewholder target, View source) {
        this.target = target;

        target.seqName = Utils.b(source, R.id.sequence_name, "field 'seqName'", TextView.class);
        target.seqTime = Utils.b(source, R.id.sequence_time, "field 'seqTime'", TextView.class);
        target.seqRoundsIntervals = Utils.b(source, R.id.sequence_rounds_intervals, "field 'seqRoundsIntervals'", TextView.class);

        // One view serves as both a field and a click target, so it is found once and then passed
        // to Utils.c with the field's type.
        removeButton = Utils.findRequiredView(source, R.id.remove_btn, "field 'removeSeq' and method 'onRemoveClicked'");
        target.removeSeq = Utils.c(removeButton, R.id.remove_btn, "field 'removeSeq'", TextView.class);
        removeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onRemoveClicked();
            }
        });

        restoreButton = Utils.findRequiredView(source, R.id.restore_btn, "field 'restoreBtn' and method 'onRestoreClicked'");
        target.restoreBtn = Utils.c(restoreButton, R.id.restore_btn, "field 'restoreBtn'", Button.class);
        restoreButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onRestoreClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SavedSequencesRecyclerViewAdapter.CustomItemViewholder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before anything else makes a second unbind fail at the check above
        // instead of touching nulled views.
        this.target = null;

        target.seqName = null;
        target.seqTime = null;
        target.seqRoundsIntervals = null;
        target.removeSeq = null;
        target.restoreBtn = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // reference the holder.
        removeButton.setOnClickListener(null);
        removeButton = null;
        restoreButton.setOnClickListener(null);
        restoreButton = null;
    }
}
