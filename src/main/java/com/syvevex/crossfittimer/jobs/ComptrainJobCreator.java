/*
 * Maps a job tag to a new ComptrainJob when the tag is exactly "comptrain_job" and returns null
 * for any other tag, while a null tag fails the not-null check first.
 */
package com.syvevex.crossfittimer.jobs;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

import kotlin.jvm.internal.Intrinsics;

public final class ComptrainJobCreator implements JobCreator {
    @Override
    public Job create(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        if (Intrinsics.areEqual(tag, "comptrain_job")) {
            return new ComptrainJob();
        }
        return null;
    }
}
