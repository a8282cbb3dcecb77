/*
 * Shows the workouts of one benchmark category and refilters them as the parent BenchmarksFragment
 * publishes search text. onCreate reads the category from the arguments, opens a Realm and builds
 * the controller; onViewCreated attaches the adapter, shows a loading state and subscribes to the
 * parent's queryRelay. Each query is switched into an asynchronous Realm search, and the loaded
 * results are copied out of Realm and pushed to the controller. The subscription ends in
 * onDestroyView and the Realm closes in onDestroy, matching where each was opened.
 */
package com.syvevex.crossfittimer.benchmarks.section

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import animation.FadeItemAnimator
import app.benchmarks.BenchmarksFragment
import com.syvevex.crossfittimer.models.workouts.Workout
import com.syvevex.crossfittimer.models.workouts.WorkoutCategory
import com.syvevex.intervaltimer.R
import io.reactivex.BackpressureStrategy
import io.realm.Case
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort
import timber.log.Timber
import app.main.ViewIds
import io.reactivex.disposables.Disposable

class BenchmarkSectionFragment : Fragment(R.layout.fragment_benchmarks_section) {

    private val itemAnimator = FadeItemAnimator(false)

    private lateinit var sectionInfo: BenchmarkCategory
    private lateinit var realm: Realm
    private lateinit var sectionController: BenchmarkSectionController

    private var subscription: Disposable? = null

    /**
     * Workouts are matched on the category's ordinal, so the stored numbers depend on the
     * WorkoutCategory declaration order. OPEN and BENCHMARK sort by name descending, the others
     * ascending. A blank query returns the whole category. Otherwise "fran" matches "Fran" in name
     * or "FRAN" in content, and the group keeps that OR inside the category filter.
     */
    private fun queryWorkouts(query: String, category: WorkoutCategory): RealmQuery<Workout> {
        val sorting = if (category in setOf(WorkoutCategory.OPEN, WorkoutCategory.BENCHMARK)) Sort.DESCENDING else Sort.ASCENDING
        return if (query.isBlank()) {
            realm.where(Workout::class.java)
                    .equalTo("workoutCategory", category.ordinal)
                    .sort("name", sorting)
        } else {
            realm.where(Workout::class.java)
                    .equalTo("workoutCategory", category.ordinal)
                    .and()
                    .beginGroup()
                    .contains("name", query, Case.INSENSITIVE)
                    .or()
                    .contains("content", query, Case.INSENSITIVE)
                    .endGroup()
                    .sort("name", sorting)
        }
    }

    /**
     * findAllAsync returns results that are not yet loaded; asFlowable emits them at once and
     * again on load and on each change, and the filter drops the unloaded emission.
     */
    private fun searchWorkouts(query: String) =
            queryWorkouts(query, sectionInfo.category)
                    .findAllAsync()
                    .asFlowable()
                    .filter(::hasResults)
                    .map { combineSearchResults(query, it) }

    private fun hasResults(res: RealmResults<Workout>): Boolean = res.isLoaded

    private fun combineSearchResults(query: String, it: RealmResults<Workout>) =
            query to it

    /**
     * copyFromRealm detaches each workout, so the list stays readable after the Realm closes and
     * does not change under the controller.
     */
    private fun onSearchResult(result: Pair<String, RealmResults<Workout>>) {
        Timber.d("list.size = ${result.second.size}")
        val list = ArrayList<Workout>(result.second.size)
        for (workout: Workout in result.second) {
            list.add(realm.copyFromRealm(workout))
        }
        sectionController.setData(BenchmarkSectionState(false, null, list, result.first))
    }

    private fun onSearchError(e: Throwable) {
        sectionController.setData(BenchmarkSectionState(false, e, null, null, 13, null))
    }

    /**
     * Stops delivery to a controller whose view is gone; the Realm stays open until onDestroy
     * because the fragment can get a new view.
     */
    override fun onDestroyView() {
        subscription?.dispose()
        super.onDestroyView()
    }

    override fun onDestroy() {
        realm.close()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(ViewIds.recyclerView).itemAnimator = itemAnimator
        requireView().findViewById<RecyclerView>(ViewIds.recyclerView).adapter = sectionController.adapter

        sectionController.setData(BenchmarkSectionState(true, null, null, null, 14, null))

        // Drops any earlier subscription, since onViewCreated can run again for the same fragment.
        subscription?.dispose()

        // The cast throws if the parent is not a BenchmarksFragment. LATEST keeps only the newest
        // query, and switchMap cancels the previous search, so results for an outdated query are
        // never shown.
        subscription = (parentFragment as BenchmarksFragment).queryRelay
                .toFlowable(BackpressureStrategy.LATEST)
                .switchMap(::searchWorkouts)
                .subscribe(::onSearchResult, ::onSearchError)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reads the ordinal stored by newInstance; missing arguments throw a NullPointerException
        // here.
        sectionInfo = BenchmarkCategory.values()[arguments!!.getInt("section_info")]

        realm = Realm.getDefaultInstance()

        sectionController = BenchmarkSectionController(requireContext()) {
            Timber.d("workout ${it.nameText} clicked!")
            (parentFragment as BenchmarksFragment).openWorkoutDetail(it.id)
        }
    }

    companion object {
        fun newInstance(sectionInfo: BenchmarkCategory): BenchmarkSectionFragment {
            val fragment = BenchmarkSectionFragment()
            val bundle = Bundle()
            // The ordinal is what onCreate turns back into a category through
            // BenchmarkCategory.values().
            bundle.putInt("section_info", sectionInfo.ordinal)
            fragment.arguments = bundle
            return fragment
        }
    }
}
