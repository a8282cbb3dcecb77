/*
 * Backups screen that offers four choices (export to Drive, export as a file, import from Drive,
 * import from a file) and leaves the decisions to a BackupsPresenter, which it creates in
 * onCreateView and which talks back through the BackupsContract.View methods. Activities and
 * intent senders started here return through onActivityResult, which routes each result to the
 * presenter by request code. The one exception is a local file pick, which this class opens as a
 * stream itself before handing it over. Drive downloads report through one lazily built
 * OpenFileCallback that updates a shared progress snackbar and passes contents or errors to the
 * presenter. Unless the user is ad-free, onCreate loads an interstitial ad that ReloadAdListener
 * keeps refreshing. Call order matters: onCreate injects prefs and tracker, and onCreateView then
 * binds the views and builds the snackbar and the presenter.
 */
package com.syvevex.crossfittimer.backups;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.syvevex.crossfittimer.AppSingleton;
import com.syvevex.crossfittimer.BaseFragment;
import com.syvevex.crossfittimer.utils.Preferences;
import com.syvevex.crossfittimer.utils.SnackbarHelper;
import com.syvevex.intervaltimer.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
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
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;

import io.reactivex.Observable;

import java.io.File;
import java.io.InputStream;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class BackupsFragment extends BaseFragment implements BackupsContract.View {
    /**
     * Simple class name, used as the log tag and as the screen class name reported to analytics in
     * onResume.
     */
    private final String tag = this.getClass().getSimpleName();
    /**
     * Stays null for ad-free users, because onCreate only builds it otherwise; showInterstitialAd
     * checks for that.
     */
    private InterstitialAd interstitialAd;
    // Created on first use; reports Drive download progress and hands the contents to the presenter.
    private final Lazy<OpenFileCallback> openFileCb = LazyKt.lazy(() -> new OpenFileCallback() {
        @Override
        public void onProgress(long bytesDownloaded, long bytesExpected) {
            // Whole-number percentage by integer division: 512 of 2048 bytes gives 100*512/2048 =
            // 25, and 1 of 3 gives 33; multiplying first keeps small fractions from truncating to
            // zero.
            long progress = 100 * bytesDownloaded / bytesExpected;
            Log.d(tag, "onProgress: " + progress);
            // Relies on progressSnackbar having been built in onCreateView, so a download must
            // start after the view exists.
            getProgressSnackbar().setText(String.format(Locale.US, getString(R.string.downloading_file_x), progress));
            // show the progress snackbar if it isn't on screen yet
            if (!getProgressSnackbar().d()) {
                getProgressSnackbar().b();
            }
        }

        @Override
        public void onContents(DriveContents driveContents) {
            Log.d(tag, "onContents");
            getProgressSnackbar().c();
            getPresenter().handleDriveContents(driveContents);
        }

        @Override
        public void onError(Exception err) {
            // The snackbar is left untouched here; reporting the failure is up to the presenter.
            getPresenter().handleDriveError(err);
        }
    });
    /**
     * Built in onCreateView with 0 percent and indefinite duration, then reused for every
     * download's progress text.
     */
    public Snackbar progressSnackbar;
    @BindView(R.id.rootLayout)
    public CoordinatorLayout rootLayout;
    @BindView(R.id.exportToDrive)
    public ConstraintLayout exportToDrive;
    @BindView(R.id.exportAsFile)
    public ConstraintLayout exportAsFile;
    @BindView(R.id.importFromDrive)
    public ConstraintLayout importFromDrive;
    @BindView(R.id.importFromFile)
    public ConstraintLayout importFromFile;
    @BindView(R.id.exportIcon)
    public ImageView exportIcon;
    @BindView(R.id.exportToDriveIconBg)
    public ImageView exportToDriveIconBg;
    @BindView(R.id.exportToDriveIcon)
    public ImageView exportToDriveIcon;
    @BindView(R.id.exportAsFleIconBg)
    public ImageView exportAsFleIconBg;
    @BindView(R.id.exportAsFileIcon)
    public ImageView exportAsFileIcon;
    @BindView(R.id.lastExport)
    public TextView lastExport;
    @BindView(R.id.importIcon)
    public ImageView importIcon;
    @BindView(R.id.importFromDriveIconBg)
    public ImageView importFromDriveIconBg;
    @BindView(R.id.importFromDriveIcon)
    public ImageView importFromDriveIcon;
    @BindView(R.id.importFromFleIconBg)
    public ImageView importFromFleIconBg;
    @BindView(R.id.importFromFileIcon)
    public ImageView importFromFileIcon;
    @BindView(R.id.lastImport)
    public TextView lastImport;
    @Inject
    public Preferences prefs;
    @Inject
    public FirebaseAnalytics tracker;
    /**
     * Assigned at the end of onCreateView and null until then, so the lifecycle and result
     * callbacks that use it assume the view has been created.
     */
    public BackupsContract.Presenter presenter;
    /**
     * These codes tell apart the results arriving in onActivityResult, so they must stay distinct
     * from each other.
     */
    private static final int RQ_GOOGLE_SIGN_IN = 23;
    private static final int RQ_CREATE_GOOGLE_DRIVE_FILE = 24;
    private static final int RQ_PICK_GOOGLE_DRIVE_FILE = 25;
    private static final int RQ_PICK_FILE = 26;
    public static final Companion Companion = new Companion();

    public final BackupsContract.Presenter getPresenter() {
        return presenter;
    }

    public final Snackbar getProgressSnackbar() {
        return progressSnackbar;
    }

    public final OpenFileCallback getOpenFileCb() {
        return openFileCb.a();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Sign-in and both Drive requests go straight to the presenter with the raw result code
        // and data; only the plain file pick is handled here, and unknown codes are ignored.
        switch (requestCode) {
            case RQ_GOOGLE_SIGN_IN:
                Log.d(this.tag, "RQ_GOOGLE_SIGN_IN");
                presenter.handleSignInResult(resultCode, data);
                break;
            case RQ_CREATE_GOOGLE_DRIVE_FILE:
                Log.d(this.tag, "RQ_CREATE_GOOGLE_DRIVE_FILE");
                presenter.handleCreateFileResult(resultCode, data);
                break;
            case RQ_PICK_GOOGLE_DRIVE_FILE:
                Log.d(this.tag, "RQ_PICK_GOOGLE_DRIVE_FILE");
                presenter.handlePickFileResult(resultCode, data);
                break;
            case RQ_PICK_FILE:
                Log.d(this.tag, "RQ_PICK_FILE");
                // A cancelled pick or missing data does nothing, and no error is shown.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    try {
                        Log.d(this.tag, "Uri: " + data.getData());
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            ContentResolver contentResolver = activity.getContentResolver();
                            if (contentResolver != null) {
                                // The URI comes from openFilePicker's OPENABLE request, so it can
                                // be opened as a stream; a null stream is skipped without any
                                // message.
                                InputStream stream = contentResolver.openInputStream(data.getData());
                                if (stream != null) {
                                    presenter.importFromStream(stream);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Passing null makes showImportError fall back to the generic import-error
                        // text rather than the exception's own message.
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the prefs check below, since prefs is filled in here.
        AppSingleton.component.getComponent().inject(this);
        if (!prefs.isAdFree()) {
            InterstitialAd ad = new InterstitialAd(getContext());
            ad.setAdUnitId(getString(R.string.ADMOB_BACKUPS_INTERSTITIAL_ID));
            ad.loadAd(new AdRequest.Builder().a());
            // The listener keeps this same ad so it can request a new one for it later.
            ad.setAdListener(new ReloadAdListener(ad));
            this.interstitialAd = ad;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_backups, container, false);
        // Binding must precede every use of the @BindView fields below, including rootLayout for
        // the snackbar.
        ButterKnife.bind(this, view);
        // Progress text starts at 0 percent; onProgress overwrites it with the real value.
        String downloadingText = String.format(Locale.US, getString(R.string.downloading_file_x), 0);
        this.progressSnackbar = SnackbarHelper.Companion.make(rootLayout, downloadingText, Snackbar.LENGTH_INDEFINITE);
        this.setToolbarTitle(R.string.backups);
        this.setToolbarSubtitle("");
        this.setHomeButtonVisible(true);
        exportIcon.setImageDrawable(new IconicsDrawable(getContext(), FontAwesome.Icon.faw_upload));
        exportToDriveIconBg.setColorFilter(ContextCompat.c(getContext(), R.color.colorBlue));
        exportToDriveIcon.setImageDrawable(new IconicsDrawable(getContext(), FontAwesome.Icon.faw_google_drive));
        exportAsFleIconBg.setColorFilter(ContextCompat.c(getContext(), R.color.colorBlue));
        exportAsFileIcon.setImageDrawable(new IconicsDrawable(getContext(), FontAwesome.Icon.faw_file_alt2));
        importIcon.setImageDrawable(new IconicsDrawable(getContext(), FontAwesome.Icon.faw_download));
        importFromDriveIconBg.setColorFilter(ContextCompat.c(getContext(), R.color.colorGreen));
        importFromDriveIcon.setImageDrawable(new IconicsDrawable(getContext(), FontAwesome.Icon.faw_google_drive));
        importFromFleIconBg.setColorFilter(ContextCompat.c(getContext(), R.color.colorGreen));
        importFromFileIcon.setImageDrawable(new IconicsDrawable(getContext(), FontAwesome.Icon.faw_folder2));
        // Created last, after the views and the snackbar are ready, because the presenter receives
        // this fragment as its view.
        this.presenter = new BackupsPresenter(this, tracker, prefs);
        return view;
    }

    @Override
    public void onPause() {
        // The presenter pauses before the fragment does, while onResume resumes it after super, so
        // the presenter is active only between those two points.
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
        // Reports this screen to analytics each time the fragment comes to the foreground.
        tracker.setCurrentScreen(getActivity(), "backups_fragment", tag);
    }

    @Override
    public GoogleSignInClient getSignInClient(GoogleSignInOptions signInOpt) {
        // This factory and the Drive ones below all use the fragment's current context, so they
        // need the fragment attached.
        return GoogleSignIn.getClient(getContext(), signInOpt);
    }

    @Override
    public GoogleSignInAccount getLastSignedInAccount() {
        return GoogleSignIn.getLastSignedInAccount(getContext());
    }

    @Override
    public void showLastExport(long time) {
        this.updateLastTime(time, true);
    }

    @Override
    public void showLastImport(long time) {
        this.updateLastTime(time, false);
    }

    /**
     * A time of zero or less means no backup yet and shows the "never" string. Otherwise the span
     * is relative to now at one-minute resolution, so an export 20 seconds ago reads as 0 minutes
     * rather than in seconds. The export flag picks which label receives the text.
     */
    public final void updateLastTime(long time, boolean export) {
        String lastTime = this.getString(R.string.never);
        if (time > 0L) {
            lastTime = DateUtils.getRelativeTimeSpanString(time, (new Date()).getTime(), 60000L).toString();
        }

        if (export) {
            lastExport.setText(String.format(getString(R.string.last_export_x), lastTime));
        } else {
            lastImport.setText(String.format(getString(R.string.last_import_x), lastTime));
        }
    }

    @Override
    public void startSignIn(GoogleSignInClient signInClient) {
        if (signInClient != null) {
            this.startActivityForResult(signInClient.a(), RQ_GOOGLE_SIGN_IN);
        }
    }

    @Override
    public void startIntentSender(IntentSender intentSender, int requestCode) throws IntentSender.SendIntentException {
        // Results come back through onActivityResult, so only codes 24 and 25 reach the
        // presenter's create-file and pick-file handlers; any other code falls to the default
        // branch and is dropped.
        this.startIntentSenderForResult(intentSender, requestCode, null, 0, 0, 0, null);
    }

    @Override
    public DriveClient getDriveClient(GoogleSignInAccount googleSignInAccount) {
        return Drive.getDriveClient(getContext(), googleSignInAccount);
    }

    @Override
    public DriveResourceClient getDriveResourceClient(GoogleSignInAccount googleSignInAccount) {
        return Drive.getDriveResourceClient(getContext(), googleSignInAccount);
    }

    @Override
    public Observable<Object> exportToDriveClicks() {
        return com.a.a.c.a_2.a(exportToDrive);
    }

    @Override
    public Observable<Object> exportAsFileClicks() {
        return com.a.a.c.a_2.a(exportAsFile);
    }

    @Override
    public Observable<Object> importFromDriveClicks() {
        return com.a.a.c.a_2.a(importFromDrive);
    }

    @Override
    public Observable<Boolean> importFromFileClicks() {
        // ConstantTruePredicate returns true for any input, which fits the Boolean element type
        // declared here.
        return com.a.a.c.a_2.a(importFromFile).d(ConstantTruePredicate.instance);
    }

    @Override
    public File getFile(String filename) {
        Context context = this.getContext();
        File filesDir = context.getFilesDir();
        // Only builds a path inside the app's private files directory; nothing is created on disk.
        return new File(filesDir, filename);
    }

    @Override
    public OpenFileCallback getDriveCallback() {
        // Hands out the single lazily built callback, so every Drive download shares the same
        // progress snackbar handling.
        return this.getOpenFileCb();
    }

    @Override
    public void shareFile(File file) {
        // The authority string must match a FileProvider declared by the app, or getUriForFile
        // throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(getContext(), getString(R.string.file_provider_authority), file);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.STREAM", (Parcelable) uri);
        intent.setType("application/octet-stream");
        // Without this grant, the receiving app could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        this.startActivity(Intent.createChooser(intent, getString(R.string.export_as_file)));
    }

    @Override
    public void openFilePicker() {
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        // OPENABLE limits the choices to items that can be opened as a stream, which
        // onActivityResult relies on.
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("application/octet-stream");
        this.startActivityForResult(intent, RQ_PICK_FILE);
    }

    @Override
    public void showImportError(Throwable error) {
        // A null error, or one with a null message, shows the generic import error; an error whose
        // message is "bad format" shows that text itself.
        if ((error != null ? error.getMessage() : null) != null) {
            String message = error.getMessage();
            if (message != null) {
                SnackbarHelper.Companion.make(rootLayout, message).b();
            }
        } else {
            SnackbarHelper.Companion.make(rootLayout, getString(R.string.error_while_importing_data)).b();
        }
    }

    @Override
    public void showExportError() {
        SnackbarHelper.Companion.make(rootLayout, getString(R.string.error_while_exporting_data)).b();
    }

    @Override
    public void showExportSuccess() {
        SnackbarHelper.Companion.make(rootLayout, getString(R.string.data_successfully_exported)).b();
    }

    @Override
    public void showImportSuccess() {
        SnackbarHelper.Companion.make(rootLayout, getString(R.string.data_successfully_imported)).b();
    }

    @Override
    public void showGoogleSignInFailed() {
        SnackbarHelper.Companion.make(rootLayout, getString(R.string.google_sign_in_failed)).b();
    }

    @Override
    public void showInterstitialAd() {
        // Null for ad-free users, in which case nothing is shown.
        InterstitialAd ad = this.interstitialAd;
        if (ad != null) {
            // only show the ad once it has finished loading
            if (ad.a()) {
                ad.b();
            } else {
                Log.d(this.tag, "Couldn't show the ad because it wasn't loaded.");
            }
        }
    }

    public static final class Companion {
        /**
         * The private constructor keeps the static Companion field as the only instance.
         */
        private Companion() {
        }
    }
}
