/*
 * Runs daily to copy the app's default Realm file into a Google Drive folder whose id is kept in
 * preferences, then deletes the previous export. With no signed-in account or no stored folder id,
 * the run ends with success and uploads nothing. Otherwise, a task chain creates Drive contents,
 * streams the file into them, and creates the file in the folder. On success it records the export
 * date and deletes the old file by its stored id. On completion it stores the new file's id. The
 * job reports success without waiting for the chain, and Companion.scheduleJob sets the daily
 * window once.
 */
package com.syvevex.crossfittimer.jobs;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.syvevex.crossfittimer.AppSingleton;
import com.syvevex.crossfittimer.utils.Preferences;
import com.syvevex.crossfittimer.utils.extensions.AnalyticsEvents;
import com.syvevex.crossfittimer.utils.extensions.Logger;
import com.evernote.android.job.DailyJob;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveContents;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.DriveResourceClient;
import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.KotlinNullPointerException;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public final class BackupJob extends DailyJob {

    /**
     * Same tag that BackupJobCreator matches and scheduleJob uses.
     */
    public static final String JOB_TAG = "backup_check_job";

    public static final Companion Companion = new Companion();

    final String TAG = getClass().getSimpleName();

    @Inject public Preferences prefs;

    @Inject public FirebaseAnalytics tracker;

    /**
     * Injection happens at construction, so prefs and tracker are set before onRunDailyJob runs.
     */
    public BackupJob() {
        AppSingleton.Companion.getAppComponent().inject(this);
    }

    public final Preferences getPrefs() {
        return prefs;
    }

    public final FirebaseAnalytics getTracker() {
        return tracker;
    }

    public final void setPrefs(Preferences prefs) {
        this.prefs = prefs;
    }

    public final void setTracker(FirebaseAnalytics tracker) {
        this.tracker = tracker;
    }

    @Override
    protected DailyJobResult onRunDailyJob(Job.Params params) {
        // Without a signed-in account there is nothing to upload to, and the run still reports
        // SUCCESS.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(getContext());
        if (account == null) {
            return DailyJobResult.SUCCESS;
        }

        // No backup folder chosen yet, so nothing is uploaded.
        String folderId = prefs.getBackupFolderId();
        if (folderId == null) {
            return DailyJobResult.SUCCESS;
        }

        DriveResourceClient driveResourceClient = Drive.getDriveResourceClient(getContext(), account);
        // Asynchronous chain: each step runs when the previous task completes, after this method
        // has already returned.
        driveResourceClient
                .createContents()
                .continueWithTask(new Continuation<DriveContents, Task<Void>>() {
                    @Override
                    public final Task<Void> then(Task<DriveContents> createContentTask) throws IOException {
                        final DriveContents driveContents = createContentTask.getResult();
                        // The folder is rebuilt from the encoded id stored in preferences.
                        DriveFolder folder = DriveId.decodeFromString(folderId).asDriveFolder();
                        MetadataChangeSet changeSet = new MetadataChangeSet.Builder()
                                .setTitle("workout-timer-auto-export.realm")
                                .setMimeType("application/octet-stream")
                                .setStarred(true)
                                .build();

                        if (driveContents == null) {
                            throw new KotlinNullPointerException();
                        }

                        // The whole default.realm file from the app's files directory is streamed
                        // into the Drive contents.
                        BufferedSink sink = Okio.buffer(Okio.sink(driveContents.getOutputStream()));
                        try {
                            Context context = BackupJob.this.getContext();
                            File file = context.getFilesDir();
                            Source source = Okio.source(new File(file, "default.realm"));
                            try {
                                // The inner finally closes the source even when the copy fails,
                                // and the outer one still closes the sink.
                                sink.writeAll(source);
                            } finally {
                                source.close();
                            }
                        } finally {
                            // Closing flushes the buffered bytes into the Drive contents
                            sink.close();
                        }

                        // Holder so the callbacks below can share the id of the new file
                        final String[] newlyCreatedFileId = {null};
                        return driveResourceClient.createFile(folder, changeSet, driveContents)
                                .onSuccessTask(new SuccessContinuation<DriveFile, Void>() {
                                    @Override
                                    public final Task<Void> then(DriveFile createFileTask) {
                                        // The date is recorded as soon as the file is created,
                                        // before the old file is deleted.
                                        prefs.setLastAutoExportDate(new Date().getTime());
                                        AnalyticsEvents.track(tracker, "auto_export_done", null, 2, null);

                                        if (createFileTask == null) {
                                            throw new KotlinNullPointerException();
                                        }

                                        // The new file's id is captured here so the completion
                                        // listener can store it.
                                        DriveId driveId = createFileTask.getDriveId();
                                        newlyCreatedFileId[0] =
                                                driveId.encodeToString();
                                        Logger.log(BackupJob.this.TAG, "Auto backup done launching deleting task!", 0, 4, null);
                                        // The file to delete is rebuilt from the id saved by the
                                        // previous run.
                                        DriveFile lastExportFile = DriveId.decodeFromString(prefs.getLastExportFileId()).asDriveFile();
                                        Logger.log(BackupJob.this.TAG, "newlyCreatedFileId : " + newlyCreatedFileId[0] + " - lastExportFileId: " + prefs.getLastExportFileId(), 0, 4, null);
                                        // Delete failures go to the shared DeleteFailureListener,
                                        // and the delete task becomes the chain's result.
                                        return driveResourceClient.delete(lastExportFile).addOnFailureListener(DeleteFailureListener.INSTANCE);
                                    }
                                })
                                .addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public final void onFailure(Exception err) {
                                        // Catches failures from any earlier step in the chain and
                                        // reports them.
                                        Logger.log(BackupJob.this.TAG, "Error while auto backup: " + err, 0, 4, null);
                                        Crashlytics.logException(err);
                                    }
                                })
                                .addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public final void onComplete(Task<Void> task) {
                                        // Runs on both success and failure. The id is stored only
                                        // if file creation succeeded. For example, if createFile
                                        // fails, the id stays null and the old id is kept for the
                                        // next run. If only the delete fails, the new id is still
                                        // stored.
                                        Logger.log(BackupJob.this.TAG, "The export has completed! - newlyCreatedFileId: " + newlyCreatedFileId[0], 0, 4, null);
                                        String fileId = newlyCreatedFileId[0];
                                        if(fileId != null) {
                                            prefs.setLastExportFileId(fileId);
                                        }

                                    }
                                });
                    }
                });
        // Returned at once, whatever the outcome of the chain.
        return DailyJobResult.SUCCESS;
    }

    /**
     * Single instance reached through the static Companion field.
     */
    public static final class Companion {

        private Companion(){
        }

        public final void scheduleJob(){
            // Nothing is scheduled when the call for this tag returns a non-empty result.
            if(!JobManager.instance().a("backup_check_job").isEmpty()) {
                return;
            }

            // Requires an unmetered network.
            JobRequest.Builder builder = (new JobRequest.Builder("backup_check_job")).setRequiredNetworkType(JobRequest.NetworkType.UNMETERED).b(true).a(true);
            // Start hour of the daily window.
            long flexTime = 3L;
            long hoursSince8Am = TimeUnit.HOURS.toMillis((long)Calendar.getInstance().get(11));
            long minutesSince8Am = TimeUnit.MINUTES.toMillis((long)Calendar.getInstance().get(12) + 1L);
            long start = TimeUnit.HOURS.toMillis(flexTime);
            long end = TimeUnit.HOURS.toMillis(7L);
            // The window runs from 3 to 7 hours after midnight: 10,800,000 ms to 25,200,000 ms.
            DailyJob.schedule(builder,start,end);
        }
    }
}
