/*
 * Shows the classic workouts screen. It builds a toolbar with a calculator action and a search
 * view, creates a presenter over a Realm instance, and displays whatever the presenter pushes
 * through the view methods: sections, loading state, empty text and errors. Opening a workout
 * detail may pass through an interstitial ad. The navigation is stored in interstitialAction and
 * runs either at once or when the ad closes. The Realm opened in onCreate is handed to the
 * presenter and closed in onDestroy, after the presenter is unsubscribed.
 */
package com.syvevex.crossfittimer.classicsWods

import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.syvevex.crossfittimer.AppSingleton
import com.syvevex.crossfittimer.classicsWods.rmCalculator.RmCalculatorActivity
import com.syvevex.crossfittimer.models.crossfitClassics.CrossfitSection
import com.syvevex.crossfittimer.utils.IntervalUtils
import com.syvevex.crossfittimer.utils.Logging
import com.syvevex.crossfittimer.utils.Preferences
import com.syvevex.crossfittimer.workouts.WorkoutDetail.WorkoutDetailActivity
import com.syvevex.crossfittimer.workouts.WorkoutListeners.WorkoutListener
import com.syvevex.intervaltimer.R
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.mikepenz.google_material_typeface_library.GoogleMaterial
import com.mikepenz.iconics.IconicsDrawable
import io.realm.Realm
import javax.inject.Inject

class ClassicsWodsFragment : Fragment(), ClassicsWodsContract.ClassicsWodsView, WorkoutListener {
    private val TAG = ClassicsWodsFragment::class.java.simpleName

    lateinit var realm: Realm
    lateinit var presenter: ClassicsWodsContract.ClassicsWodsPresenter
    @Inject lateinit var tracker: FirebaseAnalytics
    @Inject lateinit var prefs: Preferences

    // Ad vars
    private var interstitialAd: InterstitialAd? = null
    /**
     * Holds the pending navigation to a workout detail. It starts as a no-op, so an ad closing
     * before any workout was opened does nothing.
     */
    private var interstitialAction: () -> Unit = {}

    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar
    @BindView(R.id.root_container) lateinit var rootContainer: ConstraintLayout
    @BindView(R.id.sections_rv) lateinit var sectionsRv: RecyclerView
    @BindView(R.id.loading_container) lateinit var loadingContainer: ConstraintLayout
    @BindView(R.id.empty_text) lateinit var emptyText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen before prefs is read below, because reading an unassigned
        // lateinit property throws.
        AppSingleton.get.component.inject(this)
        // Get new Realm instance
        realm = Realm.getDefaultInstance()
        // Initialize ad mob interstitial
        if (!prefs.shouldRemoveAds()) {
            // The ad is only created when ads are not removed. Otherwise interstitialAd stays null
            // and openWorkoutDetail skips the ad branch.
            val interstitialAd = InterstitialAd(context!!)
            interstitialAd.adUnitId = getString(R.string.ADMOB_WORKOUT_DETAILS_INTERSTITIAL_ID)
            interstitialAd.loadAd(AdRequest.Builder().build())
            interstitialAd.adListener = object: AdListener() {
                override fun onAdClosed() {
                    // When the ad closes, the stored navigation runs, and then a fresh ad is
                    // requested so a later open can show one again.
                    interstitialAction.invoke()
                    interstitialAd.loadAd(AdRequest.Builder().build())
                }
            }
            this.interstitialAd = interstitialAd
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate layout
        val view = inflater.inflate(R.layout.fragment_crossfit_classics, container, false)
        ButterKnife.bind(this, view)
        // Initialize toolbar
        toolbar.title = getString(R.string.classics_wods)
        toolbar.inflateMenu(R.menu.menu_crossfit_classics)
        // Setup the rm calculator button
        val rmCalculatorButton = toolbar.menu.findItem(R.id.action_rm_calculator)
        // Returning true marks the menu click as handled.
        rmCalculatorButton?.setOnMenuItemClickListener {
            startActivity(RmCalculatorActivity.builder.calculate(context!!))
            true
        }
        // Setup the search field button
        val searchItem = toolbar.menu.findItem(R.id.action_search_workouts)
        val searchView = searchItem.actionView as SearchView
        // Set the text hint and max width
        searchView.queryHint = getString(R.string.search_workouts)
        // A max width of Integer.MAX_VALUE lets the expanded search view stretch across the whole
        // toolbar instead of its default width.
        searchView.maxWidth = Integer.MAX_VALUE
        // Change close button drawable, color and size
        val closeButton = searchView.findViewById(R.id.search_close_btn) as ImageView
        closeButton.setImageDrawable(IconicsDrawable(context!!, GoogleMaterial.Icon.gmd_clear).b(R.color.textTitle).f(14))
        // Setup the sections list
        val layoutManager = LinearLayoutManager(context!!)
        sectionsRv.layoutManager = layoutManager
        // Initialize presenter
        if (::presenter.isInitialized) presenter.unsubscribe()
        presenter = ClassicsWodsPresenterImpl(this, prefs, realm)
        presenter.subscribe()
        presenter.bindSearchView(searchView)
        // Check if we should show rm calculator tutorial
        showRmTutorial()
        return view
    }

