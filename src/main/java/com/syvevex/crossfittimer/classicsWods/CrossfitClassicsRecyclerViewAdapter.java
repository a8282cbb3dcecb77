/*
 * Shows workout categories, one row per CrossfitSection, where each row holds a horizontal list of
 * that section's workouts. The adapter owns the listener and analytics tracker. On every bind it
 * passes both, through its getters, to a new ClassicWodsWorkoutRecyclerViewAdapter, together with
 * the section's category id. The sections list is stored as passed in, and no method here replaces
 * it.
 */
package com.syvevex.crossfittimer.classicsWods;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.aq;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.syvevex.crossfittimer.models.crossfitClassics.CrossfitSection;
import com.syvevex.crossfittimer.workouts.WorkoutListeners.WorkoutListener;
import com.syvevex.intervaltimer.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

public final class CrossfitClassicsRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull private final WorkoutListener listener;
    @NonNull private final FirebaseAnalytics tracker;
    @NonNull private final List<CrossfitSection> sections;

    public CrossfitClassicsRecyclerViewAdapter(@NonNull WorkoutListener listener,
                                               @NonNull FirebaseAnalytics tracker,
                                               @NonNull List<CrossfitSection> sections) {
        this.listener = listener;
        this.tracker = tracker;
        this.sections = sections;
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored and each holder is a
        // SectionHolder.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_crossfit_section, parent, false);
        return new SectionHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SectionHolder) {
            // getOrNull returns null for a position past the list's end instead of throwing, so
            // such a bind leaves the holder as it was.
            CrossfitSection section = CollectionsKt.getOrNull(sections, position);
            if (section != null) ((SectionHolder) holder).bind(section);
        }
    }

    @NonNull public final WorkoutListener getListener() {
        return listener;
    }

    @NonNull public final FirebaseAnalytics getTracker() {
        return tracker;
    }

    /**
     * A section item view holder that displays a section title. Any recyclerview bound to this
     * holder should have a section's sub items displayed in a single horizontal linear layout style.
     */
    public final class SectionHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.section_title) public TextView sectionTitle;
        @BindView(R.id.section_count) public TextView sectionCount;
        @BindViews({R.id.section_container, R.id.section_title, R.id.section_count}) public List<View> viewsToHide;
        @BindView(R.id.rv) public RecyclerView workoutsRv;

        private final Context context;

        public SectionHolder(View itemView) {
            super(itemView);
            // The item view's context serves both the string lookups and the nested layout
            // manager.
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        public final void bind(@NonNull CrossfitSection section) {
            // A section with no workouts hides its container, title and count, and one with
            // workouts shows them again. This matters because holders are recycled across
            // sections.
            for (View view : viewsToHide) view.setVisibility(section.getWorkouts().isEmpty()
                    ? View.GONE
                    : View.VISIBLE);
            sectionTitle.setText(context.getString(section.getCategory().getTitleRes()));
            // The count is the workout total in parentheses, with digits from the default locale;
            // for example, 5 workouts gives "(5)".
            sectionCount.setText(String.format(Locale.getDefault(), "(%d)",
                    section.getWorkouts().size()));

            // A new horizontal layout manager and a new adapter are created on every bind,
            // replacing whatever a recycled holder kept from its last section.
            workoutsRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            workoutsRv.setHasFixedSize(true);
            // Clears any fling listener left on this list by an earlier bind before the aq
            // instance is given the list.
            workoutsRv.setOnFlingListener(null);
            aq snapHelper = new aq();
            snapHelper.a(workoutsRv);

            // getListener and getTracker belong to the outer adapter, which SectionHolder can
            // reach because it is an inner class.
            RecyclerView.Adapter adapter = new ClassicWodsWorkoutRecyclerViewAdapter(
                    getListener(),
                    getTracker(),
                    section.getCategory().getId(),
                    section.getWorkouts());
            workoutsRv.setAdapter(adapter);
        }
    }
}
