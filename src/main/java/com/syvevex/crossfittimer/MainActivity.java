/*
 * Hosts the app's main screen: a bottom tab bar over a content frame, driven by a presenter in a
 * one-way loop. Tab taps, intents and billing callbacks become MainAction events sent to the
 * presenter. The presenter's view state is drawn by render, and its one-shot effects are carried
 * out by trigger; both streams are subscribed on the main thread in onCreate and cleared in
 * onDestroy. onCreate must inject the view-model factory before the presenter is first resolved.
 * Views are looked up through a per-activity cache keyed by id.
 */
package com.syvevex.crossfittimer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.billing.BillingActivity;
import app.billing.SdkVersion;

import com.syvevex.intervaltimer.R;

import di.IntervalFactory;

import app.ui.util.SnackbarKt;
import app.ui.util.ViewModelDelegate;
import app.ui.util.WindowUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import java.util.LinkedHashMap;
import java.util.Map;

import app.main.MainAction;
import app.main.MainPresenter;
import app.main.MainState;
import app.main.MainViewState;
import app.main.ViewIds;

import nl.joery.animatedbottombar.AnimatedBottomBar;

import timber.log.Timber;

import viewmodel.BaseViewModel;

public final class MainActivity extends BillingActivity {
  /**
   * Property descriptor passed to the delegate's getValue in getViewModel2; its single entry
   * describes the viewModel property.
   */
  static final KProperty[] viewModelDelegates = { Reflection.property1(new PropertyReference1Impl(MainActivity.class, "viewModel", "getViewModel()Lcom/syvevex/crossfittimer/MainVM;", 0)) };
  /**
   * Views found by id, keyed by that id; filled lazily by findCachedView.
   */
  public Map<Integer, View> viewCache = new LinkedHashMap();
  private final ReadOnlyProperty viewModelDelegate;
  /**
   * Set by the app component's inject call in onCreate; getVmFactory throws if it is read before
   * then.
   */
  public IntervalFactory<MainPresenter> vmFactory;
  /**
   * Registered in onCreate and used only to ask for the notification permission.
   */
  private ActivityResultLauncher<String> requestPermissionLauncher;
  /**
   * Holds the state and effect subscriptions so onDestroy can dispose of them together.
   */
  private final CompositeDisposable disposables;

