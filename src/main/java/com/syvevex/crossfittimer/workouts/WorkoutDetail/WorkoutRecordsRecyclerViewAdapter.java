/*
 * Shows workout records from a Realm collection, one row per record, with an optional popup menu
 * to edit, delete or share a record. The adapter inflates item_workout_record for each holder and
 * passes each row's record to the holder's bind. Bind always fills the date and time, and fills
 * reps, weight, rounds and notes only when they hold a value; it hides each section that is empty.
 * Menu choices go to the listener together with the record last bound to that holder. The
 * preferences supply the label of the weight unit.
 */
package com.syvevex.crossfittimer.workouts.WorkoutDetail;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvevex.crossfittimer.models.workouts.WorkoutRecord;
import com.syvevex.crossfittimer.utils.Preferences;
import com.syvevex.crossfittimer.utils.format.TimeFormatter;
import com.syvevex.intervaltimer.R;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.ae;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class WorkoutRecordsRecyclerViewAdapter extends RealmRecyclerViewAdapter<WorkoutRecord, WorkoutRecordsRecyclerViewAdapter.WorkoutRecordHolder> {
    private final ae<WorkoutRecord> records;
    private final boolean optionsVisible;
    private final WorkoutRecordActions.Listener listener;
    private final Preferences prefs;
    private final String tag = getClass().getSimpleName();

    public WorkoutRecordsRecyclerViewAdapter(ae<WorkoutRecord> data, boolean optionsVisible, Preferences prefs, WorkoutRecordActions.Listener listener) {
        // The cast lets the superclass serve items by position for getItem and the item count.
        super((OrderedRealmCollection<WorkoutRecord>) data, true);
        this.records = data;
        this.optionsVisible = optionsVisible;
        this.prefs = prefs;
        this.listener = listener;
    }

    @Override
    public WorkoutRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // With attachToRoot set to false, the RecyclerView adds the row itself while the parent's
        // layout params still apply.
        View view = layoutInflater.inflate(R.layout.item_workout_record, parent, false);
        return new WorkoutRecordHolder(view);
    }

    @Override
    public void onBindViewHolder(WorkoutRecordHolder holder, int position) {
        WorkoutRecord record = getItem(position);
        // A null item leaves the recycled row showing whatever it showed before.
        if (record != null) {
            holder.bind(record);
        }
    }

    public final boolean getOptionsVisible() {
        return optionsVisible;
    }

    public final Preferences getPrefs() {
        return prefs;
    }

    public final WorkoutRecordActions.Listener getListener() {
        return listener;
    }

    public final class WorkoutRecordHolder extends RecyclerView.ViewHolder {
        /**
         * Record from the latest bind; while it is null, menu choices do nothing.
         */
        private WorkoutRecord record;

        @BindView(R.id.date)public AppCompatTextView dateTv;
        @BindView(R.id.options)public ImageView options;

        @BindView(R.id.time)public TextView timeTv;

        @BindView(R.id.reps_container)public LinearLayout repsContainer;
        @BindView(R.id.reps)public TextView repsTv;

        @BindView(R.id.weight_container)public LinearLayout weightContainer;
        @BindView(R.id.weight_divider)public View weightDivider;
        @BindView(R.id.weight)public TextView weightTv;

        @BindView(R.id.rounds_divider)public View roundsDivider;
        @BindView(R.id.rounds_container)public View roundsContainer;
        @BindView(R.id.rounds)public RecyclerView roundsRv;

        @BindView(R.id.notes_divider)public View notesDivider;
        @BindView(R.id.notes_container)public LinearLayout notesContainer;
        @BindView(R.id.notes)public TextView notesTv;

        public WorkoutRecordHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields below and registers the options click through the
            // matching binding class.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.options)
        public final void onOptionsClicked() {
            showOptionsMenu();
        }

        public final void showOptionsMenu() {
            Context context = itemView.getContext();
            View optionsView = this.options;

            PopupMenu popupMenu = new PopupMenu(context, optionsView);
            popupMenu.inflate(R.menu.menu_workout_record);
            // The lambda reads record when an item is clicked, not when the menu opens, so it acts
            // on the record bound at that moment.
            popupMenu.setOnMenuItemClickListener(item -> {
                if (record != null) {
                    switch (item.getItemId()) {
                        case R.id.action_edit:
                            listener.onEditRecord(record);
                            break;
                        case R.id.action_delete:
                            listener.onDeleteRecord(record);
                            break;
                        case R.id.action_share:
                            listener.onShareRecord(record);
                            break;
                    }
                }
                // Returning false reports that the click was not consumed.
                return false;
            });
            popupMenu.show();
        }

        public final void bind(WorkoutRecord record) {
            this.record = record;
            // Every visibility is set on each bind because holders are recycled and may still
            // carry a previous record's state.
            options.setVisibility(optionsVisible ? View.VISIBLE : View.GONE);
            DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, Locale.getDefault());
            // The Date constructor treats getDate as milliseconds since the epoch; the medium date
            // and short time styles follow the default locale.
            dateTv.setText(dateFormat.format(new Date(record.getDate())));
            timeTv.setText(TimeFormatter.formatTime(record.getTime(), itemView.getContext()));
            // Zero or negative reps hide the row; each if/else below sets both branches so that no
            // section keeps the visibility of an earlier record.
            if (record.getReps() > 0) {
                repsContainer.setVisibility(View.VISIBLE);
                repsTv.setText(TimeFormatter.formatReps(record.getReps(), itemView.getContext()));
            } else {
                repsContainer.setVisibility(View.GONE);
            }
            if (record.getWeight() > 0) {
                weightContainer.setVisibility(View.VISIBLE);
                weightDivider.setVisibility(View.VISIBLE);
                Locale locale = Locale.getDefault();
                // Weight with two decimals followed by the unit chosen in the preferences
                String format = "%.2f %s";
                Object[] args = {record.getWeight(), itemView.getContext().getString(prefs.getWeightUnit().getLabelRes())};
                // Arrays.copyOf passes a copy of the two arguments as the varargs array.
                String weightString = String.format(locale, format, Arrays.copyOf(args, args.length));
                weightTv.setText(weightString);
            } else {
                weightContainer.setVisibility(View.GONE);
                weightDivider.setVisibility(View.GONE);
            }
            if (!record.getRounds().isEmpty()) {
                roundsDivider.setVisibility(View.VISIBLE);
                roundsContainer.setVisibility(View.VISIBLE);
                // Each bind with rounds creates a new layout manager and a new ScoreRoundsAdapter,
                // replacing those left from the previous record.
                roundsRv.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
                roundsRv.setAdapter(new ScoreRoundsAdapter(record.getRounds()));
                roundsRv.setHasFixedSize(true);
            } else {
                roundsDivider.setVisibility(View.GONE);
                roundsContainer.setVisibility(View.GONE);
            }
            // isBlank treats notes made only of whitespace as empty, so such notes hide the notes
            // section and its divider.
            if (!StringsKt.isBlank(record.getNotes())) {
                notesDivider.setVisibility(View.VISIBLE);
                notesContainer.setVisibility(View.VISIBLE);
                notesTv.setText(record.getNotes());
            } else {
                notesDivider.setVisibility(View.GONE);
                notesContainer.setVisibility(View.GONE);
            }
        }
    }
}
