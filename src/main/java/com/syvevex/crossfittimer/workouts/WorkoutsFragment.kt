/*
 * Shows the user's saved workouts in a list with search, sort, a favorites toggle and a type
 * filter, and opens a workout's detail screen, sometimes after an interstitial ad. The fragment is
 * the passive view: WorkoutsPresenterImpl decides what to show and calls back into setWorkouts,
 * setLoading, showEmptyState, setFilterActive, setFavoritesFilterState and showFilterDialog.
 * Toolbar clicks, the filter button and spinner selections are forwarded to the presenter. One
 * Realm instance is opened in onCreate, shared with every presenter this fragment creates, and
 * closed in onDestroy after the presenter is stopped.
 */
package com.syvevex.crossfittimer.workouts

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.design.widget.FloatingActionButton
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewCompat
import android.support.v4.widget.NestedScrollView
import android.support.v7.util.DiffUtil
import android.support.v7.widget.AppCompatSpinner
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.afollestad.materialdialogs.MaterialDialog
import com.syvevex.crossfittimer.AppSingleton
import com.syvevex.crossfittimer.models.WorkoutType
import com.syvevex.crossfittimer.models.workouts.Workout
import com.syvevex.crossfittimer.models.workouts.WorkoutSorting
import com.syvevex.crossfittimer.utils.Preferences
import com.syvevex.crossfittimer.utils.helpers.AnalyticsEvents
import com.syvevex.crossfittimer.utils.helpers.Logger
import com.syvevex.crossfittimer.workouts.WorkoutDetail.WorkoutDetailActivity
import com.syvevex.intervaltimer.R
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.jakewharton.rxbinding2.widget.RxAdapterView
import com.mikepenz.google_material_typeface_library.GoogleMaterial
import com.mikepenz.iconics.IconicsDrawable
import com.squareup.picasso.Picasso

import io.reactivex.Observable
import io.realm.Realm

import java.util.Locale

class WorkoutsFragment : Fragment(), WorkoutListeners.WorkoutsView, WorkoutListeners.WorkoutListener {

    /**
     * Used as the log tag and as the screen class name reported to analytics in onResume.
     */
    private val TAG = javaClass.simpleName
    @BindView
    lateinit var toolbar: Toolbar
    @BindView
    lateinit var workoutsRv: RecyclerView
    @BindView
    lateinit var addFab: FloatingActionButton
    @BindView
    lateinit var loadingContainer: ConstraintLayout
    @BindView
    lateinit var emptyContainer: NestedScrollView
    @BindView
    lateinit var emptyImg: ImageView
    @BindView
    lateinit var emptyText: TextView
    @BindView
    lateinit var sortBySpinner: AppCompatSpinner
    @BindView
    lateinit var filterIndicator: View

    /**
     * Replaced on every onCreateView, so it always belongs to the newest view hierarchy.
     */
    lateinit var presenter: WorkoutListeners.WorkoutsPresenter
    lateinit var realm: Realm
    lateinit var tracker: FirebaseAnalytics
    lateinit var prefs: Preferences
    // Runs when the interstitial is closed, or right away when no interstitial is shown
    private var onInterstitialClosed: () -> Unit = {}
    /**
     * Stays null for premium users, so no interstitial is ever loaded or shown for them.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Kept so a second filter dialog replaces the first one and so onDestroy can dismiss one that
     * is still open.
     */
    private var filterDialog: MaterialDialog? = null
    /**
     * Lazy because tracker is injected only in onCreate; the first access is in onCreateView,
     * after injection. The adapter outlives view recreation and is reattached to each new
     * RecyclerView.
     */
    val rvAdapter by lazy {
        WorkoutsRecyclerViewAdapter(ArrayList(), tracker, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run first, because prefs and tracker are read right after it and in every
        // later callback.
        AppSingleton.appComponent.inject(this)
        realm = Realm.getDefaultInstance()

        if (!prefs.isPremium()) {
            interstitialAd = InterstitialAd(context!!).apply {
                adUnitId = getString(R.string.ADMOB_WORKOUT_DETAILS_INTERSTITIAL_ID)
                loadAd(AdRequest.Builder().build())
                // The listener holds a reference to this fragment; onDestroy clears it so a late
                // close event does not reach a destroyed fragment.
                adListener = AdLoadListener(this, this@WorkoutsFragment)
            }
        }
    }

    /**
     * Ties the ad's close event to the pending navigation in onInterstitialClosed, then requests a
     * new ad so a later detail tap can show one.
     */
    class AdLoadListener(
            val ad: InterstitialAd,
            val fragment: WorkoutsFragment
    ) : AdListener() {
        override fun onAdClosed() {
            fragment.onInterstitialClosed()
            ad.loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * ButterKnife must bind before any bound view is touched. The spinner is set up before the
     * presenter starts, so the first value that getSortSelections emits on subscribe is the stored
     * sort index rather than 0.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_workouts, container, false)
        ButterKnife.bind(this, view)
        toolbar.title = getString(R.string.my_workouts)
        toolbar.inflateMenu(R.menu.menu_workouts)
        val searchMenuItem = toolbar.menu.findItem(R.id.action_search_workouts)
        val searchView: SearchView = searchMenuItem.actionView as SearchView
        searchView.queryHint = getString(R.string.search_workouts)
        // Lets the expanded search field take the full toolbar width instead of the default cap.
        searchView.maxWidth = Integer.MAX_VALUE
        // Nullable because findItem returns null when the inflated menu has no such item; the
        // listener is then not set.
        val filterFavoriteItem: MenuItem? = toolbar.menu.findItem(R.id.action_filter_favorites)
        filterFavoriteItem?.setOnMenuItemClickListener(object : MenuItem.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem?): Boolean {
                presenter.onFavoritesFilterClicked()
                return true
            }
        })

