/*
 * Binds a ForTimeCardFragment to its inflated layout. After the superclass binding runs, two text
 * views are stored into the fragment's time cap and round limit fields. The two container rows are
 * looked up, kept in fields, and given debounced click listeners that call the matching edit
 * handler on the fragment.
 */
package com.syvevex.crossfittimer.timers.cards;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvevex.intervaltimer.R;

public final class ForTimeCardFragment_ViewBinding extends CardFragment_ViewBinding {
    private ForTimeCardFragment target;

    private View timeCapContainer, roundsLimitContainer;

    public ForTimeCardFragment_ViewBinding(final ForTimeCardFragment target, View source) {
        super(target, source);

        this.target = target;

        target.timeCapContent = Utils.b(source, R.id.for_time_tc_content, "field 'timeCapContent'", AppCompatTextView.class);
        target.roundsLimit = Utils.b(source, R.id.for_time_rl_content, "field 'roundsLimit'", AppCompatTextView.class);

        // The description string names the handler this view serves; ButterKnife puts it in the
        // error it raises when the id is absent from the layout.
        timeCapContainer = Utils.findRequiredView(source, R.id.for_time_tc_container, "method 'onEditTimeCapClicked'");
        timeCapContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onEditTimeCapClicked();
            }
        });
        roundsLimitContainer = Utils.findRequiredView(source, R.id.for_time_rl_container, "method 'onEditRoundLimitClicked'");
        roundsLimitContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onEditRoundLimitClicked();
            }
        });
    }
}
