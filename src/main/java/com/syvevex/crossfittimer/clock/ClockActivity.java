/*
 * Drives the full-screen workout clock: a presenter owns the timer logic, and this activity only
 * draws its state, carries out its one-shot effects and reports user input back as
 * TimerScreenEvent objects. In onCreate the presenter's view state is subscribed to render and its
 * effects to trigger, both on the main thread, and ScreenLoad is sent afterwards with the usable
 * width in dp. render redraws every widget from one ClockState, while trigger opens dialogs,
 * shares images or starts other activities. onStart and onStop report visibility and toggle
 * keep-screen-on, and onStop also cancels any pending add-round popup.
 */
package com.syvevex.crossfittimer.clock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ShareCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.reflect.KProperty;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.billing.BillingActivity;
import app.billing.RemoteConfigValues;

import app.clock.ui.ClockEffect;
import app.clock.ui.ClockState;
import app.clock.ui.ConfirmQuitDialog;
import app.clock.ui.CurrentRoundsDialog;
import app.clock.ui.RoundsIntervalSection;
import app.clock.ui.TimerPresenter;
import app.clock.ui.TimerScreenEvent;
import app.clock.ui.ToggleButtonState;

import com.airbnb.lottie.LottieAnimationView;
import com.syvevex.crossfittimer.AppSingleton;
import com.syvevex.crossfittimer.models.workouts.Score;
import com.syvevex.crossfittimer.views.ProgressBar;
import com.syvevex.intervaltimer.R;

import di.IntervalFactory;

import kotlin.Unit;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import logging.Logger;

import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;

import app.main.ViewIds;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.afollestad.materialdialogs.lifecycle.LifecycleExtKt;

import app.ui.util.UiExtensionsKt;
import app.ui.util.ViewModelDelegate;
import app.ui.util.WindowUtilsKt;

import app.rx.DisposableExtensionsKt;

import kotlin.properties.ReadOnlyProperty;

