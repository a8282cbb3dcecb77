/*
 * Shows a list of intervals as vertical timeline cards. Each card has a title, the interval's own
 * duration, a running total up to that card, and a coloured circle between a top and a bottom
 * divider bar. The constructor registers a change listener on the items, so any change to them
 * redraws every card. getItemViewType classifies each position as first, last, middle or sole
 * card, and each holder shows or hides its divider bars from a CardPosition value. Edits and
 * deletions are not done here: each card's popup menu reports a number to the ItemListener.
 */
package com.syvevex.crossfittimer.timers.cards;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.syvevex.crossfittimer.models.Interval;
import com.syvevex.crossfittimer.utils.extensions.TimeFormatter;
import com.syvevex.intervaltimer.R;

import io.realm.RealmChangeListener;
import io.realm.ae;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.h.g;

public final class CustomCardRecyclerViewAdapter extends RecyclerView.Adapter<CustomCardRecyclerViewAdapter.CustomItemViewholder> {

    /**
     * The ordinals double as view-type codes (BEGIN 0, END 1, NORMAL 2, ONLYONE 3). updateDividers
     * compares values against these ordinals, so reordering the constants changes which bars are
     * shown.
     */
    public enum CardPosition {
        BEGIN, END, NORMAL, ONLYONE
    }

    private final ae<Interval> items;
    private final ItemListener itemListener;
    private final String TAG = getClass().getSimpleName();

    public CustomCardRecyclerViewAdapter(ae<Interval> items, ItemListener itemListener) {
        this.items = items;
        this.itemListener = itemListener;

        // Redraw the whole list whenever the intervals change
        items.addChangeListener(new RealmChangeListener<ae<Interval>>() {
            @Override
            public final void onChange(ae<Interval> intervals) {
                // A full refresh is needed, not a single-item update. Each card's running total
                // and divider state depend on the other items, so changing one interval shifts the
                // totals of every later card.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The single-item check must come first, because with one item position 0 is both the
        // first and the last position. For example, with 3 items the positions map to BEGIN,
        // NORMAL and END.
        if (items.size() == 1) {
            return CardPosition.ONLYONE.ordinal();
        } else if (position == 0) {
            return CardPosition.BEGIN.ordinal();
        } else if (position == getItemCount() - 1) {
            return CardPosition.END.ordinal();
        } else {
            return CardPosition.NORMAL.ordinal();
        }
    }

    @NonNull
    @Override
    public CustomItemViewholder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomItemViewholder holder, int position) {
        bindItemView(holder, position);
    }

    @NonNull
    public CustomItemViewholder createItemViewHolder(@NonNull ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_holder, parent, false);
        return new CustomItemViewholder(v);
    }

    public void bindItemView(@NonNull CustomItemViewholder holder, int position) {
        // getOrNull returns null for an out-of-range position. In that case the holder keeps its
        // previous contents instead of throwing.
        Interval interval = (Interval) CollectionsKt.getOrNull((List<Interval>) items, position);
        if (interval != null) {
            holder.bind(interval);
        }
    }

    public final ae<Interval> getItems() {
        return items;
    }

    public final ItemListener getItemListener() {
        return itemListener;
    }

    /**
     * Receives the number of the card whose popup menu item was chosen. The adapter itself never
     * changes the items.
     */
    public interface ItemListener {
        void onItemDeleted(int itemNo);

        void onItemEdited(int itemNo);
    }

    public final class CustomItemViewholder extends RecyclerView.ViewHolder {

        @BindView(R.id.top_bar)
        public View topBar;

        @BindView(R.id.bottom_bar)
        public View bottomBar;

        @BindView(R.id.timeline_circle)
        public ImageView timelineCircle;

        @BindView(R.id.title)
        public TextView title;

        @BindView(R.id.subtitle)
        public TextView subtitle;

        @BindView(R.id.timeline_time)
        public TextView timelineTime;

        @BindView(R.id.options)
        public ImageView options;

        public CustomItemViewholder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnLongClick(R.id.rootView)
        public final boolean onRootViewLongClicked() {
            showOptionsMenu();
            // Returning true consumes the long press, so no ordinary click also fires after the
            // menu opens.
            return true;
        }

        @OnClick(R.id.options)
        public final void onOptionsClicked() {
            showOptionsMenu();
        }

        public final void showOptionsMenu() {
            Context context = itemView.getContext();
            // The popup is anchored to the options icon even when a long press anywhere on the
            // card opens it.
            PopupMenu popupMenu = new PopupMenu(context, options);
            popupMenu.a(R.menu.menu_edit_delete);
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public final boolean onMenuItemClick(MenuItem item) {
                    // Menu ids other than edit and delete fall through without notifying the
                    // listener.
                    switch (item.getItemId()) {
                        case R.id.action_edit:
                            itemListener.onItemEdited(e());
                            break;
                        case R.id.action_delete:
                            itemListener.onItemDeleted(e());
                            break;
                    }
                    return false;
                }
            });
            popupMenu.b();
        }

        public final void updateDividers() {
            int position = h();
            // ONLYONE hides both bars, so a lone card has no connecting lines. BEGIN hides only
            // the top bar, END hides only the bottom bar, and NORMAL shows both.
            if (position == CardPosition.ONLYONE.ordinal()) {
                topBar.setVisibility(View.GONE);
                bottomBar.setVisibility(View.GONE);
            } else if (position == CardPosition.BEGIN.ordinal()) {
                topBar.setVisibility(View.GONE);
                bottomBar.setVisibility(View.VISIBLE);
            } else if (position == CardPosition.END.ordinal()) {
                topBar.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.GONE);
            } else if (position == CardPosition.NORMAL.ordinal()) {
                topBar.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.VISIBLE);
            }
        }

        public final void bind(Interval interval) {
            updateDividers();

            // Total time covers this interval and every interval before it
            List<Interval> intervalsUpToHere = new ArrayList<>();
            int index = 0;
            // The loop walks the whole list and keeps the items whose index is at most e(). For
            // example, if e() is 1, items 0 and 1 are kept and item 2 onward is skipped. The total
            // is therefore cumulative, and every bind scans the full list.
            for (Interval item : (Iterable<Interval>) CustomCardRecyclerViewAdapter.this.getItems()) {
                if (index <= e()) {
                    intervalsUpToHere.add(item);
                }
                index++;
            }
            List<Long> intervalsItemTime = new ArrayList<>(intervalsUpToHere.size());
            for (Interval item : intervalsUpToHere) {
                intervalsItemTime.add(item.getDuration());
            }

            // The summed durations are converted to seconds before formatting. The total text is
            // empty of nothing: the first card's total equals its own duration.
            int totalTime = TimeFormatter.toSeconds(CollectionsKt.sumOfLong(intervalsItemTime));

            // Locale.US is fixed, so the formatted total does not depend on the device locale.
            Locale locale = Locale.US;
            String format = itemView.getContext().getString(R.string.total_x);
            Context context = itemView.getContext();
            String round = String.format(locale, format, TimeFormatter.formatTotalTime(totalTime, context));

            timelineTime.setText(round);

            // An interval with an empty name shows its type's title resource instead.
            if (((CharSequence) interval.getName()).length() == 0) {
                title.setText(interval.getType().getTitleRes());
            } else {
                title.setText(g.d(interval.getName()));
            }
            timelineCircle.setColorFilter(interval.getColor());
            // The subtitle shows only this interval's own duration, while timelineTime shows the
            // running total.
            int time = TimeFormatter.toSeconds(interval.getDuration());
            subtitle.setText(TimeFormatter.formatTime(time, itemView.getContext()));
        }
    }
}