    override fun onDestroy() {
        // The presenter is given this realm, so it is unsubscribed before the realm is closed.
        presenter.unsubscribe()
        realm.close()
        super.onDestroy()
    }

    override fun showSections(sections: List<CrossfitSection>) {
        // Each call builds a new adapter, which replaces the previous list contents entirely.
        val adapter = CrossfitClassicsRecyclerViewAdapter(this, tracker, sections)
        sectionsRv.adapter = adapter
    }

    override fun showLoading(isLoading: Boolean) {
        loadingContainer.visibility = if(isLoading) View.VISIBLE else View.GONE
    }

    override fun setSectionsVisible(visible: Boolean) {
        sectionsRv.visibility = if(visible) View.VISIBLE else View.GONE
    }

    override fun setEmptyVisible(visible: Boolean) {
        emptyText.visibility = if(visible) View.VISIBLE else View.GONE
    }

    override fun showError() {
        IntervalUtils.makeSnackbar(rootContainer, getString(R.string.unexpected_error)).e()
    }

    // WorkoutListener related stuff
    override fun openWorkoutDetail(workoutId: String) {
        // The navigation is wrapped in a closure so it can run now or later from onAdClosed. It
        // marks the detail as seen first, and context?.let skips the start if the fragment is no
        // longer attached by then.
        interstitialAction = {
            prefs.setWorkoutDetailSeen()
            context?.let {
                startActivity(WorkoutDetailActivity.builder.buildClassicWorkouts(it, workoutId, false, false, true))
                activity?.overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right)
            }
        }
        Logging.Logger.i(TAG, "workoutDetailSeen: ${prefs.workoutDetailSeen()} - shouldShowInterstitial: ${prefs.shouldShowInterstitial()}")
        // There are three outcomes. If an interstitial is wanted and loaded, the ad is shown and
        // navigation waits for onAdClosed. If it is wanted but not yet loaded, navigation runs
        // immediately. If no interstitial is wanted, navigation also runs immediately.
        if (prefs.shouldShowInterstitial()) {
            interstitialAd?.let {
                if (it.isLoaded) {
                    it.show()
                } else {
                    interstitialAction.invoke()
                }
            }
        } else {
            interstitialAction.invoke()
        }
    }

    // Rm Calculator Tutorial
    private fun showRmTutorial() {
        // The tutorial is only marked seen in onTargetDismissed, so it appears again on each view
        // creation until it has been dismissed once.
        if(prefs.shouldShowTutorial()) {
            Logging.Logger.i(TAG, "Showing rm calculator Tutorial")
            TapTargetView.showFor(activity!!,
                TapTarget.forToolbarMenuItem(toolbar, R.id.action_rm_calculator, getString(R.string.tutorial_rm_calculator_title), getString(R.string.tutorial_rm_calculator_content))
                    .a(R.color.tutorialCircleColor).a(1f).b(0.75f)
                    .b(R.color.tutorialDimColor).b(true).a(false),
                object: TapTargetView.Listener() {
                    override fun onTargetDismissed(view: TapTargetView?, userInitiated: Boolean) {
                        super.onTargetDismissed(view, userInitiated)
                        Logging.Logger.i(TAG, "onTargetDismissed()")
                        prefs.setTutorialSeen(true)
                    }
                }
            )
        }
    }
}
