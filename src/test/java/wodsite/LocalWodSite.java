package wodsite;

import java.io.IOException;
import java.net.BindException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The WOD site stand-in for tests: one server per test sandbox on 127.0.0.1, on the app's default
 * port when it is free, else on a random port that the base URL property then names.
 */
public final class LocalWodSite {
    private static Path posts;
    private static WodSite site;
    private static int port = WodSite.DEFAULT_PORT;

    private LocalWodSite() {
    }

    /** Starts the site (if down) with no posts. */
    public static synchronized void start() throws IOException {
        if (posts == null) {
            posts = Files.createTempDirectory("wod-posts");
        }
        try (java.util.stream.Stream<Path> files = Files.list(posts)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.delete(file);
            }
        }
        up();
    }

    public static synchronized void up() throws IOException {
        if (site != null) {
            return;
        }
        try {
            site = new WodSite(posts, port);
        } catch (BindException e) {
            site = new WodSite(posts, 0);
            port = site.getPort();
        }
        System.setProperty("wod.site.url", "http://127.0.0.1:" + port + "/");
    }

    public static synchronized void down() {
        if (site != null) {
            site.stop();
            site = null;
        }
    }

    public static void post(String id, String title, String html) throws IOException {
        Files.write(posts.resolve(id + ".html"), (title + "\n" + html).getBytes(StandardCharsets.UTF_8));
    }
}
