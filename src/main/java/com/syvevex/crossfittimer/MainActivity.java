package com.syvevex.crossfittimer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.f0_2;

import ba.b_2;

import app.billing.BillingActivity;
import app.billing.SdkVersion;

import com.syvevex.intervaltimer.R;

import di.IntervalFactory;

import app.ui.util.SnackbarKt;
import app.ui.util.ViewModelDelegate;
import app.ui.util.WindowUtilsKt;

import hb.p_2;

import java.util.LinkedHashMap;
import java.util.Map;

import main.MainAction;
import app.main.MainPresenter;
import app.main.MainState;
import main.MainViewState;
import app.main.ViewIds;

import nl.joery.animatedbottombar.AnimatedBottomBar;

import sb.l_2;

import tb.j_2;
import tb.k_2;
import tb.s_2;
import tb.x_2;

import viewmodel.BaseViewModel;

/**
 * Hosts the bottom-bar tabs. It renders MainState from the presenter and runs one-off
 * MainViewState effects. Billing callbacks reach the presenter as MainAction events.
 */
public final class MainActivity extends BillingActivity {
  /**
   * Holds the property descriptor for "viewModel". getViewModel2 always passes element 0 to the
   * delegate.
   */
  static final ac.h_2[] viewModelDelegates = { x_2.g(new s_2(MainActivity.class, "viewModel", "getViewModel()Lcom/syvevex/crossfittimer/MainVM;", 0)) };
  /**
   * Keyed by view id. A view that is found stays cached for the life of the activity.
   */
  public Map<Integer, View> viewCache = new LinkedHashMap();
  private final wb.c_2 viewModelDelegate;
  public IntervalFactory<MainPresenter> vmFactory;
  private androidx.activity.result.c_2<String> requestPermissionLauncher;
  private final ba.a_2 disposables;

  /**
   * vmFactory is only assigned by the inject call in onCreate. FactoryProvider therefore reads it
   * when invoked, not at construction.
   */
  public MainActivity() {
    super();
    Class vClass = MainPresenter.class;
    // Supplies the injected factory to the view model delegate.
    final class FactoryProvider extends k_2 implements sb.a_2<f0_2.b_2> {
      FactoryProvider() {
        super(0);
      }

      @Override
      public final f0_2.b_2 invoke() {
        return MainActivity.this.getVmFactory();
      }
    }
    FactoryProvider vmFactory = new FactoryProvider();
    this.viewModelDelegate = new ViewModelDelegate<>(vClass, vmFactory, null);
    this.disposables = new ba.a_2();
  }

  /**
   * The permission result is ignored. Startup goes on whether notifications are granted or denied.
   */
  private static final void doNothing(Boolean t) {
  }

  /**
   * Runs after the fragment in render is placed. The progress bar may be absent, so null is
   * tolerated.
   */
  private static final void hideProgressBar(MainActivity activity) {
    j_2.f(activity, "this$0");
    ProgressBar progressBar = (ProgressBar) activity.findCachedView(ViewIds.progress_bar);
    if (progressBar != null) {
      progressBar.setVisibility(8);
    }

  }

  /**
   * The no-op listener goes on before the state's tab is applied. Otherwise setting the tab from
   * state would echo back as a TabSelected action. The real listener is attached only afterwards.
   */
  private final void render(MainState state) {
    dd.a_2.a("render = " + state);
    AnimatedBottomBar bottomBar = (AnimatedBottomBar) this.findCachedView(ViewIds.bottom_navigation);
    bottomBar.setOnTabSelected(TabNoOpListener.INSTANCE);
    AnimatedBottomBar bar = (AnimatedBottomBar) this.findCachedView(ViewIds.bottom_navigation);
    j_2.e(bar, "bottom_navigation");
    AnimatedBottomBar.u(bar, state.getTab(), false, 2, null);
    // Forwards tab selections to the view model once the current tab has been applied.
    final class TabSelectedListener extends k_2 implements l_2 {
      TabSelectedListener() {
        super(1);
      }

      public final void onTabSelected(AnimatedBottomBar.f_2 item) {
        j_2.f(item, "item");
        getViewModel2().sendEvent(new MainAction.TabSelected(item.c(), null, 2, null));
      }

      @Override
      public Object g(Object o) {
        onTabSelected((AnimatedBottomBar.f_2) o);
        return p_2.a;
      }
    }
    ((AnimatedBottomBar) this.findCachedView(ViewIds.bottom_navigation)).setOnTabSelected(new TabSelectedListener());
    // A null fragment leaves content_frame as it is. A non-null one goes into content_frame, and
    // the progress bar is hidden by the callback passed with it.
    Fragment fragment = state.getFragment();
    if (fragment != null) {
      this.l0().l().o(R.id.content_frame, fragment).q(() -> hideProgressBar(this)).h();
    }

  }

