/*
 * Opens a bottom sheet dialog at full height as soon as it is shown, instead of at its peek
 * height.
 */
package com.syvevex.crossfittimer.comptrain

import android.content.DialogInterface
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialog
import android.widget.FrameLayout
import com.syvevex.intervaltimer.R

internal object ExpandOnShowListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        // Requires a BottomSheetDialog; design_bottom_sheet is the frame that carries the sheet
        // behavior.
        val bottomSheet = (di as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
