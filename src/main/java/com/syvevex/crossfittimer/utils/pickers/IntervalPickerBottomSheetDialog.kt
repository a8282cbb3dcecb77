/*
 * Shows a bottom sheet where the user picks an interval's minutes and seconds, its type (work,
 * rest or custom named) and its color, then hands the choice to the target fragment as an Intent.
 * newInstance packs the starting values into arguments. onCreate restores them from saved state or
 * from those arguments. setupDialog inflates the layout, binds views, injects prefs and runs
 * initViews, which wires the listeners. Those listeners update the shared fields minutes, seconds,
 * currentType and color, and each change reruns updateOkButtonVisibility. The OK handler reads the
 * fields and writes them under keys that getIntervalFromIntent reads back.
 */
package com.syvevex.crossfittimer.utils.pickers

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.annotation.ColorInt
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialogFragment
import android.support.design.widget.CoordinatorLayout
import android.support.v7.widget.AppCompatRadioButton
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.a.a.d.d
import com.syvevex.crossfittimer.AppSingleton
import com.syvevex.crossfittimer.models.Interval
import com.syvevex.crossfittimer.models.IntervalType
import com.syvevex.crossfittimer.utils.Preferences
import com.syvevex.crossfittimer.utils.helpers.Logger
import com.syvevex.crossfittimer.utils.helpers.TimeFormatter
import com.syvevex.crossfittimer.views.NumberPickerView
import com.syvevex.intervaltimer.R

import io.reactivex.b.b_2
import io.reactivex.c.e
import io.reactivex.c.i

import javax.inject.Inject

class IntervalPickerBottomSheetDialog : BottomSheetDialogFragment() {

  /**
   * Injected in setupDialog; the three lazy preset colors below read from it, so none of them may
   * be touched before injection.
   */
  @Inject lateinit var prefs: Preferences

  @BindView lateinit var mnPicker: NumberPickerView
  @BindView lateinit var secPicker: NumberPickerView
  @BindView lateinit var okBtn: Button
  @BindView lateinit var intervalType: RadioGroup
  @BindView lateinit var workOpt: AppCompatRadioButton
  @BindView lateinit var restOpt: AppCompatRadioButton
  @BindView lateinit var customOpt: AppCompatRadioButton
  @BindView lateinit var intervalNameTitle: TextView
  @BindView lateinit var intervalName: EditText
  @BindView lateinit var intervalColor: ImageView
  @BindView lateinit var pickerTitle: TextView

  companion object Factory {
    /**
     * Every parameter has a default, so newInstance() alone gives a 0:00 WORK interval with white
     * color and request code -1; the type is stored by ordinal, so reordering IntervalType changes
     * what stored bundles decode to.
     */
    fun newInstance(minutes: Int = 0, seconds: Int = 0,
                    intervalType: IntervalType = IntervalType.WORK,
                    intervalName: String = "", color: Int = Color.WHITE,
                    requestCode: Int = -1) =
        IntervalPickerBottomSheetDialog().apply {
          arguments = Bundle().apply {
            putInt(KEY_MINUTES, minutes)
            putInt(KEY_SECONDS, seconds)
            putInt(KEY_TYPE, intervalType.ordinal)
            putString(KEY_NAME, intervalName)
            putInt(KEY_COLOR, color)
            putInt(KEY_REQUEST_CODE, requestCode)
          }
        }

    /**
     * Decodes the OK button's result: KEY_TIME holds total seconds (90 for 1:30) and falls back to
     * 60, the type falls back to WORK, the name to empty and the color to black; an ordinal
     * outside IntervalType.values() throws.
     */
    fun getIntervalFromIntent(intent: Intent) = Interval(
        TimeFormatter.fromSeconds(intent.getIntExtra(KEY_TIME, 60)),
        IntervalType.values()[intent.getIntExtra(KEY_TYPE,
            IntervalType.WORK.ordinal)],
        intent.getStringExtra(KEY_NAME) ?: "",
        intent.getIntExtra(KEY_COLOR, Color.BLACK))

    private const val KEY_MINUTES = "key_minutes"
    private const val KEY_SECONDS = "key_seconds"
    private const val KEY_TYPE = "key_type"
    private const val KEY_NAME = "key_name"
    private const val KEY_COLOR = "key_color"
    private const val KEY_REQUEST_CODE = "key_request_code"

    /**
     * Used only in the result Intent; the dialog's own bundles keep minutes and seconds apart.
     */
    private const val KEY_TIME = "key_time"

  }

  private val TAG = javaClass.simpleName

