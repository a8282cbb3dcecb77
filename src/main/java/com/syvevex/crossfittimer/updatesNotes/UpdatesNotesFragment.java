/*
 * Displays the update notes loaded from an injected reader, plus an invitation to join beta
 * testing that the user can dismiss. onCreate injects the dependencies and marks the notes as
 * seen. onCreateView binds the views, sets up the list, and subscribes to the reader, which loads
 * in the background and delivers on the main thread. A successful load replaces the loader with
 * the content and installs the updates adapter, while a failure is logged and reported with a
 * Snackbar. onDestroy disposes the subscription, and onResume reports the screen to analytics.
 */
package com.syvevex.crossfittimer.updatesNotes;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.syvevex.crossfittimer.AppSingleton;
import com.syvevex.crossfittimer.models.updateNotes.Update;
import com.syvevex.crossfittimer.utils.Preferences;
import com.syvevex.crossfittimer.utils.analytics.AnalyticsEvents;
import com.syvevex.intervaltimer.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Shows the update notes and an invitation to become a beta tester.
 */
public final class UpdatesNotesFragment extends Fragment {

  @BindView(R.id.root) public CoordinatorLayout root;
  @BindView(R.id.loader) public ProgressBar loader;
  @BindView(R.id.content_view) public LinearLayout contentView;
  @BindView(R.id.becomme_beta_tester_container) public ConstraintLayout betaTesterContainer;
  @BindView(R.id.rv_update_notes) public RecyclerView rv;
  @Inject public UpdatesReader reader;
  @Inject public FirebaseAnalytics tracker;
  @Inject public Preferences prefs;
  private Disposable disposable;
  /**
   * The simple class name, sent as the screen class when the screen is reported in onResume.
   */
  private final String tag = getClass().getSimpleName();

  @OnClick(R.id.become_beta_tester_title) public final void onBetaTestingClicked() {
    // Records the click, then opens the beta-testing page with ACTION_VIEW in whichever app
    // handles the link.
    AnalyticsEvents.logEvent$default(tracker, "become_beta_tester_clicked", null, 2, null);
    startActivity(new Intent(Intent.ACTION_VIEW,
        Uri.parse("https://play.google.com/apps/testing/com.syvevex.intervaltimer")));
  }

  @OnClick(R.id.close_icon) public final void onBetaTestingClosed() {
    // Nothing is stored, so the invitation is hidden only in this view and shows again the next
    // time the layout is inflated.
    betaTesterContainer.setVisibility(View.GONE);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Must come first, because reader, tracker and prefs stay null until the component fills them
    // in.
    AppSingleton.Companion.getComponent().inject(this);

    // The notes are marked as seen as soon as the fragment is created, before they have loaded.
    prefs.setUpdateNotesSeen(true);
  }

  @Override public View onCreateView(final LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    final View view = inflater.inflate(R.layout.fragment_update_notes, container, false);
    ButterKnife.bind(this, view);

    rv.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
    rv.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_animation_from_bottom));
    rv.setHasFixedSize(true);

    // The reader runs on the io scheduler and results come back on the main thread, so both
    // consumers below can touch views directly.
    disposable = reader.readUpdates()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<ArrayList<Update>>() {
          @Override public void accept(ArrayList<Update> list) throws Exception {
            contentView.setVisibility(View.VISIBLE);
            // Only a successful load hides the loader, so on error the loader stays visible beside
            // the Snackbar.
            loader.setVisibility(View.GONE);

            rv.setAdapter(
                new UpdateNotesRecyclerViewAdapter(inflater.getContext(), prefs, tracker, list));
          }
        }, new Consumer<Throwable>() {
          @Override public void accept(Throwable throwable) throws Exception {
            throwable.printStackTrace();
            Crashlytics.logException(throwable);
            // The duration 0 is Snackbar.LENGTH_LONG.
            Snackbar.make(root, getString(R.string.unexpected_error), 0).show();
          }
        });
    return view;
  }

  public final CoordinatorLayout getRoot() {
    return this.root;
  }

  public final ProgressBar getLoader() {
    return this.loader;
  }

  public final LinearLayout getContentView() {
    return this.contentView;
  }

  public final RecyclerView getRv() {
    return this.rv;
  }

  public final Preferences getPrefs() {
    return this.prefs;
  }

  public final FirebaseAnalytics getTracker() {
    return this.tracker;
  }

  @Override public void onDestroy() {
    // Disposing stops a pending load from calling back into the views of a destroyed fragment.
    // disposable is null if onCreateView never ran.
    if (disposable != null) disposable.dispose();

    super.onDestroy();
  }

  @Override public void onResume() {
    super.onResume();
    tracker.setCurrentScreen(getActivity(), "update_notes_fragment", tag);
  }
}
