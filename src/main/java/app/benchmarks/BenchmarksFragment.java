/*
 * Shows the benchmark workouts as tabbed category pages, with a search field and an RM calculator
 * button, and can place an interstitial ad before a workout's detail screen opens. onCreate
 * injects dependencies, opens a Realm instance that onDestroy closes, seeds benchmark data and
 * builds the pager adapter, so onViewCreated relies on pagerAdapter already existing. Search text
 * flows from the edit field through a debounced Rx chain into queryRelay, which getQueryRelay
 * exposes. The pending "open detail" action is held in onWorkoutSeen and runs either at once or
 * when a shown ad is dismissed.
 */
package app.benchmarks;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.billing.BuildFlavor;
import app.billing.RemoteConfigValues;
import app.billing.WorkoutPrefs;
import app.main.ViewIds;
import app.ui.util.KeyboardKt;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

import com.syvevex.crossfittimer.AppSingleton;
import com.syvevex.crossfittimer.benchmarks.section.BenchmarkCategory;
import com.syvevex.crossfittimer.workouts.WorkoutDetail.WorkoutDetailActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.Realm;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The prefs and analytics fields must be set before getPrefs or getAnalytics is called, because
 * both getters throw while their field is null; onCreate calls inject before its first getPrefs
 * call.
 */
public final class BenchmarksFragment extends Fragment
{
    /**
     * Created in onCreate and attached to the pager in onViewCreated; if onViewCreated ran while
     * it was still null, it would throw UninitializedPropertyAccessException.
     */
    private SectionPagerAdapter pagerAdapter;

    /**
     * Holds the loaded interstitial, or null when none is loaded, a load failed, or the last one
     * was dismissed; openWorkoutDetail opens the detail directly when it is null.
     */
    private InterstitialAd rewardedAd;
    /**
     * Starts as a no-op and is replaced on each openWorkoutDetail call, so an ad dismissed later
     * runs the most recent request.
     */
    private Function0<Unit> onWorkoutSeen;
    public FirebaseAnalytics analytics;
    /**
     * Cache for view(id), keyed by view id; cleared in onDestroyView so views from a destroyed
     * layout are not handed back after the view is recreated.
     */
    public Map<Integer, View> viewCache;

    /**
     * Package-level bridge that QueryMapper uses to turn the edited text into a plain String.
     */
    public static String toQueryString(CharSequence charSequence) {
        return toStringOf(charSequence);
    }

    /**
     * Bridge that QueryConsumer uses to publish a finished search query.
     */
    public static void applyQuery(BenchmarksFragment benchmarksFragment, String s) {
        publishQuery(benchmarksFragment, s);
    }

    /**
     * Bridge that FragmentClickListener uses when the RM calculator button is tapped.
     */
    public static void onRmClick(BenchmarksFragment benchmarksFragment, View view) {
        showRmCalculator(benchmarksFragment, view);
    }

    public BenchmarksFragment() {
        // Passing the layout here lets the Fragment base class inflate it, so no onCreateView is
        // needed.
        super(com.syvevex.intervaltimer.R.layout.fragment_benchmarks);
        this.viewCache = new LinkedHashMap<>();

        this.onWorkoutSeen = NoOpAction.INSTANCE;

        // Seeding the relay with an empty string means any subscriber that arrives before the user
        // types receives "" at once, which means no filter.
        final BehaviorSubject<String> relay = BehaviorSubject.createDefault("");
        Intrinsics.checkNotNullExpressionValue(relay, "createDefault<String>(\"\")");
        this.queryRelay = relay;
    }

