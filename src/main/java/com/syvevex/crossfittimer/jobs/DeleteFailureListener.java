/*
 * Shared failure callback for deleting the previous Drive backup: it logs the error text and
 * reports the exception to Crashlytics.
 */
package com.syvevex.crossfittimer.jobs;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.tasks.OnFailureListener;

final class DeleteFailureListener implements OnFailureListener {

    /**
     * Stateless, so one instance serves every delete.
     */
    public static final DeleteFailureListener INSTANCE = new DeleteFailureListener();

    @Override
    public final void onFailure(Exception err){
        Crashlytics.a("Error while deleting old file: " + err);
        Crashlytics.logException(err);
    }

    DeleteFailureListener(){
    }
}
