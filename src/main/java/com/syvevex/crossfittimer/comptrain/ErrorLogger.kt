/*
 * Rx error consumer that prints the stack trace and reports the throwable to Crashlytics.
 */
package com.syvevex.crossfittimer.comptrain

import com.crashlytics.android.Crashlytics
import io.reactivex.functions.Consumer

internal object ErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        e.printStackTrace()
        Crashlytics.logException(e)
    }
}
