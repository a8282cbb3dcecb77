/*
 * Binds the views that every card shares. The title and description text views go into
 * CardFragment's fields, and debounced clicks on the start button call onStartClicked with the
 * clicked view. The button is kept in a field so unbind can remove its listener. Subclass bindings
 * call this constructor first and then bind their own views.
 */
package com.syvevex.crossfittimer.timers.cards;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvevex.intervaltimer.R;

public class CardFragment_ViewBinding implements Unbinder {
    private CardFragment target;

    private View startButton;

    public CardFragment_ViewBinding(final CardFragment target, View source) {
        this.target = target;

        target.workoutTitle = Utils.findRequiredViewAsType(source, R.id.workout_title, "field 'workoutTitle'",
                AppCompatTextView.class);
        target.workoutDescription = Utils.findRequiredViewAsType(source, R.id.workout_description,
                "field 'workoutDescription'", AppCompatTextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.start_btn, "method 'onStartClicked'");
        startButton = view;
        startButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) { target.onStartClicked(v); }
        });
    }

    @Override
    public void unbind() {
        // Clears the target reference first, then the fragment's view fields and the button
        // listener. A second call finds the target null and throws a NullPointerException.
        CardFragment target = this.target;
        this.target = null;

        target.workoutTitle = null;
        target.workoutDescription = null;

        startButton.setOnClickListener(null);
        startButton = null;
    }
}
