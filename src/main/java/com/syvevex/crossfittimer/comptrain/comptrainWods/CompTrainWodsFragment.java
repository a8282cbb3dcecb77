/*
 * Shows a list of CompTrain workouts in a RecyclerView and hands the loading work to a presenter
 * built over a Realm instance. The Realm is opened in onCreate and closed in onDestroy. The
 * presenter is created in onCreateView and started and stopped with the fragment, so onCreate must
 * run before onCreateView, and onCreateView before onStart. The presenter drives the screen
 * through the listener callbacks: showWods, showLoading, scrollToPosition, copyToClipboard and
 * notifyLoadMore. The isOpen flag comes from the Factory arguments or from saved state, is saved
 * again, and is passed to every adapter.
 */
package com.syvevex.crossfittimer.comptrain.comptrainWods;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvevex.crossfittimer.AppSingleton;
import com.syvevex.crossfittimer.models.comptrain.CompTrainWod;
import com.syvevex.crossfittimer.utils.copyPaste.InfiniteScrollListener;
import com.syvevex.crossfittimer.utils.extensions.AnalyticsEvents;
import com.syvevex.crossfittimer.utils.extensions.Logger;
import com.syvevex.intervaltimer.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.Realm;
import io.realm.an;

import javax.inject.Inject;

