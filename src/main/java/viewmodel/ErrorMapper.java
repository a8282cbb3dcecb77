package viewmodel;

import da.f_2;
import tb.j_2;

/**
 * Turns a Throwable into an Error state that keeps only the throwable (mask 5).
 */
public final class ErrorMapper<T, R> implements f_2 {
    public static final ErrorMapper INSTANCE = new ErrorMapper();

    public final ViewState<T> apply(Throwable it) {
        j_2.f(it, "it");
        return new ViewState.Error<>(null, it, null, 5, null);
    }

    @Override
    public  Object apply(Object t) {
        // Input that is not a Throwable fails the cast.
        return this.apply((Throwable)t);
    }
}
