/*
 * Runs the app's settings screen: it binds switches, toggle buttons and buttons to stored
 * preferences, exports and imports the Realm database as a file, and forwards billing calls to the
 * host activity. onCreate injects the preferences and analytics objects, and every later step
 * reads them. onViewCreated then restores stored state and attaches the listeners. Export and
 * import each run as an RxJava Single that does its file work on the io scheduler and delivers its
 * result on the main thread. Both share one subscription field, which each new job and onPause
 * dispose. Views are looked up through a cache that onDestroyView empties.
 */
package app.settings;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.billing.BillingActivity;
import app.billing.BuildFlavor;
import app.billing.RemoteConfigValues;
import app.billing.WorkoutPrefs;
import app.billing.WorkoutShare;
import coil.Coil;
import coil.ImageLoader;
import coil.request.LoadRequestBuilder;
import logging.Logger;
import app.main.RealmConfigProvider;
import app.main.ViewIds;
import app.ui.util.AnalyticsUtilsKt;
import app.ui.util.SnackbarKt;
import app.ui.util.UiExtensionsKt;

import com.syvevex.crossfittimer.AppSingleton;
import com.syvevex.crossfittimer.MainActivity;
import com.syvevex.crossfittimer.jobs.ComptrainJob;
import com.syvevex.crossfittimer.models.WeightUnit;
import com.syvevex.crossfittimer.updatesNotes.UpdatesNotesActivity;
import com.syvevex.intervaltimer.R;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import com.evernote.android.job.JobManager;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.StringCompanionObject;

import nl.bryanderidder.themedtogglebuttongroup.ThemedButton;
import nl.bryanderidder.themedtogglebuttongroup.ThemedToggleButtonGroup;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Acts as a BillingListener by handing purchase and product queries to MainActivity when that is
 * the host.
 */