        // Change color of X to clear search
        val clear = searchView.findViewById<ImageView>(R.id.search_close_btn)
        clear.setImageDrawable(IconicsDrawable(context!!, GoogleMaterial.Icon.gmd_clear).b(R.color.textTitle).f(14))

        workoutsRv.layoutManager = LinearLayoutManager(context!!)
        workoutsRv.layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_from_bottom)
        workoutsRv.adapter = rvAdapter

        setupSortSpinner()

        // A fragment can get a new view while the instance survives, for example from the back
        // stack. The old presenter is stopped so two presenters do not drive the same fragment.
        if (this::presenter.isInitialized) presenter.stop()
        presenter = WorkoutsPresenterImpl(this, prefs, realm)
        presenter.start()
        presenter.setupSearchView(searchView)

        showAddWorkoutTutorial()

        return view
    }

    /**
     * Does nothing while the fragment has no context. When active, the filled star is tinted with
     * the favorite color; otherwise the outline star is shown.
     */
    override fun setFavoritesFilterState(active: Boolean) {
        Logger.log(TAG, "setFavoritesFilterState($active)")
        val favItem = toolbar.menu.findItem(R.id.action_filter_favorites)
        context?.let {
            if (active) {
                val star = ContextCompat.getDrawable(it, R.drawable.ic_star_black_24dp)
                // mutate() gives this drawable its own state, so the tint does not leak into other
                // uses of the same resource.
                star?.mutate()?.setColorFilter(ContextCompat.getColor(it, R.color.favoriteColor), PorterDuff.Mode.SRC_IN)
                favItem.icon = star
            } else {
                favItem.icon = ContextCompat.getDrawable(it, R.drawable.ic_star_border_black_24dp)
            }
        }
    }

    /**
     * Spinner entries follow WorkoutSorting.values() order, so the stored index is an enum
     * ordinal. For example, stored index 1 selects the second sorting.
     */
    private fun setupSortSpinner() {
        ViewCompat.setBackgroundTintList(sortBySpinner, ColorStateList.valueOf(Color.WHITE))
        val list = WorkoutSorting.values().map { getString(it.titleRes) }
        val adapter = ArrayAdapter<String>(context!!, R.layout.spinner_item, list)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        sortBySpinner.adapter = adapter
        sortBySpinner.setSelection(prefs.getWorkoutsSortingIndex())
    }

    /**
     * The presenter is stopped and the dialog dismissed before realm.close(), because the
     * presenter was given this Realm instance.
     */
    override fun onDestroy() {
        Logger.log(TAG, "onDestroy()")
        interstitialAd?.adListener = null
        presenter.stop()
        filterDialog?.dismiss()
        realm.close()
        super.onDestroy()
    }

    /**
     * The flag is written only in onTargetDismissed, so the tutorial shows again on the next view
     * creation if the user leaves without dismissing it.
     */
    private fun showAddWorkoutTutorial() {
        if (!prefs.isMyWorkoutsTutorialShown()) {
            Logger.log(TAG, "Showing add workout Tutorial")
            TapTargetView.showFor(activity!!, TapTarget.forView(addFab, getString(R.string.tutorial_my_workouts_title), getString(R.string.tutorial_my_workouts_content))
                    .a(R.color.tutorialCircleColor)
                    .a(1f)
                    .b(0.75f)
                    .b(R.color.tutorialDimColor)
                    .b(false)
                    .a(false),
                    object : TapTargetView.Listener() {
                        override fun onTargetDismissed(view: TapTargetView?, userInitiated: Boolean) {
                            super.onTargetDismissed(view, userInitiated)
                            Logger.log(TAG, "onTargetDismissed()")
                            prefs.setMyWorkoutsTutorialShown(true)
                        }
                    })
        }
    }

    @OnClick
    fun onAddClicked() {
        AnalyticsEvents.track(tracker, "add_workout_clicked")
        // Started without a workout id, unlike openWorkoutDetail.
        startActivity(WorkoutDetailActivity.newIntent(context!!))
    }

    @OnClick
    fun onFilterClicked() {
        presenter.onFilterClicked()
    }

    /**
     * selections are indices into WorkoutType.values(), the same order used for the item titles.
     * The indices the user picks are passed back to the presenter in that order.
     */
    override fun showFilterDialog(selections: Array<Int>) {
        val types = WorkoutType.values().map {
            getString(it.titleRes)
        }

        // The first state matches unchecked (negated attribute) and the second matches checked.
        // Both get the accent color, so the tint does not change with selection.
        val states = arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked))

        val colors = intArrayOf(ContextCompat.getColor(context!!, R.color.colorAccent), ContextCompat.getColor(context!!, R.color.colorAccent))

        // Dismissing first keeps at most one filter dialog on screen.
        filterDialog?.dismiss()
        filterDialog = MaterialDialog.Builder(context!!)
                .a("""${getString(R.string.only_show)}""".trimIndent())
                .items(types)
                .itemsCallbackMultiChoice(selections) { _, which, text ->
                    Logger.log(TAG, "which: $which, text : $text")
                    presenter.setTypeFilter(which)
                    AnalyticsEvents.track(tracker, "my_workouts_filtered")
                    true
                }
                .c(ColorStateList(states, colors))
                .c(R.string.choose)
                .f(android.R.string.cancel)
                .show()
    }

    /**
     * The count in the title is the list size. For example, 3 workouts give the localized title
     * followed by " (3)". Locale.US keeps the digits ASCII. The precomputed diff is applied to the
     * adapter, and the layout animation is scheduled so it replays on the new items.
     */
    override fun setWorkouts(workouts: List<Workout>, diff: DiffUtil.DiffResult) {
        Logger.log(TAG, "setWorkouts() - size: ${workouts.size}")
        val titleW = String.format(Locale.US, "%s (%d)", getString(R.string.my_workouts), workouts.size)
        toolbar.title = titleW
        rvAdapter.updateList(workouts, diff)
        workoutsRv.scheduleLayoutAnimation()
        workoutsRv.b(0)
    }

    override fun setLoading(show: Boolean) {
        loadingContainer.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * isSearching picks the message: a no-match text during a search, otherwise the general empty
     * text.
     */
    override fun showEmptyState(show: Boolean, isSearching: Boolean) {
        Logger.log(TAG, "showEmptyState($show)")
        if (show) {
            workoutsRv.visibility = View.GONE
            emptyContainer.visibility = View.VISIBLE
            emptyText.text = if (isSearching) getString(R.string.no_workout_matching_search) else getString(R.string.empty_state_my_workouts)
            Picasso.get().load(R.mipmap.ic_no_data).into(emptyImg)
        } else {
            workoutsRv.visibility = View.VISIBLE
            emptyContainer.visibility = View.GONE
        }
    }

    override fun setFilterActive(active: Boolean) {
        filterIndicator.visibility = if (active) View.VISIBLE else View.GONE
    }

    /**
     * Each subscription emits the spinner's current position first, then every change. The
     * positions are WorkoutSorting ordinals, as set in setupSortSpinner.
     */
    override fun getSortSelections(): Observable<Int> {
        return RxAdapterView.itemSelections(sortBySpinner)
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, not only on first creation.
        tracker.setCurrentScreen(activity!!, "workouts_fragment", TAG)
    }

    /**
     * Navigation is stored as the pending action and runs either now or from
     * AdLoadListener.onAdClosed. Example: when shouldShowInterstitial is true and the ad is
     * loaded, the ad is shown; closing it runs the action and reloads the ad. When the ad is not
     * loaded, the action runs at once. The seen counter grows only when the detail screen actually
     * opens.
     */
    override fun openWorkoutDetail(workoutId: String) {
        onInterstitialClosed = {
            prefs.incrementWorkoutDetailSeen()
            startActivity(WorkoutDetailActivity.newIntent(context!!, workoutId))
            activity?.overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right)
        }
        Logger.log(TAG, "workoutDetailSeen: ${prefs.getWorkoutDetailSeen()} - shouldShowInterstitial: ${prefs.shouldShowInterstitial()}")
        if (prefs.shouldShowInterstitial()) {
            interstitialAd?.let {
                if (it.isLoaded) {
                    it.show()
                } else {
                    onInterstitialClosed()
                }
            }
        } else {
            onInterstitialClosed()
        }
    }

    /**
     * Returns the list the adapter currently holds, which is the last list passed to setWorkouts.
     */
    override fun getWorkouts(): List<Workout> = rvAdapter.getWorkouts()
}
