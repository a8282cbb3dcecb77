/*
 * Shows a list of workouts as rows followed by one footer row, binding each Workout into a
 * WorkoutHolder. Row clicks log an analytics event and report the workout's id to a
 * WorkoutListener. updateList replaces the list contents and replays a precomputed DiffUtil
 * result, so the diff must be computed against the current contents before the call. Row click
 * subscriptions are started in c and disposed in d, tying them to those two adapter callbacks.
 */
package com.syvevex.crossfittimer.workouts;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.syvevex.crossfittimer.models.workouts.Workout;
import com.syvevex.crossfittimer.models.workouts.WorkoutRecord;
import com.syvevex.crossfittimer.utils.analytics.AnalyticsEvents;
import com.syvevex.crossfittimer.utils.formatting.IntervalsBuilder;
import com.syvevex.crossfittimer.workouts.listeners.WorkoutListener;
import com.syvevex.intervaltimer.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

public final class WorkoutsRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * This is the same list object passed to the constructor. updateList clears and refills it, so
   * the caller's list changes too.
   */
  private final ArrayList<Workout> workouts;

  private final FirebaseAnalytics analytics;

  private final WorkoutListener listener;

  @Override
  public int getItemCount() {
    // One extra row is added for the footer. For example, three workouts give four rows, with
    // position 3 as the footer.
    return workouts.size() + 1;
  }

  @Override
  public int getItemViewType(int position) {
    // Layout resource IDs double as view types, so onCreateViewHolder can inflate viewType
    // directly.
    return position >= workouts.size() ? R.layout.item_space_footer : R.layout.item_my_workout;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
    return viewType == R.layout.item_space_footer ? (RecyclerView.ViewHolder) new FooterHolder(view) : (RecyclerView.ViewHolder) new WorkoutHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof WorkoutHolder) {
      try {
        // getOrNull yields null for an out-of-range position instead of throwing, and the row then
        // keeps whatever it showed before.
        Workout workout = CollectionsKt.getOrNull(workouts, position);
        if (workout != null)
          ((WorkoutHolder) holder).bind(workout);
      } catch (ArrayIndexOutOfBoundsException cause) {
        cause.printStackTrace();
        Crashlytics.logException((Throwable) cause);
      }
    }
  }

  public final void updateList(List<? extends Workout> newList, DiffUtil.DiffResult diffResult) {
    this.workouts.clear();
    this.workouts.addAll(newList);
    // This must follow the refill, so the notifications describe a list already in its new state.
    diffResult.dispatchUpdatesTo((RecyclerView.Adapter) WorkoutsRecyclerViewAdapter.this);
  }

  @Override
  public void c(RecyclerView.ViewHolder holder) {
    super.c(holder);
    if (holder instanceof WorkoutHolder)
      ((WorkoutHolder)holder).subscribeClicks();
  }

  /**
   * Returns the live list, not a copy, so changes made through it send no notifications.
   */
  public final ArrayList<Workout> getWorkouts() {
    return this.workouts;
  }

  @Override
  public void d(RecyclerView.ViewHolder holder) {
    super.d(holder);
    if (holder instanceof WorkoutHolder)
      ((WorkoutHolder)holder).unsubscribeClicks();
  }

  public final FirebaseAnalytics getAnalytics() {
    return this.analytics;
  }

  public final WorkoutListener getListener() {
    return this.listener;
  }

  public WorkoutsRecyclerViewAdapter(ArrayList<Workout> data, FirebaseAnalytics analytics, WorkoutListener listener) {
    this.workouts = data;
    this.analytics = analytics;
    this.listener = listener;
  }

  public final class WorkoutHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.favorite_icon)
    public
    ImageView favoriteIcon;

    @BindView(R.id.workout_name)
    public
    TextView workoutName;

    @BindView(R.id.workout_type)
    public
    TextView workoutType;

    @BindView(R.id.workout_done_date)
    public
    TextView workoutDoneDate;

    @BindView(R.id.workout_content)
    public
    TextView workoutContent;

    /**
     * Set by bind and read by the click handler. It is null until the first bind, so earlier
     * clicks do nothing.
     */
    private Workout workout;

    @BindView(R.id.container)
    public
    ConstraintLayout container;

    private Disposable clickDisposable;

    public final Workout getWorkout() {
      return this.workout;
    }

    public final void subscribeClicks() {
      // Each container click delivered by this subscription logs workout_detail_clicked for the
      // currently bound workout and passes that workout's id to the listener.
      this.clickDisposable = RxView.clicks((View) container).c(450L, TimeUnit.MILLISECONDS).a(AndroidSchedulers.mainThread()).subscribe((Consumer) new Consumer<Object>() {
            @Override
            public final void accept(Object it) {
              Workout workout = WorkoutsRecyclerViewAdapter.WorkoutHolder.this.getWorkout();
              if (workout != null) {
                AnalyticsEvents.logWorkoutEvent(WorkoutsRecyclerViewAdapter.this.getAnalytics(), "workout_detail_clicked", workout);
                WorkoutsRecyclerViewAdapter.this.getListener().onWorkoutClicked(workout.getId());
              }
            }
          });
    }

    public final void unsubscribeClicks() {
      // Null when clicks were never subscribed, in which case disposing is skipped.
      if (this.clickDisposable != null)
        this.clickDisposable.dispose();
    }

    public final String formatSummary(Context ctx, Workout workout) {
      // The type line is built from the workout's type, duration and rounds.
      return IntervalsBuilder.buildTypeDescription(ctx, workout.getType(), workout.getDuration(), workout.getRounds());
    }

    public final void bind(Workout workout) {
      this.workout = workout;
      favoriteIcon.setVisibility((workout.isFavorite()) ? View.VISIBLE : View.GONE);
      workoutName.setText((CharSequence) workout.getName());
      workoutType.setText((CharSequence) formatSummary(itemView.getContext(), workout));
      // With records, the date of the record returned by c is shown relative to now at minute
      // granularity inside the done_x string; for example, a record five minutes old gives a span
      // like "5 minutes ago". With no records, the never_done string is shown.
      workoutDoneDate.setText(!((Collection<?>) workout.getRecords()).isEmpty() ? (CharSequence) String.format(itemView.getContext().getString(R.string.done_x), DateUtils.getRelativeTimeSpanString(((WorkoutRecord) workout.getRecords().c()).getDate(), (new Date()).getTime(), DateUtils.MINUTE_IN_MILLIS).toString()) : (CharSequence) itemView.getContext().getString(R.string.never_done));
      workoutContent.setText((CharSequence) workout.getContent());
    }

    public WorkoutHolder(View itemView) {
      super(itemView);
      // Fills the @BindView fields so bind can use them.
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * The footer row only adds space at the end of the list and binds nothing.
   */
  public final class FooterHolder extends RecyclerView.ViewHolder {
    public FooterHolder(View itemView) {
      super(itemView);
    }
  }
}
