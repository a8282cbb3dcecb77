/*
 * Maps each CharSequence to a String by calling toString.
 */
package com.syvevex.crossfittimer.utils.pickers

import io.reactivex.c.f

internal object TextMapper : f<CharSequence, String> {

  override fun apply(str: CharSequence): String = str.toString()
}
