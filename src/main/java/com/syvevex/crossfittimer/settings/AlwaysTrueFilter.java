/*
 * Stateless RxJava mapping function that ignores its input and returns true; the shared INSTANCE
 * lets map operators reuse one object.
 */
package com.syvevex.crossfittimer.Settings;

import io.reactivex.functions.Function;

// Maps every emitted item to true
final class AlwaysTrueFilter implements Function<Object, Boolean> {
    public static final AlwaysTrueFilter INSTANCE = new AlwaysTrueFilter();

    @Override
    public Boolean apply(Object o) {
        return true;
    }
}
