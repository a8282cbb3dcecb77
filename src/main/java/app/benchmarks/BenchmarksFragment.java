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

import com.syvevex.crossfittimer.AppSingleton;
import com.syvevex.crossfittimer.benchmarks.section.BenchmarkCategory;
import com.syvevex.crossfittimer.workouts.WorkoutDetail.WorkoutDetailActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.Realm;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Benchmarks screen with one tab per BenchmarkCategory. It also has a search field that feeds
 * queryRelay, an RM calculator button, and an ad that can be shown before a workout detail opens.
 */
public final class BenchmarksFragment extends Fragment
{
    private SectionPagerAdapter pagerAdapter;

    private r5.a_2 rewardedAd;
    private sb.a_2<hb.p_2> onWorkoutSeen;
    public FirebaseAnalytics analytics;
    public Map<Integer, View> viewCache;

    public static String toQueryString(CharSequence charSequence) {
        return toStringOf(charSequence);
    }

    public static void applyQuery(BenchmarksFragment benchmarksFragment, String s) {
        publishQuery(benchmarksFragment, s);
    }

    public static void onRmClick(BenchmarksFragment benchmarksFragment, View view) {
        showRmCalculator(benchmarksFragment, view);
    }

    public BenchmarksFragment() {
        super(com.syvevex.intervaltimer.R.layout.fragment_benchmarks);
        this.viewCache = new LinkedHashMap<>();

        // Starts as a no-op so an ad callback that runs before any workout is chosen opens
        // nothing.
        this.onWorkoutSeen = NoOpAction.INSTANCE;

        // Seeded with an empty query so subscribers get a value before anything is typed.
        final xa.a_2<String> relay = xa.a_2.w0("");
        tb.j_2.e(relay, "createDefault<String>(\"\")");
        this.queryRelay = relay;
    }

    /**
     * Requests an ad for the workout detail id. On failure the field is cleared so
     * openWorkoutDetail opens the workout directly.
     */
    private final void loadAd() {
        r5.a_2.b(this.requireContext(), RemoteConfigValues.INSTANCE.getWorkoutDetailInterstitialId(), BuildFlavor.INSTANCE.createAdRequest(), new r5.b_2() {
            @Override
            public void a(final g5.m_2 error) {
                tb.j_2.f(error, "p0");
                super.a(error);
                BenchmarksFragment.this.rewardedAd = null;
                dd.a_2.a("onAdFailedToLoad -> " + error);
            }

            @Override
            public void b(final r5.a_2 rewardedAd) {
                tb.j_2.f(rewardedAd, "ad");
                BenchmarksFragment.this.rewardedAd = rewardedAd;

                // When the ad callback fires, the pending workout action runs, the used ad is
                // dropped and a new one is requested.
                final r5.a_2 loadedAd = BenchmarksFragment.this.rewardedAd;
                if (loadedAd != null) {
                    loadedAd.c(new g5.l_2() {
                        @Override
                        public void b() {
                            super.b();
                            // Runs the action stored by the last openWorkoutDetail call.
                            BenchmarksFragment.this.onWorkoutSeen.invoke();
                            // A shown ad is never reused.
                            BenchmarksFragment.this.rewardedAd = null;
                            BenchmarksFragment.this.loadAd(); // load another ad if possible.
                        }
                    });
                }
                super.b(rewardedAd);
            }
        });
    }

    private static final void showRmCalculator(final BenchmarksFragment fragment, final View view) {
        tb.j_2.f(fragment, "this$0");
        final Context context = fragment.requireContext();
        tb.j_2.e(context, "requireContext()");
        final RmCalculatorDialog rmCalculatorDialog = new RmCalculatorDialog(context, fragment.getPrefs(), fragment.getAnalytics());
        rmCalculatorDialog.show();
    }

    private static final String toStringOf(final CharSequence charSequence) {
        tb.j_2.f(charSequence, "it");
        return charSequence.toString();
    }

    private static final void publishQuery(final BenchmarksFragment benchmarksFragment, final String s) {
        tb.j_2.f(benchmarksFragment, "this$0");
        dd.a_2.a("new query => [" + s + ']');
        benchmarksFragment.queryRelay.c(s);
    }

