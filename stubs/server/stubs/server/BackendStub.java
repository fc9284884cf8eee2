package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.ResponseBody;

/**
 * Stand-in for the app's HTTP backend (not available): a plain server on 127.0.0.1 that answers
 * each request path with what a data folder holds for it; no answer is written in this code.
 *
 * <p>Naming: the app's base URL is pointed at {@link #baseUrl()} ("http://127.0.0.1:PORT/", no
 * path prefix), so a request path is the app's relative path. "user/getInfo" is answered with
 * DATA/user/getInfo.json (sent as application/json); failing that a plain file DATA/&lt;path&gt;
 * (an image, audio, html named by the data) is sent as it is; otherwise 404. Doubled slashes
 * ("BASEURL + /nf/...") count as one. Files are read on every request, so a test may rewrite them
 * between requests.
 *
 * <p>In served JSON, "${baseUrl}" becomes {@link #baseUrl()} (so data can name files of the same
 * folder) and "${mqttPort}" becomes the websocket port of the broker from
 * {@link #startMqttBroker()} (path /mqtt), once it is started.
 *
 * <p>Every request is recorded (method, path, headers, query, form fields, body text, multipart
 * parts) in {@link #requests()}; with a log file each one is also appended there as a line.
 */
public final class BackendStub implements Closeable {

    /** One request as the app sent it. */
    public static final class Recorded {
        public final String method;
        /** Relative path, e.g. "user/getInfo". */
        public final String path;
        /** Header names are case-insensitive; a header sent twice has two values. */
        public final Map<String, List<String>> headers;
        public final Map<String, String> query;
        /** Fields of an application/x-www-form-urlencoded body. */
        public final Map<String, String> form;
        /** Parts of a multipart body: name to text, or to the file name for a file part. */
        public final Map<String, String> parts;
        /** The body as UTF-8 text (the JSON of a JSON post). */
        public final String body;

        Recorded(String method, String path, Map<String, List<String>> headers, Map<String, String> query,
                 Map<String, String> form, Map<String, String> parts, String body) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.query = query;
            this.form = form;
            this.parts = parts;
            this.body = body;
        }

        /** First value of a header, or null. */
        public String header(String name) {
            List<String> values = headers.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        @Override
        public String toString() {
            return method + " " + path + " query=" + query + " form=" + form + " parts=" + parts
                    + (body.isEmpty() || !form.isEmpty() || !parts.isEmpty() ? "" : " body=" + body);
        }
    }

    private static final Pattern DISPOSITION_PARAM = Pattern.compile("(name|filename)=\"([^\"]*)\"");

    private volatile Path dataDir;
    private final Path logFile;
    private final HttpServer http;
    private final ExecutorService executor;
    private final List<Recorded> requests = new CopyOnWriteArrayList<>();
    private Server broker;
    private int mqttPort = -1;