    /**
     * Requests one interstitial with the remote-configured unit id. The callbacks store or clear
     * rewardedAd, and each dismissal calls this method again, so at most one ready ad is kept.
     */
    private final void loadAd() {
        InterstitialAd.load(this.requireContext(), RemoteConfigValues.INSTANCE.getWorkoutDetailInterstitialId(), BuildFlavor.INSTANCE.createAdRequest(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(final LoadAdError error) {
                Intrinsics.checkNotNullParameter(error, "p0");
                super.onAdFailedToLoad(error);
                // With the field cleared, openWorkoutDetail skips the ad and opens the detail
                // right away.
                BenchmarksFragment.this.rewardedAd = null;
                Timber.d("onAdFailedToLoad -> " + error);
            }

            @Override
            public void onAdLoaded(final InterstitialAd rewardedAd) {
                Intrinsics.checkNotNullParameter(rewardedAd, "ad");
                BenchmarksFragment.this.rewardedAd = rewardedAd;

                final InterstitialAd loadedAd = BenchmarksFragment.this.rewardedAd;
                if (loadedAd != null) {
                    // After an ad is shown, this dismiss callback is what opens the detail: it
                    // runs the pending action, drops the used ad and starts loading the next one.
                    loadedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            BenchmarksFragment.this.onWorkoutSeen.invoke();
                            BenchmarksFragment.this.rewardedAd = null;
                            BenchmarksFragment.this.loadAd(); // load another ad if possible.
                        }
                    });
                }
                super.onAdLoaded(rewardedAd);
            }
        });
    }

    /**
     * Builds a new RmCalculatorDialog on every tap, using the injected prefs and analytics;
     * requireContext throws if the fragment is detached.
     */
    private static final void showRmCalculator(final BenchmarksFragment fragment, final View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        final Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        final RmCalculatorDialog rmCalculatorDialog = new RmCalculatorDialog(context, fragment.getPrefs(), fragment.getAnalytics());
        rmCalculatorDialog.show();
    }

    private static final String toStringOf(final CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "it");
        return charSequence.toString();
    }

    /**
     * Runs on the main thread because the search chain observes there; the pushed value becomes
     * the relay's current query.
     */
    private static final void publishQuery(final BenchmarksFragment benchmarksFragment, final String s) {
        Intrinsics.checkNotNullParameter(benchmarksFragment, "this$0");
        Timber.d("new query => [" + s + ']');
        benchmarksFragment.queryRelay.onNext(s);
    }

    @Override
    public void onDestroy() {
        // realm is set in onCreate; reaching onDestroy without it throws
        // UninitializedPropertyAccessException instead of closing.
        final Realm realm = this.realm;
        Realm realm2;
        if ((realm2 = realm) == null) {
            Intrinsics.throwUninitializedPropertyAccessException("realm");
            realm2 = null;
        }
        // Balances the Realm.getDefaultInstance call made in onCreate.
        realm2.close();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        Timber.d("onDestroyView");

        // Runs before super.onDestroyView and the cache clear, while view() can still find the
        // search field.
        final TextInputEditText textInputEditText = (TextInputEditText) view(ViewIds.search_et);
        Intrinsics.checkNotNullExpressionValue(textInputEditText, "search_et");
        KeyboardKt.hideKeyboard(textInputEditText);

        // Stops the search subscription so no query is published after the view is gone.
        final Disposable flowController = this.searchDisposable;
        if (flowController != null) {
            flowController.dispose();
        }
        super.onDestroyView();
        // Cleared after the view is destroyed so the next onViewCreated looks views up in the new
        // layout.
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Timber.d("onViewCreated");
        ((MaterialButton) view(ViewIds.rm_calculator_btn)).setOnClickListener(new FragmentClickListener(this));
        final ViewPager pager = (ViewPager) view(ViewIds.view_pager);
        // The adapter from onCreate is reused each time the view is recreated.
        SectionPagerAdapter adapter = this.pagerAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
            adapter = null;
        }
        pager.setAdapter(adapter);
        ((TabLayout) view(ViewIds.tab_layout)).setupWithViewPager((ViewPager) view(ViewIds.view_pager));
        // Disposes any earlier subscription before creating a new one, so a recreated view never
        // leaves two searches publishing.
        final Disposable flowController = this.searchDisposable;
        if (flowController != null) {
            flowController.dispose();
        }
        // skip(1) drops the current text that is emitted on subscribe, debounce waits 200 ms after
        // the last keystroke, and distinctUntilChanged ignores repeats. For example, typing "fra"
        // quickly emits only "fra", and retyping "fra" after that emits nothing new.
        this.searchDisposable = RxTextView.textChanges((TextInputEditText) view(ViewIds.search_et)).skip(1L).debounce(200L, TimeUnit.MILLISECONDS).map(new QueryMapper()).distinctUntilChanged().observeOn(AndroidSchedulers.mainThread()).subscribe(new QueryConsumer(this));
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Injection comes first because getPrefs below throws while prefs is unset.
        AppSingleton.companion.getAppComponent().inject(this);

        // Opened here and closed in onDestroy; the same instance is passed to WorkoutSeeder below.
        final Realm defaultRealm = Realm.getDefaultInstance();
        Intrinsics.checkNotNullExpressionValue(defaultRealm, "getDefaultInstance()");
        this.realm = defaultRealm;

        // An ad is preloaded only when isAdsPurchaseMissing returns false; in that case
        // openWorkoutDetail may later find rewardedAd already set.
        if (!this.getPrefs().isAdsPurchaseMissing()) {
            this.loadAd();
        }

        final WorkoutSeeder instance = WorkoutSeeder.INSTANCE;
        final WorkoutPrefs prefs = this.getPrefs();
        Realm realm;
        if ((realm = this.realm) == null) {
            Intrinsics.throwUninitializedPropertyAccessException("realm");
            realm = null;
        }
        // Runs on the fragment's Realm instance before the pager adapter is built.
        instance.updateBenchmarksIfNeeded(prefs, realm);

        final Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        final FragmentManager childFragmentManager = this.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        // Creates one page per BenchmarkCategory value, in declaration order, through the child
        // fragment manager so the page fragments belong to this fragment.
        this.pagerAdapter = new SectionPagerAdapter(context, childFragmentManager, BenchmarkCategory.values());
    }

    /**
     * Throws UninitializedPropertyAccessException with the message "tracker" if analytics was
     * never set; the trailing return is never reached.
     */
    public final FirebaseAnalytics getAnalytics() {
        final FirebaseAnalytics analytics = this.analytics;
        if (analytics != null) {
            return analytics;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tracker");
        return null;
    }

    /**
     * Replaces onWorkoutSeen with an action that increments the seen counter and then starts
     * WorkoutDetailActivity for the given id, but only while a context is still attached.
     */
    public final void openWorkoutDetail(final String s) {
        Intrinsics.checkNotNullParameter(s, "workoutId");
        this.onWorkoutSeen = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                this.openDetail();
                return Unit.INSTANCE;
            }

            public final void openDetail() {
                BenchmarksFragment.this.getPrefs().incrementWorkoutDetailsSeen();
                final Context context = BenchmarksFragment.this.getContext();
                if (context != null) {
                    final BenchmarksFragment this$0 = BenchmarksFragment.this;
                    final String $workoutId = s;
                    this$0.requireActivity().startActivity(WorkoutDetailActivity.Companion.createIntentWithDefaults(WorkoutDetailActivity.Companion, context, $workoutId, false, false, false, 12, null));
                }
            }
        };
        Timber.d("workoutDetailSeen: " + this.getPrefs().getWorkoutDetailsSeenCount() + " - shouldShowInterstitial: " + this.getPrefs().shouldShowUpdatePrompt());
        // When shouldShowUpdatePrompt is true and an ad is loaded, the ad is shown and the detail
        // opens from its dismiss callback. With no loaded ad, or when the check is false, the
        // detail opens immediately.
        if (this.getPrefs().shouldShowUpdatePrompt()) {
            final InterstitialAd rewardedAd = this.rewardedAd;
            if (rewardedAd != null) {
                rewardedAd.show(this.requireActivity());
            }
            else {
                // No ad available, open the workout right away.
                this.onWorkoutSeen.invoke();
            }
        }
        else {
            this.onWorkoutSeen.invoke();
        }
    }

    /**
     * Works like getAnalytics: throws UninitializedPropertyAccessException while prefs is unset.
     */
    public final WorkoutPrefs getPrefs() {
        final WorkoutPrefs prefs = this.prefs;
        if (prefs != null) {
            return prefs;
        }
        Intrinsics.throwUninitializedPropertyAccessException("prefs");
        return null;
    }


    /**
     * A BehaviorSubject replays its current value to new subscribers, starting with "".
     */
    public final BehaviorSubject<String> getQueryRelay() {
        return this.queryRelay;
    }

    /**
     * Called from onDestroyView after the base class has destroyed the view.
     */
    public void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    // Looks up a view of the fragment's layout by id, caching found views.
    public View view(final int id) {
        final Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(id);
        if (view == null) {
            final View root = this.getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    viewCache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    /**
     * Set in onCreate; the null checks around it throw rather than use a missing instance.
     */
    private Realm realm;
    /**
     * Holds the search subscription from onViewCreated until onDestroyView; null before the first
     * view is created.
     */
    private Disposable searchDisposable;
    private final BehaviorSubject<String> queryRelay;


    public WorkoutPrefs prefs;
}
