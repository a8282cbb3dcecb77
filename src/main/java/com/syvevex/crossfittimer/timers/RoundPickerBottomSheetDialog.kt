/*
 * A bottom sheet that lets the user pick a round count from a string array of numbers and reports
 * the choice to its target fragment. newInstance packs the title, rounds and no-limit flag into
 * arguments, and onCreate restores them from saved state or, failing that, from those arguments.
 * setupDialog inflates and binds the views, wires expansion and hide handling, loads the array and
 * only then calls updateViews. The rounds field is shared state: the picker's change listener
 * updates it, onSaveInstanceState stores it, and the positive button sends it back.
 */
package com.syvevex.crossfittimer.timers

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialogFragment
import android.support.design.widget.CoordinatorLayout
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.syvevex.crossfittimer.views.NumberPickerView
import com.syvevex.intervaltimer.R

class RoundPickerBottomSheetDialog : BottomSheetDialogFragment() {

    @BindView(R.id.negative_btn)
    internal lateinit var negativeBtn: Button

    @BindView(R.id.rounds_picker)
    lateinit var roundPicker: NumberPickerView

    @BindView(R.id.no_round_limit_checkbox)
    lateinit var noRoundCheckBox: CheckBox

    @BindView(R.id.picker_title)
    lateinit var pickerTitle: TextView

    @BindView(R.id.positive_btn)
    lateinit var positiveBtn: Button

    private val logTag = "RoundPickerBs"

    private var titleRes: Int = R.string.default_roundpicker_title

    /**
     * A value of 0 goes with the no-round-limit checkbox being checked.
     */
    private var rounds = 1

    private lateinit var numbersArray: Array<String>

    private var showNoRoundLimit = false

    /**
     * Swiping the sheet to hidden dismisses the fragment as well.
     */
    private val bottomSheetCallback =
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }
            }

    // Picker index of the given round count, or 1 when it isn't listed
    private fun Array<String>.indexOfValue(value: Int) =
        indexOf(value.toString()).let { if (it == -1) 1 else it }

    // Round count shown at the given picker index, or 0 when out of range
    private fun Array<String>.parseRound(index: Int) =
        getOrElse(index) { "0" }.toInt()

    /**
     * When both saved state and arguments are null, the field defaults are kept.
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            titleRes = it.getInt(KEY_TITLE)
            rounds = it.getInt(KEY_ROUNDS)
            showNoRoundLimit = it.getBoolean(KEY_NO_ROUND_LIMIT)
        }
    }

    /**
     * Needs the bound views and numbersArray, so it must run after both are set in setupDialog.
     */
    private fun updateViews() {
        pickerTitle.setText(titleRes)
        noRoundCheckBox.visibility = if (showNoRoundLimit) View.VISIBLE else View.GONE
        if (showNoRoundLimit) {
            noRoundCheckBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // Deferred with post so the scroll runs after the current setup pass; if "0"
                    // is not in the array, indexOfValue falls back to index 1.
                    roundPicker.post {
                        Log.d(logTag, " val: ${numbersArray.indexOfValue(0)}")
                        roundPicker.smoothScrollToValue(numbersArray.indexOfValue(0))
                    }

                }
            }
            // The listener is registered first, so checking the box here for rounds 0 also
            // triggers the scroll to the "0" entry.
            noRoundCheckBox.isChecked = rounds == 0;
        }
        roundPicker.apply {
            setDisplayedValues(numbersArray, true)
            maxValue = numbersArray.lastIndex
            // Without the no-limit option, index 0 is left out of the range given to setRange.
            if (!showNoRoundLimit) {
                setRange(1, numbersArray.lastIndex)
            }
            // For example, rounds 5 scrolls to the index of "5" in the array; a count that is not
            // listed scrolls to index 1.
            val initialValue = rounds
            Log.d(logTag, "initialValue : $initialValue")
            post {
                Log.d(logTag, "smoothScrollToValue with $initialValue - ${numbersArray.indexOfValue(initialValue)}")
                roundPicker.smoothScrollToValue(numbersArray.indexOfValue(initialValue))
            }
            // newVal is an index that parseRound turns back into a count; a count of 0 is stored
            // only when the no-limit option is shown, and the checkbox follows whether the index
            // is 0.
            setOnValueChangedListener { picker, oldVal, newVal ->
                val newRounds = numbersArray.parseRound(newVal)
                Log.d(logTag, "newVal: $newVal rounds -> $newRounds")
                noRoundCheckBox.isChecked = newVal == 0;
                if (newRounds >= 1 || showNoRoundLimit) {
                    rounds = newRounds
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreState(savedInstanceState ?: arguments)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @OnClick(R.id.negative_btn)
    fun onNegativeClicked() {
        dismiss()
    }

    @OnClick(R.id.positive_btn)
    fun onPositiveClicked() {
        // The count goes out under the "key_rounds" extra; with no target fragment, nothing is
        // delivered, but the dialog still closes.
        val intent = Intent().putExtra(KEY_ROUNDS, rounds)
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
        dismiss()
    }

    /**
     * Uses the same keys as newInstance, so restoreState can read either bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt(KEY_TITLE, titleRes)
        outState.putInt(KEY_ROUNDS, rounds)
        outState.putBoolean(KEY_NO_ROUND_LIMIT, showNoRoundLimit)
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView = View.inflate(context, R.layout.bottom_sheet_round_picker, null)

        dialog.setContentView(contentView)

        ButterKnife.bind(this, contentView)

        dialog.setOnShowListener(ExpandOnShowListener)

        // The sheet's parent holds the behavior in its CoordinatorLayout params; the hide callback
        // is attached only if that behavior is a BottomSheetBehavior.
        val layoutParams = (contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams
        val behavior = layoutParams.behavior

        if (behavior != null && behavior is BottomSheetBehavior<*>) {
            behavior.setBottomSheetCallback(bottomSheetCallback)
        }
        numbersArray = resources.getStringArray(R.array.numbers_array)
        updateViews()
    }

    companion object {

        private const val KEY_TITLE = "key_title"
        private const val KEY_ROUNDS = "key_rounds"
        private const val KEY_NO_ROUND_LIMIT = "key_show_no_round_limit"

        /**
         * By default, the picker starts at one round and the no-limit checkbox is hidden.
         */
        fun newInstance(title: Int, rounds: Int = 1, showNoRoundLimit: Boolean = false): RoundPickerBottomSheetDialog {
            val dialog = RoundPickerBottomSheetDialog()

            val args = Bundle()
            args.putInt(KEY_TITLE, title)
            args.putInt(KEY_ROUNDS, rounds)
            args.putBoolean(KEY_NO_ROUND_LIMIT, showNoRoundLimit)

            dialog.arguments = args
            return dialog
        }
    }
}
