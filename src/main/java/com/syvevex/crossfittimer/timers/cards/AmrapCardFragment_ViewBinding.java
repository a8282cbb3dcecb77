/*
 * Wires the AMRAP card's own views after the base binding has handled the title, description and
 * start button. It stores the required text view in the fragment's workTime field. Debounced
 * clicks on the work time container are sent to onEditWorkTimeclicked. ButterKnife's required-view
 * lookups throw if the layout lacks either id.
 */
package com.syvevex.crossfittimer.timers.cards;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvevex.intervaltimer.R;

public final class AmrapCardFragment_ViewBinding extends CardFragment_ViewBinding {
    private AmrapCardFragment target;

    private View workTimeContainer;

    public AmrapCardFragment_ViewBinding(final AmrapCardFragment target, View source) {
        super(target, source);

        this.target = target;

        target.workTime = Utils.findRequiredViewAsType(source, R.id.amrap_content, "field 'workTime'",
                AppCompatTextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.amrap_work_time_container, "method 'onEditWorkTimeclicked'");
        workTimeContainer = view;
        workTimeContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) { target.onEditWorkTimeclicked(); }
        });
    }
}
