/*
 * When the dialog is shown, casts it to BottomSheetDialog, finds its design_bottom_sheet frame,
 * and calls b with STATE_EXPANDED on that frame's BottomSheetBehavior.
 */
package com.syvevex.crossfittimer.utils.pickers

import android.content.DialogInterface
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialog
import android.widget.FrameLayout

import com.syvevex.intervaltimer.R

internal object ShowListener : DialogInterface.OnShowListener {

  override fun onShow(di: DialogInterface?) {
    BottomSheetBehavior.from(
        (di as BottomSheetDialog).findViewById<FrameLayout>(
            R.id.design_bottom_sheet)).b(BottomSheetBehavior.STATE_EXPANDED)
  }

}
