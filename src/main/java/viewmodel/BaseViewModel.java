package viewmodel;

import androidx.lifecycle.e0_2;

import io.realm.z_2;

import java.util.concurrent.atomic.AtomicBoolean;

import tb.j_2;
import x9.q_2;
import x9.t_2;

/**
 * Events become results through eventsToResults. Results are folded into state with reduce and
 * also mapped to effects. Subclasses supply eventsToResults and reduce.
 */
public abstract class BaseViewModel<EVENT, RESULT, STATE, EFFECT> extends e0_2 {
    private final AtomicBoolean subscribed;
    private final sb.a_2<? extends STATE> initialState;
    private final s9.b_2<EVENT> eventSubject;
    private final q_2<STATE> state;
    private final q_2<EFFECT> effects;
    private ba.a_2 disposables;
    private boolean debugEnabled;
    private z_2 realm;

    public BaseViewModel(sb.a_2<? extends STATE> initialState) {
        super();
        j_2.f(initialState, "initialState");
        this.initialState = initialState;
        s9.a_2<EVENT> subject = s9.a_2.w0();
        j_2.e(subject, "create<EVENT>()");
        this.eventSubject = subject;
        this.disposables = new ba.a_2();
        // State and effects are both built from this single results chain, so it has to exist
        // before either of them.
        q_2 results = this.eventSubject.y(new LogEvent(this)).W(new ApplyUpstream(this)
                        ).y(new LogResult(this)).Z();
        j_2.e(results, "results");
        q_2 viewState = this.buildState(results).y(new LogViewState(this));
        j_2.e(viewState, "results\n\t\t\t.resultsToSta\u2026----- view-state $it\" } }");
        this.state = o9.b_2.a(viewState);
        q_2 viewEffects = this.resultsToEffects(results).y(new LogEffect(this));
        j_2.e(viewEffects, "results\n\t\t\t.resultsToEff\u2026---- view-effect $it\" } }");
        this.effects = viewEffects;
        this.subscribed = new AtomicBoolean(false);
    }

    /**
     * Wraps one fixed initial state in a supplier that always returns that same instance.
     */
    public BaseViewModel(final STATE initialState) {
        this(new sb.a_2() {
            @Override
            public Object invoke() {
                return initialState;
            }
        });
    }

    protected abstract q_2<ViewState<? extends RESULT>> eventsToResults(q_2<EVENT> upstream);

    protected abstract  STATE reduce(STATE previous, ViewState<? extends RESULT> lce);

    /**
     * The default returns q_2.A(). Override this to derive effects from results.
     */
    protected q_2<EFFECT> resultsToEffects(q_2<ViewState<? extends RESULT>> results) {
        j_2.f(results, "<this>");
        q_2<EFFECT> empty = q_2.A();
        j_2.e(empty, "empty()");
        return empty;
    }

    /**
     * Keeps only the throwable (mask 5) and hands the resulting Error state to d0 on the same
     * results.
     */
    private static final t_2 errorFallback(q_2 results, Throwable t) {
        j_2.f(results, "$etr");
        j_2.f(t, "t");
        ViewState error = new ViewState.Error(null, t, null, 5, null);
        return results.d0(error);
    }

    private final q_2 buildState(q_2 results) {
        q_2 deferred = q_2.r(new DeferResults(results, this)).t();
        j_2.e(deferred, "defer {\n\t\t\tscanWith(init\u2026\t\t.distinctUntilChanged()");
        return deferred;
    }

    private static final t_2 scanResultsToState(q_2 results, BaseViewModel this$0) {
        j_2.f(results, "$this_resultsToState");
        j_2.f(this$0, "this$0");
        sb.a_2 initialStateSupplier = this$0.initialState;
        // The start value comes from the initial state supplier, and each result is then reduced
        // into the previous state.
        return results.Y(new InvokeInitialState(initialStateSupplier), new ReduceStep(this$0));
    }

    private static final Object invokeSupplier(sb.a_2 tmp0) {
        j_2.f(tmp0, "$tmp0");
        return tmp0.invoke();
    }

    private static final Object reduceStateImpl(BaseViewModel viewModel, Object state, ViewState lce) {
        j_2.f(viewModel, "this$0");
        j_2.f(lce, "lce");
        return viewModel.reduce(state, lce);
    }

    public final ba.a_2 getDisposables() {
        return this.disposables;
    }

    @Override
    protected  void d() {
        z_2 currentRealm = this.realm;
        if (currentRealm != null) {
            currentRealm.close();
        }
        // Clearing the field makes the next getRealmInstance call open a new instance.
        this.realm = (z_2)null;
        this.disposables.d();
        this.subscribed.set(false);
    }

    private final void addStateDisposable(ba.b_2 disposable) {
        j_2.e(disposable, "it");
        va.a_2.b(this.disposables, disposable);
    }

