// Stand-in for the two servers the app calls, which can't be had here: the "more apps" list and
// the video-status API. It listens on 127.0.0.1 and answers from the data files in stubs/data,
// where "{base}" stands for its own address, and serves the files in stubs/media.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer implements HttpHandler {
    static final Pattern VIDEO_PAGE = Pattern.compile("/api/status/by/random/video/(\\d+)/API_KEY/no/?");
    static final Pattern MEDIA = Pattern.compile("/media/([\\w.-]+)");

    public final File root;
    public final HttpServer server;
    public final String baseUrl;
    /** "METHOD path" of every request, in the order they came. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    /** Starts on a free port of 127.0.0.1; root is the stubs folder. */
    public StubServer(File root) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        requests.add(method + " " + path);
        Matcher page = VIDEO_PAGE.matcher(path);
        Matcher media = MEDIA.matcher(path);
        if (method.equals("GET") && path.equals("/apps/list.php")) {
            sendData(exchange, new File(root, "data/apps.json"), "{\"apicall\":[]}");
        } else if (method.equals("POST") && page.matches()) {
            if (!formFields(exchange).contains("oklol")) {
                send(exchange, 400, "text/plain", "missing oklol".getBytes(StandardCharsets.UTF_8));
            } else {
                sendData(exchange, new File(root, "data/videos-" + page.group(1) + ".json"), "[]");
            }
        } else if (method.equals("GET") && media.matches() && new File(root, "media/" + media.group(1)).isFile()) {
            send(exchange, 200, "application/octet-stream", Files.readAllBytes(new File(root, "media/" + media.group(1)).toPath()));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A data file with "{base}" replaced by this server's address; the fallback when it is absent. */
    void sendData(HttpExchange exchange, File file, String fallback) throws IOException {
        String text = file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : fallback;
        send(exchange, 200, "application/json", text.replace("{base}", baseUrl).getBytes(StandardCharsets.UTF_8));
    }

    static List<String> formFields(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            body.write(buffer, 0, n);
        }
        List<String> names = new ArrayList<>();
        for (String pair : body.toString("UTF-8").split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (nameValue.length == 2 && !nameValue[1].isEmpty()) {
                names.add(URLDecoder.decode(nameValue[0], "UTF-8"));
            }
        }
        return names;
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
