/*
 * Function that wraps any value in ViewState.Content; it holds no state, so one shared INSTANCE
 * serves all callers.
 */
package viewmodel;

import io.reactivex.functions.Function;

public final class WrapContent<T, R> implements Function<T, ViewState<T>> {
    public static final WrapContent INSTANCE = new WrapContent();

    @Override
    public final ViewState<T> apply(T it) {
        return new ViewState.Content<>(it);
    }
}
