/*
 * Base for view models where events sent with sendEvent pass through a relay and are turned into
 * results by the subclass's eventsToResults. Those results are folded by reduce into a stream of
 * states that starts from initialState, and resultsToEffects can derive effects from the same
 * shared results. An error from eventsToResults becomes a ViewState.Error result, after which the
 * results are subscribed again. The state stream replays its latest value and is kept alive by one
 * internal subscription made on first use. onCleared disposes every tracked subscription, closes
 * the lazily opened Realm and allows a new internal subscription.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;

import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.realm.Realm;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public abstract class BaseViewModel<EVENT, RESULT, STATE, EFFECT> extends ViewModel {
    /**
     * Guards the single internal state subscription; subscribeOnce sets it and onCleared resets
     * it.
     */
    private final AtomicBoolean subscribed;
    /**
     * Invoked at the start of each scan through InvokeInitialState, rather than read once at
     * construction.
     */
    private final Function0<? extends STATE> initialState;
    /**
     * Entry point for events. A PublishRelay does nothing with a value while it has no observers,
     * which is why sendEvent makes the internal subscription first.
     */
    private final Relay<EVENT> eventSubject;
    private final Observable<STATE> state;
    private final Observable<EFFECT> effects;
    /**
     * Tracks the internal state subscription, every subscription made through getViewState or
     * getViewEffects, and anything subclasses add through getDisposables.
     */
    private CompositeDisposable disposables;
    /**
     * Gates the per-stage Timber logging and is read through isDebugEnabled.
     */
    private boolean debugEnabled;
    /**
     * Opened on demand by getRealmInstance and closed and nulled in onCleared.
     */
    private Realm realm;

    public BaseViewModel(Function0<? extends STATE> initialState) {
        super();
        Intrinsics.checkNotNullParameter(initialState, "initialState");
        this.initialState = initialState;
        PublishRelay<EVENT> subject = PublishRelay.create();
        Intrinsics.checkNotNullExpressionValue(subject, "create<EVENT>()");
        this.eventSubject = subject;
        this.disposables = new CompositeDisposable();
        // publish with a selector lets eventsToResults subscribe to the events more than once
        // while the relay and LogEvent see a single subscription. share then lets the state and
        // effects chains use one results subscription.
        Observable results = this.eventSubject.doOnNext(new LogEvent(this)).publish(new ApplyUpstream(this)
                        ).doOnNext(new LogResult(this)).share();
        Intrinsics.checkNotNullExpressionValue(results, "results");
        // Scan and distinctUntilChanged happen in buildState; logging sees only states that
        // changed.
        Observable viewState = this.buildState(results).doOnNext(new LogViewState(this));
        Intrinsics.checkNotNullExpressionValue(viewState, "results\n\t\t\t.resultsToSta\u2026----- view-state $it\" } }");
        // Late subscribers get the last state at once.
        this.state = viewState.replay(1).refCount();
        // Effects read the same shared results, so while both streams are subscribed each event
        // goes through eventsToResults once.
        Observable viewEffects = this.resultsToEffects(results).doOnNext(new LogEffect(this));
        Intrinsics.checkNotNullExpressionValue(viewEffects, "results\n\t\t\t.resultsToEff\u2026---- view-effect $it\" } }");
        this.effects = viewEffects;
        this.subscribed = new AtomicBoolean(false);
    }

    /**
     * Wraps a fixed state in a Function0 that returns the same object on every invocation, so each
     * scan starts from that one instance.
     */
    public BaseViewModel(final STATE initialState) {
        this(new Function0() {
            @Override
            public Object invoke() {
                return initialState;
            }
        });
    }

    /**
     * Receives the multicast events and may subscribe to them more than once. Any error it emits
     * is turned into an Error result by composeUpstream.
     */
    protected abstract Observable<ViewState<? extends RESULT>> eventsToResults(Observable<EVENT> upstream);

    /**
     * Called once per result with the previous state, which starts as the initialState value. The
     * returned state is emitted only if it is not equal to the previous one.
     */
    protected abstract  STATE reduce(STATE previous, ViewState<? extends RESULT> lce);

    /**
     * The default returns Observable.empty(). Override this to derive effects from results.
     */
    protected Observable<EFFECT> resultsToEffects(Observable<ViewState<? extends RESULT>> results) {
        Intrinsics.checkNotNullParameter(results, "<this>");
        Observable<EFFECT> empty = Observable.empty();
        Intrinsics.checkNotNullExpressionValue(empty, "empty()");
        return empty;
    }

    /**
     * Keeps only the throwable (mask 5) and hands the resulting Error state to startWith on the same
     * results.
     */
    private static final ObservableSource errorFallback(Observable results, Throwable t) {
        Intrinsics.checkNotNullParameter(results, "$etr");
        Intrinsics.checkNotNullParameter(t, "t");
        ViewState error = new ViewState.Error(null, t, null, 5, null);
        // startWith emits the Error first and then subscribes to results again, so events after
        // the failure keep producing results instead of the stream ending.
        return results.startWith(error);
    }

    private final Observable buildState(Observable results) {
        // defer gives each subscriber its own scan from a fresh initial state.
        // distinctUntilChanged drops a reduced state that equals the one before it, so a reduce
        // that returns an equal state emits nothing.
        Observable deferred = Observable.defer(new DeferResults(results, this)).distinctUntilChanged();
        Intrinsics.checkNotNullExpressionValue(deferred, "defer {\n\t\t\tscanWith(init\u2026\t\t.distinctUntilChanged()");
        return deferred;
    }

    private static final ObservableSource scanResultsToState(Observable results, BaseViewModel this$0) {
        Intrinsics.checkNotNullParameter(results, "$this_resultsToState");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function0 initialStateSupplier = this$0.initialState;
        // scanWith emits the seed before any result, so a subscriber gets the initial state at
        // once even before the first event.
        return results.scanWith(new InvokeInitialState(initialStateSupplier), new ReduceStep(this$0));
    }

    private static final Object invokeSupplier(Function0 supplier) {
        Intrinsics.checkNotNullParameter(supplier, "supplier");
        return supplier.invoke();
    }

    private static final Object reduceStateImpl(BaseViewModel viewModel, Object state, ViewState lce) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(lce, "lce");
        return viewModel.reduce(state, lce);
    }

    /**
     * Exposed so subclasses can add their own subscriptions, which onCleared then disposes along
     * with the rest.
     */
    public final CompositeDisposable getDisposables() {
        return this.disposables;
    }

    @Override
    protected void onCleared() {
        Realm currentRealm = this.realm;
        if (currentRealm != null) {
            currentRealm.close();
        }
        // Nulling it makes a later getRealmInstance open a new instance instead of returning the
        // closed one.
        this.realm = (Realm)null;
        // clear disposes every tracked subscription, view subscriptions included, and leaves the
        // composite usable for later additions.
        this.disposables.clear();
        // Reset so that the next getViewState or sendEvent makes a new internal subscription.
        this.subscribed.set(false);
    }

    /**
     * Reached from AddStateDisposable, so each view subscription to the state is disposed by
     * onCleared.
     */
    private final void addStateDisposable(Disposable disposable) {
        Intrinsics.checkNotNullExpressionValue(disposable, "it");
        this.disposables.add(disposable);
    }

    /**
     * Reached from AddEffectDisposable, so each view subscription to the effects is disposed by
     * onCleared.
     */
    private final void addEffectDisposable(Disposable disposable) {
        Intrinsics.checkNotNullExpressionValue(disposable, "it");
        this.disposables.add(disposable);
    }

    public final Observable<EFFECT> getViewEffects() {
        // Unlike getViewState, this makes no internal subscription and nothing is replayed, so a
        // subscriber gets only the effects emitted after it subscribes.
        Observable observable = this.effects.doOnSubscribe(new AddEffectDisposable(this));
        Intrinsics.checkNotNullExpressionValue(observable, "field.doOnSubscribe { disposables += it }");
        return observable;
    }

    // Subscribes to the view state only once until the model is cleared
    private final void subscribeOnce(Observable viewState) {
        // getAndSet checks and sets in one atomic step, so concurrent callers still produce only
        // one subscription.
        boolean alreadySubscribed = this.subscribed.getAndSet(true);
        if (alreadySubscribed) {
            return;
        }

        // Both consumers are no-ops: values are read through the replayed state, and an error
        // reaching this subscription is ignored here.
        Disposable subscription = viewState.subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        Intrinsics.checkNotNullExpressionValue(subscription, "viewState.subscribe(Func\u2026unctions.emptyConsumer())");
        // The internal subscription goes into the disposables, so onCleared() releases it along with the
        // rest.
        this.disposables.add(subscription);
    }

    public final Observable<STATE> getViewState() {
        // The internal subscription is made before the caller's, so replay(1) already holds the
        // latest state when the caller subscribes.
        this.subscribeOnce(this.state);
        Observable observable = this.state.doOnSubscribe(new AddStateDisposable(this));
        Intrinsics.checkNotNullExpressionValue(observable, "field.doOnSubscribe { disposables += it }");
        return observable;
    }

    protected final Realm getRealmInstance() {
        // Opened on first use and reused until onCleared() closes it.
        if (this.realm == null) {
            this.realm = Realm.getDefaultInstance();
        }

        Realm currentRealm = this.realm;
        // Non-null here because the branch above assigns it whenever it was null.
        Intrinsics.checkNotNull(currentRealm);
        return currentRealm;
    }

    public final void sendEvent(EVENT event) {
        // Ensures the state chain is subscribed before the relay receives the event; otherwise the
        // event would have no observer and would not be reduced. getViewState already makes that
        // subscription, so the outer subscribeOnce returns at once.
        this.subscribeOnce(this.getViewState());
        this.eventSubject.accept(event);
    }

    private static final void printEvent(BaseViewModel this$0, Object it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (isDebugEnabled(this$0)) {
            // The tag is the subclass's simple name, so a subclass named LoginViewModel logs
            // "----- event " plus the event under the tag "LoginViewModel".
            Timber.tag(this$0.getClass().getSimpleName()).d("----- event " + it);
        }
    }

    private static final void printResult(BaseViewModel this$0, ViewState it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (isDebugEnabled(this$0)) {
            Timber.tag(this$0.getClass().getSimpleName()).d("----- result " + it);
        }
    }

    private static final void printViewState(BaseViewModel this$0, Object it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (isDebugEnabled(this$0)) {
            Timber.tag(this$0.getClass().getSimpleName()).d("----- view-state " + it);
        }
    }

    private static final void printEffect(BaseViewModel this$0, Object it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (isDebugEnabled(this$0)) {
            Timber.tag(this$0.getClass().getSimpleName()).d("----- view-effect " + it);
        }
    }

    private static final ObservableSource composeUpstream(BaseViewModel this$0, Observable upstream) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(upstream, "upstream");
        Observable results = this$0.eventsToResults(upstream);
        // onErrorResumeNext keeps an error from reaching share, so the state and effects streams
        // receive an Error result instead of terminating.
        return results.onErrorResumeNext(new ErrorToState(results));
    }

    /**
     * These public static accessors and forwarders give the separate Consumer, Function and
     * Callable classes in this package access to private members and methods.
     */
    public static final boolean isDebugEnabled(BaseViewModel $this) {
        return $this.debugEnabled;
    }
    public static final void setRealm(BaseViewModel $this, Realm realm) {
        $this.realm = realm;
    }

    public static final Realm getRealm(BaseViewModel $this) {
        return $this.realm;
    }

    public static final AtomicBoolean getSubscribed(BaseViewModel $this) {
        return $this.subscribed;
    }
    /**
     * Each forwarder below calls the private method of matching purpose with the same arguments.
     */
    public static Object reduceState(BaseViewModel viewModel, Object state, ViewState lce) {
        return reduceStateImpl(viewModel, state, lce);
    }

    public static ObservableSource applyUpstream(BaseViewModel this$0, Observable upstream) {
        return composeUpstream(this$0, upstream);
    }
    public static Object invokeInitialState(Function0 supplier) {
        return invokeSupplier(supplier);
    }

    public static void logEvent(BaseViewModel this$0, Object it) {
        printEvent(this$0, it);
    }

    public static void logResult(BaseViewModel this$0, ViewState it) {
        printResult(this$0, it);
    }

    public static void logViewState(BaseViewModel this$0, Object it) {
        printViewState(this$0, it);
    }

    public static void logEffect(BaseViewModel this$0, Object it) {
        printEffect(this$0, it);
    }
    public static void registerStateDisposable(BaseViewModel this$0, Disposable it) {
        this$0.addStateDisposable(it);
    }
    public static ObservableSource resultsToState(Observable results, BaseViewModel this$0) {
        return scanResultsToState(results, this$0);
    }
    public static void registerEffectDisposable(BaseViewModel this$0, Disposable it) {
        this$0.addEffectDisposable(it);
    }

    public static ObservableSource toErrorState(Observable results, Throwable t) {
        return errorFallback(results, t);
    }
}