import kotlin.KotlinNullPointerException;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * A simple [Fragment] subclass.
 * Use the {@link Factory#newInstance} factory method to
 * create an instance of this fragment.
 */
public final class CompTrainWodsFragment extends Fragment implements CompTrainWodsContract.CompTrainWodListener {

    /**
     * Log tag used by showLoading.
     */
    private final String tag = getClass().getSimpleName();

    @BindView(R.id.wods_rv) public RecyclerView wodsRv;
    @BindView(R.id.root) public ConstraintLayout rootLayout;
    @BindView(R.id.loader_container) public NestedScrollView loaderContainer;

    @Inject
    public ClipboardManager clipBoardManager;

    @Inject
    public FirebaseAnalytics tracker;

    /**
     * Set only by restoreOpenState, saved under "key_is_open", and passed to each new adapter in
     * showWods.
     */
    private boolean isOpen;

    /**
     * Replaced on every onCreateView, so onStart and onStop always reach the presenter of the
     * current view.
     */
    private CompTrainWodsContract.CompTrainWodsPresenter presenter;

    private CompTrainRecyclerViewAdapter adapter;

    /**
     * Built once per fragment rather than once per view, so the same manager is reused across view
     * recreations. That reuse is why onCreateView detaches it from the old list first. It throws
     * if the fragment has no context the first time it is read.
     */
    private final Lazy layoutManager = LazyKt.lazy(new Function0() {

        public final LinearLayoutManager create(){
            Context context = getContext();
            if(context == null){
                throw new KotlinNullPointerException();
            }
            return new LinearLayoutManager(context);
        }

        @Override
        public Object invoke(){
            return create();
        }
    });

    /**
     * Built once and wraps the shared layout manager. It is added to each new list in
     * onCreateView.
     */
    private final Lazy scrollListener = LazyKt.lazy(new Function0() {

        public final InfiniteScrollListener create(){
            return new InfiniteScrollListener(getLayoutManager(), 5){

                @Override
                public void onLoadMore(){
                    // Asks the presenter for the next page and marks the listener as loading. The
                    // flag stays set until showLoading clears it.
                    presenter.loadMoreWods();
                    getScrollListener().setLoading(true);
                }
            };
        }

        @Override
        public Object invoke(){
            return create();
        }
    });

    private Realm realm;

    public static final CompTrainWodsFragment.Factory FACTORY = new CompTrainWodsFragment.Factory();

    public final LinearLayoutManager getLayoutManager(){
        return (LinearLayoutManager)this.layoutManager.getValue();
    }

    public final InfiniteScrollListener getScrollListener(){
        return (InfiniteScrollListener)this.scrollListener.getValue();
    }

    @Override
    public void showWods(an<CompTrainWod> wods){
        // Each call builds a fresh adapter that replaces the previous one, carrying the current
        // isOpen value.
        this.adapter = new CompTrainRecyclerViewAdapter(wods, this, this.isOpen);
        this.wodsRv.setAdapter(this.adapter);
    }

    @Override
    public void showLoading(boolean loading){
        String message = "showLoading: " + loading;
        Logger.log(this.tag, message, 0, 4, null);
        // Exactly one of the list and the loader is visible: true shows the loader, false shows
        // the list.
        if(loading){
            this.wodsRv.setVisibility(View.GONE);
            this.loaderContainer.setVisibility(View.VISIBLE);
        } else {
            this.wodsRv.setVisibility(View.VISIBLE);
            this.loaderContainer.setVisibility(View.GONE);
        }

        // Both branches clear the listener's loading flag, which was set in onLoadMore.
        this.getScrollListener().setLoading(false);
    }

    @Override
    public void scrollToPosition(int position){
        this.wodsRv.b(position);
    }

    @Override
    public void copyToClipboard(String wod){
        // The copy is tracked before the clipboard is written.
        AnalyticsEvents.track(this.tracker, "comptrain_wod_copied_to_clipboard", null, 2, null);
        this.clipBoardManager.setPrimaryClip(ClipData.newPlainText("Wod infos", wod));
        Snackbar.make(this.rootLayout, getString(R.string.wod_copied_to_clipboard), Snackbar.LENGTH_LONG).e();
    }

    /**
     * Forwards the count to the parent fragment through onActivityResult, with request code 16 and
     * the extra "key_on_load_more". If there is no parent fragment, the count is dropped.
     */
    @Override
    public void notifyLoadMore(int count){
        Intent intent = new Intent();
        intent.putExtra("key_on_load_more", count);
        Fragment parentFragment = getParentFragment();
        if(parentFragment != null){
            // -1 is Activity.RESULT_OK
            parentFragment.onActivityResult(16, -1, intent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // Not attached here, because the fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_comp_train_wods, container, false);
        // The layout manager outlives the view, so take it off the previous list before reusing it.
        if(this.wodsRv != null){
            this.wodsRv.setLayoutManager(null);
        }
        // Fills wodsRv, rootLayout and loaderContainer. Every later use of these fields depends on
        // this call.
        ButterKnife.bind(this, view);
        // Uses the Realm opened in onCreate, which always runs before onCreateView.
        this.presenter = new CompTrainWodsPresenterImpl(this, this.realm);
        RecyclerView recyclerView = this.wodsRv;
        recyclerView.setLayoutManager(this.getLayoutManager());
        Context context = this.getContext();
        if(context == null){
            throw new KotlinNullPointerException();
        }

        // Vertical dividers, 1 being the vertical orientation constant of DividerItemDecoration.
        recyclerView.a(new DividerItemDecoration(context, 1));
        recyclerView.a(this.getScrollListener());
        recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this.getContext(), R.anim.layout_animation_from_bottom));
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Saved state wins over the arguments. For example, newInstance(true) followed by a
        // recreation reads the value onSaveInstanceState stored, not the original argument.
        this.restoreOpenState(savedInstanceState != null ? savedInstanceState : this.getArguments());
        // Fills clipBoardManager and tracker before any callback can use them.
        AppSingleton.Companion.getAppComponent().inject(this);
        // Kept open for the fragment's whole life and passed to each presenter.
        this.realm = Realm.getDefaultInstance();
    }

    @Override
    public void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
        outState.putBoolean("key_is_open", this.isOpen);
    }

    @Override
    public void onStart(){
        super.onStart();
        this.presenter.start();
    }

    @Override
    public void onStop(){
        // The presenter is stopped before the superclass handles the stop.
        this.presenter.stop();
        super.onStop();
    }

    @Override
    public void onDestroy(){
        // Closed only here, so no presenter should use it after onDestroy.
        this.realm.close();
        super.onDestroy();
    }

    /**
     * A null bundle leaves isOpen unchanged. A bundle without the key yields false.
     */
    public final void restoreOpenState(Bundle bundle){
        if(bundle != null){
            this.isOpen = bundle.getBoolean("key_is_open", false);
        }

    }

    /**
     * Stateless creator, reached through the single FACTORY instance because its constructor is
     * private.
     */
    public static final class Factory {

        /**
         * Stores the flag in the arguments so that onCreate can read it back, including after the
         * system recreates the fragment.
         */
        public final CompTrainWodsFragment newInstance(boolean isOpen){
            CompTrainWodsFragment fragment = new CompTrainWodsFragment();
            Bundle arguments = new Bundle();
            arguments.putBoolean("key_is_open", isOpen);
            fragment.setArguments(arguments);
            return fragment;
        }

        private Factory(){
        }
    }
}
