/*
 * Forces a bottom sheet dialog to open fully expanded: once the dialog shows, it finds the sheet's
 * frame by the design library id and sets its behavior state.
 */
package com.syvevex.crossfittimer.timers

import android.content.DialogInterface
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialog
import android.widget.FrameLayout
import com.syvevex.intervaltimer.R

internal object ExpandOnShowListener : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {
        // The cast throws if this listener is attached to any dialog that is not a
        // BottomSheetDialog.
        val dialog = di as BottomSheetDialog
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from<FrameLayout>(bottomSheet)
        // Open the sheet fully expanded once the dialog is shown
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
