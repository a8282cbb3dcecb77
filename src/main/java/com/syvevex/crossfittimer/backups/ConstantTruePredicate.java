/*
 * A shared RxJava Function that ignores its input and returns true for every item, reached through
 * a single static instance.
 */
package com.syvevex.crossfittimer.backups;

import io.reactivex.functions.Function;

// Maps every emitted item to true.
final class ConstantTruePredicate<T, R> implements Function<T, R> {
    public static final ConstantTruePredicate instance = new ConstantTruePredicate<>();

    @Override
    public Object apply(Object it) {
        return alwaysTrue(it);
    }

    public final boolean alwaysTrue(Object it) {
        return true;
    }
}
