/*
 * Shows saved timer sequences as list rows, each with a name, a total time and a
 * rounds-and-intervals summary. The adapter hands the sequence collection to its superclass and
 * also keeps it to answer item counts and look up rows. Each inner holder stores the sequence it
 * was last bound to and, on a tap, passes it to the adapter's listener. The restore flag is fixed
 * at construction and changes how every row's buttons look.
 */
package com.syvevex.crossfittimer.timers.cards;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvevex.crossfittimer.models.Interval;
import com.syvevex.crossfittimer.models.TimerSequence;
import com.syvevex.crossfittimer.utils.extensions.TimeFormatter;
import com.syvevex.intervaltimer.R;

import io.realm.OrderedRealmCollection;
import io.realm.am;
import io.realm.an;

import java.util.Locale;

public final class SavedSequencesRecyclerViewAdapter extends am<TimerSequence, SavedSequencesRecyclerViewAdapter.CustomItemViewholder> {

	private final an<TimerSequence> sequences;
	private final boolean restoreMode;
	private final SequenceActionListener listener;

	public SavedSequencesRecyclerViewAdapter(an<TimerSequence> items, boolean restoreMode, SequenceActionListener listener) {
		// The same collection goes to the superclass, cast to OrderedRealmCollection, with true as
		// the second argument; the field keeps the uncast reference.
		super((OrderedRealmCollection<TimerSequence>) items, true);
		this.sequences = items;
		this.restoreMode = restoreMode;
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		return sequences.size();
	}

	@Override
	public CustomItemViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_saved_sequence, parent, false);
		return new CustomItemViewholder(v);
	}

	@Override
	public void onBindViewHolder(CustomItemViewholder holder, int position) {
		// Positions outside the collection bind nothing
		TimerSequence sequence = position >= 0 && position < sequences.size() ? sequences.get(position) : null;
		if (sequence != null) {
			holder.bindSequence(sequence);
		}
	}

	public final boolean isRestoreMode() {
		return restoreMode;
	}

	public final SequenceActionListener getListener() {
		return listener;
	}

	/**
	 * Not static, so each holder reads its adapter's restore flag and listener directly.
	 */
	public final class CustomItemViewholder extends RecyclerView.ViewHolder {

		@BindView
		public TextView seqName;
		@BindView
		public TextView seqTime;
		@BindView
		public TextView seqRoundsIntervals;
		@BindView
		public TextView removeSeq;
		@BindView
		public Button restoreBtn;

		/**
		 * Null until the first bind, and both click handlers ignore taps while it is null.
		 */
		private TimerSequence currentSequence;

		public CustomItemViewholder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		public final void bindSequence(TimerSequence timerSequence) {
			currentSequence = timerSequence;
			seqName.setText(timerSequence.getName());

			// Get time value for a single round
			int seqTimeVal = 0;
			for (Interval interval : timerSequence.getIntervals()) {
				seqTimeVal += TimeFormatter.toSeconds(interval.getDuration());
			}
			// Get time value for all rounds
			seqTimeVal = seqTimeVal * timerSequence.getRounds();

			// Example: intervals converting to 20 and 10 seconds with 8 rounds give 30 seconds per
			// round and 240 in all, which formatTime then renders.
			seqTime.setText(TimeFormatter.formatTime(seqTimeVal, itemView.getContext()));

			// Get total number of intervals during timer session
			int totalIntervals = timerSequence.getIntervals().size() * timerSequence.getRounds();

			// Bind number of rounds and total number of all intervals
			String format = "%d %s \u00B7 %d %s";
			// With 8 rounds of two intervals the numbers are 8 and 16, each followed by its plural
			// word from resources and separated by a middle dot.
			seqRoundsIntervals.setText(String.format(Locale.getDefault(),
					format,
					timerSequence.getRounds(),
					itemView.getContext().getResources().getQuantityString(R.plurals.rounds, timerSequence.getRounds()),
					totalIntervals,
					itemView.getContext().getResources().getQuantityString(R.plurals.intervals, totalIntervals)));

			// The flag is the same for every holder of one adapter, so all rows take this branch
			// or none do.
			if (isRestoreMode()) {
				removeSeq.setVisibility(View.GONE);
				restoreBtn.setText(R.string.choose);
			}
		}

		@OnClick
		public final void onRemoveClicked() {
			// Both handlers do nothing without a bound sequence or a listener.
			if (currentSequence != null && getListener() != null) {
				getListener().onRemove(currentSequence);
			}
		}

		@OnClick
		public final void onRestoreClicked() {
			if (currentSequence != null && getListener() != null) {
				getListener().onRestore(currentSequence);
			}
		}
	}

	/**
	 * Receives the sequence of the row whose restore or remove control was tapped.
	 */
	public interface SequenceActionListener {
		void onRestore(TimerSequence sequence);
		void onRemove(TimerSequence sequence);
	}
}