public final class ClockActivity extends BillingActivity {
	/**
	 * Property reference named "viewModel" that getViewModel hands to viewModelDelegate as its
	 * only entry, index 0.
	 */
	static final KProperty<Object>[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(ClockActivity.class, "viewModel",
			"getViewModel()Lapp/clock/ui/TimerPresenter;", 0))};
	/**
	 * Entry point other screens use to launch this activity.
	 */
	public static final Companion Companion = new Companion();
	/**
	 * Filled by the injection call in onCreate and read lazily through VmFactoryProvider, so the
	 * presenter must not be requested before injection.
	 */
	public IntervalFactory<TimerPresenter> vmFactory;
	/**
	 * Timer that keeps the add-round popup open for one second; replaced on each startCountdown
	 * and disposed in onStop.
	 */
	private Disposable countdownDisposable;
	/**
	 * Labels recolored by render with the screen text color; null until onCreate fills them.
	 */
	private List<? extends TextView> textViews;
	/**
	 * Icons tinted by render with the screen text color; null until onCreate fills them.
	 */
	private List<? extends ImageView> iconViews;
	/**
	 * Views already found by findViewCached, keyed by view id; only found views are stored.
	 */
	public Map<Integer, View> viewCache;
	private final ReadOnlyProperty viewModelDelegate;
	/**
	 * Holds the state and effect subscriptions so onDestroy can cancel both together.
	 */
	private final CompositeDisposable disposables;

	public ClockActivity() {
		viewCache = new LinkedHashMap<>();
		// Defers reading vmFactory until the presenter is first asked for, because the field is
		// still unset while the constructor runs.
		final class VmFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
			VmFactoryProvider() {
				super(0);
			}

			@Override
			public final ViewModelProvider.Factory invoke() {
				return ClockActivity.this.getVmFactory();
			}
		}
		viewModelDelegate = new ViewModelDelegate<>(TimerPresenter.class, new VmFactoryProvider(), null);
		disposables = new CompositeDisposable();
	}

	/**
	 * Called with true in onStart and false in onStop, so the display stays awake only while the
	 * screen is visible.
	 */
	private final void setKeepScreenOn(boolean on) {
		// 128 = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
		if (on) {
			getWindow().addFlags(128);
		} else {
			getWindow().clearFlags(128);
		}
	}

	/**
	 * Bound to leave_btn; the same SettingsClicked event is sent by onBackPressed.
	 */
	private static final void onCloseClick(ClockActivity this$0, View it) {
		this$0.getViewModel().sendEvent(TimerScreenEvent.SettingsClicked.INSTANCE);
	}

	/**
	 * Bound to round_nb_icon.
	 */
	private static final void onSettingsClick(ClockActivity this$0, View it) {
		this$0.getViewModel().sendEvent(TimerScreenEvent.ScreenStarted.INSTANCE);
	}

	/**
	 * Bound to second_toggle_btn.
	 */
	private static final void onResetClick(ClockActivity this$0, View it) {
		this$0.getViewModel().sendEvent(TimerScreenEvent.DialogDismissed.INSTANCE);
	}

	/**
	 * Bound to workout_icon.
	 */
	private static final void onNextClick(ClockActivity this$0, View it) {
		this$0.getViewModel().sendEvent(TimerScreenEvent.ScreenStopped.INSTANCE);
	}

	/**
	 * Bound to add_round_btn; the flag distinguishes it from a tap on the background container,
	 * which sends false.
	 */
	private static final void onToggleOnClick(ClockActivity this$0, View it) {
		this$0.getViewModel().sendEvent(new TimerScreenEvent.AddRoundClicked(true));
	}

	/**
	 * Bound to a plain tap anywhere on the container.
	 */
	private static final void onToggleOffClick(ClockActivity this$0, View it) {
		this$0.getViewModel().sendEvent(new TimerScreenEvent.AddRoundClicked(false));
	}

	/**
	 * Bound to sub_round_btn; a long press on the container sends the same event with false.
	 */
	private static final void onSoundOnClick(ClockActivity this$0, View it) {
		this$0.getViewModel().sendEvent(new TimerScreenEvent.SubRoundClicked(true));
	}

	/**
	 * Returning true consumes the long press, so Android does not also fire the container's click
	 * and send AddRoundClicked(false).
	 */
	private static final boolean onSoundOffLongClick(ClockActivity this$0, View it) {
		this$0.getViewModel().sendEvent(new TimerScreenEvent.SubRoundClicked(false));
		return true;
	}

	/**
	 * Inflates a fresh share_workout_record layout without attaching it to a parent and passes it
	 * along with the event.
	 */
	private static final void onShareClick(ClockActivity this$0, View it) {
		this$0.getViewModel().sendEvent(new TimerScreenEvent.SaveShareClicked(UiExtensionsKt.inflateView(this$0, R.layout.share_workout_record, null, false, 6, null)));
	}

	/**
	 * Bound to the celebration animation; replays it without going through the presenter.
	 */
	private static final void onCelebrationClick(ClockActivity this$0, View it) {
		((LottieAnimationView) this$0.findViewCached(ViewIds.ending_celebration)).playAnimation();
	}

	private static final void onPlayClick(ClockActivity this$0, View it) {
		this$0.getViewModel().sendEvent(TimerScreenEvent.BackPressed.INSTANCE);
	}

	/**
	 * Redraws every widget from one state object, so each emission fully overwrites the previous
	 * frame. Visibility 0 is VISIBLE, 4 INVISIBLE and 8 GONE.
	 */
	private final void render(ClockState state) {
		int i = 0;
		FrameLayout frameLayout = (FrameLayout) findViewCached(ViewIds.adView_container);
		if (state.getAdView() != null) {
			i = 0;
		} else {
			i = 8;
		}
		frameLayout.setVisibility(i);
		View adViewHandle = state.getAdView();
		// The ad view is moved only when it is not already a child of the container, so repeated
		// renders keep the same view in place.
		if (adViewHandle != null) {
			FrameLayout container = (FrameLayout) findViewCached(ViewIds.adView_container);
			if (container.indexOfChild(adViewHandle) == -1) {
				((FrameLayout) findViewCached(ViewIds.adView_container)).removeAllViews();
				// Android refuses to add a view that still has a parent, so it is detached from
				// any previous ViewGroup first.
				ViewParent parent2 = adViewHandle.getParent();
				if (parent2 != null) {
					ViewGroup viewGroup = parent2 instanceof ViewGroup ? (ViewGroup) parent2 : null;
					if (viewGroup != null) {
						viewGroup.removeView(adViewHandle);
					}
				}
				((FrameLayout) findViewCached(ViewIds.adView_container)).addView(adViewHandle);
			}
		}
		((TextView) findViewCached(ViewIds.clock_title)).setText(state.getTitle());
		TextView textView = (TextView) findViewCached(ViewIds.clock_subtitle);
		// Subtitle is shown only when its text has at least one character.
		textView.setVisibility(state.getSubtitle().length() > 0 ? 0 : 8);
		((TextView) findViewCached(ViewIds.clock_subtitle)).setText(state.getSubtitle());
		ImageView imageView = (ImageView) findViewCached(ViewIds.workout_icon);
		imageView.setVisibility(state.isShowCurrentWorkout() ? 0 : 8);
		((CoordinatorLayout) findViewCached(ViewIds.container)).setBackgroundColor(state.getScreenColors().getBgColor());
		// Relies on onCreate having filled the list before the state subscription starts.
		List<? extends TextView> list = this.textViews;
		for (TextView textView2 : list) {
			textView2.setTextColor(state.getScreenColors().getTextColor());
		}
		List<? extends ImageView> list2 = this.iconViews;
		for (ImageView imageView2 : list2) {
			imageView2.setColorFilter(state.getScreenColors().getTextColor());
		}
		((TextView) findViewCached(ViewIds.timer)).setTextColor(state.getScreenColors().getTimeColor());
		((ProgressBar) findViewCached(ViewIds.progress_bar)).setProgressColor(state.getScreenColors().getProgressColor());
		((ProgressBar) findViewCached(ViewIds.progress_bar)).setProgressBgColor(state.getScreenColors().getProgressBgColor());
		// These three counters are not in textViews, so they are recolored here.
		for (TextView textView3 : kotlin.collections.CollectionsKt.listOf(new TextView[]{(TextView) findViewCached(ViewIds.current_round), (TextView) findViewCached(ViewIds.intervals_left), (TextView) findViewCached(ViewIds.rounds_left)})) {
			textView3.setTextColor(state.getScreenColors().getTextColor());
		}
		WindowUtilsKt.setLightStatusBar(this, state.getScreenColors().isLightStatusBar());
		((TextView) findViewCached(ViewIds.timer)).setText(state.getTimeToDisplay());
		((ProgressBar) findViewCached(ViewIds.progress_bar)).setProgress(state.getProgress(), true);
		ConstraintLayout constraintLayout = (ConstraintLayout) findViewCached(ViewIds.add_round_btn);
		constraintLayout.setVisibility(state.isShowAddButton() ? 0 : 8);
		// Defaults to GONE and becomes VISIBLE further down only when a save/share toggle exists.
		int i2 = 8;
		((ConstraintLayout) findViewCached(ViewIds.sub_round_btn)).setVisibility(state.getCurrentRoundNb() == null ? 8 : (state.getCurrentRoundNb() == null || state.getCurrentRoundNb().intValue() != 0) ? 0 : 4);
		ImageView imageView3 = (ImageView) findViewCached(ViewIds.round_nb_icon);
		imageView3.setVisibility(state.getCurrentRoundNb() != null ? 0 : 8);
		TextView textView4 = (TextView) findViewCached(ViewIds.round_nb);
		textView4.setVisibility(state.getCurrentRoundNb() != null ? 0 : 8);
		Integer currentRoundNb = state.getCurrentRoundNb();
		if (currentRoundNb != null) {
			((TextView) findViewCached(ViewIds.round_nb)).setText(String.valueOf(currentRoundNb.intValue()));
		}
		ConstraintLayout constraintLayout2 = (ConstraintLayout) findViewCached(ViewIds.current_round_container);
		constraintLayout2.setVisibility(state.isShowCurrentRoundTime() ? 0 : 8);
		((TextView) findViewCached(ViewIds.current_round)).setText(state.getCurrentRoundTime());
		ConstraintLayout constraintLayout3 = (ConstraintLayout) findViewCached(ViewIds.toggle_btn);
		constraintLayout3.setVisibility(state.getToggle() != null ? 0 : 8);
		ToggleButtonState toggle = state.getToggle();
		if (toggle != null) {
			((ImageView) findViewCached(ViewIds.toggle_icon)).setImageDrawable(UiExtensionsKt.getTintedDrawable(this, toggle.getIcon(), null, 2, null));
		}
		ConstraintLayout constraintLayout4 = (ConstraintLayout) findViewCached(ViewIds.second_toggle_btn);
		constraintLayout4.setVisibility(state.getSecondToggle() != null ? 0 : 8);
		ToggleButtonState secondToggle = state.getSecondToggle();
		if (secondToggle != null) {
			((ImageView) findViewCached(ViewIds.second_toggle_icon)).setImageDrawable(UiExtensionsKt.getTintedDrawable(this, secondToggle.getIcon(), null, 2, null));
		}
		ConstraintLayout constraintLayout5 = (ConstraintLayout) findViewCached(ViewIds.intervals_left_container);
		constraintLayout5.setVisibility(state.getIntervals() != null ? 0 : 8);
		RoundsIntervalSection intervals = state.getIntervals();
		if (intervals != null) {
			((TextView) findViewCached(ViewIds.intervals_left_title)).setText(intervals.getTitle());
			((TextView) findViewCached(ViewIds.intervals_left)).setText(intervals.getContent());
		}
		ConstraintLayout constraintLayout6 = (ConstraintLayout) findViewCached(ViewIds.rounds_left_container);
		constraintLayout6.setVisibility(state.getRounds() != null ? 0 : 8);
		RoundsIntervalSection rounds = state.getRounds();
		if (rounds != null) {
			((TextView) findViewCached(ViewIds.rounds_left_title)).setText(rounds.getTitle());
			((TextView) findViewCached(ViewIds.rounds_left)).setText(rounds.getContent());
		}
		LottieAnimationView lottieAnimationView = (LottieAnimationView) findViewCached(ViewIds.ending_celebration);
		lottieAnimationView.setVisibility(state.isShowEndIllustration() ? 0 : 8);
		// playAnimation is called on every render while the end illustration flag is set.
		if (state.isShowEndIllustration()) {
			((LottieAnimationView) findViewCached(ViewIds.ending_celebration)).playAnimation();
		}
		ConstraintLayout constraintLayout7 = (ConstraintLayout) findViewCached(ViewIds.save_share_toggle_container);
		if (state.getSaveShareToggle() != null) {
			i2 = 0;
		}
		constraintLayout7.setVisibility(i2);
		ToggleButtonState saveShareToggle = state.getSaveShareToggle();
		if (saveShareToggle != null) {
			((ImageView) findViewCached(ViewIds.save_share_toggle_icon)).setImageDrawable(UiExtensionsKt.getTintedDrawable(this, saveShareToggle.getIcon(), null, 2, null));
			((TextView) findViewCached(ViewIds.save_share_toggle_text)).setText(saveShareToggle.getText());
		}
	}

	/**
	 * Only one popup timer exists at a time: the old one is disposed first. Subscribing runs
	 * doOnSubscribe at once, which shows the dialog, and doFinally dismisses it when the
	 * one-second timer completes or is disposed.
	 */
	private final void startCountdown(int roundNb) {
		// One-element holder lets the show and dismiss lambdas share the dialog, which is created
		// only when the subscription starts.
		final AlertDialog[] dialog = new AlertDialog[1];
		Disposable disposable = this.countdownDisposable;
		if (disposable != null) {
			disposable.dispose();
		}
		this.countdownDisposable = Single.timer(1L, TimeUnit.SECONDS)
				.doOnSubscribe(subscription -> showAddRoundDialog(this, dialog, roundNb, subscription))
				.doFinally(() -> dismissDialog(dialog))
				.subscribe();
		((CoordinatorLayout) findViewCached(ViewIds.container)).performHapticFeedback(1, 2);
	}

	/**
	 * Builds the add-round popup showing roundNb formatted with the default locale, sizes its
	 * window to wrap content (-2) and stores the dialog in slot 0.
	 */
	private static final void showAddRoundDialog(ClockActivity this$0, final AlertDialog[] dialog, int roundNb, Disposable disposable) {
		View dialogView = UiExtensionsKt.inflateView(this$0, R.layout.alert_add_round, null, false, 6, null);
		TextView textView = (TextView) dialogView.findViewById(R.id.round_number);
		// Skips the number when the inflated layout has no round_number view.
		if (textView != null) {
			Locale locale = Locale.getDefault();
			String format = String.format(locale, "%d", Arrays.copyOf(new Object[]{Integer.valueOf(roundNb)}, 1));
			textView.setText(format);
		}
		AlertDialog f;
		f = new AlertDialog.Builder(this$0, R.style.DialogSlideAnim)
				.setView(dialogView)
				.show();
		dialog[0] = f;
		if (f != null) {
			Window window = f.getWindow();
			if (window != null) {
				window.setLayout(-2, -2);
			}
		}
	}

	/**
	 * Does nothing when no dialog was ever stored in the slot.
	 */
	private static final void dismissDialog(AlertDialog[] dialog) {
		AlertDialog shown = dialog[0];
		if (shown != null) {
			shown.dismiss();
		}
	}

	/**
	 * Performs one-shot effects from the presenter; effect types not matched here are only logged.
	 */
	private final void trigger(ClockEffect triggerEffect) {
		Logger.log("trigger = " + triggerEffect);
		if (triggerEffect instanceof ClockEffect.FinishEffect) {
			finish();
		} else if (triggerEffect instanceof ClockEffect.DismissDialogEffect) {
			// Runs when the quit dialog is confirmed and reports it with HelpClicked.
			final class ConfirmQuitCallback extends Lambda<Unit> implements Function0<Unit> {
				ConfirmQuitCallback() {
					super(0);
				}

				public final void confirm() {
					ClockActivity.this.getViewModel().sendEvent(TimerScreenEvent.HelpClicked.INSTANCE);
				}

				@Override
				public Unit invoke() {
					confirm();
					return Unit.INSTANCE;
				}
			}
			new ConfirmQuitDialog(this, new ConfirmQuitCallback()).show();
		} else if (triggerEffect instanceof ClockEffect.ShowRoundDialogEffect) {
			startCountdown(((ClockEffect.ShowRoundDialogEffect) triggerEffect).getRoundNb());
		} else if (triggerEffect instanceof ClockEffect.NavigateToDestinationEffect) {
			ClockEffect.NavigateToDestinationEffect navigateToDestinationEffect = (ClockEffect.NavigateToDestinationEffect) triggerEffect;
			Integer num = navigateToDestinationEffect.getRequestCode();
			Unit started = null;
			// With a request code the result comes back to onActivityResult; without one the
			// screen is started normally, and a null started marks that case.
			if (num != null) {
				startActivityForResult(navigateToDestinationEffect.getIntent(), num.intValue());
				started = Unit.INSTANCE;
			}
			if (started == null) {
				startActivity(navigateToDestinationEffect.getIntent());
			}
		} else if (triggerEffect instanceof ClockEffect.ShareImageEffect) {
			// Shares the image as a JPEG stream; the message fills the format string with the app
			// name and the remote store link, formatted with Locale.US.
			ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(this).setType("image/jpeg").setStream(((ClockEffect.ShareImageEffect) triggerEffect).getUri());
			Locale locale = Locale.US;
			String string = getString(R.string.another_though_one_in_the_books_done_with_x_get_it_x);
			String format = String.format(locale, string, Arrays.copyOf(new Object[]{getString(R.string.app_name), RemoteConfigValues.INSTANCE.getShareStoreLink()}, 2));
			Intent intent = builder.setText(format).getIntent();
			// FLAG_GRANT_READ_URI_PERMISSION for the shared image
			intent.addFlags(1);
			startActivity(Intent.createChooser(intent, getString(R.string.share)));
		} else if (triggerEffect instanceof ClockEffect.ShowRoundsBottomSheetEffect) {
			new CurrentRoundsDialog(this, ((ClockEffect.ShowRoundsBottomSheetEffect) triggerEffect).getRounds()).show();
		} else if (triggerEffect instanceof ClockEffect.ClearRoundsEffect) {
			// Shows the rating dialog: the positive button sends ShareClicked and the negative one
			// ScreenPaused, and the dialog is bound to this activity's lifecycle.
			MaterialDialog dialog = new MaterialDialog(this, MaterialDialog.getDEFAULT_BEHAVIOR());
			dialog.title(R.string.rating_title, null);
			DialogCustomViewExtKt.customView(dialog, R.layout.alert_rating, null, false, false, false, false);
			LifecycleExtKt.lifecycleOwner(dialog, this);
			final class RateCallback extends Lambda<Unit> implements Function1<MaterialDialog, Unit> {
				RateCallback() {
					super(1);
				}

				public final void rate(MaterialDialog it) {
					ClockActivity.this.getViewModel().sendEvent(TimerScreenEvent.ShareClicked.INSTANCE);
				}

				@Override
				public Unit invoke(MaterialDialog obj) {
					rate(obj);
					return Unit.INSTANCE;
				}
			}
			dialog.positiveButton(R.string.sure_thing, null, new RateCallback());
			final class RemindLaterCallback extends Lambda<Unit> implements Function1<MaterialDialog, Unit> {
				RemindLaterCallback() {
					super(1);
				}

				public final void remindLater(MaterialDialog it) {
					ClockActivity.this.getViewModel().sendEvent(TimerScreenEvent.ScreenPaused.INSTANCE);
				}

				@Override
				public Unit invoke(MaterialDialog obj) {
					remindLater(obj);
					return Unit.INSTANCE;
				}
			}
			dialog.negativeButton(R.string.remind_me_later, null, new RemindLaterCallback());
			dialog.show();
		}
	}

	// Width of the ad container in dp, or of the screen while the container has no width yet.
	private final int getContentWidthDp() {
		// In onCreate, before the first layout pass, the container width is 0, so the screen width
		// is used: 1080 px at density 2.625 gives 411 dp; a 720 px container at density 2 gives
		// 360 dp.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		float width = ((FrameLayout) findViewCached(ViewIds.adView_container)).getWidth();
		return (int) ((width == 0.0F ? metrics.widthPixels : width) / metrics.density);
	}

	/**
	 * Resolves through viewModelDelegate, which gets its factory from VmFactoryProvider; call it
	 * only after injection has set vmFactory.
	 */
	private final TimerPresenter getViewModel() {
		return (TimerPresenter) viewModelDelegate.getValue(this, delegatedProperties[0]);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Acts only on RESULT_OK (-1) with data for request code 17; a missing or non-Score
		// "score" extra is ignored.
		if (resultCode == -1 && data != null && requestCode == 17) {
			Parcelable parcelableExtra = data.getParcelableExtra("score");
			Score score;
			if (parcelableExtra instanceof Score) {
				score = (Score) parcelableExtra;
			} else {
				score = null;
			}
			if (score == null) {
				return;
			}
			getViewModel().sendEvent(new TimerScreenEvent.OnScoreSaved(score));
		}
	}

	/**
	 * Does not call super, so back never closes the screen by itself; closing happens only when
	 * the presenter answers with FinishEffect.
	 */
	@Override
	public void onBackPressed() {
		getViewModel().sendEvent(TimerScreenEvent.SettingsClicked.INSTANCE);
	}

	@Override
	protected void onCreate(Bundle bundle) {
		// Order matters here: views exist only after setContentView, vmFactory only after inject,
		// the color lists must be set before render can run, and ScreenLoad is sent last so its
		// effects reach live subscriptions.
		super.onCreate(bundle);
		Logger.log("onCreate()");
		setContentView(R.layout.activity_clock);
		AppSingleton.Companion.getComponent().inject(this);
		// SYSTEM_UI_FLAG_LAYOUT_STABLE | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
		getWindow().getDecorView().setSystemUiVisibility(1280);
		((TextView) findViewCached(ViewIds.timer)).setTypeface(ResourcesCompat.getFont(this, R.font.lato_light));
		((ImageView) findViewCached(ViewIds.leave_btn)).setOnClickListener(view -> onCloseClick(this, view));
		((ConstraintLayout) findViewCached(ViewIds.toggle_btn)).setOnClickListener(view -> onPlayClick(this, view));
		((ConstraintLayout) findViewCached(ViewIds.second_toggle_btn)).setOnClickListener(view -> onResetClick(this, view));
		((ConstraintLayout) findViewCached(ViewIds.add_round_btn)).setOnClickListener(view -> onToggleOnClick(this, view));
		((CoordinatorLayout) findViewCached(ViewIds.container)).setOnClickListener(view -> onToggleOffClick(this, view));
		((ConstraintLayout) findViewCached(ViewIds.sub_round_btn)).setOnClickListener(view -> onSoundOnClick(this, view));
		((CoordinatorLayout) findViewCached(ViewIds.container)).setOnLongClickListener(view -> onSoundOffLongClick(this, view));
		((ConstraintLayout) findViewCached(ViewIds.save_share_toggle_container)).setOnClickListener(view -> onShareClick(this, view));
		((LottieAnimationView) findViewCached(ViewIds.ending_celebration)).setOnClickListener(view -> onCelebrationClick(this, view));
		((LottieAnimationView) findViewCached(ViewIds.ending_celebration)).setMinFrame(18);
		((ImageView) findViewCached(ViewIds.workout_icon)).setOnClickListener(view -> onNextClick(this, view));
		((ImageView) findViewCached(ViewIds.round_nb_icon)).setOnClickListener(view -> onSettingsClick(this, view));
		// Labels that render recolors with the screen text color.
		textViews = kotlin.collections.CollectionsKt.listOf(new TextView[]{(TextView) findViewCached(ViewIds.clock_title), (TextView) findViewCached(ViewIds.clock_subtitle),
				(TextView) findViewCached(ViewIds.round_nb), (TextView) findViewCached(ViewIds.current_round_title),
				(TextView) findViewCached(ViewIds.intervals_left_title), (TextView) findViewCached(ViewIds.rounds_left_title),
				(TextView) findViewCached(ViewIds.save_share_toggle_text)});
		// Icons that render tints with the screen text color.
		iconViews = kotlin.collections.CollectionsKt.listOf(new ImageView[]{(ImageView) findViewCached(ViewIds.save_share_toggle_icon), (ImageView) findViewCached(ViewIds.add_round_icon),
				(ImageView) findViewCached(ViewIds.sub_round_icon), (ImageView) findViewCached(ViewIds.toggle_icon),
				(ImageView) findViewCached(ViewIds.second_toggle_icon), (ImageView) findViewCached(ViewIds.workout_icon),
				(ImageView) findViewCached(ViewIds.round_nb_icon), (ImageView) findViewCached(ViewIds.leave_btn)});
		// Both streams are observed on the main thread because render and trigger touch views.
		Disposable stateDisposable = getViewModel().getViewState().observeOn(AndroidSchedulers.mainThread()).subscribe(this::render);
		DisposableExtensionsKt.plusAssign(disposables, stateDisposable);
		Disposable effectsDisposable = getViewModel().getViewEffects().observeOn(AndroidSchedulers.mainThread()).subscribe(this::trigger);
		DisposableExtensionsKt.plusAssign(disposables, effectsDisposable);
		// Sends the measured width so the presenter can size content such as the ad view.
		getViewModel().sendEvent(new TimerScreenEvent.ScreenLoad(getContentWidthDp()));
	}

	@Override
	protected void onDestroy() {
		// Cancels the state and effect subscriptions; the countdown timer is not in this set and
		// is handled in onStop.
		this.disposables.clear();
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Lets the presenter know the screen is visible again.
		getViewModel().sendEvent(new TimerScreenEvent.ScreenVisibilityChanged(true));
		setKeepScreenOn(true);
	}

	@Override
	protected void onStop() {
		getViewModel().sendEvent(new TimerScreenEvent.ScreenVisibilityChanged(false));
		super.onStop();
		setKeepScreenOn(false);
		// Disposing a pending countdown runs its doFinally, which dismisses the add-round popup.
		Disposable disposable = this.countdownDisposable;
		if (disposable != null) {
			disposable.dispose();
		}
	}

	/**
	 * Looks up the map first and falls back to findViewById; a missing id is not cached, so each
	 * miss searches again and returns null.
	 */
	public View findViewCached(int id) {
		Map<Integer, View> map = viewCache;
		View view = map.get(id);
		if (view == null) {
			view = findViewById(id);
			if (view != null) {
				map.put(id, view);
			} else {
				view = null;
			}
		}
		return view;
	}

	/**
	 * Read by VmFactoryProvider when the presenter is first created.
	 */
	public final IntervalFactory<TimerPresenter> getVmFactory() {
		return vmFactory;
	}

	public static final class Companion {
		private Companion() {
		}

		/**
		 * Bit 2 of mask means no bundle was given, so null is passed instead; marker is ignored.
		 */
		public static void start$default(Companion companion, Context context, Bundle bundle, int mask, Object marker) {
			companion.start(context, (mask & 2) != 0 ? null : bundle);
		}

		public final void start(Context ctx, Bundle bundle) {
			// The bundle goes to startActivity as launch options, not as intent extras.
			ctx.startActivity(new Intent(ctx, ClockActivity.class), bundle);
		}
	}
}
