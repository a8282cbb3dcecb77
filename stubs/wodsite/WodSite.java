// Stand-in for the daily-WOD web site that WodApi reads (GET /page/{n}): a small local HTTP server
// that serves the post files of a folder as blog pages, newest first, in the HTML layout
// WodResponseConverter parses.
package wodsite;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Each file of the folder is one post: its name without extension is the article id (e.g.
 * post-103.html gives post-103), its first line the title (the WOD date, e.g. "Wed, Jan 08, 2020")
 * and the other lines the content HTML. Posts are listed by id, highest first, ten per page; pages
 * 0 and 1 are both the first page, as on a blog. A page past the last post has no article.
 */
public final class WodSite {
    public static final int DEFAULT_PORT = 8765;
    public static final int PAGE_SIZE = 10;

    private final Path folder;
    private final HttpServer server;

    public WodSite(Path folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/page/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] body;
        try {
            int page = Integer.parseInt(exchange.getRequestURI().getPath().substring("/page/".length()).replaceAll("/$", ""));
            body = page(Math.max(page, 1)).getBytes(StandardCharsets.UTF_8);
        } catch (NumberFormatException e) {
            status = 404;
            body = "<html><body>Not found</body></html>".getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String page(int page) throws IOException {
        List<Path> posts;
        try (Stream<Path> files = Files.list(folder)) {
            posts = files.filter(Files::isRegularFile)
                    .sorted(Comparator.comparing((Path p) -> id(p)).reversed())
                    .skip((long) (page - 1) * PAGE_SIZE)
                    .limit(PAGE_SIZE)
                    .collect(Collectors.toList());
        }
        StringBuilder html = new StringBuilder("<html><body>\n");
        for (Path post : posts) {
            List<String> lines = new ArrayList<>(Files.readAllLines(post, StandardCharsets.UTF_8));
            String title = lines.isEmpty() ? "" : lines.remove(0).trim();
            html.append("<article id=\"").append(escape(id(post))).append("\">")
                    .append("<h2 class=\"entry-title\"><a href=\"#\">").append(escape(title)).append("</a></h2>")
                    .append("<div class=\"entry-content\">").append(String.join("\n", lines)).append("</div>")
                    .append("</article>\n");
        }
        return html.append("</body></html>\n").toString();
    }

    private static String id(Path post) {
        String name = post.getFileName().toString();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Arguments: the folder of post files, then optionally the port (default 8765). */
    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: WodSite <folder of post files> [port]");
            System.exit(2);
        }
        int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
        WodSite site = new WodSite(Paths.get(args[0]), port);
        System.out.println("Serving " + args[0] + " at http://127.0.0.1:" + site.getPort() + "/page/{n}");
    }
}
