/*
 * Function that maps a Throwable to a ViewState.Error keeping only the throwable. The Object
 * overload casts its argument and forwards to the typed apply.
 */
package viewmodel;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorMapper<T, R> implements Function {
    /**
     * Shared instance, since the mapper holds no state.
     */
    public static final ErrorMapper INSTANCE = new ErrorMapper();

    public final ViewState<T> apply(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new ViewState.Error<>(null, it, null, 5, null);
    }

    @Override
    public  Object apply(Object t) {
        return this.apply((Throwable)t);
    }
}
