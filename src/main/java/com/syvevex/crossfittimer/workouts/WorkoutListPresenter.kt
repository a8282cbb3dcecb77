/*
 * Turns screen events from the workout list into results, view state and one-off effects through
 * the BaseViewModel pipeline of eventsToResults, reduce and resultsToEffects. Search, sorting,
 * favourites and type-filter events first change preferences, then become ScreenLoad events that
 * one Realm query answers. Clicks, dialog requests and ad loading map straight to results.
 * WorkoutPrefs is the shared state: handlers write sorting, filter and tutorial flags into it, and
 * the query, the sort step and reduce read them back. View state holds the latest loaded
 * interstitial, which a later workout click can attach as a ShowAdResult.
 */
package com.syvevex.crossfittimer.workouts

import android.content.Context
import app.ui.util.AnalyticsUtilsKt
import com.syvevex.crossfittimer.models.WorkoutType
import com.syvevex.crossfittimer.models.workouts.Workout
import com.syvevex.crossfittimer.models.workouts.WorkoutCategory
import com.syvevex.crossfittimer.models.workouts.WorkoutSorting
import com.syvevex.crossfittimer.workouts.WorkoutDetail.WorkoutDetailActivity
import com.google.firebase.analytics.FirebaseAnalytics
import app.billing.RemoteConfigValues
import app.billing.BuildFlavor
import app.billing.WorkoutPrefs
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.realm.Case
import io.realm.RealmResults
import viewmodel.BaseViewModel
import viewmodel.ViewState as Lce
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * The initial state has no workouts, reads both filter flags from prefs, has no ad and starts with
 * isLoading true, which stays until the first ScreenLoadResult is reduced.
 */
