/*
 * Rx mapping function that turns each emitted CharSequence into its String form. Input that is not
 * a CharSequence fails the cast in apply, and a null input fails the parameter check.
 */
package com.syvevex.crossfittimer.comptrain;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class ToTextMapper<T, R> implements Function {
  public static final ToTextMapper instance = new ToTextMapper();

  ToTextMapper() {
  }

  @Override
  public Object apply(Object o) {
    return toText((CharSequence) o);
  }

  public final String toText(CharSequence charSequence) {
    Intrinsics.checkParameterIsNotNull(charSequence, "e");
    return charSequence.toString();
  }
}