    private BackendStub(Path dataDir, int port, Path logFile) throws IOException {
        this.dataDir = dataDir.toAbsolutePath().normalize();
        this.logFile = logFile;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    public static BackendStub start(Path dataDir) throws IOException {
        return start(dataDir, null);
    }

    /** logFile may be null; otherwise each request is appended to it as one line. */
    public static BackendStub start(Path dataDir, Path logFile) throws IOException {
        return start(dataDir, 0, logFile);
    }

    private static BackendStub shared;

    /**
     * The one server of this JVM on the given port, started on first use; afterwards it answers
     * from the given data folder (see {@link #useData}).
     */
    public static synchronized BackendStub shared(Path dataDir, int port) throws IOException {
        if (shared == null) {
            shared = start(dataDir, port, null);
        }
        shared.useData(dataDir);
        return shared;
    }

    /** port 0 takes any free loopback port. */
    public static BackendStub start(Path dataDir, int port, Path logFile) throws IOException {
        return new BackendStub(dataDir, port, logFile);
    }

    /**
     * Answers from another data folder from now on and forgets the requests recorded so far. The
     * app keeps its base URL for the whole JVM (Converts.BASEURL and the ApiService singleton are
     * static), so tests share one running server and each brings its own data this way.
     */
    public void useData(Path dir) {
        dataDir = dir.toAbsolutePath().normalize();
        requests.clear();
    }

    /** "http://127.0.0.1:PORT/", the value for the app's base URL setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public List<Recorded> requests() {
        return Collections.unmodifiableList(requests);
    }

    /** The latest request to this relative path ("user/getInfo"), or null. */
    public Recorded lastRequest(String path) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).path.equals(path)) {
                return requests.get(i);
            }
        }
        return null;
    }

    /**
     * Starts an in-JVM MQTT broker (moquette) on a free loopback port, speaking MQTT over
     * websocket at ws://127.0.0.1:PORT/mqtt as the app's client does; anonymous, in memory.
     * Returns the port, which served JSON receives as ${mqttPort}.
     */
    public synchronized int startMqttBroker() throws IOException {
        if (broker == null) {
            int port = freePort();
            Properties config = new Properties();
            config.setProperty("host", "127.0.0.1");
            config.setProperty("port", "disabled");
            config.setProperty("websocket_port", String.valueOf(port));
            config.setProperty("allow_anonymous", "true");
            config.setProperty("persistence_enabled", "false");
            Server server = new Server();
            server.startServer(new MemoryConfig(config));
            broker = server;
            mqttPort = port;
        }
        return mqttPort;
    }

    /** The broker's websocket port, or -1 when none was started. */
    public int mqttPort() {
        return mqttPort;
    }

    @Override
    public synchronized void close() {
        http.stop(0);
        executor.shutdownNow();
        if (broker != null) {
            broker.stopServer();
            broker = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            // Taken from the raw text: URI parsing would read "//nf/x" as host "nf" and path "/x".
            String target = exchange.getRequestURI().toString();
            int q = target.indexOf('?');
            String rawPath = q < 0 ? target : target.substring(0, q);
            String path = URLDecoder.decode(rawPath.replace("+", "%2B"), StandardCharsets.UTF_8)
                    .replaceAll("/+", "/").replaceFirst("^/", "");
            byte[] bodyBytes = exchange.getRequestBody().readAllBytes();
            record(exchange, path, q < 0 ? null : target.substring(q + 1), bodyBytes);

            Path dir = dataDir;
            Path json = dir.resolve(path + ".json").normalize();
            Path file = dir.resolve(path).normalize();
            if (!path.isEmpty() && json.startsWith(dir) && Files.isRegularFile(json)) {
                String text = Files.readString(json).replace("${baseUrl}", baseUrl());
                if (mqttPort != -1) {
                    text = text.replace("${mqttPort}", String.valueOf(mqttPort));
                }
                send(exchange, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
            } else if (!path.isEmpty() && file.startsWith(dir) && Files.isRegularFile(file)) {
                String type = URLConnection.guessContentTypeFromName(file.getFileName().toString());
                send(exchange, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(file));
            } else {
                send(exchange, 404, "text/plain; charset=utf-8", ("no data for " + path).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private void record(HttpExchange exchange, String path, String rawQuery, byte[] bodyBytes) throws IOException {
        Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        exchange.getRequestHeaders().forEach((name, values) -> headers.put(name, new ArrayList<>(values)));
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        String body = new String(bodyBytes, StandardCharsets.UTF_8);

        Map<String, String> form = new LinkedHashMap<>();
        Map<String, String> parts = new LinkedHashMap<>();
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            form = decodePairs(body);
        } else if (contentType != null && contentType.startsWith("multipart/")) {
            readParts(contentType, bodyBytes, parts);
        }
        Recorded recorded = new Recorded(exchange.getRequestMethod(), path, Collections.unmodifiableMap(headers),
                decodePairs(rawQuery), form, parts, body);
        requests.add(recorded);
        if (logFile != null) {
            synchronized (this) {
                Files.write(logFile, (recorded + "\n").getBytes(StandardCharsets.UTF_8),
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            }
        }
    }

    /** A body that does not parse as multipart leaves no parts; its text stays in body. */
    private static void readParts(String contentType, byte[] bodyBytes, Map<String, String> parts) {
        try (MultipartReader reader = new MultipartReader(
                ResponseBody.create(bodyBytes, MediaType.parse(contentType)))) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = part.headers().get("Content-Disposition");
                String name = null;
                String fileName = null;
                Matcher m = DISPOSITION_PARAM.matcher(disposition != null ? disposition : "");
                while (m.find()) {
                    if (m.group(1).equals("name")) {
                        name = m.group(2);
                    } else {
                        fileName = m.group(2);
                    }
                }
                String text = part.body().readUtf8();
                if (name != null) {
                    parts.put(name, fileName != null ? fileName : text);
                }
            }
        } catch (IOException | RuntimeException e) {
            parts.clear();
        }
    }

    private static Map<String, String> decodePairs(String raw) {
        Map<String, String> pairs = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return pairs;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            pairs.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return pairs;
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return socket.getLocalPort();
        }
    }
}
