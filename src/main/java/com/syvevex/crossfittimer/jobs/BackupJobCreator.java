/*
 * Creates a BackupJob for the "backup_check_job" tag and returns null for every other tag.
 */
package com.syvevex.crossfittimer.jobs;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

public final class BackupJobCreator implements JobCreator {

    @Override
    public Job create(String tag) {
        return tag.hashCode() == -691433015 && tag.equals("backup_check_job") ? new BackupJob() : null;
    }
}