class WorkoutsViewModel(
    private val ctx: Context,
    private val prefs: WorkoutPrefs,
    private val tracker: FirebaseAnalytics
) : BaseViewModel<
        WorkoutsEvent,
        ScreenResult,
        WorkoutsViewState,
        WorkoutsEffect>(
    WorkoutsViewState(
        emptyList<Workout>(),
        prefs.hasCustomWorkoutFilter,
        prefs.isWorkoutFilterFavorites,
        null, "",
        true
    )
) {

    /**
     * Sorts by the timestamp of each workout's first record, newest first, and treats a missing
     * record as timestamp 0.
     */
    private val recordDateComparator: Comparator<in Workout> =
        kotlin.Comparator { workout1, workout2 ->
            compareByLastDone(workout1, workout2)
        }

    /**
     * The five streams that yield ScreenLoad events are merged before handlePeekWorkouts, so every
     * reload goes through one switchMap and a newer load cancels the query of an older one. The
     * other handlers produce results directly.
     */
    override fun eventsToResults(upstream: Observable<WorkoutsEvent>): Observable<Lce<out ScreenResult>> = with(upstream) { Observable.mergeArray<Lce<out ScreenResult>>(
        Observable.mergeArray(
            handleToggleSetting(),
            handleSortingChanged(),
            handleFilterChanged(),
            handleSearch(),
            ofType(WorkoutsEvent.ScreenLoad::class.java)
        ).handlePeekWorkouts(),
        handleAddClicked(),
        handleTypeFilter(),
        handleSettingsRequest(),
        handleWorkoutClicked(),
        handleAdRequest(),
        handleAdGate(),
        onTutorialSeen()
    ) }

    /**
     * withLatestFrom drops clicks that arrive before viewState has emitted. The lambda returns a
     * list so that one click can yield two results in a set order.
     */
    private fun Observable<WorkoutsEvent>.handleWorkoutClicked() =
        ofType(WorkoutsEvent.WorkoutClicked::class.java)
            .withLatestFrom(viewState, BiFunction<WorkoutsEvent.WorkoutClicked, WorkoutsViewState, List<ScreenResult>> { event, viewsState ->
                AnalyticsUtilsKt.logWorkoutSelected(tracker, "workout_detail_clicked", event.workout)
                // The navigation result comes first in the list, so the navigation effect is
                // emitted before any ad effect.
                val result = ScreenResult.NavigateToIntentResult(
                    WorkoutDetailActivity.Companion.createIntent(ctx, event.workout.id, false, false, true), event.options
                )
                Timber.d("shouldShowWorkoutDetailInterstitial -> ${prefs.shouldShowUpdatePrompt()}")
                // The ad is attached only when the prefs check passes and an interstitial is held
                // in view state. Otherwise only navigation is emitted.
                if (prefs.shouldShowUpdatePrompt() && viewsState.ad != null) listOf(result, ScreenResult.ShowAdResult(viewsState.ad))
                else listOf(result)
            })
            .switchMap { results ->
                prefs.incrementWorkoutDetailsSeen()
                // incrementWorkoutDetailsSeen runs once for each click that reaches this point,
                // whether or not an ad is shown.
                Observable.fromIterable(results).map { Lce.Content(it) }
            }

    private fun Observable<WorkoutsEvent>.handleAdRequest(): Observable<Lce<ScreenResult.AdLoadedResult>> = this
        .ofType(WorkoutsEvent.ScreenCreated::class.java)
        .switchMap {
            // Ads are requested only when isAdsPurchaseMissing is false. Otherwise this
            // ScreenCreated yields no results.
            if (!prefs.isAdsPurchaseMissing) {
                // This Observable never completes. It stays live until the next ScreenCreated
                // disposes it through switchMap, and each newly loaded ad replaces the one held in
                // view state.
                return@switchMap Observable.create<Lce<ScreenResult.AdLoadedResult>> { emitter ->
                    fun loadInterstitial() {
                        // Only onAdLoaded is overridden, so a failed load emits nothing and no
                        // retry happens until the next ScreenCreated.
                        InterstitialAd.load(ctx, RemoteConfigValues.getWorkoutDetailInterstitialId(), BuildFlavor.createAdRequest(), object : InterstitialAdLoadCallback() {
                            override fun onAdLoaded(ad: InterstitialAd) {
                                // The check stops an ad that finishes loading after switchMap has
                                // disposed this Observable from reaching a disposed emitter.
                                if (!emitter.isDisposed) {
                                    // Load the next ad once this one has been dismissed
                                    ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                                        override fun onAdDismissedFullScreenContent() {
                                            super.onAdDismissedFullScreenContent()
                                            // Starting the next load here keeps one fresh
                                            // interstitial ready after each dismissal. The
                                            // dismissed ad stays in view state until the new one
                                            // replaces it.
                                            loadInterstitial()
                                        }
                                    })
                                    emitter.onNext(Lce.Content(ScreenResult.AdLoadedResult(ad)))
                                }
                                super.onAdLoaded(ad)
                            }
                        })
                    }
                    loadInterstitial()
                }
            }
            else return@switchMap Observable.empty<Lce<ScreenResult.AdLoadedResult>>()
        }

    /**
     * Emits navigation to WorkoutDetailActivity without options and logs the click first.
     */
    private fun Observable<WorkoutsEvent>.handleAddClicked()
            = this
        .ofType(WorkoutsEvent.NewWorkoutClicked::class.java)
        .map {
            AnalyticsUtilsKt.logEvent(tracker, "add_workout_clicked", null)
            Lce.Content(
                ScreenResult.NavigateToIntentResult(
                    WorkoutDetailActivity.Companion.createIntent(ctx, "", false, false, true), null, 2, null
                )
            )
        }

    private fun Observable<WorkoutsEvent>.handleAdGate(): Observable<Lce<ScreenResult>> = this
        .ofType(WorkoutsEvent.ClearSearch::class.java)
        .switchMap {
            // EmptyResult is emitted only until the tutorial is marked seen. onTutorialSeen sets
            // that on TutorialDismissed, so afterwards this emits nothing.
            return@switchMap if (!prefs.isTutorialMyWorkouts) Observable.just<Lce<ScreenResult>>(Lce.Content(ScreenResult.EmptyResult.INSTANCE))
            else Observable.empty<Lce<ScreenResult>>()
        }

    /**
     * Flips the favourites-only preference and reloads with the search text currently in view
     * state, so the search survives the toggle.
     */
    private fun Observable<WorkoutsEvent>.handleToggleSetting(): Observable<WorkoutsEvent.ScreenLoad> =
        ofType(WorkoutsEvent.FilterClicked::class.java)
            .withLatestFrom(viewState, BiFunction<WorkoutsEvent.FilterClicked, WorkoutsViewState, WorkoutsEvent.ScreenLoad> { _, vs ->
                prefs.isWorkoutFilterFavorites = !prefs.isWorkoutFilterFavorites
                WorkoutsEvent.ScreenLoad(vs.search)
            })

    private fun Observable<WorkoutsEvent>.handleSortingChanged(): Observable<WorkoutsEvent.ScreenLoad>
            = this
        .ofType(WorkoutsEvent.SortingChanged::class.java)
        .withLatestFrom(viewState, BiFunction<WorkoutsEvent.SortingChanged, WorkoutsViewState, WorkoutsEvent.ScreenLoad> { event, vs ->
            AnalyticsUtilsKt.logEvent(tracker, "my_workouts_sorting_changed", null)
            // The sorting is stored before ScreenLoad is emitted, so sortedWorkouts reads the new
            // value on that reload.
            prefs.setWorkoutSorting(event.newPos)
            WorkoutsEvent.ScreenLoad(vs.search)
        })

    /**
     * Only writes the flag that ends the EmptyResult emissions of handleAdGate and produces no
     * result itself.
     */
    private fun Observable<WorkoutsEvent>.onTutorialSeen(): Observable<Lce<ScreenResult>> = this
        .ofType(WorkoutsEvent.TutorialDismissed::class.java)
        .switchMap {
            prefs.setTutorialMyWorkouts(true)
            Observable.empty<Lce<ScreenResult>>()
        }

    private fun Observable<WorkoutsEvent>.handleFilterChanged(): Observable<WorkoutsEvent.ScreenLoad>
            = this
        .ofType(WorkoutsEvent.WorkoutFiltered::class.java)
        .withLatestFrom(viewState, BiFunction<WorkoutsEvent.WorkoutFiltered, WorkoutsViewState, WorkoutsEvent.ScreenLoad> { filter, vs ->
            AnalyticsUtilsKt.logEvent(tracker, "my_workouts_filtered", null)
            // Every WorkoutType is written, enabled exactly when its ordinal index is in
            // selectedIdx. For example, selectedIdx [0, 2] enables the first and third types and
            // disables all the rest.
            WorkoutType.values().forEachIndexed { i, type ->
                prefs.setWorkoutTypeEnabled(type, filter.selectedIdx.contains(i))
            }
            WorkoutsEvent.ScreenLoad(vs.search)
        })

    /**
     * Search needs no prefs change and reloads with the new text.
     */
    private fun Observable<WorkoutsEvent>.handleSearch(): Observable<WorkoutsEvent.ScreenLoad> = this
        .ofType(WorkoutsEvent.SearchEvent::class.java)
        .map { WorkoutsEvent.ScreenLoad(it.search) }

    /**
     * Builds a query state from the latest view state plus the event's search text, then runs the
     * filtered Realm query.
     */
    private fun Observable<WorkoutsEvent.ScreenLoad>.handlePeekWorkouts(): Observable<Lce<ScreenResult.ScreenLoadResult>> {
        return this
            .withLatestFrom(viewState, BiFunction<WorkoutsEvent.ScreenLoad, WorkoutsViewState, WorkoutsViewState> { event, vs ->
                vs.copy(vs.workouts, vs.hasFilters, vs.showingFavorites, vs.ad, event.search, vs.isLoading)
            })
            .switchMap { vs ->
                var filterOnFavorites = if (prefs.isWorkoutFilterFavorites) listOf(true)
                else listOf(true, false)
                // Keeps user-created workouts whose favourite flag is in filterOnFavorites (only
                // true, or both values) and whose type is in prefs.filterTypes, and whose name or
                // content contains the search text, ignoring case.
                val workouts = realmInstance.where(Workout::class.java)
                    .equalTo("workoutCategory", WorkoutCategory.USER_CREATED.ordinal)
                    .`in`("isFavorite", filterOnFavorites.toTypedArray())
                    .`in`("workoutType", prefs.filterTypes)
                    .and()
                    .beginGroup()
                    .contains("name", vs.search, Case.INSENSITIVE)
                    .or()
                    .contains("content", vs.search, Case.INSENSITIVE)
                    .endGroup()
                    .findAllAsync()
                // asFlowable emits again whenever the results change, so the list refreshes on
                // database changes until switchMap moves to a newer load. Unloaded snapshots from
                // findAllAsync are skipped.
                workouts.asFlowable()
                    .filter { it.isLoaded }
                    .map { toWorkoutList(it) }
                    .toObservable()
                    .concatMap { it ->
                        Timber.d("Got workout list size = [${it.size}]")
                        // The copied list is sorted on the io scheduler, and concatMap keeps
                        // sorted lists in the same order as the database updates.
                        Observable.just(ScreenResult.ScreenLoadResult(it, vs.search))
                            .map { it.sortedWorkouts() }
                            .subscribeOn(Schedulers.io())
                    }
            }
            .map<Lce<ScreenResult.ScreenLoadResult>> { Lce.Content(it) }
            .onErrorResumeNext { t: Throwable -> Observable.just<Lce<ScreenResult.ScreenLoadResult>>(Lce.Error(null, t, null)) }
            .startWith(Lce.Loading())
    }

    /**
     * Reads the sorting from prefs each time, so a stored change applies on the next load.
     */
    private fun ScreenResult.ScreenLoadResult.sortedWorkouts(): ScreenResult.ScreenLoadResult =
        copy(
            when (prefs.workoutSorting) {
                // Lowercasing makes NAME case-insensitive. NAME_REVERSED compares names as they
                // are.
                WorkoutSorting.NAME -> workouts.sortedBy { it.nameText.lowercase() }
                // compareNameReversed compares the other workout's name to this one, which
                // reverses the natural order: "b" sorts before "a".
                WorkoutSorting.NAME_REVERSED -> workouts.sortedWith(Comparator { workout1, workout2 -> workout1.compareNameReversed(workout2) })
                // With first-record timestamps 300, 100 and none, the order is 300, then 100, then
                // the workout without a record, which counts as 0.
                WorkoutSorting.DATE_DONE -> workouts.sortedWith(recordDateComparator)
                // Groups workouts by the declaration order of their type.
                WorkoutSorting.WORKOUT_TYPE -> workouts.sortedBy { it.type.ordinal }
                // Never done workouts first, then the rest by last done
                WorkoutSorting.NEVER_DONE -> workouts.filter { it.records.getOrNull(0)?.timestampValue == null }
                    .toList() + workouts.filter { it.records.getOrNull(0)?.timestampValue != null }
                    .sortedWith(recordDateComparator)
            }, search
        )

    /**
     * Passes the stored sorting position so the dialog can mark the current choice.
     */
    private fun Observable<WorkoutsEvent>.handleSettingsRequest() = this
        .ofType(WorkoutsEvent.SettingsClicked::class.java)
        .map { Lce.Content(ScreenResult.ShowSortingDialogResult(prefs.workoutSortingPosition)) }

    /**
     * concatMap keeps effects in the order of their results, so navigation precedes the ad effect
     * that the same click produced.
     */
    override fun resultsToEffects(results: Observable<Lce<out ScreenResult>>): Observable<WorkoutsEffect> =
        results.concatMap { it.toViewEffect() }

    /**
     * Collects the indexes of the enabled types. This is the inverse of handleFilterChanged, so
     * the dialog opens with the saved selection.
     */
    private fun Observable<WorkoutsEvent>.handleTypeFilter() = ofType(WorkoutsEvent.SortClicked::class.java)
        .map {
            Lce.Content(
                ScreenResult.ShowFilterDialogResult(
                    WorkoutType.values().mapIndexed { index, type ->
                        index.takeIf { prefs.isWorkoutTypeEnabled(type) }
                    }.filterNotNull()
                )
            )
        }

    /**
     * Loading only raises isLoading. Errors leave the state unchanged and are turned into an error
     * dialog by toViewEffect.
     */
    override fun reduce(
        currentState: WorkoutsViewState,
        lce: Lce<out ScreenResult>
    ): WorkoutsViewState = when (lce) {
        is Lce.Loading -> currentState.copy(currentState.workouts, currentState.hasFilters, currentState.showingFavorites, currentState.ad, currentState.search, true)
        is Lce.Error -> currentState
        is Lce.Content -> when (val result = lce.contentPacket) {
            is ScreenResult.ScreenLoadResult -> currentState.copy(
                result.workouts,
                prefs.hasCustomWorkoutFilter,
                prefs.isWorkoutFilterFavorites,
                currentState.ad,
                result.search,
                false
            )
            is ScreenResult.AdLoadedResult -> {
                // ScreenLoadResult takes the filter flags from prefs rather than from the event,
                // so the filter toggles are reflected after each reload.
                Timber.d("ad is loaded!")
                // Replaces any earlier ad while keeping the list, filters, search and loading
                // flag.
                currentState.copy(currentState.workouts, currentState.hasFilters, currentState.showingFavorites, result.interstitialAd, currentState.search, currentState.isLoading)
            }
            else -> currentState
        }
        else -> currentState
    }

    /**
     * Maps results that need a one-off UI action to effects. Results that only change state, such
     * as a loaded list or ad, map to nothing.
     */
    private fun Lce<out ScreenResult>.toViewEffect(): Observable<WorkoutsEffect> = when (this) {
        is Lce.Loading -> Observable.empty()
        is Lce.Content -> when (val unpackager = this.contentPacket) {
            is ScreenResult.ShowFilterDialogResult -> Observable.just(WorkoutsEffect.ShowFilterDialogEffect(unpackager.indexes))
            is ScreenResult.NavigateToIntentResult -> Observable.just(WorkoutsEffect.NavigateToIntentEffect(unpackager.intent, unpackager.options))
            is ScreenResult.ShowAdResult -> Observable.just(WorkoutsEffect.ShowAdEffect(unpackager.interstitialAd))
            is ScreenResult.EmptyResult -> Observable.just(WorkoutsEffect.EmptyEffect.INSTANCE)
            is ScreenResult.ScreenLoadResult -> Observable.empty()
            is ScreenResult.ShowSortingDialogResult -> Observable.just(WorkoutsEffect.ShowSortingDialogEffect(unpackager.selectedIdx))
            is ScreenResult.AdLoadedResult -> Observable.empty()
            else -> Observable.empty()
        }
        is Lce.Error -> {
            // The throwable is logged and also forwarded to the error dialog.
            Timber.e(this.throwable)
            Observable.just(WorkoutsEffect.ErrorDialogEffect(this.throwable))
        }
        else -> Observable.empty()
    }

    /**
     * copyFromRealm gives detached objects, so sorting and the later use of the list happen
     * outside the live Realm results.
     */
    private fun toWorkoutList(workoutResults: RealmResults<Workout>): List<Workout> =
        realmInstance.copyFromRealm(workoutResults)

    /**
     * Returns -1 when wo1's first-record timestamp is larger, so later timestamps sort first. For
     * example, 500 against 200 gives a difference of 300 and a result of -1.
     */
    private fun compareByLastDone(wo1: Workout, wo2: Workout): Int {
        val firstRecord = wo1.records.getOrNull(0)?.timestampValue ?: 0L
        val firstMinusLast = firstRecord - (wo2.records.getOrNull(0)?.timestampValue ?: 0L)
        return when {
            firstMinusLast > 0 -> {
                -1
            }
            firstMinusLast < 0 -> {
                1
            }
            else -> {
                0
            }
        }
    }

    /**
     * The receiver and argument are swapped in compareTo, which gives descending, case-sensitive
     * name order.
     */
    private fun Workout.compareNameReversed(workout1: Workout) = workout1.nameText.compareTo(nameText)

}
