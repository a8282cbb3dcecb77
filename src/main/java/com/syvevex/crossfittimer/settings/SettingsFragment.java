/*
 * Settings screen that acts as the view half of a presenter pair: it shows preferences, purchase
 * state, and backup and restore controls, and sends user input and system results to a
 * SettingsPresenter. onCreate injects prefs and tracker, and onCreateView depends on both, because
 * it binds the views, fills them from prefs and only then builds the presenter. The presenter
 * drives backup and restore by subscribing to the Rx click streams exposed here. It also calls the
 * Google sign-in, Drive and file helpers, and the answers come back through onActivityResult,
 * which routes each one by request code. Drive downloads report progress through the lazily built
 * OpenFileCallback, which shows a shared progress snackbar and dismisses it.
 */
package com.syvevex.crossfittimer.Settings;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.ShareCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.SwitchCompat;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.syvevex.crossfittimer.AppSingleton;
import com.syvevex.crossfittimer.RealmMigration;
import com.syvevex.crossfittimer.jobs.ComptrainJob;
import com.syvevex.crossfittimer.models.WeightUnit;
import com.syvevex.crossfittimer.updatesNotes.UpdatesNotesActivity;
import com.syvevex.crossfittimer.utils.Billing;
import com.syvevex.crossfittimer.utils.Links;
import com.syvevex.crossfittimer.utils.Prefs;
import com.syvevex.crossfittimer.utils.Utils;
import com.syvevex.crossfittimer.utils.extensions.Analytics;
import com.syvevex.crossfittimer.utils.extensions.Logger;
import com.syvevex.intervaltimer.R;
import com.evernote.android.job.JobManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveClient;
import com.google.android.gms.drive.DriveContents;
import com.google.android.gms.drive.DriveResourceClient;
import com.google.android.gms.drive.events.OpenFileCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxAdapterView;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.IconicsDrawable;
import com.squareup.picasso.Picasso;

