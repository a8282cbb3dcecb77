// Stand-in for Coil (image loading): what to load and where.
package coil.request;

import android.content.Context;
import android.widget.ImageView;

public final class LoadRequest {
    private final Context context;
    private final Object data;
    private final ImageView target;

    LoadRequest(Context context, Object data, ImageView target) {
        this.context = context;
        this.data = data;
        this.target = target;
    }

    public Context getContext() {
        return context;
    }

    public Object getData() {
        return data;
    }

    public ImageView getTarget() {
        return target;
    }
}
