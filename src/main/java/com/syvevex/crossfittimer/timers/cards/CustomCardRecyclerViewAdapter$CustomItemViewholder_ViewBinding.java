/*
 * Looks up each view of an interval card in the inflated item layout, stores it in the holder's
 * fields, and sends the options icon's tap and the root view's long press to the holder's
 * handlers. The constructor does all of the binding. unbind then clears the fields and detaches
 * both listeners. unbind can succeed only once per binding, because a second call finds the target
 * already cleared and throws.
 */
package com.syvevex.crossfittimer.timers.cards;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvevex.intervaltimer.R;

public final class CustomCardRecyclerViewAdapter$CustomItemViewholder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. It is set to null in unbind, and that null is how a repeated unbind
     * is detected.
     */
    private CustomCardRecyclerViewAdapter.CustomItemViewholder target;

    /**
     * The listener views are kept here so unbind can remove their listeners after the holder's
     * fields have been cleared.
     */
    private View rootView;

    private View optionsView;

    @UiThread
    public CustomCardRecyclerViewAdapter$CustomItemViewholder_ViewBinding(
            final CustomCardRecyclerViewAdapter.CustomItemViewholder target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredView(source, R.id.top_bar, "field 'topBar'");
        target.timelineCircle = Utils
                .b(source, R.id.timeline_circle, "field 'timelineCircle'", ImageView.class);
        target.bottomBar = Utils.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
        target.title = Utils.b(source, R.id.title, "field 'title'", TextView.class);
        target.subtitle = Utils.b(source, R.id.subtitle, "field 'subtitle'", TextView.class);
        target.timelineTime = Utils
                .b(source, R.id.timeline_time, "field 'timelineTime'", TextView.class);
        View view;
        // The options view is looked up once and used both for the field and for the click
        // handler.
        view = Utils.findRequiredView(source, R.id.options, "field 'options' and method 'onOptionsClicked'");
        target.options = Utils.castView(view, R.id.options, "field 'options'", ImageView.class);
        optionsView = view;
        // ButterKnife's debouncing listener ignores rapid repeat taps, so one quick double tap
        // does not run onOptionsClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOptionsClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rootView, "method 'onRootViewLongClicked'");
        rootView = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The holder's return value is passed back, so the holder decides whether the long
                // press is consumed.
                return target.onRootViewLongClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CustomCardRecyclerViewAdapter.CustomItemViewholder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before anything else, so any later call reaches the exception
        // above.
        this.target = null;

        target.topBar = null;
        target.timelineCircle = null;
        target.bottomBar = null;
        target.title = null;
        target.subtitle = null;
        target.timelineTime = null;
        target.options = null;

        // The listeners are removed because the anonymous listeners capture the holder. Leaving
        // them on the views would keep calling into the unbound holder.
        optionsView.setOnClickListener(null);
        optionsView = null;
        rootView.setOnLongClickListener(null);
        rootView = null;
    }
}
