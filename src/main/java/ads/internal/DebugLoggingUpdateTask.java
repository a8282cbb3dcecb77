/*
 * Reads a flag via a_2.c for the stored context, passes it to nl0.j and logs it, running as a
 * BackgroundTask.
 */
package ads.internal;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.internal.ads.nl0;
import com.google.android.gms.internal.ads.ol0;

import java.io.IOException;

import k5.a_2;

final class DebugLoggingUpdateTask extends BackgroundTask {
    private final Context context;

    DebugLoggingUpdateTask(Context context) {
        this.context = context;
    }

    @Override
    public final void execute() {
        boolean debugLoggingEnabled;
        // The four listed exception types are logged and treated as false, so nl0.j still receives
        // a value; any other exception propagates out of execute.
        try {
            debugLoggingEnabled = a_2.c(this.context);
        } catch (IOException | IllegalStateException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
            ol0.e("Fail to get isAdIdFakeForDebugLogging", e);
            debugLoggingEnabled = false;
        }
        nl0.j(debugLoggingEnabled);
        ol0.g("Update ad debug logging enablement as " + debugLoggingEnabled);
    }
}
