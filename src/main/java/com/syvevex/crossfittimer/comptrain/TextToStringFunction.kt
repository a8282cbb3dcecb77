/*
 * Rx mapper turning each CharSequence into a String via toString.
 */
package com.syvevex.crossfittimer.comptrain

import io.reactivex.functions.Function

internal object TextToStringFunction : Function<CharSequence, String> {
    override fun apply(e: CharSequence) =
            e.toString()
}
