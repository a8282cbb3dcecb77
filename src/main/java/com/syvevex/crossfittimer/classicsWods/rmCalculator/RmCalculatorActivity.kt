/*
 * Runs the RM calculator screen as the view side of RmCalculatorPresenter. Input leaves through
 * weightChanges and the reps picker, and the presenter sends results back through showResult,
 * showReps and showPercentages. Dependencies are injected in onCreate before the presenter is
 * built from them. The presenter is started in onResume and stopped in onPause, so each start is
 * paired with a stop. The percentages list starts empty and is filled only when showPercentages is
 * called.
 */
package com.syvevex.crossfittimer.classicsWods.rmCalculator

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvevex.crossfittimer.AppSingleton
import com.syvevex.crossfittimer.adapters.RmPercentagesRecyclerViewAdapter
import com.syvevex.crossfittimer.utils.AppPreferences
import com.syvevex.crossfittimer.utils.dialogs.RepsPickerDialog
import com.syvevex.crossfittimer.utils.dialogs.WeightInputView
import com.syvevex.crossfittimer.utils.extensions.hideKeyboard
import com.syvevex.crossfittimer.utils.extensions.repsFormat
import com.syvevex.intervaltimer.R
import com.google.firebase.analytics.FirebaseAnalytics
import e.e.a.e.a
import h.a.o
import h.a.z.g
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_rm_calculator.*

class RmCalculatorActivity : AppCompatActivity(), RmCalculatorView, WeightInputView {

    // Assigned in onCreate, while onResume and onPause call into it, so it must be set before the
    // first resume.
    lateinit var presenter: RmCalculatorPresenter
    @Inject lateinit var prefs: AppPreferences
    @Inject lateinit var tracker: FirebaseAnalytics

    // Starts empty; the presenter pushes the computed percentages later
    val percentageAdapter by lazy { RmPercentagesRecyclerViewAdapter(emptyList(), prefs.weightUnit) }

    override fun showPercentages(percentages: List<Pair<Int, Float>>) = percentageAdapter.setPercentages(percentages)

    override fun showResult(value: Float, unitRes: Int) {
        // Two decimals in the device locale, so 102.5 becomes "102.50" or "102,50", followed by a
        // space and the unit string.
        rm_calculator_result.text = String.format(Locale.getDefault(), "%.2f %s", value, getString(unitRes))
    }

    override fun showReps(reps: Int) {
        // repsFormat supplies the pattern, and Locale.US keeps the number's digits the same
        // whatever the device locale.
        rm_calculator_reps.text = String.format(Locale.US, reps.repsFormat(this), reps)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rm_calculator)
        // Must run before anything reads prefs or tracker, including the lazy percentageAdapter
        // attached to the list below and the presenter built after it.
        AppSingleton.appComponent.inject(this)
        toolbar.title = getString(R.string.rm_calculator_title)
        setSupportActionBar(toolbar)
        supportActionBar?.d(true)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        weight.hint = getString(R.string.weight).toLowerCase()
        percentages_rv.apply {
            layoutManager = LinearLayoutManager(this.context)
            layoutAnimation = AnimationUtils.loadLayoutAnimation(
                    this.context, R.anim.layout_animation_from_bottom)
            adapter = percentageAdapter
        }
        presenter = RmCalculatorPresenterImpl(this, prefs, tracker)
        rm_calculator_reps.setOnClickListener {
            showRepsDialog()
        }
    }

    override fun onPause() {
        super.onPause()
        presenter.stop()
        hideKeyboard(weight, this, false)
    }

    override fun onResume() {
        super.onResume()
        presenter.start()
    }

    override fun onValuePicked(tag: Int, value: Int) {
        // 29 identifies the reps picker opened by showRepsDialog()
        when (tag) {
            29 -> presenter.setReps(value)
        }
    }

    fun showRepsDialog() {
        // Seeds the picker with the stored reps value, and tag 29 routes the picked value back
        // through onValuePicked.
        val dialog = RepsPickerDialog.newInstance(R.string.reps, prefs.rmCalculatorReps, 29)
        supportFragmentManager.beginTransaction().let {
            it.add(dialog, dialog.tag)
            it.b()
        }
    }

    // Each emitted text value is converted to a plain String by TextToStringMapper.
    override fun weightChanges(): o<String> = weight.a().d(TextToStringMapper)

    private object TextToStringMapper : g<CharSequence, String> {
        override fun apply(e: CharSequence): String = e.toString()
    }

    companion object Navigator {
        fun newIntent(ctx: Context) = Intent(ctx, RmCalculatorActivity::class.java)
    }

}
