/*
 * Stand-in for the statistics feed server and the image hosts (feed.example, images.example,
 * oddsfeed.example, services.provider.example), which can't be reached from here. The app reaches
 * it through the JVM's proxy setting (http.proxyHost, http.proxyPort), so the app's URLs stay as
 * they are. It serves the files of a data folder; what the folder does not hold is a 404.
 */
package feed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class FeedServer {

    /**
     * Serves dataDir on the loopback address at port (0 for a free one) and points this JVM's
     * HTTP proxy at it.
     */
    public static HttpServer start(final File dataDir, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> serve(dataDir, exchange));
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    /**
     * The file that answers a request, relative to the data folder: a day's games by dayIndex, a
     * game's statistics by matchId, the history, the leagues, and images by their path.
     */
    static String fileFor(URI uri) {
        String path = uri.getPath();
        Map<String, String> query = new HashMap<>();
        if (uri.getQuery() != null) {
            for (String pair : uri.getQuery().split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(parts[0], parts.length > 1 ? parts[1] : "");
            }
        }
        if (path.endsWith("/getListFeedDay.php")) {
            return "days/" + query.get("dayIndex") + ".xml";
        } else if (path.endsWith("/getStatisticsFeed.php")) {
            return "games/" + query.get("matchId") + ".xml";
        } else if (path.endsWith("/getPredictionsFeedHistory.php")) {
            return "history.xml";
        } else if (path.contains("/getLeagues/")) {
            return "leagues.xml";
        }
        return path.substring(1);
    }

    private static void serve(File dataDir, HttpExchange exchange) throws IOException {
        File file = new File(dataDir, fileFor(exchange.getRequestURI())).getCanonicalFile();
        boolean found = file.isFile() && file.getPath().startsWith(dataDir.getCanonicalPath() + File.separator);
        byte[] body = found ? Files.readAllBytes(file.toPath()) : "Not found".getBytes("UTF-8");
        String type = file.getName().endsWith(".png") ? "image/png" : "application/xml; charset=utf-8";
        exchange.getResponseHeaders().set("Content-Type", found ? type : "text/plain");
        exchange.sendResponseHeaders(found ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        File dataDir = new File(args.length > 0 ? args[0] : "stubs/feed/data");
        HttpServer server = start(dataDir, args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("Feed stand-in serving " + dataDir + " at 127.0.0.1:" + server.getAddress().getPort());
    }
}
