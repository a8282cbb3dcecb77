package com.syvevex.crossfittimer.classicsWods

import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.syvevex.crossfittimer.models.workouts.Workout
import com.syvevex.crossfittimer.utils.IntervalUtils
import com.syvevex.crossfittimer.utils.Logging
import com.syvevex.crossfittimer.workouts.WorkoutListeners.WorkoutListener
import com.syvevex.intervaltimer.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.jakewharton.rxbinding2.view.RxView
import com.mikepenz.fontawesome_typeface_library.FontAwesome
import com.mikepenz.iconics.IconicsDrawable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.realm.RealmRecyclerViewAdapter
import io.realm.an
import java.util.concurrent.TimeUnit

/**
 * Passing true to the base adapter lets the list refresh its rows by itself when the workout
 * results change.
 */
class ClassicWodsWorkoutRecyclerViewAdapter(
    val listener: WorkoutListener,
    val tracker: FirebaseAnalytics,
    val colorRes: Int,
    private val data: an<Workout>
) : RealmRecyclerViewAdapter<Workout, ClassicWodsWorkoutRecyclerViewAdapter.CrossfitClassicsWorkoutHolder>(data, true) {

    // Inflates the list item layout
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CrossfitClassicsWorkoutHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_crossfit_classic_workout, parent, false)
        return CrossfitClassicsWorkoutHolder(view)
    }

    // Starts listening for clicks when a ViewHolder is attached to a window
    override fun onViewAttachedToWindow(holder: CrossfitClassicsWorkoutHolder) {
        super.onViewAttachedToWindow(holder)
        // Clicks are only observed while the row is on screen. Detaching disposes the
        // subscription, so recycled or off-screen holders hold no live listener.
        holder.subscribe()
    }

    // Stops listening for clicks when a ViewHolder is detached from a window
    override fun onViewDetachedFromWindow(holder: CrossfitClassicsWorkoutHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.unsubscribe()
    }

    // Binds a new Workout to a list item view holder
    override fun onBindViewHolder(holder: CrossfitClassicsWorkoutHolder, position: Int) {
        val workout = getItem(position)
        // A null item is skipped, so the row keeps whatever it showed before.
        if (workout != null) {
            holder.bind(workout)
        }
    }

    // ViewHolder related stuff
    inner class CrossfitClassicsWorkoutHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            ButterKnife.bind(this, itemView)
        }

        private var subscription: Disposable? = null
        var workout: Workout? = null
            private set

        @BindView(R.id.card_container) lateinit var cardContainer: CardView
        @BindView(R.id.card_layout) lateinit var cardLayout: ConstraintLayout
        @BindView(R.id.favorite_icon) lateinit var favoriteIcon: ImageView
        @BindView(R.id.done_icon) lateinit var doneIcon: ImageView
        @BindView(R.id.workout_name) lateinit var workoutName: TextView
        @BindView(R.id.workout_preview) lateinit var workoutPreview: TextView
        @BindView(R.id.workout_type) lateinit var workoutType: TextView

        // Subscribes to listen for user click on an item
        fun subscribe() {
            // A new subscription is made on every attach. The previous one was disposed on detach,
            // so only one is active per holder.
            subscription = RxView.clicks(cardLayout)
                .c(450, TimeUnit.MILLISECONDS)
                .a(AndroidSchedulers.mainThread())
                .subscribe {
                    // This local copy allows the null check and smart cast on a mutable property.
                    // Clicks before the first bind find null and are ignored.
                    val workout = workout
                    if (workout != null) {
                        Logging.AnalyticsEvents.logWorkoutEvent(tracker, "workout_detail_classic_clicked", workout)
                        listener.openWorkoutDetail(workout.uuid)
                    }
                }
        }

        // Unsubscribes to listen for user click on an item
        fun unsubscribe() {
            subscription?.dispose()
        }

        // Perform UI binding
        fun bind(workout: Workout) {
            // The holder is reused across positions, so storing the workout here makes a click
            // open the row's current workout, not the first one bound.
            this.workout = workout
            val context = itemView.context
            // colorRes is a color resource id, resolved against the row's context on every bind.
            cardContainer.setCardBackgroundColor(ContextCompat.getColor(context, colorRes))
            // Set workout intervals as it's type
            val intervalString = IntervalUtils.generateIntervalString(context, workout.intervalTotal, workout.intervalOn, workout.intervalOff)
            workoutType.text = intervalString.toUpperCase()
            // Show or hide and set a done icon if the user has recorded scores for this activity
            val hasRecords = !workout.getScores().isEmpty()
            // Both branches set visibility because recycled rows would otherwise keep the previous
            // workout's icons.
            if (hasRecords) {
                doneIcon.visibility = View.VISIBLE
                doneIcon.setImageDrawable(IconicsDrawable(context, FontAwesome.Icon.faw_check))
            } else {
                doneIcon.visibility = View.GONE
            }
            // Show or hide a favorite icon for the current workout
            if (workout.favorite) {
                favoriteIcon.visibility = View.VISIBLE
            } else {
                favoriteIcon.visibility = View.GONE
            }
            // Set the workout preview string and name
            workoutPreview.text = workout.getBlocksStringPreview()
            workoutName.text = workout.name.toUpperCase()
        }
    }
}
