package services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Starts and stops one service class. The running instance attaches itself, so a stop reaches it
 * directly.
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
        Service service = instance;
        instance = null;
        if (service != null) {
            service.stopSelf();
        } else {
            context.stopService(new Intent(context, serviceClass));
        }
    }

    public final void attach(Service service) {
        instance = service;
    }
}
