package viewmodel;

import da.f_2;

/**
 * Wraps each value in a Content state. One shared instance is kept in INSTANCE.
 */
public final class WrapContent<T, R> implements f_2 {
    public static final WrapContent INSTANCE = new WrapContent();

    @Override
    public final ViewState<T> apply(T it) {
        return new ViewState.Content<>(it);
    }
}
