/*
 * Provides a CameraManager on each get() from a fresh Context, with nothing kept between calls.
 */
package app.di;

import javax.inject.Provider;

import android.content.Context;
import android.hardware.camera2.CameraManager;

public final class CameraManagerFactory implements Provider<CameraManager> {

    public CameraManagerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static CameraManagerFactory create(Provider<Context> contextProvider){
        return new CameraManagerFactory(contextProvider);
    }

    private final Provider<Context> contextProvider;

    public static CameraManager provideCameraManager(Context context){
        // Can return null, because SystemServices returns one only on Marshmallow or later with a
        // flash. This method doesn't check, so get() can yield null too.
        return SystemServices.getCameraManager(context);
    }

    @Override
    public CameraManager get() {
        return provideCameraManager(contextProvider.get());
    }
}
