/*
 * A bottom-sheet dialog fragment lets the user type a name to save the current timer sequence, or
 * restore or pick one of the sequences stored in Realm, and delete stored ones after confirmation.
 * onCreate reads three flags from saved state or arguments and opens Realm; setupDialog then
 * inflates and binds the layout, and initViews wires the list, the name field and the Rx
 * subscriptions. Results go to the target fragment's onActivityResult as an Intent whose
 * "key_action_type" is 0 for save (with the name) or 1 for restore (with the id). Restoring also
 * notifies a SequencePickedListener activity when a request code was given. Each result path ends
 * in dismissAllowingStateLoss, and onDestroy clears subscriptions and closes Realm.
 */
package com.syvevex.crossfittimer.timers

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialog
import android.support.design.widget.BottomSheetDialogFragment
import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.FloatingActionButton
import android.support.v4.app.DialogFragment
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.KeyEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.a.a.d.d
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.Theme
import com.syvevex.crossfittimer.models.TimerSequence
import com.syvevex.crossfittimer.timers.cards.SavedSequencesRecyclerViewAdapter
import com.syvevex.crossfittimer.utils.helpers.TimerRepository
import com.syvevex.crossfittimer.utils.helpers.showKeyboard
import com.syvevex.crossfittimer.utils.pickers.SequencePickedListener
import com.syvevex.intervaltimer.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.realm.Realm
import io.realm.RealmResults

import java.util.concurrent.TimeUnit

/**
 * The class-level InflateParams suppression covers the null-parent inflate in setupDialog.
 * Implementing SequenceActionListener lets the adapter call back onRestore and onRemove.
 */
