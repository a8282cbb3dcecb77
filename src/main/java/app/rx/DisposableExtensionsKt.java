package app.rx;

import ba.a_2;
import ba.b_2;

import tb.j_2;

public final class DisposableExtensionsKt {
    /**
     * Returns the same disposable it adds, so the call can end a chain.
     */
    public static final b_2 addTo(b_2 disposable, a_2 compositeDisposable) {
        j_2.g(disposable, "$this$addTo");
        j_2.g(compositeDisposable, "compositeDisposable");
        compositeDisposable.b(disposable);
        return disposable;
    }

    /**
     * Same as addTo, but returns nothing.
     */
    public static final void plusAssign(a_2 compositeDisposable, b_2 disposable) {
        j_2.g(compositeDisposable, "$this$plusAssign");
        j_2.g(disposable, "disposable");
        compositeDisposable.b(disposable);
    }
}