  private val bottomSheetCallback =
      object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
          // Hiding the sheet, for example by swiping it down, dismisses the whole dialog fragment.
          if (newState == BottomSheetBehavior.STATE_HIDDEN) dismissAllowingStateLoss()
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) { }
      }

  private lateinit var numbersArray: Array<String>
  private var colorPickerTag: String? = null

  /**
   * These fields mirror the factory arguments and are written back in onSaveInstanceState under
   * the same keys, so restoreState can read either bundle.
   */
  private var currentType = IntervalType.WORK
  private var name = ""
  private var color = Color.WHITE
  private var requestCode = -1
  private var minutes = 0
  private var seconds = 0

  /**
   * Read from prefs on first use, which happens in initViews after injection, then fixed for the
   * dialog's lifetime.
   */
  private val workColor: Int by lazy { prefs.workColor }
  private val restcolor: Int by lazy { prefs.restColor }
  private val customColor: Int by lazy { prefs.customColor }

  /**
   * Kept so onDestroy can call C_ on it; stays null until initViews runs.
   */
  private var textSubscription: b_2? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Saved state wins over arguments, so a recreated dialog keeps the user's edits rather than
    // the starting values.
    restoreState(savedInstanceState ?: arguments)
  }

  private fun restoreState(state: Bundle?) {
    // With a null bundle every field keeps its default; a missing int key reads as 0.
    state?.let {
      minutes = it.getInt(KEY_MINUTES)
      seconds = it.getInt(KEY_SECONDS)
      currentType = IntervalType.values()[it.getInt(KEY_TYPE,
          IntervalType.WORK.ordinal)]
      name = it.getString(KEY_NAME)
      color = it.getInt(KEY_COLOR)
      requestCode = it.getInt(KEY_REQUEST_CODE)
    }
  }

  override fun onDestroy() {
    super.onDestroy()

    textSubscription?.C_()
  }

  override fun setupDialog(dialog: Dialog, style: Int) {
    super.setupDialog(dialog, style)
    val contentView = View.inflate(context,
        R.layout.bottom_sheet_interval_picker, null)
    dialog.setContentView(contentView)
    dialog.setOnShowListener(ShowListener)
    // The content view's parent only exists after setContentView, so the layout params, and the
    // BottomSheetBehavior they hold, are read after that call.
    val layoutParams = (contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams
    val behavior = layoutParams.behavior
    if (behavior != null && behavior is BottomSheetBehavior<*>) {
      behavior.setBottomSheetCallback(bottomSheetCallback)
    }
    // Must be loaded before initViews, which feeds this array to both pickers and to
    // findValueIndex and parseValueAt.
    numbersArray = resources.getStringArray(R.array.numbers_array)

    // Binding and injection must come before initViews, which touches the bound views and the
    // prefs-backed colors.
    ButterKnife.bind(this, contentView)
    AppSingleton.component.inject(this)

    initViews()
  }

  private fun initViews() {
    // request code used when an existing interval is edited
    if (requestCode == 10) {
      pickerTitle.setText(R.string.edit_interval)
    }
    if (name.isNotEmpty()) {
      intervalName.setText(name)
      intervalName.setSelection(intervalName.text.length)
    }
    intervalColor.setColorFilter(color)

    // The lambda given to i returns whether the custom option is checked; the last lambda logs and
    // reruns updateOkButtonVisibility, which reads intervalName's text.
    textSubscription = d.a(intervalName)
        .a(i<CharSequence> {
          customOpt.isChecked
        })
        .d(TextMapper)
        .a(io.reactivex.a.b.a_2.a())
        .b(e<String> { str ->
          Logger.log(TAG, "str: $str - isNullOrEmpty: ${str.isNullOrEmpty()}")
          updateOkButtonVisibility()
        })

    // Registered before a radio button is checked below, so the initial check runs this listener
    // and sets name visibility and color for the restored type.
    intervalType.setOnCheckedChangeListener { _, checkedId ->
      Logger.log(TAG, "onCheckedChanged($checkedId)")
      when (checkedId) {
        R.id.work_opt -> {
          intervalName.visibility = View.GONE
          intervalNameTitle.visibility = View.GONE
          currentType = IntervalType.WORK
          // Only white or a preset color is replaced, so a color matching none of them survives
          // type changes; for example, the default white with WORK checked becomes workColor.
          if (color.matchesPresetColor()) {
            setColor(workColor)
          }
          updateOkButtonVisibility()
        }
        R.id.rest_opt -> {
          intervalName.visibility = View.GONE
          intervalNameTitle.visibility = View.GONE
          currentType = IntervalType.REST
          if (color.matchesPresetColor()) {
            setColor(restcolor)
          }
          updateOkButtonVisibility()
        }
        R.id.custom_opt -> {
          intervalName.visibility = View.VISIBLE
          intervalNameTitle.visibility = View.VISIBLE
          currentType = IntervalType.CUSTOM_NAME
          if (color.matchesPresetColor()) {
            setColor(customColor)
          }
          updateOkButtonVisibility()
        }
      }
    }

    // Any type other than WORK or REST, CUSTOM_NAME included, selects the custom option.
    when (currentType) {
      IntervalType.WORK -> {
        workOpt.isChecked = true
      }
      IntervalType.REST -> {
        restOpt.isChecked = true
      }
      else -> {
        customOpt.isChecked = true
      }
    }

    secPicker.apply {
      updateDisplayedValues(numbersArray, true)
      // Seconds stop at index 59, while minutes may use the whole array.
      setMaxValue(59)
    }
    mnPicker.apply {
      updateDisplayedValues(numbersArray, true)
      setMaxValue(numbersArray.size - 1)
    }

    Logger.log(TAG, "${findValueIndex(true, minutes)} - ${findValueIndex(false,
        seconds)}")

    updatePickers(minutes, seconds)

    mnPicker.setOnValueChangedListener { _, _, newVal: Int ->
      Logger.log(TAG, "minutes -> ${parseValueAt(true, newVal)}")
      // The picker reports an index; parseValueAt turns it into the number shown at that index.
      minutes = parseValueAt(true, newVal)
      updateOkButtonVisibility()
    }

    secPicker.setOnValueChangedListener { _, _, newVal: Int ->
      Logger.log(TAG, "seconds -> ${parseValueAt(false, newVal)}")
      seconds = parseValueAt(false, newVal)
      updateOkButtonVisibility()
    }

    updateOkButtonVisibility()
    okBtn.setOnClickListener {
      // Total seconds; for example, 2 minutes 15 seconds gives 135.
      val time = minutes * 60 + seconds
      // Only the custom type sends its typed name; work and rest send an empty string.
      val name =
          if (currentType == IntervalType.CUSTOM_NAME) intervalName.text.toString() else ""
      val intent = Intent().apply {
        putExtra(KEY_TIME, time)
        putExtra(KEY_TYPE, currentType.ordinal)
        putExtra(KEY_NAME, name)
        putExtra(KEY_COLOR, color)
      }
      // Sent with the target's request code rather than the requestCode field; with no target
      // fragment the choice is dropped, but the sheet still closes.
      targetFragment?.onActivityResult(targetRequestCode,
          Activity.RESULT_OK, intent)
      dismissAllowingStateLoss()
    }
  }

  @OnClick fun onIntervalColorClicked() {
    Logger.log(TAG, "onColorClicked()")
    // Removes a picker left over from an earlier click, so at most one sits under colorPickerTag.
    dismissColorPicker()
    com.thebluealliance.spectrum.b_2.a_2(context!!, R.style.AppTheme_Dialog)
        .a(R.string.select_a_color)
        .e(R.array.intervals_colors)
        .f(color)
        .d(android.R.string.cancel)
        .a(false)
        .b(2)
        .c(android.R.string.ok)
        .a(com.thebluealliance.spectrum.b_2.b_3 { result: Boolean, newColor: Int ->
          Logger.log(TAG, "result: $result - newColor: $newColor")
          // Only a confirmed result changes the color; cancelling keeps the old one.
          if (result) setColor(newColor)
        })
        .a()
        .apply { colorPickerTag = "${this@IntervalPickerBottomSheetDialog.TAG}_color_picker" }
        .let { dialog ->
          childFragmentManager.a()?.add(dialog, colorPickerTag)?.d()
        }
  }

  /**
   * Looks the number up as text, so 7 finds the entry "7"; a value not in the array maps to index
   * 0.
   */
  private fun findValueIndex(isMinutes: Boolean, i: Int) =
      numbersArray.indexOf("$i").let { index ->
        when (index) {
          -1 -> 0
          else -> index
        }
      }

  /**
   * An out-of-range index reads as "0"; an entry that isn't a decimal integer makes toInt throw.
   */
  private fun parseValueAt(isMinutes: Boolean, i: Int) =
      numbersArray.getOrElse(i) { "0" }.toInt()

  private fun setColor(@ColorInt c: Int) {
    color = c
    intervalColor.setColorFilter(color)
  }

  /**
   * True for white, the factory's default color, and for the three colors read from prefs.
   */
  private fun Int.matchesPresetColor() =
      (this == Color.WHITE || this == workColor || this == restcolor ||
          this == customColor)

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.apply {
      putInt(KEY_MINUTES, minutes)
      putInt(KEY_SECONDS, seconds)
      putInt(KEY_TYPE, currentType.ordinal)
      putString(KEY_NAME, name)
      putInt(KEY_COLOR, color)
      putInt(KEY_REQUEST_CODE, requestCode)
    }
  }

  private fun updatePickers(minutes: Int, seconds: Int) {
    // Selection is posted to each picker, so it runs after setupDialog returns rather than while
    // the views are being set up.
    mnPicker.post {
      mnPicker.selectIndex(findValueIndex(true, minutes))
    }
    secPicker.post {
      secPicker.selectIndex(findValueIndex(false, seconds))
    }
  }

  private fun dismissColorPicker() {
    colorPickerTag?.let { tag ->
      childFragmentManager.findFragmentByTag(tag)?.let {
        childFragmentManager.a()
            .a(it)
            .d()
      }
    }
  }

  private fun updateOkButtonVisibility() {
    okBtn.visibility = when {
      // && binds tighter than ||, so OK hides when custom is chosen with an empty name, or when
      // the total is under 5 seconds; 0:04 gives 4 and hides it, while 0:05 shows it.
      customOpt.isChecked && intervalName.text.isEmpty() ||
          minutes * 60 + seconds < 5 -> View.GONE
      else -> View.VISIBLE
    }
  }

}
