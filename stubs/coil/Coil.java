// Stand-in for Coil (image loading): the app-wide loader.
package coil;

/** Holds the one ImageLoader the app uses. */
public final class Coil {
    private static ImageLoader loader;

    private Coil() {
    }

    public static synchronized ImageLoader loader() {
        if (loader == null) {
            loader = new ImageLoader();
        }
        return loader;
    }
}
