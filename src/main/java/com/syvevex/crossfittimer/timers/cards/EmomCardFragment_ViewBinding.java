/*
 * Binds the EMOM card's two value text views and makes taps on the work-time and rounds containers
 * call the fragment's edit methods. The base CardFragment binding runs first.
 */
package com.syvevex.crossfittimer.timers.cards;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvevex.intervaltimer.R;

public final class EmomCardFragment_ViewBinding extends CardFragment_ViewBinding {
    private EmomCardFragment target;

    private View workTimeView;

    private View roundsView;

    @UiThread
    public EmomCardFragment_ViewBinding(final EmomCardFragment target, View source) {
        // The base binding runs first, so the shared card fields are set before the EMOM-specific
        // ones.
        super(target, source);

        this.target = target;

        target.workTime =
                Utils.b(source, R.id.emom_timespan_content, "field 'workTime'", AppCompatTextView.class);
        target.roundsTv =
                Utils.b(source, R.id.emom_rounds_content, "field 'roundsTv'", AppCompatTextView.class);
        workTimeView =
                Utils.findRequiredView(source, R.id.emom_work_time_container, "method 'onEditEmomWorkTime'");
        // Debounced listeners keep a quick double tap from opening two pickers.
        workTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEditEmomWorkTime();
            }
        });
        roundsView = Utils.findRequiredView(source, R.id.emom_rounds_container, "method 'onEditEmomRounds'");
        roundsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEditEmomRounds();
            }
        });
    }
}
