/*
 * Shows the list of update notes. On creation it marks the news as seen and builds the list
 * controller. Once the view exists, it attaches that controller's adapter and loads notes from the
 * repository on an IO thread. The results arrive on the main thread, where the content replaces
 * the loader. Views are found through an id-keyed cache, which is cleared when the view is
 * destroyed, and the load subscription is disposed both then and on destroy.
 */
package com.syvevex.crossfittimer.updatesNotes;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syvevex.crossfittimer.AppSingleton;
import com.syvevex.intervaltimer.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ui.util.AnalyticsUtilsKt;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import app.billing.WorkoutPrefs;
import app.main.ViewIds;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public final class UpdateNotesFragment extends Fragment {

  @Inject public UpdateNotesRepository reader;
  @Inject public WorkoutPrefs prefs;
  @Inject public FirebaseAnalytics tracker;

  /**
   * Maps each view id to the view found for it. It is only filled while a root view exists and
   * must be cleared along with that view.
   */
  public Map<Integer, View> viewCache;

  private Disposable subscription;
  private UpdateNotesController updateNotesController;

  public UpdateNotesFragment() {
    super(R.layout.fragment_update_notes);
    viewCache = new LinkedHashMap<>();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must run before the getters are used, because prefs, reader and tracker stay null
    // until then.
    AppSingleton.Companion.getComponent().inject(this);

    // Opening this screen counts as having seen the update news.
    getPrefs().setUpdateNewsShown(true);

    updateNotesController = new UpdateNotesController(getPrefs(), getTracker());
  }

  @Override public void onDestroyView() {
    // Disposing the subscription stops a late result from touching views that are being released.
    // The cache is cleared afterwards, so later lookups search the next root view.
    if (subscription != null) subscription.dispose();
    super.onDestroyView();
    clearViewCache();
  }

  @Override public void onStart() {
    super.onStart();
    AnalyticsUtilsKt.setCurrentScreen(getTracker(), requireActivity(), "update_notes_fragment");
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    ((RecyclerView) findViewCached(ViewIds.update_notes_list)).setLayoutAnimation(AnimationUtils.loadLayoutAnimation(getContext(),
            R.anim.fade_up_expand));
    ((RecyclerView) findViewCached(ViewIds.update_notes_list)).setHasFixedSize(true);
    ((RecyclerView) findViewCached(ViewIds.update_notes_list)).setAdapter(updateNotesController.getAdapter());

    // The read runs on the IO scheduler and results are handled on the main thread, where views
    // may be changed.
    subscription = getReader().getUpdatesNotes2()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(updates -> {
          LinearLayout content = (LinearLayout) findViewCached(ViewIds.content_view);
          content.setVisibility(View.VISIBLE);
          ProgressBar loader = (ProgressBar) findViewCached(ViewIds.loader);
          loader.setVisibility(View.GONE);
          updateNotesController.setData(updates);
        }, throwable -> {
          // On failure the loader stays visible and a long snackbar reports the error.
          Timber.e(throwable);
          Snackbar.make((CoordinatorLayout) findViewCached(ViewIds.coordinator),
                  getString(R.string.unexpected_error), Snackbar.LENGTH_LONG).show();
        });

    findViewCached(ViewIds.become_beta_tester).setOnClickListener(v -> {
      AnalyticsUtilsKt.logEvent(getTracker(), "become_beta_tester_clicked", null);
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/apps/testing/com.syvevex.intervaltimer")));
    });

    // Closing only hides the beta tester banner in the current view and nothing is saved.
    findViewCached(ViewIds.close_beta_tester).setOnClickListener(view1 -> {
      ConstraintLayout betaTesterContainer = (ConstraintLayout) findViewCached(ViewIds.becomme_beta_tester_container);
      betaTesterContainer.setVisibility(View.GONE);
    });
  }

  @Override public void onDestroy() {
    if (subscription != null) subscription.dispose();
    super.onDestroy();
  }

  public void clearViewCache() {
    viewCache.clear();
  }

  // Looks a view up in the fragment's root view and caches it by id.
  public View findViewCached(int id) {
    // A cache hit returns at once. On a miss the root view is searched. A null result, because
    // there is no root view yet or the id is absent, is returned without being cached, so a later
    // call can try again.
    View view = viewCache.get(id);

    if(view == null) {
      View v = getView();
      if(v != null) {
        view = v.findViewById(id);
      }

      if(view != null) {
        viewCache.put(id, view);
      }
    }
    return view;
  }

  public final WorkoutPrefs getPrefs() {
    return prefs;
  }

  public final UpdateNotesRepository getReader() {
    return reader;
  }

  public final FirebaseAnalytics getTracker() {
    return tracker;
  }
}
