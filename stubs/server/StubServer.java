/*
 * Stand-in for the app's own server, which can't be had. It is not that server: it serves files.
 *
 * A plain HTTP server on 127.0.0.1 that answers each request with the file found for its path in a
 * data folder, and appends a line for every request to <data>/requests.log.
 *
 * Path mapping (any method; the path as sent, case kept, without its leading '/'):
 *   <data>/<path>       if that is a file (downloads: served with a content type from its name);
 *   <data>/<path>@<name>=<value>.json
 *                       otherwise, if the request has parameter <name> with exactly that value (from
 *                       the query, form fields, multipart text parts or a JSON body's top-level
 *                       fields), e.g. a later page: POST /House/getList with P=2 ->
 *                       <data>/House/getList@P=2.json; if several such files match, the first by name;
 *   <data>/<path>.json  otherwise (API calls, e.g. POST /Home/index -> <data>/Home/index.json),
 *                       served as application/json exactly as it is (the {"code","msg","result"}
 *                       envelope is the file's business; nothing is checked or added);
 *   404 with an empty body when neither exists (or the path leaves the folder).
 * A PUT is an object store's upload (the Aliyun OSS SDK's, when a storage config names this server
 * as its end point): its body is kept as the file <data>/<path> (folders made as needed) and
 * answered 200, and a later GET of that path serves it back.
 *
 * Log line (tab separated, one per request, tabs and line breaks in values written as spaces):
 *   time  METHOD  /path  query (decoded, "-" if none)  status  body
 * where body is the decoded form fields "a=1&b=2" for a form post, the JSON text for a JSON body,
 * "multipart: name=value, photo=<file a.jpg 1234 bytes>, ..." for a multipart post, "-" for none.
 *
 * Own process: java -cp target/classes server.StubServer <port> <dataDir>
 * In-process: StubServer s = StubServer.start(0, dir); s.url() -> "http://127.0.0.1:<port>/"; s.stop().
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("\\bfilename=\"([^\"]*)\"");

    private final HttpServer http;
    private final Path dataDir;

    private StubServer(HttpServer http, Path dataDir) {
        this.http = http;
        this.dataDir = dataDir;
    }

    /** Serves dataDir on 127.0.0.1:port (0 picks a free port); the folder is made if missing. */
    public static StubServer start(int port, File dataDir) throws IOException {
        Path dir = dataDir.toPath().toAbsolutePath().normalize();
        Files.createDirectories(dir);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StubServer server = new StubServer(http, dir);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL to save as the app's setting, with its trailing '/'. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] body = readAll(exchange.getRequestBody());
            String path = exchange.getRequestURI().getPath();
            if ("PUT".equals(exchange.getRequestMethod())) {
                keep(exchange, path, body);
                return;
            }
            Map<String, String> params = new HashMap<>();
            String query = exchange.getRequestURI().getRawQuery();
            putForm(query == null ? "" : query, params);
            String described = describe(exchange.getRequestHeaders().getFirst("Content-Type"), body, params);
            Path file = find(path, params);
            int status = file == null ? 404 : 200;
            log(exchange, path, status, described);
            if (file == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] out = Files.readAllBytes(file);
            exchange.getResponseHeaders().set("Content-Type", contentType(file));
            exchange.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        } finally {
            exchange.close();
        }
    }

    /** Keeps a PUT body as the file at its path; 403 for a path outside the folder. */
    private void keep(HttpExchange exchange, String path, byte[] body) throws IOException {
        Path file = dataDir.resolve(path.startsWith("/") ? path.substring(1) : path).normalize();
        int status = file.startsWith(dataDir) && !file.equals(dataDir) ? 200 : 403;
        log(exchange, path, status, "<object " + body.length + " bytes>");
        if (status == 200) {
            Files.createDirectories(file.getParent());
            Files.write(file, body);
        }
        exchange.sendResponseHeaders(status, -1);
    }

    private Path find(String path, Map<String, String> params) throws IOException {
        String rel = path.startsWith("/") ? path.substring(1) : path;
        if (rel.isEmpty()) {
            return null;
        }
        Path exact = dataDir.resolve(rel).normalize();
        Path json = dataDir.resolve(rel + ".json").normalize();
        for (Path p : new Path[]{exact, forParams(exact, params), json}) {
            if (p != null && p.startsWith(dataDir) && Files.isRegularFile(p)) {
                return p;
            }
        }
        return null;
    }

    /** The first file (by name) <file>@<name>=<value>.json whose parameter the request has with that value. */
    private static Path forParams(Path file, Map<String, String> params) throws IOException {
        String prefix = file.getFileName() + "@";
        if (!Files.isDirectory(file.getParent())) {
            return null;
        }
        try (var names = Files.list(file.getParent())) {
            return names.filter(p -> {
                String name = p.getFileName().toString();
                if (!name.startsWith(prefix) || !name.endsWith(".json")) {
                    return false;
                }
                String param = name.substring(prefix.length(), name.length() - ".json".length());
                int eq = param.indexOf('=');
                return eq > 0 && param.substring(eq + 1).equals(params.get(param.substring(0, eq)));
            }).sorted().findFirst().orElse(null);
        }
    }

    private static String contentType(Path file) {
        String name = file.getFileName().toString();
        if (name.endsWith(".json")) {
            return "application/json;charset=utf-8";
        }
        String type = URLConnection.guessContentTypeFromName(name);
        return type == null ? "application/octet-stream" : type;
    }

    /** The body as logged; its parameters (form fields, text parts, a JSON body's top-level fields) go into params. */
    private static String describe(String contentType, byte[] body, Map<String, String> params) {
        if (body.length == 0) {
            return "-";
        }
        String type = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            putForm(new String(body, StandardCharsets.UTF_8), params);
            return decodeForm(new String(body, StandardCharsets.UTF_8));
        }
        if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
            return m.find() ? "multipart: " + parts(body, m.group(1), params) : "multipart: ?";
        }
        String text = new String(body, StandardCharsets.UTF_8);
        putJsonFields(text.trim(), params);
        return text;
    }

    private static void putForm(String form, Map<String, String> params) {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.putIfAbsent(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /**
     * The top-level fields of a JSON object: a string's text (escapes give the escaped character),
     * a number's, true's, false's or null's text as written; objects and arrays are passed over.
     */
    private static void putJsonFields(String json, Map<String, String> params) {
        if (!json.startsWith("{")) {
            return;
        }
        String key = null;
        int depth = 0;
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (c == '"') {
                StringBuilder sb = new StringBuilder();
                for (i++; i < json.length() && json.charAt(i) != '"'; i++) {
                    i += json.charAt(i) == '\\' ? 1 : 0;
                    sb.append(i < json.length() ? json.charAt(i) : ' ');
                }
                if (depth == 1 && key == null) {
                    key = sb.toString();
                } else if (depth == 1) {
                    params.putIfAbsent(key, sb.toString());
                    key = null;
                }
            } else if (c == '{' || c == '[') {
                depth++;
            } else if (c == '}' || c == ']') {
                depth--;
                key = depth == 1 ? null : key;
            } else if (depth == 1 && key != null && c != ':' && c != ',' && !Character.isWhitespace(c)) {
                int end = i;
                while (end < json.length() && ",}".indexOf(json.charAt(end)) < 0) {
                    end++;
                }
                params.putIfAbsent(key, json.substring(i, end).trim());
                key = null;
                i = end - 1;
            }
        }
    }

    private static String decodeForm(String form) {
        StringBuilder sb = new StringBuilder();
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            sb.append(sb.length() == 0 ? "" : "&").append(URLDecoder.decode(pair, StandardCharsets.UTF_8));
        }
        return sb.toString();
    }

    /** name=value for text parts, name=<file f n bytes> for file parts, in the order sent. */
    private static String parts(byte[] body, String boundary, Map<String, String> params) {
        // ISO-8859-1 keeps one char per byte, so lengths are byte counts and bytes survive.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        StringBuilder sb = new StringBuilder();
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = utf8(part.substring(0, split));
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            Matcher name = NAME.matcher(headers);
            Matcher fileName = FILENAME.matcher(headers);
            String key = name.find() ? name.group(1) : "?";
            sb.append(sb.length() == 0 ? "" : ", ").append(key).append('=');
            if (fileName.find()) {
                sb.append("<file ").append(fileName.group(1)).append(' ').append(content.length()).append(" bytes>");
            } else {
                sb.append(utf8(content));
                params.putIfAbsent(key, utf8(content));
            }
        }
        return sb.toString();
    }

    private static String utf8(String latin1) {
        return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    private synchronized void log(HttpExchange exchange, String path, int status, String body) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String line = String.join("\t",
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ROOT).format(new Date()),
                exchange.getRequestMethod(), oneLine(path), query == null ? "-" : oneLine(query),
                String.valueOf(status), oneLine(body));
        try (Writer w = new FileWriter(dataDir.resolve("requests.log").toFile(), StandardCharsets.UTF_8, true)) {
            w.write(line + "\n");
        }
    }

    private static String oneLine(String s) {
        return s.replace('\t', ' ').replace('\r', ' ').replace('\n', ' ');
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream is = in) {
            return is.readAllBytes();
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: java -cp target/classes server.StubServer <port> <dataDir>");
            System.exit(2);
        }
        StubServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("stand-in server: " + server.url() + " serving " + server.dataDir
                + ", log " + server.dataDir.resolve("requests.log"));
    }
}