    private final void addEffectDisposable(ba.b_2 disposable) {
        j_2.e(disposable, "it");
        va.a_2.b(this.disposables, disposable);
    }

    public final q_2<EFFECT> getEffects() {
        q_2 observable = this.effects.z(new AddEffectDisposable(this));
        j_2.e(observable, "field.doOnSubscribe { disposables += it }");
        return observable;
    }

    // Subscribes to the view state only once until the model is cleared
    private final void subscribeOnce(q_2 viewState) {
        // getAndSet checks and sets the flag in one atomic step, so concurrent callers subscribe
        // at most once.
        boolean alreadySubscribed = this.subscribed.getAndSet(true);
        if (alreadySubscribed) {
            return;
        }

        ba.b_2 subscription = viewState.g0(fa.a_2.b(), fa.a_2.b());
        j_2.e(subscription, "viewState.subscribe(Func\u2026unctions.emptyConsumer())");
        // The internal subscription goes into the disposables, so d() releases it along with the
        // rest.
        va.a_2.a(subscription, this.disposables);
    }

    public final q_2<STATE> getState() {
        // The internal subscription is made before returning, so the state pipeline is subscribed
        // whether or not the caller subscribes.
        this.subscribeOnce(this.state);
        q_2 observable = this.state.z(new AddStateDisposable(this));
        j_2.e(observable, "field.doOnSubscribe { disposables += it }");
        return observable;
    }

    protected final z_2 getRealmInstance() {
        // Opened on first use and reused until d() closes it.
        if (this.realm == null) {
            this.realm = z_2.V0();
        }

        z_2 currentRealm = this.realm;
        j_2.c(currentRealm);
        return currentRealm;
    }

    public final void sendEvent(EVENT event) {
        // getState has already done the one-time subscription, so the outer subscribeOnce finds
        // the flag set and returns. The event is pushed only after that.
        this.subscribeOnce(this.getState());
        this.eventSubject.accept(event);
    }

    private static final void printEvent(BaseViewModel this$0, Object it) {
        j_2.f(this$0, "this$0");
        // Logs only when debugEnabled is set. The tag is the runtime subclass's simple name.
        if (isDebugEnabled(this$0)) {
            dd.a_2.f(this$0.getClass().getSimpleName()).a("----- event " + it);
        }
    }

    private static final void printResult(BaseViewModel this$0, ViewState it) {
        j_2.f(this$0, "this$0");
        if (isDebugEnabled(this$0)) {
            dd.a_2.f(this$0.getClass().getSimpleName()).a("----- result " + it);
        }
    }

    private static final void printViewState(BaseViewModel this$0, Object it) {
        j_2.f(this$0, "this$0");
        if (isDebugEnabled(this$0)) {
            dd.a_2.f(this$0.getClass().getSimpleName()).a("----- view-state " + it);
        }
    }

    private static final void printEffect(BaseViewModel this$0, Object it) {
        j_2.f(this$0, "this$0");
        if (isDebugEnabled(this$0)) {
            dd.a_2.f(this$0.getClass().getSimpleName()).a("----- view-effect " + it);
        }
    }

    private static final t_2 composeUpstream(BaseViewModel this$0, q_2 upstream) {
        j_2.f(this$0, "this$0");
        j_2.f(upstream, "upstream");
        q_2 results = this$0.eventsToResults(upstream);
        // A failure is passed to ErrorToState together with this same results stream.
        return results.T(new ErrorToState(results));
    }

    /**
     * These static accessors and bridges take the instance explicitly so the helper classes can
     * reach private members.
     */
    public static final boolean isDebugEnabled(BaseViewModel $this) {
        return $this.debugEnabled;
    }
    public static final void setRealm(BaseViewModel $this, z_2 realm) {
        $this.realm = realm;
    }

    public static final z_2 getRealm(BaseViewModel $this) {
        return $this.realm;
    }

    public static final AtomicBoolean getSubscribed(BaseViewModel $this) {
        return $this.subscribed;
    }
    public static Object reduceState(BaseViewModel viewModel, Object state, ViewState lce) {
        return reduceStateImpl(viewModel, state, lce);
    }

    public static t_2 applyUpstream(BaseViewModel this$0, q_2 upstream) {
        return composeUpstream(this$0, upstream);
    }
    public static Object invokeInitialState(sb.a_2 tmp0) {
        return invokeSupplier(tmp0);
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
    public static void registerStateDisposable(BaseViewModel this$0, ba.b_2 it) {
        this$0.addStateDisposable(it);
    }
    public static t_2 resultsToState(q_2 results, BaseViewModel this$0) {
        return scanResultsToState(results, this$0);
    }
    public static void registerEffectDisposable(BaseViewModel this$0, ba.b_2 it) {
        this$0.addEffectDisposable(it);
    }

    public static t_2 toErrorState(q_2 results, Throwable t) {
        return errorFallback(results, t);
    }
}
