/*
 * Expands a bottom sheet dialog fully when it appears, rather than leaving it at its peek height.
 */
package com.syvevex.crossfittimer.settings

import android.content.DialogInterface
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialog
import android.widget.FrameLayout
import com.syvevex.intervaltimer.R

internal object ExpandOnShowListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        // Requires a BottomSheetDialog; design_bottom_sheet is the view whose behavior gets its
        // state set.
        val bottomSheet = (di as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