import io.reactivex.Observable;
import io.realm.RealmConfiguration;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class SettingsFragment extends Fragment implements SettingsContract.View {

    public static final Companion Companion = new Companion();

    /**
     * onActivityResult dispatches on these values, so each must stay distinct. This class issues
     * only RQ_GOOGLE_SIGN_IN and RQ_PICK_FILE itself; the others are expected back through
     * startIntentSender's requestCode argument.
     */
    private static final int RQ_GOOGLE_SIGN_IN = 23;
    private static final int RQ_CREATE_GOOGLE_DRIVE_FILE = 24;
    private static final int RQ_PICK_GOOGLE_DRIVE_FILE = 25;
    private static final int RQ_PICK_FILE = 26;
    private static final int RQ_PICK_GOOGLE_DRIVE_FOLDER = 28;

    /**
     * Views bound by ButterKnife in onCreateView; they are null before that call, so no method
     * touching them may run earlier.
     */
    @BindView(R.id.root_layout)
    public CoordinatorLayout rootLayout;

    @BindView(R.id.header_illustration)
    public ImageView headerIllustration;

    @BindView(R.id.comptrain_notif_switch)
    public SwitchCompat dailyComptrainNotif;

    @BindView(R.id.weight_unit_spinner)
    public AppCompatSpinner weightUnitSpinner;

    @BindView(R.id.feedback_illustration)
    public ImageView feedbackIllustration;

    @BindView(R.id.rate_illustration)
    public ImageView rateIllustration;

    @BindView(R.id.share_illustration)
    public ImageView shareIllustration;

    @BindView(R.id.translate_illustration)
    public ImageView translateIllustration;

    @BindView(R.id.remove_ads_icon)
    public ImageView removeAdsIcon;

    @BindView(R.id.remove_ads_text)
    public TextView removeAdsText;

    @BindView(R.id.version_name)
    public TextView versionName;

    @BindView(R.id.new_stuff_indicator)
    public View newStuffIndicator;

    //from the import/export section
    @BindView(R.id.export_to_drive)
    public ConstraintLayout exportToDrive;
    @BindView(R.id.export_to_drive_icon)
    public ImageView exportToDriveIcon;
    @BindView(R.id.export_to_drive_icon_bg)
    public ImageView exportToDriveIconBg;
    @BindView(R.id.export_as_file)
    public ConstraintLayout exportAsFile;
    @BindView(R.id.export_as_file_icon)
    public ImageView exportAsFileIcon;
    @BindView(R.id.export_as_file_icon_bg)
    public ImageView exportAsFleIconBg;
    @BindView(R.id.import_from_drive)
    public ConstraintLayout importFromDrive;
    @BindView(R.id.import_from_drive_icon)
    public ImageView importFromDriveIcon;
    @BindView(R.id.import_from_drive_icon_bg)
    public ImageView importFromDriveIconBg;
    @BindView(R.id.import_from_file)
    public ConstraintLayout importFromFile;
    @BindView(R.id.import_from_file_icon)
    public ImageView importFromFileIcon;
    @BindView(R.id.import_from_file_icon_bg)
    public ImageView importFromFleIconBg;
    @BindView(R.id.last_import)
    public TextView lastImport;
    @BindView(R.id.last_export)
    public TextView lastExport;
    @BindView(R.id.export_auto)
    public SwitchCompat exportAuto;
    @BindView(R.id.folder_chosen)
    public TextView folderChosen;

    /**
     * Filled by the component injection in onCreate; onCreateView reads prefs and passes both to
     * the presenter, so injection must come first.
     */
    public Prefs prefs;
    public FirebaseAnalytics tracker;
    /**
     * Rebuilt each time onCreateView runs; onResume and onPause forward to it, and the getter
     * below serves the anonymous callback.
     */
    public SettingsContract.Presenter presenter;
    /**
     * Built once, but not shown, in setupIcons with an indefinite duration; openFileCb shows it on
     * the first progress event and dismisses it when contents arrive.
     */
    public Snackbar progressSnackbar;

    /**
     * Resolves at runtime to the simple class name, for example "SettingsFragment", and is also
     * passed as the screen class name to analytics.
     */
    private final String TAG = getClass().getSimpleName();

    // Created on first use; reports Drive download progress in the progress snackbar
    private final Lazy<OpenFileCallback> openFileCb = LazyKt.lazy(() -> new OpenFileCallback() {
        @Override
        public void onProgress(long bytesDownloaded, long bytesExpected) {
            // Multiplying before dividing keeps whole percentages: 512 of 2048 bytes gives 51200 /
            // 2048 = 25, whereas dividing first would give 0 until the download ends.
            // bytesExpected must be above zero, because long division by zero throws
            // ArithmeticException.
            long progress = bytesDownloaded * 100 / bytesExpected;
            Logger.log(TAG, "onProgress: " + progress, Log.DEBUG);
            getProgressSnackbar().setText(String.format(Locale.US, getString(R.string.downloading_file_x), progress));
            // Shows the snackbar only once; later progress events only update its text.
            if (!getProgressSnackbar().isShown()) {
                getProgressSnackbar().show();
            }
        }

        @Override
        public void onError(Exception e) {
            getPresenter().onFileOpenError(e);
        }

        @Override
        public void onContents(DriveContents driveContents) {
            Logger.log(TAG, "onContents", Log.DEBUG);
            // Removes the progress snackbar before the presenter takes over the downloaded
            // contents.
            getProgressSnackbar().dismiss();
            getPresenter().onFileOpened(driveContents);
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Must run before any bound view is used below; it also attaches the click and
        // checked-change listeners.
        ButterKnife.bind(this, view);
        Picasso.get().load(R.mipmap.ic_settings_illustration).into(headerIllustration);
        Picasso.get().load(R.mipmap.ic_feedback_illustration).into(feedbackIllustration);
        Picasso.get().load(R.mipmap.ic_rate_illustration).into(rateIllustration);
        Picasso.get().load(R.mipmap.ic_share_illustration).into(shareIllustration);
        Picasso.get().load(R.mipmap.ic_translate_illustration).into(translateIllustration);
        updateRemoveAdsState();
        setupWeightUnitSpinner();
        // Because ButterKnife attached the checked listener during bind, this call also runs
        // onDailyComptrainNotificationChanged whenever it changes the switch state, which rewrites
        // the pref and schedules or cancels the job.
        dailyComptrainNotif.setChecked(prefs.isDailyComptrainEnabled());
        setupIcons();

        // Created last, so the presenter only sees views that are already filled in.
        presenter = new SettingsPresenter(this, tracker, prefs);

        return view;
    }

    /**
     * Chooses one of three states. When ads are not removed, it shows a dollar icon and the
     * "remove ads" text. When ads are removed and the product is consumable, it shows a check and
     * the "consume product" text. When ads are removed and the product is not consumable, it shows
     * a check and the "ads removed" text.
     */
    private void updateRemoveAdsState() {
        if (prefs.isAdsRemoved()) {
            removeAdsIcon.setImageDrawable(new IconicsDrawable(getContext(), GoogleMaterial.Icon.gmd_check).sizeDp(16));
            if (Billing.INSTANCE.isConsumable()) {
                removeAdsText.setText(getString(R.string.consume_product));
            } else {
                removeAdsText.setText(getString(R.string.ads_removed));
            }
        } else {
            removeAdsIcon.setImageDrawable(new IconicsDrawable(getContext(), FontAwesome.Icon.faw_dollar_sign).sizeDp(16));
            removeAdsText.setText(getString(R.string.remove_ads));
        }
        // Fixed version string, the same one placed in the feedback email subject.
        versionName.setText("3.2.4");
    }

    private void setupWeightUnitSpinner() {
        ViewCompat.setBackgroundTintList(weightUnitSpinner, ColorStateList
                .valueOf(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.textSubtitle)));
        // Labels follow the declaration order of WeightUnit.values(), so adapter position i is
        // unit ordinal i; the saved position from prefs depends on this order.
        WeightUnit[] units = WeightUnit.values();
        List<String> labels = new ArrayList<>(units.length);
        for (WeightUnit unit : units) {
            labels.add(getString(unit.getLabelRes()));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(Objects.requireNonNull(getContext()),
                R.layout.spinner_item_dark,
                labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        weightUnitSpinner.setAdapter(adapter);
        weightUnitSpinner.setSelection(prefs.getWeightUnitPosition());
    }

    @OnCheckedChanged(R.id.comptrain_notif_switch)
    public final void onDailyComptrainNotificationChanged(boolean checked) {
        prefs.setDailyComptrainEnabled(checked);
        if (checked) {
            ComptrainJob.Companion.scheduleJob();
        } else {
            JobManager.instance().cancelAllForTag("comptrain_job");
        }
    }

    @OnClick(R.id.daily_comptrain_notif)
    public final void onDailyComptrainNotificationClicked() {
        // Flipping the switch fires onDailyComptrainNotificationChanged, so that handler does the
        // persistence and scheduling; the event below logs the new state.
        dailyComptrainNotif.setChecked(!dailyComptrainNotif.isChecked());
        Analytics.logEvent(tracker, "daily_comptrain_notif", dailyComptrainNotif.isChecked());
    }

    @OnClick(R.id.feedback)
    public final void onFeedbackClicked() {
        Analytics.logEvent(tracker, "feature_request_clicked", null);
        // Opens an email chooser whose subject combines the app name and version, for example
        // "<app name>" with "3.2.4".
        ShareCompat.IntentBuilder.from(getActivity())
                .setType("text/html")
                .setChooserTitle(R.string.send_email)
                .setSubject(String.format(Locale.US, getString(R.string.feature_request_for_x),
                        getString(R.string.app_name), "3.2.4"))
                .setEmailTo(new String[]{"feedback@mail.example"})
                .startChooser();
    }

    @OnClick(R.id.rate)
    public final void onRateClicked() {
        Analytics.logEvent(tracker, "rate_clicked", null);
        // Recorded as rated before the store opens, even if the user then backs out.
        prefs.markRated();
        String appPackageName = Objects.requireNonNull(getActivity()).getPackageName();
        try {
            // Tries the store app's market: URI first; if no activity handles it,
            // ActivityNotFoundException falls back to the web store page for the same package.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException ex) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }

    }

    @OnClick(R.id.remove_ads)
    public final void onRemoveAdsClicked() {
        // Opens the sheet in exactly the states where updateRemoveAdsState offers an action: not
        // yet purchased, or purchased as a consumable that can be consumed again.
        if (!prefs.isAdsRemoved() || Billing.INSTANCE.isConsumable()) {
            Analytics.logEvent(tracker, "remove_ads_clicked", null);
            RemoveAdsBottomSheet sheet = RemoveAdsBottomSheet.Companion.newInstance();
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                if (transaction != null) {
                    // A fragment that has not been added yet has a null tag, so the sheet is added
                    // without a tag.
                    FragmentTransaction added = transaction.add(sheet, sheet.getTag());
                    if (added != null) {
                        added.commit();
                    }
                }
            }
        }
    }

    @OnClick(R.id.share)
    public final void onShareClicked() {
        Analytics.logEvent(tracker, "share_clicked", null);
        ShareCompat.IntentBuilder.from(getActivity()).setType("text/plain")
                .setChooserTitle(String.format(Locale.US, getString(R.string.share_x), getString(R.string.app_name)))
                .setText(String.format(Locale.US, getString(R.string.checkout_my_timer_app_x), Links.INSTANCE.getShareUrl()))
                .startChooser();
    }

    @OnClick(R.id.translate)
    public final void onTranslateClicked() {
        Analytics.logEvent(tracker, "help_translate_clicked", null);
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Links.INSTANCE.getTranslateUrl())));
    }

    @OnClick(R.id.update_notes)
    public final void onUpdateNotesClicked() {
        Intent newIntent = UpdatesNotesActivity.Companion.newIntent(Objects.requireNonNull(getContext()));
        startActivity(newIntent);
    }


    @Override
    public void showUnexpectedError() {
        // Each of these one-line messages passes 0 and null for the action arguments, which gives
        // a plain long snackbar with no button.
        Utils.Companion.showSnackbar(rootLayout, getString(R.string.unexpected_error), Snackbar.LENGTH_LONG, 0, null).show();
    }

    @Override
    public void showImportSuccess() {
        Utils.Companion.showSnackbar(rootLayout, getString(R.string.data_successfully_imported), Snackbar.LENGTH_LONG, 0, null).show();
    }

    @Override
    public void showExportSuccess() {
        Utils.Companion.showSnackbar(rootLayout, getString(R.string.data_successfully_exported), Snackbar.LENGTH_LONG, 0, null).show();
    }

    @Override
    public void showExportError() {
        Utils.Companion.showSnackbar(rootLayout, getString(R.string.error_while_exporting_data), Snackbar.LENGTH_LONG, 0, null).show();
    }

    @Override
    public void showImportError(Throwable error) {
        // Shows the throwable's own message when there is one; a null error or a null message
        // falls back to the generic import error text. The catch in onActivityResult passes null
        // on purpose to get the generic text.
        if ((error != null ? error.getMessage() : null) != null) {
            String message = error.getMessage();
            if (message != null) {
                Utils.Companion.showSnackbar(rootLayout, message, Snackbar.LENGTH_LONG, 0, null).show();
            }
        } else {
            Utils.Companion.showSnackbar(rootLayout, getString(R.string.error_while_importing_data), Snackbar.LENGTH_LONG, 0, null).show();
        }

    }

    @Override
    public void showRemoveAdsFeature() {
        // The action button re-enters onRemoveAdsClicked, which applies the same purchase check
        // again; the lambda returns Unit because the helper takes a Kotlin function.
        Utils.Companion.showSnackbar(rootLayout, getString(R.string.remove_ads_feature), 0, R.string.remove_ads, () -> {
            onRemoveAdsClicked();
            return Unit.INSTANCE;
        }).show();
    }

    @Override
    public RealmConfiguration getDefaultRealmConfig() {
        return Utils.Companion.getDefRealmConfig(Objects.requireNonNull(getContext()));
    }

    @Override
    public RealmConfiguration createRealmConfig() {
        // Builds a separate Realm file for exported data, so an export never reuses the default
        // database file. The schema version and the migration let Realm open a file written with
        // an older schema.
        return new RealmConfiguration.Builder()
                .name("workout-timer-export.realm")
                .schemaVersion(7L)
                .migration(new RealmMigration(Objects.requireNonNull(getContext())))
                .build();
    }

    public final void showLastTime(long lastTime, boolean export) {
        String timeString = getString(R.string.never);
        // A value of zero or below means no record and shows "never". Otherwise the text is
        // relative to now with minute resolution, for example a timestamp three hours old reads "3
        // hours ago".
        if (lastTime > 0) {
            timeString =
                    DateUtils.getRelativeTimeSpanString(lastTime, new Date().getTime(), DateUtils.MINUTE_IN_MILLIS)
                            .toString();
        }
        if (export) {
            lastExport.setText(String.format(
                    getString(R.string.last_export_x), timeString));
        } else {
            lastImport.setText(String.format(
                    getString(R.string.last_import_x), timeString));
        }
    }

    @Override
    public void setNewStuffIndicatorVisible(boolean visible) {
        newStuffIndicator.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppSingleton.Companion.getComponent().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
        tracker.setCurrentScreen(Objects.requireNonNull(getActivity()), "settings_fragment", TAG);
    }

    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
    }

    private void setupIcons() {
        progressSnackbar = Utils.Companion.showSnackbar(rootLayout,
                String.format(Locale.US, getString(R.string.downloading_file_x), 0),
                Snackbar.LENGTH_INDEFINITE, 0, null);
        exportToDriveIconBg.setColorFilter(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.colorAccent));
        exportToDriveIcon.setImageDrawable(new IconicsDrawable(getContext(), FontAwesome.Icon.faw_google_drive));
        exportAsFleIconBg.setColorFilter(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.colorAccent));
        exportAsFileIcon.setImageDrawable(new IconicsDrawable(getContext(), FontAwesome.Icon.faw_file_alt2));
        importFromDriveIconBg.setColorFilter(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.colorGreen));
        importFromDriveIcon.setImageDrawable(new IconicsDrawable(getContext(), FontAwesome.Icon.faw_google_drive));
        importFromFleIconBg.setColorFilter(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.colorGreen));
        importFromFileIcon.setImageDrawable(new IconicsDrawable(getContext(), FontAwesome.Icon.faw_folder2));
    }

    @Override
    public void showLastImportTime(long lastTime) {
        showLastTime(lastTime, false);
    }

    @Override
    public void showLastExportTime(long lastTime) {
        showLastTime(lastTime, true);
        // Age in milliseconds of the last export; a lastTime of 0 gives the whole epoch age, so
        // "never" is also shown in the warning colour.
        long range = new Date().getTime() - lastTime;
        // warn when the last export is older than 7 days
        if (range > 7 * 24 * 60 * 60 * 1000) {
            lastExport.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.colorWarning));
        } else {
            lastExport.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.textSubtitle));
        }
    }

    @Override
    public void setExportAutoChecked(boolean checked) {
        exportAuto.setChecked(checked);
    }

    @Override
    public void showExportFolder(String folderName) {
        folderChosen.setText(String.format(Locale.US,
                getString(R.string.export_folder_x),
                folderName == null ? getString(android.R.string.untitled) : folderName));
    }

    @OnClick(R.id.export_container)
    public final void onExportContainerClicked() {
        // Only asks for the flipped state; the switch itself changes when the presenter calls
        // setExportAutoChecked, so the presenter can refuse or delay the change.
        presenter.onExportAutoToggled(!exportAuto.isChecked());
    }

    @Override
    public GoogleSignInAccount getSignedInAccount() {
        return GoogleSignIn.getLastSignedInAccount(Objects.requireNonNull(getContext()));
    }

    @Override
    public GoogleSignInClient getSignInClient(GoogleSignInOptions signInOpt) {
        return GoogleSignIn.getClient(Objects.requireNonNull(getContext()), signInOpt);
    }

    @Override
    public DriveResourceClient getDriveResourceClient(GoogleSignInAccount googleSignInAccount) {
        return Drive.getDriveResourceClient(Objects.requireNonNull(getContext()), googleSignInAccount);
    }

    @Override
    public DriveClient getDriveClient(GoogleSignInAccount googleSignInAccount) {
        return Drive.getDriveClient(Objects.requireNonNull(getContext()), googleSignInAccount);
    }

    @Override
    public void startSignIn(GoogleSignInClient signInClient) {
        // A null client is ignored silently; a sign-in result comes back in onActivityResult under
        // RQ_GOOGLE_SIGN_IN.
        if (signInClient != null) startActivityForResult(signInClient.getSignInIntent(), RQ_GOOGLE_SIGN_IN);
    }

    @Override
    public void startIntentSender(IntentSender intentSender, int requestCode) throws IntentSender.SendIntentException {
        // Starts the sender with no fill-in intent or flags; its result reaches onActivityResult
        // under the given requestCode.
        startIntentSenderForResult(intentSender, requestCode, null, 0, 0, 0, null);
    }

    @Override
    public void showSignInFailed() {
        Utils.Companion.showSnackbar(rootLayout, getString(R.string.google_sign_in_failed), Snackbar.LENGTH_LONG, 0, null).show();
    }

    @Override
    public void startFilePicker() {
        // Lets the user pick any openable document as a binary stream; the result arrives under
        // RQ_PICK_FILE and is imported there.
        Intent openIntent = new Intent(Intent.ACTION_GET_CONTENT);
        openIntent.addCategory(Intent.CATEGORY_OPENABLE);
        openIntent.setType("application/octet-stream");
        startActivityForResult(openIntent, RQ_PICK_FILE);
    }

    @Override
    public OpenFileCallback getOpenFileCallback() {
        return getOpenFileCb();
    }

    @Override
    public File getExportFile(String filename) {
        // Places the file in app-private internal storage, which shareFile then exposes through
        // the FileProvider.
        return new File(Objects.requireNonNull(getContext()).getFilesDir(), filename);
    }

    @Override
    public void shareFile(File file) {
        // The authority string must match the FileProvider declared for the app, otherwise
        // getUriForFile throws.
        Uri contentUri = FileProvider.getUriForFile(Objects.requireNonNull(getContext()), getString(R.string.file_provider_authority), file);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        shareIntent.setType("application/octet-stream");
        // Grants the receiving app temporary read access to the private file behind the content
        // URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, getString(R.string.export_as_file)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Drive and sign-in results are handed to the presenter unchanged, including cancelled
        // ones, so the presenter must check resultCode itself.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RQ_GOOGLE_SIGN_IN:
                Logger.log(TAG, "RQ_GOOGLE_SIGN_IN", Log.DEBUG);
                presenter.onSignInResult(resultCode, data);
                break;
            case RQ_PICK_GOOGLE_DRIVE_FOLDER:
                Logger.log(TAG, "RQ_PICK_GOOGLE_DRIVE_FOLDER", Log.DEBUG);
                presenter.onPickDriveFolderResult(resultCode, data);
                break;
            case RQ_PICK_GOOGLE_DRIVE_FILE:
                Logger.log(TAG, "RQ_PICK_GOOGLE_DRIVE_FILE", Log.DEBUG);
                presenter.onPickDriveFileResult(resultCode, data);
                break;
            case RQ_CREATE_GOOGLE_DRIVE_FILE:
                Logger.log(TAG, "RQ_CREATE_GOOGLE_DRIVE_FILE", Log.DEBUG);
                presenter.onCreateDriveFileResult(resultCode, data);
                break;
            case RQ_PICK_FILE:
                Logger.log(TAG, "RQ_PICK_FILE", Log.DEBUG);
                // Cancelled picks and missing data are ignored with no message.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // A URI to the document selected by the user is contained in the
                    // returned intent.
                    try {
                        Logger.log(TAG, "Uri: " + data.getData(), Log.DEBUG);
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            ContentResolver contentResolver = activity.getContentResolver();
                            if (contentResolver != null) {
                                InputStream inputStream = contentResolver.openInputStream(data.getData());
                                if (inputStream != null) {
                                    // The stream is handed to the presenter and is not closed
                                    // here.
                                    presenter.importFromStream(inputStream);
                                }
                            }
                        }
                    } catch (Exception e) {
                        showImportError(null);
                        e.printStackTrace();
                        Crashlytics.logException(e);
                    }

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showAutoBackupActivated() {
        Utils.Companion.showSnackbar(rootLayout, getString(R.string.auto_backup_activated), Snackbar.LENGTH_LONG, 0, null).show();
    }

    /**
     * Click streams for the presenter to subscribe to; they are valid only while the bound views
     * exist.
     */
    @Override
    public Observable<Object> exportToDriveClicks() {
        return RxView.clicks(exportToDrive);
    }

    @Override
    public Observable<Object> exportAsFileClicks() {
        return RxView.clicks(exportAsFile);
    }

    @Override
    public Observable<Object> importFromDriveClicks() {
        return RxView.clicks(importFromDrive);
    }

    @Override
    public Observable<Boolean> importFromFileClicks() {
        // Turns each untyped click into true, so the presenter receives a Boolean stream.
        return RxView.clicks(importFromFile).map(AlwaysTrueFilter.INSTANCE);
    }

    @Override
    public Observable<Integer> weightUnitSelections() {
        // Skips the selection emitted on subscription, so the position restored in
        // setupWeightUnitSpinner is not reported back as a user change.
        return RxAdapterView.itemSelections(weightUnitSpinner).skipInitialValue();
    }

    public final SettingsContract.Presenter getPresenter() {
        return presenter;
    }

    public final Snackbar getProgressSnackbar() {
        return progressSnackbar;
    }

    public final OpenFileCallback getOpenFileCb() {
        // The first call creates the callback; later calls return the same instance.
        return openFileCb.getValue();
    }

    /**
     * Empty holder with a private constructor, reached only through the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