    @Override
    public void onDestroy() {
        // Closes the Realm instance opened in onCreate; the two calls are paired.
        final Realm realm = this.realm;
        Realm realm2;
        if ((realm2 = realm) == null) {
            tb.j_2.s("realm");
            realm2 = null;
        }
        realm2.close();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        dd.a_2.a("onDestroyView");

        // Hides the keyboard while the search field still exists, before the view is torn down.
        final TextInputEditText textInputEditText = (TextInputEditText) view(ViewIds.search_et);
        tb.j_2.e(textInputEditText, "search_et");
        KeyboardKt.hideKeyboard(textInputEditText);

        // Stops the search subscription so it no longer holds views that are going away.
        final ba.b_2 flowController = this.searchDisposable;
        if (flowController != null) {
            flowController.f();
        }
        super.onDestroyView();
        // Cached views belong to the destroyed view. Clearing the cache keeps a recreated view
        // from getting stale ones.
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        tb.j_2.f(view, "view");
        super.onViewCreated(view, bundle);
        dd.a_2.a("onViewCreated");
        ((MaterialButton) view(ViewIds.rm_calculator_btn)).setOnClickListener(new FragmentClickListener(this));
        final ViewPager pager = (ViewPager) view(ViewIds.view_pager);
        // The adapter is built in onCreate, which runs before any view exists.
        SectionPagerAdapter adapter = this.pagerAdapter;
        if (adapter == null) {
            tb.j_2.s("pagerAdapter");
            adapter = null;
        }
        pager.setAdapter(adapter);
        ((TabLayout) view(ViewIds.tab_layout)).setupWithViewPager((ViewPager) view(ViewIds.view_pager));
        // Disposes any earlier subscription so only one search pipeline publishes to queryRelay.
        final ba.b_2 flowController = this.searchDisposable;
        if (flowController != null) {
            flowController.f();
        }
        // Search field edits pass through a 200 millisecond time window, are mapped to strings and
        // published to queryRelay.
        this.searchDisposable = r9.b_2.a((TextInputEditText) view(ViewIds.search_et)).c0(1L).o(200L, TimeUnit.MILLISECONDS).M(new QueryMapper()).t().Q(aa.a_2.a()).f0(new QueryConsumer(this));
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Injection fills prefs and analytics, which getPrefs() and the steps below read, so it
        // must come first.
        AppSingleton.companion.getAppComponent().inject(this);

        final Realm defaultRealm = Realm.getDefaultInstance();
        tb.j_2.e(defaultRealm, "getDefaultInstance()");
        this.realm = defaultRealm;

        if (!this.getPrefs().isAdsPurchaseMissing()) {
            this.loadAd();
        }

        final WorkoutSeeder instance = WorkoutSeeder.INSTANCE;
        final WorkoutPrefs prefs = this.getPrefs();
        Realm realm;
        if ((realm = this.realm) == null) {
            tb.j_2.s("realm");
            realm = null;
        }
        // Uses the Realm assigned just above, so this must follow that assignment.
        instance.updateBenchmarksIfNeeded(prefs, realm);

        final Context context = this.requireContext();
        tb.j_2.e(context, "requireContext()");
        final FragmentManager childFragmentManager = this.getChildFragmentManager();
        tb.j_2.e(childFragmentManager, "childFragmentManager");
        // Builds one page per BenchmarkCategory value, here before the view exists, so
        // onViewCreated can attach it.
        this.pagerAdapter = new SectionPagerAdapter(context, childFragmentManager, BenchmarkCategory.values());
    }

    public final FirebaseAnalytics getAnalytics() {
        final FirebaseAnalytics analytics = this.analytics;
        if (analytics != null) {
            return analytics;
        }
        tb.j_2.s("tracker");
        return null;
    }

    /**
     * Stores the open action in onWorkoutSeen. It runs at once, or only after the ad when a prompt
     * is due and an ad is loaded.
     */
    public final void openWorkoutDetail(final String s) {
        tb.j_2.f(s, "workoutId");
        this.onWorkoutSeen = new sb.a_2() {
            @Override
            public Object invoke() {
                this.openDetail();
                return hb.p_2.a;
            }

            public final void openDetail() {
                BenchmarksFragment.this.getPrefs().incrementWorkoutDetailsSeen();
                // The fragment may be detached when the ad callback runs. Without a context
                // nothing opens, but the seen count has already been incremented.
                final Context context = BenchmarksFragment.this.getContext();
                if (context != null) {
                    final BenchmarksFragment this$0 = BenchmarksFragment.this;
                    final String $workoutId = s;
                    this$0.requireActivity().startActivity(WorkoutDetailActivity.Companion.createIntentWithDefaults$default(WorkoutDetailActivity.companion, context, $workoutId, false, false, false, 12, null));
                }
            }
        };
        dd.a_2.a("workoutDetailSeen: " + this.getPrefs().getWorkoutDetailsSeenCount() + " - shouldShowInterstitial: " + this.getPrefs().shouldShowUpdatePrompt());
        if (this.getPrefs().shouldShowUpdatePrompt()) {
            final r5.a_2 rewardedAd = this.rewardedAd;
            if (rewardedAd != null) {
                // The workout is not opened here; the ad callback in loadAd invokes onWorkoutSeen
                // later.
                rewardedAd.e(this.requireActivity());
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

    public final WorkoutPrefs getPrefs() {
        final WorkoutPrefs prefs = this.prefs;
        if (prefs != null) {
            return prefs;
        }
        tb.j_2.s("prefs");
        return null;
    }


    public final xa.a_2<String> getQueryRelay() {
        return this.queryRelay;
    }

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
            // A missing root or id yields null, and null is not cached, so later lookups retry.
            view = null;
        }
        return view;
    }

    private Realm realm;
    private ba.b_2 searchDisposable;
    private final xa.a_2<String> queryRelay;


    public WorkoutPrefs prefs;
}