@Suppress("InflateParams")
class CustomSavedSequenceBottomSheetDialog : BottomSheetDialogFragment(),
        SavedSequencesRecyclerViewAdapter.SequenceActionListener {
    private val tag = javaClass.simpleName

    @BindView lateinit var restoreSequenceContainer: ConstraintLayout
    @BindView lateinit var saveCurrentSequenceTv: EditText
    @BindView lateinit var saveFab: FloatingActionButton
    @BindView lateinit var saveCurrentSeqContainer: ConstraintLayout
    @BindView lateinit var rv: RecyclerView
    @BindView lateinit var restoreTitle: TextView
    @BindView lateinit var scrollView: NestedScrollView

    private lateinit var realm: Realm
    /**
     * Evaluated on first access, which happens in initViews during setupDialog, after onCreate has
     * assigned realm; touching it earlier would hit an uninitialised lateinit.
     */
    private val savedSequences by lazy { TimerRepository.getSavedSequences(realm) }
    private var showSaveCurrentSequence: Boolean = true
    private var isPicker = false
    /**
     * -1 means no request code, so onRestore skips the activity callback.
     */
    private var requestCode = -1

    private lateinit var rvAdapter: SavedSequencesRecyclerViewAdapter

    private val disposables = CompositeDisposable()

    companion object {
        // Writes the same keys that loadArguments reads and onSaveInstanceState writes, so a fresh
        // instance and a recreated one are configured alike.
        fun newInstance(showSaveCurrentSequence: Boolean, isPicker: Boolean = false, requestCode: Int = -1) =
                CustomSavedSequenceBottomSheetDialog().apply {
                    arguments = Bundle().apply {
                        putBoolean("key_show_save_current_sequence", showSaveCurrentSequence)
                        putBoolean("key_is_picker", isPicker)
                        putInt("key_request_code", requestCode)
                    }
                }
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        val contentView = View.inflate(context, R.layout.bottom_sheet_custom_saved, null)
        dialog.setContentView(contentView)
        // Binding must come before initViews, which reads every lateinit view.
        ButterKnife.bind(this, contentView)

        dialog.setOnShowListener(BottomSheetShowListener)

        // Dismiss the dialog once the sheet has been swiped away
        val lp = (contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams
        // BottomSheetDialog places the inflated view inside a sheet within a CoordinatorLayout, so
        // the parent's layout params carry the behavior. The is-check skips registration if no
        // BottomSheetBehavior is attached.
        val behavior = lp.behavior
        if (behavior is BottomSheetBehavior<*>) {
            behavior.setBottomSheetCallback(bottomSheetCallback)
        }

        initViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate so the theme is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)

        // Saved state wins over arguments so the flags survive recreation; with neither present,
        // the field defaults stay.
        loadArguments(savedInstanceState ?: arguments)

        realm = Realm.getDefaultInstance()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("key_show_save_current_sequence", showSaveCurrentSequence)
        outState.putBoolean("key_is_picker", isPicker)
        outState.putInt("key_request_code", requestCode)
    }

    private fun loadArguments(args: Bundle?) {
        args?.run {
            // No default is given here, so a bundle without this key yields false, not the field's
            // initial true.
            showSaveCurrentSequence = getBoolean("key_show_save_current_sequence")
            isPicker = getBoolean("key_is_picker", false)
            requestCode = getInt("key_request_code", -1)
        }
    }

    private fun updateRestoreVisibility(visible: Boolean) {
        restoreSequenceContainer.visibility = if (visible) View.VISIBLE else View.GONE

        // With no saved sequences and the save section hidden, the sheet would be blank, so it
        // closes itself; e.g. a picker opened with showSaveCurrentSequence false and zero
        // sequences dismisses at once.
        if (!visible && !showSaveCurrentSequence) {
            dismissAllowingStateLoss()
        }
    }

    @OnClick
    fun onSaveFabClicked() {
        saveSequence(saveCurrentSequenceTv.text.toString())
    }

    @OnClick
    fun onSaveIconClicked() {
        saveCurrentSequenceTv.requestFocus()
        // Throws if the fragment is no longer attached to a context.
        saveCurrentSequenceTv.showKeyboard(context!!)
    }

    /**
     * Kept so an older confirmation can be dismissed before a new one and on destroy.
     */
    private var deleteDialog: MaterialDialog? = null

    private fun initViews() {

        saveCurrentSeqContainer.visibility = if (showSaveCurrentSequence) View.VISIBLE else View.GONE

        if (isPicker) {
            restoreTitle.setText(R.string.pick_a_sequence)
        }

        rvAdapter = SavedSequencesRecyclerViewAdapter(savedSequences, isPicker, this)

        // Each emission from h() that SequenceExtractor maps and LoadedFilter lets through shows
        // or hides the restore section by whether the results are empty.
        disposables.add(savedSequences.h()
                .map(SequenceExtractor)
                .filter(LoadedFilter)
                .subscribe { updateRestoreVisibility(!it.isEmpty()) })

        rv.apply {
            layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.HORIZONTAL, false)
            layoutAnimation = AnimationUtils.loadLayoutAnimation(rv.context, R.anim.layout_animation_slide_from_right)
            adapter = rvAdapter
            isNestedScrollingEnabled = false
        }

        // Show the save button only while the field contains text
        disposables.add(d.a(saveCurrentSequenceTv)
                .debounce(200, TimeUnit.MILLISECONDS)
                .map(TextExtractor)
                .map(NonEmptyFilter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ haveText ->
                    if (haveText) {
                        saveFab.b() // this shows the button
                    } else {
                        saveFab.c() // this hides the button
                    }
                }, ErrorLogger))

        saveCurrentSequenceTv.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
                // Consumes the event only for IME Done or an Enter key-down; an Enter key-up, for
                // example, returns false and is left to the system.
                if (actionId != EditorInfo.IME_ACTION_DONE &&
                        (keyEvent == null || keyEvent.action != KeyEvent.ACTION_DOWN
                                || keyEvent.keyCode != KeyEvent.KEYCODE_ENTER)) {

                    return false
                }
                saveSequence(textView.text.toString())
                return true
            }
        })
    }

    @SuppressLint("RestrictedApi")
    override fun onRestore(sequence: TimerSequence) {
        // Sent straight to the target fragment, so nothing arrives unless a target was set before
        // showing; without one this call is skipped.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent().apply {
            putExtra("key_action_type", 1)
            putExtra("key_sequence_id", sequence.id)
        })

        // Both channels can fire for one pick: the target fragment above and, here, the activity,
        // only when it implements SequencePickedListener and a request code was supplied.
        if (requestCode != -1) (activity as? SequencePickedListener)?.onSequencePickedFromDialog(requestCode, sequence.id)

        dismissAllowingStateLoss()
    }

    @SuppressLint("RestrictedApi")
    fun saveSequence(name: String?) {
        // Only null or empty names are dropped; a whitespace-only name such as "  " is still sent.
        if (name.isNullOrEmpty()) return

        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent().apply {
            putExtra("key_action_type", 0)
            putExtra("key_sequence_name", name)
        })

        dismissAllowingStateLoss()
    }

    override fun onRemove(sequence: TimerSequence) {
        // Dismissing first keeps two confirmations from stacking. Deletion runs only on OK,
        // through this fragment's realm.
        deleteDialog?.dismiss()
        deleteDialog = MaterialDialog.Builder(context!!)
                .theme(Theme.DARK)
                .title(R.string.delete_sequence)
                .content(R.string.delete_sequence_content)
                .positiveText(android.R.string.ok)
                .negativeText(android.R.string.cancel)
                .onPositive { _, _ ->
                    TimerRepository.deleteSequence(realm, sequence.id)
                }
                .show()
    }

    override fun onDestroy() {
        // The delete dialog and the subscriptions can still touch realm, so both are shut down
        // before realm.close().
        deleteDialog?.dismiss()
        disposables.clear()
        realm.close()
        super.onDestroy()
    }

    /**
     * Unwraps each emitted io.realm.a.a_2 into the RealmResults its a() returns, so the later
     * steps work on the results directly.
     */
    private object SequenceExtractor : Function<io.realm.a.a_2<RealmResults<TimerSequence>>, RealmResults<TimerSequence>> {
        override fun apply(it: io.realm.a.a_2<RealmResults<TimerSequence>>): RealmResults<TimerSequence> {
            return it.a()
        }
    }

    /**
     * Passes an emission on only when d() on the results returns true.
     */
    private object LoadedFilter : Predicate<RealmResults<TimerSequence>> {
        override fun test(it: RealmResults<TimerSequence>): Boolean {
            return it.d()
        }
    }

    private object TextExtractor : Function<CharSequence, String> {
        override fun apply(it: CharSequence): String {
            return it.toString()
        }
    }

    /**
     * Used with map, not filter, so every debounced text change emits a value: "" gives false and
     * "a" gives true.
     */
    private object NonEmptyFilter : Function<String, Boolean> {
        override fun apply(it: String): Boolean {
            return !(it.length == 0)
        }
    }

    /**
     * Logging only; in RxJava an error still ends the text subscription.
     */
    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            error.printStackTrace()
        }
    }

    /**
     * Stateless, so one shared object serves any dialog. The cast holds because
     * BottomSheetDialogFragment builds a BottomSheetDialog; it finds the design_bottom_sheet frame
     * and passes STATE_EXPANDED to the behavior's b.
     */
    private object BottomSheetShowListener : DialogInterface.OnShowListener {
        override fun onShow(dialogInterface: DialogInterface?) {
            val bottomSheetView = (dialogInterface as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView)
            bottomSheetBehavior.b(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    /**
     * Created with the instance, so it already exists when setupDialog registers it.
     */
    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Other states are ignored; only fully hidden ends the dialog.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismissAllowingStateLoss()
            }
        }

        // Required by BottomSheetCallback; slide progress is unused.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }
    }
}
