package services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Starts and stops one service class; the running instance attaches itself.
 */
public final class ServiceLauncher {
    private final Class<? extends Service> serviceClass;
    private Service instance;

    public ServiceLauncher(Class<? extends Service> serviceClass) {
        this.serviceClass = serviceClass;
    }

    // The block fills in the launch intent (its action) before the service is started.
    public final void start(Context context, Function1<? super Intent, Unit> block) {
        Intent intent = new Intent(context, serviceClass);
        block.invoke(intent);
        ContextCompat.startForegroundService(context, intent);
    }

    public final void stop(Context context) {
        instance = null;
        context.stopService(new Intent(context, serviceClass));
    }

    // The running instance, kept until the next stop.
    public final void attach(Service service) {
        instance = service;
    }
}
