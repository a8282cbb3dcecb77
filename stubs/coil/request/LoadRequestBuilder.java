// Stand-in for Coil (image loading): builds a request for one ImageView target.
package coil.request;

import android.content.Context;
import android.widget.ImageView;

import coil.DefaultRequestOptions;

public final class LoadRequestBuilder {
    private final Context context;
    private Object data;
    private ImageView target;

    public LoadRequestBuilder(Context context, DefaultRequestOptions defaults) {
        this.context = context;
    }

    public LoadRequestBuilder data(Object data) {
        this.data = data;
        return this;
    }

    public LoadRequestBuilder target(ImageView imageView) {
        this.target = imageView;
        return this;
    }

    public LoadRequest build() {
        return new LoadRequest(context, data, target);
    }
}
