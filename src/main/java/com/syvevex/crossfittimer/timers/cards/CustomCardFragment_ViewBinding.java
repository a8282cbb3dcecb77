/*
 * Binds the custom card's views after the base binding. It stores containers, the empty state view
 * and image, the RecyclerView, two dividers, the round and rest labels, the start button and the
 * save icon in the fragment's fields. Three debounced click targets call the fragment's round,
 * rest and add handlers. The rounds and rest rows are both stored as fields and kept as views for
 * their listeners.
 */
package com.syvevex.crossfittimer.timers.cards;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvevex.intervaltimer.R;

public final class CustomCardFragment_ViewBinding extends CardFragment_ViewBinding {
    private CustomCardFragment target;

    private View addFab;

    private View roundsContainerView;

    private View restBtwRoundsContainerView;

    public CustomCardFragment_ViewBinding(final CustomCardFragment target, View source) {
        super(target, source);

        this.target = target;

        // Each typed lookup throws if the id is missing or the view is not of the requested class,
        // so the layout has to match these types.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'",
                CoordinatorLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.timer_setups, "field 'scrollView'",
                NestedScrollView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'",
                LinearLayout.class);
        target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImg'",
                ImageView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        // The dividers are stored as plain Views, so no type is checked.
        target.divider1 = Utils.findRequiredView(source, R.id.divider1, "field 'divider1'");
        target.divider2 = Utils.findRequiredView(source, R.id.divider2, "field 'divider2'");

        View view;
        // The same view serves as a field and as a click target; the description string names both
        // so a failed lookup reports both uses.
        view = Utils.findRequiredView(source, R.id.custom_rounds_container,
                "field 'roundsContainer' and method 'onEditCustomRoundsClick'");
        target.roundsContainer = Utils.castView(view, R.id.custom_rounds_container, "field 'roundsContainer'",
                ConstraintLayout.class);
        roundsContainerView = view;
        // Clicks are debounced, so rapid repeated taps trigger onEditCustomRoundsClick only once.
        roundsContainerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) { target.onEditCustomRoundsClick(); }
        });

        target.roundsTv = Utils.findRequiredViewAsType(source, R.id.custom_rounds_content, "field 'roundsTv'",
                TextView.class);
        view = Utils.findRequiredView(source, R.id.custom_rest_btw_rounds_container,
                "field 'restBtwRoundsContainer' and method 'onEditCustomRestBtwRoundsClick'");
        target.restBtwRoundsContainer = Utils.castView(view, R.id.custom_rest_btw_rounds_container,
                "field 'restBtwRoundsContainer'", ConstraintLayout.class);
        restBtwRoundsContainerView = view;
        restBtwRoundsContainerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) { target.onEditCustomRestBtwRoundsClick(); }
        });

        target.restBtwRoundsTv = Utils.findRequiredViewAsType(source, R.id.custom_rest_btw_rounds_content,
                "field 'restBtwRoundsTv'", TextView.class);
        // start_btn is also wired to onStartClicked by the base binding; here it is stored as
        // well, so it must be a Button.
        target.startBtn = Utils.findRequiredViewAsType(source, R.id.start_btn, "field 'startBtn'",
                Button.class);
        target.saveSequenceIcon = Utils.findRequiredViewAsType(source, R.id.save_sequence_icon,
                "field 'saveSequenceIcon'", ImageView.class);
        // The add button has no field and is only kept for its click listener.
        view = Utils.findRequiredView(source, R.id.add_fab, "method 'onAddWorkTimeClicked'");
        addFab = view;
        addFab.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) { target.onAddWorkTimeClicked(); }
        });
    }
}
