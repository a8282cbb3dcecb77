/*
 * Rx error handler that prints each received throwable's stack trace and reports it to Crashlytics
 * as a non-fatal exception.
 */
package com.syvevex.crossfittimer.comptrain;

import com.crashlytics.android.Crashlytics;

import io.reactivex.functions.Consumer;

final class ErrorLogger<T> implements Consumer<Throwable> {
  public static final ErrorLogger instance = new ErrorLogger();

  ErrorLogger() {
  }

  @Override
  public final void accept(Throwable th) {
    th.printStackTrace();
    Crashlytics.logException(th);
  }
}
