/*
 * Hosts a tabbed pager of CompTrain pages and sends all loading through a presenter. onCreate
 * injects the dependencies and opens a Realm instance, which onDestroy closes. onCreateView binds
 * the views, wires the pager, tabs and pull-to-refresh, and then builds the presenter around that
 * Realm, so the presenter exists only once the view has been created. onResume starts the
 * presenter and onPause stops it. The presenter reports back through setRefreshing,
 * showBottomSheet and the two error methods, and the snackbar's retry action asks it to load the
 * failed page again.
 */
package com.syvevex.crossfittimer.comptrain;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvevex.crossfittimer.AppSingleton;
import com.syvevex.crossfittimer.api.Api;
import com.syvevex.crossfittimer.utils.Preferences;
import com.syvevex.crossfittimer.utils.SnackbarUtils;
import com.syvevex.crossfittimer.utils.extensions.Logger;
import com.syvevex.intervaltimer.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.Realm;

import javax.inject.Inject;

import kotlin.Unit;

public final class CompTrainFragment extends Fragment implements CompTrainContract.CompTrainView {

  @BindView(R.id.refresh)
  public SwipeRefreshLayout refresh;
  @BindView(R.id.container)
  public CoordinatorLayout container;
  @BindView(R.id.tab_layout)
  public TabLayout tabLayout;
  @BindView(R.id.view_pager)
  public ViewPager viewPager;
  @Inject
  public Preferences prefs;
  @Inject
  public Api api;
  @Inject
  public FirebaseAnalytics tracker;
  /**
   * Used as the log tag and as the screen class name reported to analytics.
   */
  private final String tag = getClass().getSimpleName();

  private CompTrainContract.CompTrainPresenter presenter;
  private Realm realm;

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only successful results that carry an intent are handled. Request code 16 carries the page
    // under "key_on_load_more"; a missing extra yields -1 and is skipped, so only pages 0 and
    // above reach loadMore.
    if (resultCode == Activity.RESULT_OK && data != null) {
      // mask 4: the third argument takes its default value
      Logger.log$default(tag, "requestCode: " + requestCode + " - resultCode: " + resultCode, 0, 4, null);
      switch (requestCode) {
        case 16:
          final int page = data.getIntExtra("key_on_load_more", -1);
          if (page >= 0) {
            presenter.loadMore(page);
          }
          break;
      }
    }
  }

  private void showErrorSnackbar(String message, int page, boolean indefinite) {
    // The error methods pass their isCached flag here: true keeps the snackbar until it is
    // dismissed, and false shows it for the long duration.
    final int length = indefinite ? Snackbar.LENGTH_INDEFINITE : Snackbar.LENGTH_LONG;
    SnackbarUtils.Companion.make(container, message, length, R.string.retry,
        () -> {
          presenter.loadMore(page);
          // The retry callback is a Kotlin function type, so the lambda has to return
          // Unit.INSTANCE.
          return Unit.INSTANCE;
        }).show();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppSingleton.Companion.component().inject(this);
    // This instance is handed to the presenter in onCreateView and closed in onDestroy, so the
    // presenter must not use it after the fragment is destroyed.
    realm = Realm.getDefaultInstance();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_comp_train, container, false);
    ButterKnife.bind(this, v);

    viewPager.setAdapter(new CompTrainPagerAdapter(getContext(), getChildFragmentManager()));
    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        // Pull-to-refresh works only on the first tab; on any other tab the swipe gesture is
        // disabled.
        refresh.setEnabled(position == 0);
      }
    });
    tabLayout.setupWithViewPager(viewPager);

    // A new presenter is built each time the view is created, so it always refers to the currently
    // bound views.
    presenter = new CompTrainPresenterImpl(this, prefs, tracker, api, realm);

    // mask 1: the page argument takes its default value
    refresh.setOnRefreshListener(
        () -> CompTrainContract.CompTrainPresenter.DefaultImpls.loadMore$default(presenter, 0, 1, null));

    return v;
  }

  @Override
  public void onDestroy() {
    realm.close();
    super.onDestroy();
  }

  @OnClick(R.id.help_btn)
  public final void onHelpClicked() {
    presenter.showHelp();
  }

  @Override
  public void onPause() {
    presenter.stop();
    super.onPause();
  }

  @OnClick(R.id.refresh_btn)
  public final void onRefreshClicked() {
    // Does the same thing as the swipe gesture: the presenter loads using its default page.
    CompTrainContract.CompTrainPresenter.DefaultImpls.loadMore$default(presenter, 0, 1, null);
  }

  @Override
  public void onResume() {
    super.onResume();
    tracker.setCurrentScreen(getActivity(), "comptrain_fragment", tag);
    presenter.start();
  }

  @Override
  public void setRefreshing(boolean isRefreshing) {
    refresh.setRefreshing(isRefreshing);
  }

  @Override
  public void showBottomSheet() {
    final CompTrainBottomSheetDialog bottomSheetDialog =
        CompTrainBottomSheetDialog.Factory.create();
    final FragmentManager fragmentManager = getFragmentManager();
    // getFragmentManager returns null while the fragment is detached, and in that case the sheet
    // is not shown.
    if (fragmentManager != null) {
      fragmentManager.beginTransaction()
          .add(bottomSheetDialog, bottomSheetDialog.getTag())
          .commit();
    }
  }

  @Override
  public void showNetworkError(int page, boolean isCached) {
    showErrorSnackbar(getString(R.string.network_error), page, isCached);
  }

  @Override
  public void showUnexpectedError(int page, boolean isCached) {
    showErrorSnackbar(getString(R.string.unexpected_error), page, isCached);
  }
}