  public MainActivity() {
    super();
    Class vClass = MainPresenter.class;
    // Supplies the injected factory to the view model delegate.
    final class FactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
      FactoryProvider() {
        super(0);
      }

      @Override
      public final ViewModelProvider.Factory invoke() {
        return MainActivity.this.getVmFactory();
      }
    }
    // The factory is wrapped in a function that reads vmFactory only when invoked, because at
    // construction injection has not run and vmFactory is still null.
    FactoryProvider vmFactory = new FactoryProvider();
    this.viewModelDelegate = new ViewModelDelegate<>(vClass, vmFactory, null);
    this.disposables = new CompositeDisposable();
  }

  /**
   * Permission result callback; the outcome is ignored, so a denial changes nothing in this
   * activity.
   */
  private static final void doNothing(Boolean t) {
  }

  /**
   * Runs when the fragment transaction in render commits and hides the loading spinner (8 is
   * View.GONE); if there is no progress bar it does nothing.
   */
  private static final void hideProgressBar(MainActivity activity) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    ProgressBar progressBar = (ProgressBar) activity.findCachedView(ViewIds.progress_bar);
    if (progressBar != null) {
      progressBar.setVisibility(8);
    }

  }

  /**
   * Applies a MainState by selecting its tab in the bottom bar and, when the state carries a
   * fragment, swapping it into content_frame.
   */
  private final void render(MainState state) {
    Timber.d("render = " + state);
    AnimatedBottomBar bottomBar = (AnimatedBottomBar) this.findCachedView(ViewIds.bottom_navigation);
    // The no-op listener is installed before the tab is selected from state, so any selection
    // callback goes nowhere instead of reaching the view model as a TabSelected action; the
    // forwarding listener is set again afterwards.
    bottomBar.setOnTabSelected(TabNoOpListener.INSTANCE);
    AnimatedBottomBar bar = (AnimatedBottomBar) this.findCachedView(ViewIds.bottom_navigation);
    Intrinsics.checkNotNullExpressionValue(bar, "bottom_navigation");
    bar.selectTabById(state.getTab(), true);
    // Forwards tab selections to the view model once the current tab has been applied.
    final class TabSelectedListener extends Lambda<Unit> implements Function1<AnimatedBottomBar.Tab, Unit> {
      TabSelectedListener() {
        super(1);
      }

      public final void onTabSelected(AnimatedBottomBar.Tab item) {
        Intrinsics.checkNotNullParameter(item, "item");
        getViewModel2().sendEvent(new MainAction.TabSelected(item.getId(), null, 2, null));
      }

      @Override
      public Unit invoke(AnimatedBottomBar.Tab o) {
        onTabSelected(o);
        return Unit.INSTANCE;
      }
    }
    ((AnimatedBottomBar) this.findCachedView(ViewIds.bottom_navigation)).setOnTabSelected(new TabSelectedListener());
    // A null fragment leaves the current content and the progress bar as they are.
    Fragment fragment = state.getFragment();
    if (fragment != null) {
      this.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).runOnCommit(() -> hideProgressBar(this)).commit();
    }

  }

  /**
   * Handles one-shot effects; each known effect type maps to one action, and an effect of any
   * other type is ignored.
   */
  private final void trigger(MainViewState effect) {
    Timber.d("trigger = " + effect);
    if (effect instanceof MainViewState.LaunchPurchase) {
      this.purchaseProduct(((MainViewState.LaunchPurchase) effect).getProductId());
    } else if (effect instanceof MainViewState.ConsumePurchase) {
      this.consumePurchase();
    } else if (effect instanceof MainViewState.SelectWodTab) {
      // Any exception while selecting the WOD tab is swallowed, so this effect can end with no tab
      // change.
      try {
        ((AnimatedBottomBar) this.findCachedView(ViewIds.bottom_navigation)).selectTabById(R.id.action_wod, true);
      } catch (Exception e) {
      }
    } else if (effect instanceof MainViewState.ShowSnackbar) {
      CoordinatorLayout snackbarView = (CoordinatorLayout) this.findCachedView(ViewIds.snackbar_view);
      Intrinsics.checkNotNullExpressionValue(snackbarView, "snackbar_view");
      SnackbarKt.showSnackbar$default(snackbarView, ((MainViewState.ShowSnackbar) effect).getMessage(), null, 0, null, 14, null);
    } else if (effect instanceof MainViewState.StartActivity) {
      this.startActivity(((MainViewState.StartActivity) effect).getIntent());
    }

  }

  /**
   * Billing callback; the response code is handed to the presenter unchanged.
   */
  @Override
  public void onPurchaseError(int responseCode) {
    this.getViewModel2().sendEvent(new MainAction.PurchaseError(responseCode));
  }

  /**
   * Tells the presenter the purchase finished, then shows the ad-free message straight away rather
   * than waiting for an effect.
   */
  @Override
  public void onPurchaseComplete() {
    this.getViewModel2().sendEvent(MainAction.PurchaseComplete.INSTANCE);
    CoordinatorLayout snackbarView = (CoordinatorLayout) this.findCachedView(ViewIds.snackbar_view);
    Intrinsics.checkNotNullExpressionValue(snackbarView, "snackbar_view");
    String message = this.getString(R.string.enjoy_the_ad_free_experience);
    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.enjoy_the_ad_free_experience)");
    SnackbarKt.showSnackbar$default(snackbarView, message, null, 0, null, 14, null);
  }

  // Looks up a view by id, caching it for later calls.
  public View findCachedView(int id) {
    Map cache = this.viewCache;
    Integer key = id;
    Object view = cache.get(key);
    // On a miss findViewById is called, and a null result is not stored, so an id with no view is
    // searched again on every call.
    if (view == null) {
      View found = this.findViewById(id);
      if (found != null) {
        cache.put(key, found);
        view = found;
      } else {
        view = null;
      }
    }

    return (View) view;
  }

  /**
   * Returns the injected factory, or throws if inject has not set it yet.
   */
  public final IntervalFactory<MainPresenter> getVmFactory() {
    IntervalFactory<MainPresenter> factory = this.vmFactory;
    if (factory != null) {
      return factory;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("vmFactory");
      return null;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Timber.d("onCreate()");
    this.setTheme(R.style.AppTheme);
    this.setContentView(R.layout.activity_main);
    // Injection must come before the first getViewModel2 call below, because the view model
    // delegate gets its factory through getVmFactory, which throws while vmFactory is unset.
    AppSingleton.companion.getComponent().inject(this);
    // Registered in onCreate, before the activity is started, as registerForActivityResult
    // requires.
    this.requestPermissionLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), MainActivity::doNothing);
    // Asks only on Android 13 (Tiramisu) and later, and only when the notification permission is
    // not already granted.
    if (SdkVersion.isTiramisuOrLater() && !WindowUtilsKt.hasPermission(this, "android.permission.POST_NOTIFICATIONS")) {
      ActivityResultLauncher<String> launcher = this.requestPermissionLauncher;
      if (launcher == null) {
        Intrinsics.throwUninitializedPropertyAccessException("requestPermissionLauncher");
        launcher = null;
      }

      launcher.launch("android.permission.POST_NOTIFICATIONS");
    }

    CompositeDisposable composite = this.disposables;
    // Both streams are observed on the main thread because render and trigger touch views.
    Disposable stateSubscription = this.getViewModel2().getViewState().observeOn(AndroidSchedulers.mainThread()).subscribe(this::render);
    Intrinsics.checkNotNullExpressionValue(stateSubscription, "viewModel.viewState\n    …     .subscribe(::render)");
    composite.add(stateSubscription);
    composite = this.disposables;
    Disposable effectSubscription = this.getViewModel2().getViewEffects().observeOn(AndroidSchedulers.mainThread()).subscribe(this::trigger);
    Intrinsics.checkNotNullExpressionValue(effectSubscription, "viewModel.viewEffects\n  …    .subscribe(::trigger)");
    composite.add(effectSubscription);
    BaseViewModel viewModel = this.getViewModel2();
    Intent intent = this.getIntent();
    Intrinsics.checkNotNullExpressionValue(intent, "intent");
    // The launch intent is sent only after both subscriptions are in place, so any state or effect
    // it leads to already has a subscriber.
    viewModel.sendEvent(new MainAction.NewIntent(intent));
  }

  @Override
  protected void onDestroy() {
    // Disposes both subscriptions before teardown, so render and trigger are not called on a
    // destroyed activity.
    this.disposables.clear();
    super.onDestroy();
  }

  /**
   * Later intents delivered to the running activity reach the presenter the same way as the launch
   * intent in onCreate.
   */
  protected void onNewIntent(Intent intent) {
    Intrinsics.checkNotNullParameter(intent, "intent");
    super.onNewIntent(intent);
    this.getViewModel2().sendEvent(new MainAction.NewIntent(intent));
  }

  /**
   * Public entry for starting a purchase; it only sends an action, and the presenter's
   * LaunchPurchase effect is what reaches purchaseProduct in trigger.
   */
  public final void purchase(String productId) {
    Intrinsics.checkNotNullParameter(productId, "productId");
    this.getViewModel2().sendEvent(new MainAction.Purchase(productId));
  }

  /**
   * Resolves the presenter through the delegate; every view-model call in this class goes through
   * here.
   */
  private final MainPresenter getViewModel2() {
    return (MainPresenter) this.viewModelDelegate.getValue(this, viewModelDelegates[0]);
  }
}
