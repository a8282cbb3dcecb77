/*
 * Hosts the timer tabs, a settings button and an interstitial ad shown before a timer starts.
 * onCreate opens a Realm, injects prefs, loads an ad unless prefs report isAdsPurchaseMissing, and
 * builds the pager adapter; onViewCreated and onResume both depend on it. Each selected page is
 * saved to prefs and restored on resume, and if Realm holds an existing timer, resume starts
 * ClockActivity. showInterstitialThen stores a wrapped action that runs at once, or later when the
 * ad is dismissed, and each dismissal loads the next ad.
 */
package app.timers;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.billing.BuildFlavor;
import app.billing.RemoteConfigValues;
import app.billing.WorkoutPrefs;
import logging.Logger;
import app.main.ViewIds;
import app.ui.util.AnalyticsUtilsKt;
import app.ui.util.RealmExtensionsKt;

import com.syvevex.crossfittimer.AppSingleton;
import com.syvevex.crossfittimer.clock.ClockActivity;
import com.syvevex.crossfittimer.models.WorkoutType;
import com.syvevex.crossfittimer.timers.timersSettings.TimersSettingsActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.Realm;

import java.util.LinkedHashMap;
import java.util.Map;
import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class TimersFragment extends Fragment {
    /**
     * Filled by injection in onCreate and read through getPrefs, which throws while it is still
     * null.
     */
    @Inject
    public WorkoutPrefs prefs;
    /**
     * Opened in onCreate and closed in onDestroy; getRealm throws if it was never set.
     */
    public Realm realm;
    /**
     * Set only from a successful load and cleared on load failure, dismissal and destroy;
     * showInterstitialThen shows an ad only while this is set.
     */
    private InterstitialAd interstitialAd;
    private TimersPagerAdapter pagerAdapter;
    /**
     * Action run when an ad is dismissed; it starts as a no-op and is reset to one in onDestroy.
     */
    private kotlin.jvm.functions.Function0<kotlin.Unit> onAdClosed = () -> kotlin.Unit.INSTANCE;
    /**
     * Views looked up by id, cleared in onDestroyView so views from a destroyed layout are not
     * returned.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public TimersFragment() {
        super(com.syvevex.intervaltimer.R.layout.fragment_timers);
    }

    /**
     * Static entry point used by SettingsClickListener.
     */
    public static void onSettingsClicked(TimersFragment TimersFragment, View view) {
        TimersFragment.openSettings(TimersFragment, view);
    }

    private final void loadInterstitialAd() {
        RemoteConfigValues remoteConfigValues = RemoteConfigValues.INSTANCE;
        // The load is asynchronous, and until onAdLoaded runs, interstitialAd stays null, so
        // showInterstitialThen runs its action directly.
        InterstitialAd.load(requireContext(), remoteConfigValues.getTimerStartedInterstitialId(), BuildFlavor.INSTANCE.createAdRequest(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Intrinsics.checkNotNullParameter(loadAdError, "p0");
                super.onAdFailedToLoad(loadAdError);
                // With no ad, showInterstitialThen falls back to running the action at once, and
                // nothing here starts a new load.
                TimersFragment.this.interstitialAd = null;
                Logger.log("onAdFailedToLoad -> " + loadAdError);
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                Intrinsics.checkNotNullParameter(ad, "ad");
                TimersFragment.this.interstitialAd = ad;
                InterstitialAd interstitialAd = TimersFragment.this.interstitialAd;
                if (interstitialAd != null) {
                    // The dismissal callback runs the stored action, drops the used ad and starts
                    // loading a new one, so each shown ad is replaced.
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Logger.log("onAdDismissedFullScreenContent()");
                            super.onAdDismissedFullScreenContent();
                            // Runs the wrapper stored by showInterstitialThen, which counts the
                            // start and then runs the caller's action.
                            TimersFragment.this.onAdClosed.invoke();
                            TimersFragment.this.interstitialAd = null;
                            TimersFragment.this.loadInterstitialAd();
                        }
                    });
                }
                super.onAdLoaded(ad);
            }
        });
    }

    /**
     * Builds the settings intent from TimersSettingsActivity's companion; requireContext throws if
     * the fragment is not attached.
     */
    private static final void openSettings(TimersFragment TimersFragment, View view) {
        Intrinsics.checkNotNullParameter(TimersFragment, "this$0");
        TimersSettingsActivity.Companion companion = TimersSettingsActivity.Companion;
        Context reqCtx = TimersFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(reqCtx, "requireContext()");
        TimersFragment.startActivity(companion.createIntent(reqCtx));
    }

    @Override
    public void onDestroy() {
        // After destroy, a late dismissal callback runs a no-op instead of touching prefs or the
        // caller's action.
        this.onAdClosed = () -> kotlin.Unit.INSTANCE;
        this.interstitialAd = null;
        // Pairs with getDefaultInstance in onCreate.
        getRealm().close();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen name each time the fragment resumes.
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(requireContext());
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(requireContext())");
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        AnalyticsUtilsKt.setCurrentScreen(instance, activity, "timers_fragment");
        // The page saved by the selection listener in onViewCreated.
        int lastModeIndex = getPrefs().getLastModeIndex();
        boolean zWithinRange = false;
        // A negative stored index, for example -1, leaves the pager on its current page.
        if (lastModeIndex >= 0) {
            TimersPagerAdapter TimersFragmentPagerAdapter = this.pagerAdapter;
            if (TimersFragmentPagerAdapter == null) {
                // pagerAdapter is set in onCreate, and this call throws if it was never built.
                Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                TimersFragmentPagerAdapter = null;
            }
            if (lastModeIndex <= TimersFragmentPagerAdapter.getCount()) {
                zWithinRange = true;
            }
        }
        if (zWithinRange) {
            ((ViewPager) findViewCached(ViewIds.pager)).setCurrentItem(lastModeIndex);
        }
        // Whenever an existing timer is found in Realm, each resume sends the user straight to
        // ClockActivity.
        if (RealmExtensionsKt.findTimer(getRealm()) != null) {
            Logger.log("Found an existing timer - launching the ClockActivity");
            ClockActivity.Companion companion = ClockActivity.Companion;
            Context reqCtx = requireContext();
            Intrinsics.checkNotNullExpressionValue(reqCtx, "requireContext()");
            // mask 2: the second argument takes its default value
            ClockActivity.Companion.start$default(companion, reqCtx, null, 2, null);
        }
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    /**
     * Returns the cached view, or else searches under getView() and caches a hit. It returns null
     * when there is no root view or no match, and misses are not cached, so they are searched
     * again on the next call.
     */
    public View findViewCached(int i) {
        View view = this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View root = getView();
            if (root == null || (view = root.findViewById(i)) == null) {
                view = null;
            } else {
                this.viewCache.put(Integer.valueOf(i), view);
            }
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Logger.log("onViewCreated");
        // The casts expect the pager, tab layout and settings button ids to resolve to ViewPager,
        // TabLayout and ImageView.
        ViewPager pager = (ViewPager) findViewCached(ViewIds.pager);
        TimersPagerAdapter adapter = this.pagerAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
            adapter = null;
        }
        pager.setAdapter(adapter);
        ((ViewPager) findViewCached(ViewIds.pager)).addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                super.onPageSelected(i);
                Logger.log("selected: " + i);
                TimersFragment.this.getPrefs().setLastModeIndex(i);
            }
        });
        ((TabLayout) findViewCached(ViewIds.tabLayout)).setupWithViewPager((ViewPager) findViewCached(ViewIds.pager));
        ImageView imageView = (ImageView) findViewCached(ViewIds.settingsButton);
        // The listener calls back into onSettingsClicked, which opens the settings screen.
        imageView.setOnClickListener(new SettingsClickListener(this));
    }

    /**
     * Throws Kotlin's uninitialized-property exception when prefs is null, so the return null
     * below is never reached.
     */
    public final WorkoutPrefs getPrefs() {
        WorkoutPrefs prefs = this.prefs;
        if (prefs != null) {
            return prefs;
        }
        Intrinsics.throwUninitializedPropertyAccessException("prefs");
        return null;
    }

    /**
     * Same throw-if-null access as getPrefs, applied to the Realm opened in onCreate.
     */
    public final Realm getRealm() {
        Realm realm = this.realm;
        if (realm != null) {
            return realm;
        }
        Intrinsics.throwUninitializedPropertyAccessException("realm");
        return null;
    }

    public final void setRealm(Realm realm) {
        Intrinsics.checkNotNullParameter(realm, "<set-?>");
        this.realm = realm;
    }

    /**
     * Wraps whenAdIsClosed so that prefs counts each timer start before the action runs. The
     * wrapper is stored in onAdClosed so the dismissal callback can run it later.
     */
    public final void showInterstitialThen(kotlin.jvm.functions.Function0<kotlin.Unit> function0) {
        Intrinsics.checkNotNullParameter(function0, "whenAdIsClosed");
        this.onAdClosed = new kotlin.jvm.functions.Function0<kotlin.Unit>() {
            public final void next() {
                Logger.log("next() ->");
                TimersFragment.this.getPrefs().incrementTimerStarted();
                function0.invoke();
            }

            @Override
            public kotlin.Unit invoke() {
                next();
                return kotlin.Unit.INSTANCE;
            }
        };
        Logger.log("timersStarted: " + getPrefs().getTimerStartedCount() + " - shouldShowInterstitial: " + getPrefs().shouldShowPurchasePrompt());
        // When a prompt is due, the action waits for the ad's dismissal callback instead of
        // running here, unless no ad is loaded.
        if (getPrefs().shouldShowPurchasePrompt()) {
            InterstitialAd InterstitialAd = this.interstitialAd;
            if (InterstitialAd != null) {
                InterstitialAd.show(this.requireActivity());
                return;
            }
        }
        // Reached when no prompt is due or no ad is loaded, in which case the increment and the
        // caller's action run synchronously here.
        this.onAdClosed.invoke();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The Realm must be set before onResume or onDestroy call getRealm.
        Realm defaultInstance = Realm.getDefaultInstance();
        Intrinsics.checkNotNullExpressionValue(defaultInstance, "getDefaultInstance()");
        setRealm(defaultInstance);
        // Injection fills prefs and must come before the getPrefs call below, which throws
        // otherwise.
        AppSingleton.Companion.getComponent().inject(this);
        if (!getPrefs().isAdsPurchaseMissing()) {
            loadInterstitialAd();
        }
        Context reqCtx = requireContext();
        Intrinsics.checkNotNullExpressionValue(reqCtx, "requireContext()");
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        // Built on the child FragmentManager, with one page per WorkoutType value in declaration
        // order.
        this.pagerAdapter = new TimersPagerAdapter(reqCtx, childFragmentManager, WorkoutType.values());
    }
}