public final class SettingsFragment extends Fragment
		implements BillingListener
{
	/**
	 * Single instance of a member-less companion, built through the marker constructor.
	 */
	public static final Companion Companion = new Companion( null );
	/**
	 * The one in-flight export or import job. A new job disposes the previous one, and onPause
	 * disposes it too, so a result that arrives after pausing is dropped.
	 */
	private Disposable subscription;

	@Inject
	public FirebaseAnalytics tracker;
	@Inject
	public WorkoutPrefs prefs;

	/**
	 * Maps a view id to the view found under getView(). Kept across lookups so repeated
	 * findViewById walks are avoided, and cleared in onDestroyView so a new view hierarchy never
	 * receives views from an old one.
	 */
	public Map<Integer, View> viewCache = new LinkedHashMap<>();

	public static final class Companion
	{
		private Companion()
		{
		}

		public Companion( DefaultConstructorMarker marker )
		{
			this();
		}
	}

	public SettingsFragment()
	{
		// Passing the layout id lets the default Fragment onCreateView inflate fragment_settings
		// without an override.
		super( R.layout.fragment_settings );
	}

	/**
	 * Saves the choice, then applies the night mode read back from prefs rather than the boolean
	 * itself. Recreating the activity makes the new theme take effect, and it rebuilds this
	 * fragment's view.
	 */
	private void applyDarkMode( boolean useDarkTheme )
	{
		getPrefs().setDarkMode( useDarkTheme );
		AppCompatDelegate.setDefaultNightMode( getPrefs().getNightMode() );
		ActivityCompat.recreate( requireActivity() );
	}

	/**
	 * Copies the database to an export file and opens a share chooser for it, or shows an error
	 * snackbar if the copy fails.
	 */
	private void exportData()
	{
		if( subscription != null )
			subscription.dispose();
		// The copy runs on the io scheduler and both callbacks run on the main thread, so they can
		// touch views.
		subscription = buildExportSingle( "workout-timer-export.realm" )
				.subscribe( file -> onExportFileReady( this, file ), // share exported file
						e -> onExportFailed( this, e ) ); // handle errors
	}

	/**
	 * Records now as the last export time and refreshes its label before sharing, so the label
	 * reads as just exported even if the user cancels the chooser.
	 */
	private static void onExportFileReady( SettingsFragment settingsFragment, File exportedFile )
	{
		settingsFragment.getPrefs().setLastExportDate( new Date().getTime() );
		settingsFragment.updateExportTime( settingsFragment.getPrefs().getLastExportDate() );
		AnalyticsUtilsKt.logEvent( settingsFragment.getTracker(), "export_to_file" );
		// The file sits in the private files directory, so it is shared through a FileProvider
		// content URI. The authority string has to match a FileProvider registered for this app,
		// or getUriForFile throws.
		Uri fileUri = FileProvider.getUriForFile( settingsFragment.requireContext(), settingsFragment.getString( R.string.file_provider_authority ), exportedFile );
		Intent intent = new Intent();
		intent.setAction( "android.intent.action.SEND" );
		intent.putExtra( "android.intent.extra.STREAM", fileUri );
		intent.setType( "application/octet-stream" );
		intent.addFlags( 1 );
		settingsFragment.startActivity( Intent.createChooser( intent, settingsFragment.getString( R.string.export_as_file ) ) );
	}

	private static void onExportFailed( SettingsFragment settingsFragment, Throwable it )
	{
		settingsFragment.showExportError( it );
	}

	private void showRemoveAdsDialog()
	{
		// The dialog opens when ads are still shown, or always in the in-app billing flavor, where
		// the button is relabelled for consuming the product.
		if( !getPrefs().isAdsRemoved()
				|| BuildFlavor.Companion.isInAppBilling() )
		{
			AnalyticsUtilsKt.logEvent( getTracker(), "remove_ads_clicked" );
			Context requireContext = requireContext();
			new RemoveAdsDialog( requireContext, this ).show();
		}
	}

	/**
	 * Runs both for direct taps on the switch and for the setChecked call made by
	 * onDarkModeRowClicked.
	 */
	private static void onDarkModeToggled( SettingsFragment settingsFragment, CompoundButton button, boolean z )
	{
		settingsFragment.applyDarkMode( z );
	}

	/**
	 * Tapping the row flips the switch, and the switch listener then applies the theme. The event
	 * logs the switch state read after the flip, which is the new value.
	 */
	private static void onDarkModeRowClicked( SettingsFragment settingsFragment, View view )
	{
		((SwitchCompat) settingsFragment.findCachedView( ViewIds.dark_mode_switch )).setChecked( !((SwitchCompat) settingsFragment.findCachedView( ViewIds.dark_mode_switch )).isChecked() );
		AnalyticsUtilsKt.logToggleEvent( settingsFragment.getTracker(), "dark_mode_changed", ((SwitchCompat) settingsFragment.findCachedView( ViewIds.dark_mode_switch )).isChecked() );
	}

	/**
	 * Request code 26 is the only code onActivityResult handles. Files are filtered by the same
	 * octet-stream type the export uses.
	 */
	private static void pickImportFile( SettingsFragment settingsFragment, View view )
	{
		Intent intent = new Intent( "android.intent.action.GET_CONTENT" );
		intent.addCategory( "android.intent.category.OPENABLE" );
		intent.setType( "application/octet-stream" );
		settingsFragment.startActivityForResult( intent, 26 );
	}

	/**
	 * Both the switch and its row reach setComptrainEnabled through this listener.
	 */
	private static void onDailyWodToggled( SettingsFragment settingsFragment, CompoundButton button, boolean z )
	{
		settingsFragment.setComptrainEnabled( z );
	}

	/**
	 * Same flip-then-log pattern as the dark-mode row; the flip triggers onDailyWodToggled.
	 */
	private static void onDailyWodRowClicked( SettingsFragment settingsFragment, View view )
	{
		((SwitchCompat) settingsFragment.findCachedView( ViewIds.daily_wod_switch )).setChecked( !((SwitchCompat) settingsFragment.findCachedView( ViewIds.daily_wod_switch )).isChecked() );
		AnalyticsUtilsKt.logToggleEvent( settingsFragment.getTracker(), "daily_wod_notif", ((SwitchCompat) settingsFragment.findCachedView( ViewIds.daily_wod_switch )).isChecked() );
	}

	private static void onHelpTranslateClicked( SettingsFragment settingsFragment, View view )
	{
		AnalyticsUtilsKt.logEvent( settingsFragment.getTracker(), "help_translate_clicked" );
		// The link comes from remote config, so it can change without an app update.
		settingsFragment.startActivity( new Intent( "android.intent.action.VIEW", Uri.parse( RemoteConfigValues.INSTANCE.getTranslationDocument() ) ) );
	}

	/**
	 * Builds a plain-text share: the chooser title fills share_x with the app name, and the body
	 * fills checkout_my_timer_app_x with the remote store link.
	 */
	private static void onShareClicked( SettingsFragment settingsFragment, View view )
	{
		AnalyticsUtilsKt.logEvent( settingsFragment.getTracker(), "share_clicked" );
		ShareCompat.IntentBuilder appCompatActivity = ShareCompat.IntentBuilder.from( settingsFragment.requireActivity() ).setType( "text/plain" );
		StringCompanionObject p0 = StringCompanionObject.INSTANCE;
		Locale locale = Locale.US;
		String it = settingsFragment.getString( R.string.share_x );
		String format = String.format( locale, it, Arrays.copyOf( new Object[]{settingsFragment.getString( R.string.app_name )}, 1 ) );
		ShareCompat.IntentBuilder append = appCompatActivity.setChooserTitle( format );
		String it2 = settingsFragment.getString( R.string.checkout_my_timer_app_x );
		String format2 = String.format( locale, it2, Arrays.copyOf( new Object[]{RemoteConfigValues.INSTANCE.getShareStoreLink()}, 1 ) );
		append.setText( format2 ).startChooser();
	}

	/**
	 * Marks the app as rated before launching the store. It tries the market: scheme first and
	 * falls back to the web listing when no activity handles that scheme.
	 */
	private static void onRateClicked( SettingsFragment settingsFragment, View view )
	{
		AnalyticsUtilsKt.logEvent( settingsFragment.getTracker(), "rate_clicked" );
		settingsFragment.getPrefs().setHasRatedApp( true );
		String packageName = settingsFragment.requireActivity().getPackageName();
		try
		{
			settingsFragment.startActivity( new Intent( "android.intent.action.VIEW", Uri.parse( "market://details?id=" + packageName ) ) );
		}
		catch( ActivityNotFoundException unused )
		{
			settingsFragment.startActivity( new Intent( "android.intent.action.VIEW", Uri.parse( "https://play.google.com/store/apps/details?id=" + packageName ) ) );
		}
	}

	private static void onUpdatesNotesClicked( SettingsFragment settingsFragment, View view )
	{
		UpdatesNotesActivity.Companion companion = UpdatesNotesActivity.Companion;
		Context requireContext = settingsFragment.requireContext();
		settingsFragment.startActivity( companion.createIntent( requireContext ) );
	}

	private static void onRemoveAdsClicked( SettingsFragment settingsFragment, View view )
	{
		settingsFragment.showRemoveAdsDialog();
	}

	private static void onExportClicked( SettingsFragment settingsFragment, View view )
	{
		settingsFragment.exportData();
	}

	/**
	 * Gives the remove-ads button one of three looks: removed in the in-app billing flavor (check
	 * icon, "Consume product"), removed otherwise (check icon, ads_removed text), or not removed
	 * (green, money icon, remove_ads text).
	 */
	private void updateRemoveAdsButton()
	{
		if( getPrefs().isAdsRemoved() )
		{
			((MaterialButton) findCachedView( ViewIds.remove_ads_btn )).setBackgroundColor( UiExtensionsKt.getColorCompat( requireContext(), R.color.colorPrimary ) );
			((MaterialButton) findCachedView( ViewIds.remove_ads_btn )).setIconResource( R.drawable.ic_check_24px );
			if( BuildFlavor.Companion.isInAppBilling() )
				((MaterialButton) findCachedView( ViewIds.remove_ads_btn )).setText( "Consume product" );
			else
				((MaterialButton) findCachedView( ViewIds.remove_ads_btn )).setText( getString( R.string.ads_removed ) );
		}
		else
		{
			((MaterialButton) findCachedView( ViewIds.remove_ads_btn )).setBackgroundColor( UiExtensionsKt.getColorCompat( requireContext(), R.color.greenColor ) );
			((MaterialButton) findCachedView( ViewIds.remove_ads_btn )).setIconResource( R.drawable.ic_attach_money_24px );
			((MaterialButton) findCachedView( ViewIds.remove_ads_btn )).setText( getString( R.string.remove_ads ) );
		}
		((TextView) findCachedView( ViewIds.version_text )).setText( "4.1.0" );
	}

	/**
	 * Labels both buttons with their unit names and preselects the one matching the stored unit. A
	 * selection stores the enum ordinal, so reordering WeightUnit would change what stored values
	 * mean.
	 */
	private void setupWeightUnitButtons()
	{
		((ThemedButton) findCachedView( ViewIds.kg_button )).setText( getString( WeightUnit.KG.getUnitDescr() ) );
		((ThemedButton) findCachedView( ViewIds.kg_button )).setFontFamily( "rubik_medium.ttf" );
		((ThemedButton) findCachedView( ViewIds.lb_button )).setText( getString( WeightUnit.LBS.getUnitDescr() ) );
		((ThemedButton) findCachedView( ViewIds.lb_button )).setFontFamily( "rubik_medium.ttf" );
		WeightUnit weightUnit = getPrefs().getWeightUnit();
		switch( weightUnit )
		{
			case KG:
				((ThemedToggleButtonGroup) findCachedView( ViewIds.weight_unit_group )).selectButton( R.id.kg_btn );
				break;
			case LBS:
				((ThemedToggleButtonGroup) findCachedView( ViewIds.weight_unit_group )).selectButton( R.id.lb_btn );
				break;
			default:
				break;
		}
		// Adapts onSelect to the Kotlin Function1 the toggle group expects; invoke returns
		// Unit.INSTANCE as a Kotlin lambda would.
		final class WeightSelectListener extends Lambda implements Function1
		{
			WeightSelectListener()
			{
				// Arity 1: the listener takes the selected ThemedButton.
				super( 1 );
			}

			public final void onSelect( ThemedButton btn )
			{
				// Ids other than the two unit buttons leave the stored unit untouched.
				switch( btn.getId() )
				{
					case R.id.kg_btn:
						getPrefs().setWeightUnitIndex( WeightUnit.KG.ordinal() );
						break;
					case R.id.lb_btn:
						getPrefs().setWeightUnitIndex( WeightUnit.LBS.ordinal() );
						break;
					default:
						break;
				}
			}

			@Override
			public Object invoke(Object obj)
			{
				onSelect( (ThemedButton) obj );
				return Unit.INSTANCE;
			}
		};
		((ThemedToggleButtonGroup) findCachedView( ViewIds.weight_unit_group )).setOnSelectListener( new WeightSelectListener() );
	}

	/**
	 * The target File is built when this is called, on the calling thread, because Single.just
	 * evaluates its argument immediately and getFileInAppDir needs an attached context. Only the
	 * byte copy in map runs on io.
	 */
	private Single<File> buildExportSingle( String fileName )
	{
		Single<File> single = Single.just( getFileInAppDir( fileName ) )
				.map( file -> copyDefaultRealm( this, file ) )
				.subscribeOn( Schedulers.io() )
				.observeOn( AndroidSchedulers.mainThread() );
		return single;
	}

	/**
	 * Removes any previous export, then streams default.realm byte for byte into it. An
	 * IOException fails the Single and reaches onExportFailed.
	 */
	private static File copyDefaultRealm( SettingsFragment settingsFragment, File it ) throws IOException
	{
		it.delete();
		// closing the sink flushes its buffered tail to the file
		try( BufferedSink sink = Okio.buffer( Okio.sink( it ) );
				Source source = Okio.source( settingsFragment.getFileInAppDir( "default.realm" ) ) )
		{
			sink.writeAll( source );
		}
		return it;
	}

	private final File getFileInAppDir( final String fileName )
	{
		// requireContext throws IllegalStateException when the fragment is detached.
		return new File( requireContext().getFilesDir(), fileName );
	}

	/**
	 * First import step: writes the picked stream over the export-named file. Opening that file
	 * with tmpConfig runs its migration; a stream that is not a Realm file fails here, so the
	 * Single errors out and the default database is left alone.
	 */
	private static void copyStreamToExportRealm( SettingsFragment settingsFragment, RealmConfiguration tmpConfig, InputStream stream ) throws IOException
	{
		File file = settingsFragment.getFileInAppDir( "workout-timer-export.realm" );
		file.delete();
		try( BufferedSink a = Okio.buffer( Okio.sink( file ) );
				Source source = Okio.source( stream ) )
		{
			a.writeAll( source );
		}
		Realm.getInstance( tmpConfig ).close();
	}

	/**
	 * Second import step; it ignores the stream and reads the migrated temporary Realm instead.
	 * writeCopyTo fails if the destination already exists, so default.realm is deleted first.
	 */
	private static void replaceDefaultRealm( SettingsFragment settingsFragment, RealmConfiguration tmpConfig, InputStream stream )
	{
		File file = settingsFragment.getFileInAppDir( "default.realm" );
		file.delete();
		Realm realm = Realm.getInstance( tmpConfig );
		realm.writeCopyTo( file );
		realm.close();
	}

	/**
	 * Points the default Realm configuration at the app's config and opens and closes one instance
	 * so the newly written file gets opened. It then records the import time and confirms with a
	 * snackbar.
	 */
	private static void onImportSucceeded( SettingsFragment settingsFragment, InputStream inputStream )
	{
		RealmConfiguration realmConfig = settingsFragment.getDefaultRealmConfig();
		Realm.setDefaultConfiguration( realmConfig );
		Realm.getDefaultInstance().close();
		settingsFragment.getPrefs().setLastImportDate( new Date().getTime() );
		settingsFragment.updateImportTime( settingsFragment.getPrefs().getLastImportDate() );
		AnalyticsUtilsKt.logEvent( settingsFragment.getTracker(), "import_from_file" );
		CoordinatorLayout coordinatorLayout = (CoordinatorLayout) settingsFragment.findCachedView( ViewIds.container );
		String it = settingsFragment.getString( R.string.data_successfully_imported_2 );
		SnackbarKt.showSnackbar( coordinatorLayout, it );
	}

	private static void onImportFailed( SettingsFragment settingsFragment, Throwable it )
	{
		settingsFragment.showImportError( it );
	}

	/**
	 * Stores the flag, then either schedules the daily job or cancels every job under the
	 * "comptrain_job" tag.
	 */
	private final void setComptrainEnabled( boolean enabled )
	{
		getPrefs().setComptrainDailyNotification( enabled );
		if( enabled )
			ComptrainJob.Companion.scheduleJob();
		else
			JobManager.instance().cancelAllForTag( "comptrain_job" );
	}

	/**
	 * Logs the cause when one is given, and always shows the same generic snackbar.
	 */
	public final void showExportError( Throwable th )
	{
		if( th != null )
			Logger.error( th );
		CoordinatorLayout coordinatorLayout = (CoordinatorLayout) findCachedView( ViewIds.container );
		String it = getString( R.string.error_while_exporting_data );
		SnackbarKt.showSnackbar( coordinatorLayout, it );
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		clearViewCache();
	}

	/**
	 * Shows the exception's own message when it has one, and otherwise the generic import error.
	 * The Throwable is logged in both cases, even when it is null.
	 */
	public final void showImportError( Throwable th )
	{
		String it;
		Unit result;
		if( th != null && (it = th.getMessage()) != null )
		{
			CoordinatorLayout coordinatorLayout = (CoordinatorLayout) findCachedView( ViewIds.container );
			SnackbarKt.showSnackbar( coordinatorLayout, it );
			result = Unit.INSTANCE;
		}
		else
			result = null;
		if( result == null )
		{
			CoordinatorLayout coordinatorLayout = (CoordinatorLayout) findCachedView( ViewIds.container );
			String str = getString( R.string.error_while_importing_data );
			SnackbarKt.showSnackbar( coordinatorLayout, str );
		}
		Logger.error( th );
	}

	@Override
	public void onPause()
	{
		super.onPause();
		if( subscription != null )
			subscription.dispose();
	}

	/**
	 * Rechecks the remote-config flags on each resume. The daily-WOD card is only ever hidden
	 * here, never shown again, while the translate button is set visible or gone each time.
	 */
	@Override
	public void onResume()
	{
		super.onResume();
		FirebaseAnalytics tracker = getTracker();
		FragmentActivity requireActivity = requireActivity();
		AnalyticsUtilsKt.setCurrentScreen( tracker, requireActivity, "settings_fragment" );
		RemoteConfigValues remoteConfig = RemoteConfigValues.INSTANCE;
		if( !remoteConfig.isDailyWodEnabled() )
			((CardView) findCachedView( ViewIds.daily_wod_card )).setVisibility( 8 );
		MaterialButton button = (MaterialButton) findCachedView( ViewIds.help_translate_btn );
		button.setVisibility( remoteConfig.isShowTranslateRow() ? 0 : 8 );
		View findCachedView = findCachedView( ViewIds.new_stuff_indicator );
		findCachedView.setVisibility( !getPrefs().hasSeenNewStuff() ? 0 : 8 );
		// Refreshes the relative labels ("5 minutes ago") so they age while the screen sits in the
		// background.
		updateExportTime( getPrefs().getLastExportDate() );
		updateImportTime( getPrefs().getLastImportDate() );
	}

	/**
	 * Marks the export as stale after more than 7 days (604800000 ms). Example: an export 8 days
	 * ago differs by 691200000 ms and turns the label the error colour. A never-exported value of
	 * 0 differs by the whole epoch time, so it is also shown in the error colour.
	 */
	public final void updateExportTime( long j )
	{
		updateLastTimestamp( j, true );
		if( new Date().getTime() - j
				> 604800000 )
		{
			TextView textView = (TextView) findCachedView( ViewIds.last_export_text );
			Context requireContext = requireContext();
			textView.setTextColor( UiExtensionsKt.getColorCompat( requireContext, R.color.colorOnError ) );
			return;
		}
		TextView textView2 = (TextView) findCachedView( ViewIds.last_export_text );
		Context requireContext2 = requireContext();
		textView2.setTextColor( UiExtensionsKt.getColorCompat( requireContext2, R.color.colorOnBackground ) );
	}

	/**
	 * z picks the export label (true) or the import label (false). A timestamp of 0 or less shows
	 * the "never" string; otherwise it shows a relative span with one-minute resolution (60000
	 * ms), placed in the label's format string.
	 */
	public final void updateLastTimestamp( long j, boolean z )
	{
		String timestamp = getString( R.string.never );
		if( j > 0 )
			timestamp = DateUtils.getRelativeTimeSpanString( j, new Date().getTime(), 60000, 262144 ).toString();
		if( z )
		{
			TextView textView = (TextView) findCachedView( ViewIds.last_export_text );
			StringCompanionObject p0 = StringCompanionObject.INSTANCE;
			String it = getString( R.string.last_export_x );
			String format = String.format( it, Arrays.copyOf( new Object[]{timestamp}, 1 ) );
			textView.setText( format );
			return;
		}
		TextView textView2 = (TextView) findCachedView( ViewIds.last_import_text );
		StringCompanionObject p02 = StringCompanionObject.INSTANCE;
		String it2 = getString( R.string.last_import_x );
		String format2 = String.format( it2, Arrays.copyOf( new Object[]{timestamp}, 1 ) );
		textView2.setText( format2 );
	}

	public final void updateImportTime( long j )
	{
		updateLastTimestamp( j, false );
	}

	/**
	 * Loads the header image through Coil, restores control states from prefs and attaches every
	 * click handler.
	 */
	@Override
	public void onViewCreated( View view, Bundle savedInstanceState )
	{
		super.onViewCreated( view, savedInstanceState );
		ImageView imageView = (ImageView) findCachedView( ViewIds.header_illustration );
		ImageLoader imageLoader = Coil.loader();
		Context context = imageView.getContext();
		LoadRequestBuilder imageRequest = new LoadRequestBuilder( context, imageLoader.getDefaults() ).data( R.mipmap.ic_settings_illustration );
		imageRequest.target( imageView );
		imageLoader.load( imageRequest.build() );
		updateRemoveAdsButton();
		((SwitchCompat) findCachedView( ViewIds.dark_mode_switch )).setChecked( getPrefs().isDarkMode() );
		// Each switch is given its stored state before its listener is attached, so setting the
		// initial value does not recreate the activity or reschedule jobs.
		final SettingsFragment settingsFragment = this;
		((SwitchCompat) findCachedView( ViewIds.dark_mode_switch )).setOnCheckedChangeListener( (button, enabled) -> onDarkModeToggled( settingsFragment, button, enabled ) );
		((LinearLayout) findCachedView( ViewIds.dark_mode_row )).setOnClickListener( view2 -> onDarkModeRowClicked( settingsFragment, view2 ) );
		setupWeightUnitButtons();
		((SwitchCompat) findCachedView( ViewIds.daily_wod_switch )).setChecked( getPrefs().isComptrainDailyNotification() );
		((SwitchCompat) findCachedView( ViewIds.daily_wod_switch )).setOnCheckedChangeListener( (button, enabled) -> onDailyWodToggled( settingsFragment, button, enabled ) );
		((LinearLayout) findCachedView( ViewIds.daily_wod_row )).setOnClickListener( view2 -> onDailyWodRowClicked( settingsFragment, view2 ) );
		((MaterialButton) findCachedView( ViewIds.help_translate_btn )).setOnClickListener( view2 -> onHelpTranslateClicked( settingsFragment, view2 ) );
		((MaterialButton) findCachedView( ViewIds.share_btn )).setOnClickListener( view2 -> onShareClicked( settingsFragment, view2 ) );
		((MaterialButton) findCachedView( ViewIds.rate_btn )).setOnClickListener( view2 -> onRateClicked( settingsFragment, view2 ) );
		((ImageView) findCachedView( ViewIds.updates_notes_btn )).setOnClickListener( view2 -> onUpdatesNotesClicked( settingsFragment, view2 ) );
		((MaterialButton) findCachedView( ViewIds.remove_ads_btn )).setOnClickListener( view2 -> onRemoveAdsClicked( settingsFragment, view2 ) );
		((MaterialButton) findCachedView( ViewIds.export_btn )).setOnClickListener( view2 -> onExportClicked( settingsFragment, view2 ) );
		((MaterialButton) findCachedView( ViewIds.import_btn )).setOnClickListener( view2 -> pickImportFile( settingsFragment, view2 ) );
	}

	@Override
	public void purchase( String str )
	{
		MainActivity billingActivity;
		// Only a MainActivity host can take a purchase; with any other host, or none, the call is
		// ignored.
		FragmentActivity r = getActivity();
		if( r instanceof MainActivity )
		{
			billingActivity = (MainActivity) r;
		}
		else
			billingActivity = null;
		if( billingActivity != null )
			billingActivity.purchase( str );
	}

	@Override
	public void loadSkuDetails( Function2<? super Boolean, ? super List<com.android.billingclient.api.ProductDetails>, Unit> callback )
	{
		BillingActivity billingActivity;
		// With a host other than MainActivity the callback is never invoked.
		FragmentActivity r = getActivity();
		if( r instanceof MainActivity )
		{
			billingActivity = (MainActivity) r;
		}
		else
			billingActivity = null;
		if( billingActivity != null )
			billingActivity.querySkuDetails( callback );
	}

	public void clearViewCache()
	{
		viewCache.clear();
	}

	/**
	 * Returns the cached view if present, otherwise searches getView(). It returns null before the
	 * view exists or after it is destroyed. Misses are not cached, so a later call tries again.
	 */
	public View findCachedView( final int i )
	{
		Map<Integer, View> map = this.viewCache;
		View findViewById = map.get( i );
		if( findViewById != null )
			return findViewById;
		View view = getView();
		if( view == null )
			return null;
		findViewById = view.findViewById( i );
		if( findViewById != null )
			map.put( i, findViewById );
		return findViewById;
	}

	/**
	 * Returns the field set by injection in onCreate; before that it is null.
	 */
	public final WorkoutPrefs getPrefs()
	{
		WorkoutPrefs sharedPreferenceWrapper = this.prefs;
		if( sharedPreferenceWrapper != null )
			return sharedPreferenceWrapper;
		return null;
	}

	public final RealmConfiguration getDefaultRealmConfig()
	{
		// Provides the default database config that onImportSucceeded installs.
		RealmConfiguration realmConfiguration = WorkoutShare.Companion.createRealmConfig( requireContext() );
		return realmConfiguration;
	}

	/**
	 * Continues only for request 26 with result code -1 (RESULT_OK) and a non-null data URI. Other
	 * results return quietly.
	 */
	@Override
	public void onActivityResult( int i, int i2, Intent intent )
	{
		super.onActivityResult( i, i2, intent );
		if( i != 26 )
			return;
		Logger.debug( "RQ_PICK_FILE" );
		if( i2 != -1 )
			return;
		if( intent == null )
			return;
		Uri data = intent.getData();
		if( data == null )
			return;
		try
		{
			Logger.debug( "Uri: " + data );
			FragmentActivity activity = getActivity();
			if( activity != null )
			{
				ContentResolver contentResolver = activity.getContentResolver();
				if( contentResolver != null )
				{
					// Failures while opening the stream land in the catch block below. Failures
					// inside the import chain go to onImportFailed instead.
					InputStream openInputStream = contentResolver.openInputStream( data );
					if( openInputStream != null )
					{
						InputStream inputStream = openInputStream;
						importFromStream( inputStream );
					}
				}
			}
		}
		catch( Exception e )
		{
			showImportError( e );
		}
	}

	/**
	 * Configures the temporary import Realm. It uses the export file name, so an import overwrites
	 * the last export file, and it migrates through RealmConfigProvider.
	 */
	public final RealmConfiguration buildExportConfig()
	{
		RealmConfiguration realmConfiguration = new RealmConfiguration.Builder()
				.name( "workout-timer-export.realm" )
				.schemaVersion( 8L )
				.migration( new RealmConfigProvider( requireContext() ) )
				.build();
		return realmConfiguration;
	}

	public final FirebaseAnalytics getTracker()
	{
		FirebaseAnalytics firebaseAnalytics = this.tracker;
		if( firebaseAnalytics != null )
			return firebaseAnalytics;
		return null;
	}

	/**
	 * The two doOnSuccess steps run in order on io: copy the stream, then replace default.realm.
	 * If the first throws, the second is skipped and onImportFailed runs, so the default database
	 * is only replaced after a successful migration.
	 */
	public final void importFromStream( InputStream inputStream )
	{
		final RealmConfiguration tmpConfig = buildExportConfig();
		if( subscription != null )
			subscription.dispose();
		subscription = Single.just( inputStream )
				.doOnSuccess( stream -> copyStreamToExportRealm( this, tmpConfig, stream ) )
				.doOnSuccess( stream -> replaceDefaultRealm( this, tmpConfig, stream ) )
				.subscribeOn( Schedulers.io() )
				.observeOn( AndroidSchedulers.mainThread() )
				.subscribe( stream -> onImportSucceeded( this, stream ), e -> onImportFailed( this, e ) );
	}

	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		// Injection has to happen here, before onViewCreated and onResume, because they
		// dereference prefs and tracker.
		AppSingleton.Companion.getAppComponent().inject( this );
	}
}
