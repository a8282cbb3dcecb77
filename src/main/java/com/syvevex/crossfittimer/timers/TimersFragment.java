/*
 * Hosts the timer tabs: a ViewPager filled from every WorkoutType value and a TabLayout that
 * follows it, with the selected tab saved to prefs and restored from them. It also places an
 * optional interstitial ad before timer starts. showInterstitialIfNeeded stores the follow-up
 * action in adClosedCallback and either runs it at once or leaves it for InterstitialAdListener. A
 * Realm instance lives from onCreate to onDestroy, and onResume uses it to reopen ClockActivity
 * when a timer already exists.
 */
package com.syvevex.crossfittimer.timers;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvevex.crossfittimer.AppSingleton;
import com.syvevex.crossfittimer.clock.ClockActivity;
import com.syvevex.crossfittimer.models.WorkoutType;
import com.syvevex.crossfittimer.timers.timersSettings.TimersSettingsActivity;
import com.syvevex.crossfittimer.utils.Preferences;
import com.syvevex.crossfittimer.utils.extensions.Logger;
import com.syvevex.crossfittimer.utils.extensions.TimerRepository;
import com.syvevex.intervaltimer.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.Realm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TimersFragment extends Fragment {
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;

    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    public Preferences prefs;
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Stays null when prefs report that ads were removed; both showInterstitialIfNeeded and
     * onDestroy check for null before using it.
     */
    private InterstitialAd interstitialAd;
    /**
     * Shared with InterstitialAdListener through the static accessor. It starts as a no-op, is
     * replaced on each showInterstitialIfNeeded call and is reset to another no-op in onDestroy.
     */
    private Function0<Unit> adClosedCallback = DefaultAdClosedAction.INSTANCE;
    public Realm realm;

    public final String getTAG() {
        return this.TAG;
    }

    public final Preferences getPrefs() {
        return this.prefs;
    }

    // Shows the interstitial when one is due; whenAdIsClosed runs once it closes or when it is skipped.
    public final void showInterstitialIfNeeded(final Function0<Unit> whenAdIsClosed) {
        // Wraps the caller's action so that prefs.onTimerStarted() and the action run as one step,
        // on whichever path ends up invoking it.
        final class AdClosedAction extends Lambda implements Function0 {
            AdClosedAction() {
                super(0);
            }

            public final void proceed() {
                getPrefs().onTimerStarted();
                whenAdIsClosed.invoke();
            }

            @Override
            public Object invoke() {
                proceed();
                return Unit.INSTANCE;
            }
        }
        // Stored before any branch, so that if the ad is shown, the listener later invokes this
        // same wrapper.
        this.adClosedCallback = new AdClosedAction();
        Logger.log(this.TAG, "timersStarted: " + this.getPrefs().getTimersStarted()
                + " - shouldShowInterstitial: " + this.getPrefs().shouldShowInterstitial(), 0, 4, null);
        // Example: if shouldShowInterstitial is false, the wrapper runs here at once. If it is
        // true and a() returns true, show() is called and the wrapper waits for the listener. If
        // it is true and a() returns false, the ad is skipped and the wrapper runs at once.
        if (this.getPrefs().shouldShowInterstitial()) {
            InterstitialAd interstitialAd = this.interstitialAd;

            if (interstitialAd != null) {
                if (interstitialAd.a()) {
                    interstitialAd.show();
                } else {
                    Logger.log(this.TAG, "The interstitial ad wasn't ready, skipping it", 0, 4, null);
                    this.adClosedCallback.invoke();
                }
            }
        } else {
            this.adClosedCallback.invoke();
        }
    }

    /**
     * TimersFragment_ViewBinding sends debounced clicks on the timer_settings view here.
     */
    @OnClick(R.id.timer_settings)
    public final void onTimerSettingsClicked() {
        startActivity(TimersSettingsActivity.Companion.newIntent(getContext()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Realm realm = Realm.getDefaultInstance();
        this.realm = realm;
        // prefs is read on the next line, so the inject call must have set it; otherwise
        // hasRemovedAds throws a NullPointerException.
        AppSingleton.Companion.getAppComponent().inject(this);
        if (!this.getPrefs().hasRemovedAds()) {
            // The ad is created and starts loading here, so loading begins before the first
            // showInterstitialIfNeeded check.
            InterstitialAd interstitialAd = new InterstitialAd(this.getContext());
            interstitialAd.setAdUnitId(this.getString(R.string.ADMOB_TIMER_STARTED_INTERSTITIAL_ID));
            interstitialAd.loadAd(new AdRequest.Builder().build());
            // The listener holds a reference to this fragment; onDestroy removes it again.
            interstitialAd.setAdListener(new InterstitialAdListener(interstitialAd, this));
            this.interstitialAd = interstitialAd;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_timers, container, false);
        // Binding must come before viewPager and tabLayout are used below; until then those fields
        // are null.
        ButterKnife.bind(this, view);
        Context context = this.getContext();
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        TimersPagerAdapter pagerAdapter = new TimersPagerAdapter(context, childFragmentManager, WorkoutType.values());

        this.viewPager.setAdapter(pagerAdapter);

        // The listener's b(int) writes the position it receives to prefs as the selected tab, and
        // the lines below read that value back.
        this.viewPager.a(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void b(int position) {
                super.b(position);
                Logger.log(TimersFragment.this.getTAG(), "selected: " + position, 0, 4, null);
                TimersFragment.this.getPrefs().setSelectedTimerTab(position);
            }
        });

        int position = this.getPrefs().getSelectedTimerTab();
        int count = pagerAdapter.getCount();

        // The saved tab is restored only when the stored position is non-negative and passes the
        // count check; otherwise the pager stays on its default first page.
        if (position >= 0 && count >= position) {
            this.viewPager.setCurrentItem(position);
        }

        // Linked after the adapter and current item are set, so the tabs are built from the
        // adapter's pages and start on the restored one.
        this.tabLayout.setupWithViewPager(this.viewPager);

        return view;
    }

    @Override
    public void onDestroy() {
        // The callback is swapped for a no-op first, so a listener call during or after teardown
        // neither updates prefs nor runs the caller's action.
        this.adClosedCallback = ClearAdClosedAction.INSTANCE;
        InterstitialAd interstitialAd = this.interstitialAd;

        if (interstitialAd != null) {
            interstitialAd.setAdListener(null);
        }

        this.interstitialAd = null;
        // Pairs with getDefaultInstance in onCreate; each instance opened there needs exactly one
        // close.
        this.realm.close();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalytics.getInstance(this.getContext()).setCurrentScreen(this.getActivity(), "timers_fragment", this.TAG);

        // As long as the Realm holds an existing timer, every resume of this fragment starts
        // ClockActivity again.
        if (TimerRepository.findExistingTimer(this.realm) != null) {
            Logger.log(this.TAG, "Found an existing timer - launching the ClockActivity", 0, 4, null);
            ClockActivity.Companion companion = ClockActivity.Companion;
            this.startActivity(companion.newIntent(this.getContext(), 0, 0));
        }

    }

    /**
     * Lets InterstitialAdListener read the private callback; it returns the field's current value
     * at the time of the call.
     */
    public static final Function0 access$getAdClosedCallback$p(TimersFragment $this) {
        return $this.adClosedCallback;
    }
}
