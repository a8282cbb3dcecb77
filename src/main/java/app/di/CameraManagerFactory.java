package app.di;

import android.content.Context;
import android.hardware.camera2.CameraManager;

/**
 * get() can return null on devices without a flash or below the SdkVersion threshold. This factory
 * passes that null through as is.
 */
public final class CameraManagerFactory implements db.a_2<CameraManager> {

    public CameraManagerFactory(db.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static CameraManagerFactory create(db.a_2<Context> contextProvider){
        return new CameraManagerFactory(contextProvider);
    }

    private final db.a_2<Context> contextProvider;

    public static CameraManager provideCameraManager(Context context){
        return SystemServices.getCameraManager(context);
    }

    @Override
    public CameraManager get() {
        return provideCameraManager(contextProvider.get());
    }
}
