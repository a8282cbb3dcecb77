/*
 * Binds a TabataCardFragment to its inflated layout after the superclass binding runs. Three text
 * views fill the work, rest and rounds fields, and three container rows get debounced click
 * listeners. The work and rest rows share one handler and pass it the tapped view, whose id it
 * uses to tell them apart. The rounds row calls its own handler with no argument.
 */
package com.syvevex.crossfittimer.timers.cards;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvevex.intervaltimer.R;

public final class TabataCardFragment_ViewBinding extends CardFragment_ViewBinding {

    private View workTimeContainer, restTimeContainer, roundsContainer;
    private TabataCardFragment target;

    public TabataCardFragment_ViewBinding(final TabataCardFragment target, View source) {
        super(target, source);
        this.target = target;

        target.workTime = Utils.b(source, R.id.tabata_work_content, "field 'workTime'", AppCompatTextView.class);
        target.restTime = Utils.b(source, R.id.tabata_rest_content, "field 'restTime'", AppCompatTextView.class);
        target.rounds = Utils.b(source, R.id.tabata_rounds_content, "field 'rounds'", AppCompatTextView.class);

        workTimeContainer = Utils.findRequiredView(source, R.id.tabata_work_time_container, "method 'onEditTabataTime'");
        workTimeContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // onEditTabataTime compares this view's id with the work container id, so it gets
                // work time here and rest time from the row below.
                target.onEditTabataTime(view);
            }
        });
        restTimeContainer = Utils.findRequiredView(source, R.id.tabata_rest_time_container, "method 'onEditTabataTime'");
        restTimeContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onEditTabataTime(view);
            }
        });
        roundsContainer = Utils.findRequiredView(source, R.id.tabata_rounds_container, "method 'onEditTabataRounds'");
        roundsContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onEditTabataRounds();
            }
        });
    }
}