  /**
   * Handles one-off effects. An effect type not listed here is ignored.
   */
  private final void trigger(MainViewState effect) {
    dd.a_2.a("trigger = " + effect);
    if (effect instanceof MainViewState.LaunchPurchase) {
      this.purchaseProduct(((MainViewState.LaunchPurchase) effect).getProductId());
    } else if (effect instanceof MainViewState.ConsumePurchase) {
      this.consumePurchase();
    } else if (effect instanceof MainViewState.SelectWodTab) {
      try {
        ((AnimatedBottomBar) this.findCachedView(ViewIds.bottom_navigation)).p(R.id.action_wod);
      } catch (Exception e) {
      }
    } else if (effect instanceof MainViewState.ShowSnackbar) {
      CoordinatorLayout snackbarView = (CoordinatorLayout) this.findCachedView(ViewIds.snackbar_view);
      j_2.e(snackbarView, "snackbar_view");
      SnackbarKt.showSnackbar$default(snackbarView, ((MainViewState.ShowSnackbar) effect).getMessage(), null, 0, null, 14, null);
    } else if (effect instanceof MainViewState.StartActivity) {
      this.startActivity(((MainViewState.StartActivity) effect).getIntent());
    }

  }

  @Override
  public void onPurchaseError(int responseCode) {
    this.getViewModel2().sendEvent(new MainAction.PurchaseError(responseCode));
  }

  @Override
  public void onPurchaseComplete() {
    this.getViewModel2().sendEvent(MainAction.PurchaseComplete.INSTANCE);
    CoordinatorLayout snackbarView = (CoordinatorLayout) this.findCachedView(ViewIds.snackbar_view);
    j_2.e(snackbarView, "snackbar_view");
    String message = this.getString(R.string.enjoy_the_ad_free_experience);
    j_2.e(message, "getString(R.string.enjoy_the_ad_free_experience)");
    SnackbarKt.showSnackbar$default(snackbarView, message, null, 0, null, 14, null);
  }

  // Looks up a view by id, caching it for later calls.
  public View findCachedView(int id) {
    Map cache = this.viewCache;
    Integer key = id;
    Object view = cache.get(key);
    if (view == null) {
      View found = this.findViewById(id);
      // Misses are not cached, so a view that is absent now is searched for again on the next
      // call.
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
   * Only usable after injection in onCreate.
   */
  public final IntervalFactory<MainPresenter> getVmFactory() {
    IntervalFactory<MainPresenter> factory = this.vmFactory;
    if (factory != null) {
      return factory;
    } else {
      j_2.s("vmFactory");
      return null;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    dd.a_2.a("onCreate()");
    this.setTheme(R.style.AppTheme);
    this.setContentView(R.layout.activity_main);
    // Must stay before any getViewModel2 call, because the delegate's factory provider reads
    // vmFactory.
    AppSingleton.companion.getComponent().inject(this);
    this.requestPermissionLauncher = this.i0(new e.c_2(), MainActivity::doNothing);
    // The notification request is made only on Tiramisu or later, and only while
    // POST_NOTIFICATIONS is not yet held.
    if (SdkVersion.isTiramisuOrLater() && !WindowUtilsKt.hasPermission(this, "android.permission.POST_NOTIFICATIONS")) {
      androidx.activity.result.c_2<String> launcher = this.requestPermissionLauncher;
      if (launcher == null) {
        j_2.s("requestPermissionLauncher");
        launcher = null;
      }

      launcher.a("android.permission.POST_NOTIFICATIONS");
    }

    // Subscribe before sending the launch intent, so both subscribers are in place when the first
    // action is handled. Both subscriptions go into disposables, which onDestroy clears.
    ba.a_2 composite = this.disposables;
    b_2 stateSubscription = this.getViewModel2().getState().Q(aa.a_2.a()).f0(this::render);
    j_2.e(stateSubscription, "viewModel.viewState\n    …     .subscribe(::render)");
    va.a_2.b(composite, stateSubscription);
    composite = this.disposables;
    b_2 effectSubscription = this.getViewModel2().getEffects().Q(aa.a_2.a()).f0(this::trigger);
    j_2.e(effectSubscription, "viewModel.viewEffects\n  …    .subscribe(::trigger)");
    va.a_2.b(composite, effectSubscription);
    BaseViewModel viewModel = this.getViewModel2();
    Intent intent = this.getIntent();
    j_2.e(intent, "intent");
    // The launch intent uses the same NewIntent action as later intents in onNewIntent.
    viewModel.sendEvent(new MainAction.NewIntent(intent));
  }

  /**
   * Clears the disposables filled in onCreate before the activity tears down.
   */
  @Override
  protected void onDestroy() {
    this.disposables.d();
    super.onDestroy();
  }

  /**
   * Intents delivered to this running instance take the same path as the launch intent.
   */
  protected void onNewIntent(Intent intent) {
    j_2.f(intent, "intent");
    super.onNewIntent(intent);
    this.getViewModel2().sendEvent(new MainAction.NewIntent(intent));
  }

  /**
   * purchaseProduct is only called from trigger on a LaunchPurchase effect, so purchases go
   * through the presenter first.
   */
  public final void purchase(String productId) {
    j_2.f(productId, "productId");
    this.getViewModel2().sendEvent(new MainAction.Purchase(productId));
  }

  private final MainPresenter getViewModel2() {
    return (MainPresenter) this.viewModelDelegate.a(this, viewModelDelegates[0]);
  }
}
