/*
 * Feeds a RecyclerView with one row per round duration in rounds. onCreateViewHolder inflates
 * item_score_round, and the holder's constructor binds its four text views. onBindViewHolder
 * passes to bindRound, which finds the round's own value and the running total up to it and hands
 * both to bindRoundText for formatting. The list is held by reference, so later changes to it
 * appear only when the adapter is told to refresh.
 */
package com.syvevex.crossfittimer.workouts.WorkoutDetail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvevex.crossfittimer.utils.time.TimeFormatter;
import com.syvevex.intervaltimer.R;

import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ScoreRoundsAdapter extends RecyclerView.Adapter {
  private final List<Long> rounds;

  public ScoreRoundsAdapter(List<Long> rounds) {
    super();

    this.rounds = rounds;
  }

  @Override
  public int getItemCount() {
    return this.rounds.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return this.createRoundViewHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    this.bindRound((ScoreRoundsAdapter.ScoreRoundViewHolder)holder, position);
  }

  /**
   * With rounds [3, 5, 4] and position 1, subList(0, 2) sums to 8 and the round value is 5.
   * position must be below getItemCount, or subList throws. Each bind sums again from the start,
   * so the work grows with position.
   */
  public void bindRound(ScoreRoundsAdapter.ScoreRoundViewHolder holder, int position) {
    // running total of all rounds up to and including this one
    long totalTimeAtRound = CollectionsKt.sumOfLong(this.rounds.subList(0, position + 1));
    Long roundTime = CollectionsKt.getOrNull(this.rounds, position);
    if (roundTime != null) {
      holder.bindRoundText(roundTime.longValue(), totalTimeAtRound);
    }

  }

  public ScoreRoundsAdapter.ScoreRoundViewHolder createRoundViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_score_round, parent, false);
    // ScoreRoundViewHolder is an inner class, so each holder is created against this adapter
    // instance.
    return this.new ScoreRoundViewHolder(itemView);
  }

  public final class ScoreRoundViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.round_number)
    public TextView roundNumber;
    @BindView(R.id.round_minutes)
    public TextView roundMinutes;
    @BindView(R.id.round_seconds)
    public TextView roundSeconds;
    @BindView(R.id.round_total)
    public TextView roundTotal;

    /**
     * Each duration goes through TimeFormatter.toSeconds and is then split into whole minutes and
     * the seconds left over. For example, 135 seconds shows 02 and 15 before the min and sec
     * abbreviations. Minutes are not limited to 59: 3725 seconds gives 62. The running total is
     * formatted as a whole by formatDuration and shown in parentheses.
     */
    public final void bindRoundText(long roundTime, long totalTime) {
      View view = this.itemView;
      Context context = view.getContext();
      TextView textView = this.roundNumber;

      // rounds are numbered from 1
      Object[] args = new Object[]{this.e() + 1};
      String format = "%d)";
      String text = String.format(format, Arrays.copyOf(args, args.length));
      textView.setText((CharSequence)text);
      textView = this.roundMinutes;

      args = new Object[]{TimeFormatter.toSeconds(roundTime) / 60L, context.getString(R.string.min_abbrv)};
      format = "%02d %s";
      text = String.format(format, Arrays.copyOf(args, args.length));
      textView.setText((CharSequence)text);
      textView = this.roundSeconds;

      args = new Object[]{TimeFormatter.toSeconds(roundTime) % 60L, context.getString(R.string.sec_abbrv)};
      format = "%02d %s";
      text = String.format(format, Arrays.copyOf(args, args.length));
      textView.setText((CharSequence)text);
      textView = this.roundTotal;

      args = new Object[]{TimeFormatter.formatDuration(TimeFormatter.toSeconds(totalTime))};
      format = "(%s)";
      text = String.format(format, Arrays.copyOf(args, args.length));
      textView.setText((CharSequence)text);
    }

    public ScoreRoundViewHolder(View itemView) {
      super(itemView);
      // Fills the four @BindView fields. It must run before bindRoundText, which uses those fields
      // without a null check.
      ButterKnife.bind(this, itemView);
    }
  }
}
