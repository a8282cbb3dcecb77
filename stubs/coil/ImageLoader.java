// Stand-in for Coil (image loading): runs a load request on the main thread.
package coil;

import coil.request.LoadRequest;

/** Loads a drawable resource into the request's ImageView target. */
public final class ImageLoader {
    private final DefaultRequestOptions defaults = new DefaultRequestOptions();

    public DefaultRequestOptions getDefaults() {
        return defaults;
    }

    public void load(LoadRequest request) {
        if (request.getTarget() == null) {
            return;
        }
        Object data = request.getData();
        if (data instanceof Integer) {
            request.getTarget().setImageResource((Integer) data);
        } else if (data == null) {
            request.getTarget().setImageDrawable(null);
        } else {
            throw new IllegalArgumentException("Unsupported data: " + data);
        }
    }
}
