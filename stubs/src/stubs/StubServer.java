package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;

/**
 * The replacement for every server the app names (they can't be had here). It answers https on 443 and
 * http on 80 on this machine; stubs/hosts maps each host the app names to 127.0.0.1, and the key made
 * by build/prepare.py (keytool) names each of them. Each part adds its paths in a Routes class listed
 * in ROUTES. What is posted is kept in memory; replies are computed from it.
 */
public final class StubServer {

    /** Each part's paths. */
    static final String[] ROUTES = {
        "stubs.ShellRoutes",
        "stubs.MatrimonyRoutes",
        "stubs.MatrimonyAccountRoutes",
        "stubs.CommunityRoutes",
        "stubs.ToolsRoutes",
        "stubs.ContentRoutes",
        "stubs.JobsRoutes",
        "stubs.ShopRoutes",
        "stubs.BooksRoutes",
        "stubs.PdfRoutes",
    };

    private static StubServer running;

    private final List<Object[]> routes = new ArrayList<>();
    private HttpServer http;
    private HttpsServer https;

    /** Adds a path: host may be "*", path ends with "*" to match a prefix. */
    public void on(String host, String path, Handler handler) {
        routes.add(new Object[]{host, path, handler});
    }

    /** Serves, by the path's last name, the placeholder images build/prepare.py made in target/stubs/<folder>. */
    static Handler images(String folder) {
        return r -> {
            Path f = Paths.get(System.getProperty("stubs.dir", "target/stubs"), folder, Paths.get(r.path).getFileName().toString());
            return Files.exists(f) ? Files.readAllBytes(f) : null;
        };
    }

    Handler find(String host, String path) {
        for (Object[] r : routes) {
            String h = (String) r[0], p = (String) r[1];
            boolean hostOk = h.equals("*") || h.equalsIgnoreCase(host);
            boolean pathOk = p.endsWith("*") ? path.startsWith(p.substring(0, p.length() - 1)) : p.equals(path);
            if (hostOk && pathOk) {
                return (Handler) r[2];
            }
        }
        return null;
    }

    /** Starts one server in this JVM with the key named by -Dstubs.keystore (tests and the start command). */
    public static StubServer startOnce() throws Exception {
        return startOnce(System.getProperty("stubs.keystore", "target/stubs/server.p12"));
    }

    /** Starts one server in this JVM; a second call returns the first. */
    public static synchronized StubServer startOnce(String keyStore) throws Exception {
        if (running == null) {
            StubServer s = new StubServer();
            for (String name : ROUTES) {
                Class<?> routes;
                try {
                    routes = Class.forName(name);
                } catch (ClassNotFoundException leftOut) {
                    continue; // a part whose routes are still left out of the build (build/exclude)
                }
                ((Routes) routes.getDeclaredConstructor().newInstance()).register(s);
            }
            s.listen(keyStore, 443, 80);
            running = s;
        }
        return running;
    }

    /** The address the hosts file (-Djdk.net.hosts.file) gives the app's hosts. */
    static String address() throws Exception {
        String hosts = System.getProperty("jdk.net.hosts.file");
        if (hosts != null) {
            for (String line : java.nio.file.Files.readAllLines(java.nio.file.Paths.get(hosts))) {
                if (!line.isBlank() && !line.startsWith("#")) {
                    return line.trim().split("\\s+")[0];
                }
            }
        }
        return "127.0.0.1";
    }

    void listen(String keyStore, int httpsPort, int httpPort) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            ks.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress(address(), httpsPort), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", this::serve);
        https.setExecutor(Executors.newCachedThreadPool());
        https.start();
        http = HttpServer.create(new InetSocketAddress(address(), httpPort), 50);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    private void serve(HttpExchange ex) {
        try {
            Request r = read(ex);
            Handler h = find(r.host, r.path);
            Object out = h == null ? null : h.handle(r);
            byte[] body = out == null ? ("no such path: " + r.path).getBytes(StandardCharsets.UTF_8)
                    : out instanceof byte[] ? (byte[]) out : out.toString().getBytes(StandardCharsets.UTF_8);
            String type = out instanceof byte[] ? "application/octet-stream"
                    : body.length > 0 && (body[0] == '{' || body[0] == '[') ? "application/json; charset=utf-8" : "text/html; charset=utf-8";
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(out == null ? 404 : 200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    static Request read(HttpExchange ex) throws Exception {
        Request r = new Request();
        String host = ex.getRequestHeaders().getFirst("Host");
        r.host = host == null ? "" : host.replaceAll(":\\d+$", "");
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath();
        r.query = ex.getRequestURI().getRawQuery();
        for (Map.Entry<String, List<String>> e : ex.getRequestHeaders().entrySet()) {
            r.headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ex.getRequestBody().transferTo(bytes);
        r.body = bytes.toByteArray();
        form(r.query, r.params);
        String type = r.headers.getOrDefault("content-type", "");
        String text = r.bodyText().trim();
        if (type.startsWith("multipart/")) {
            multipart(r, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (text.startsWith("{")) {
            JSONObject o = new JSONObject(text);
            for (String k : o.keySet()) {
                r.params.put(k, String.valueOf(o.get(k)));
            }
        } else if (!text.isEmpty()) {
            form(text, r.params);
        }
        return r;
    }

    static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static void multipart(Request r, String boundary) {
        String all = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            String value = part.substring(head + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            byte[] data = value.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                r.files.put(name.group(1), data);
            } else {
                r.params.put(name.group(1), new String(data, StandardCharsets.UTF_8));
            }
        }
    }

    public static void main(String[] args) throws Exception {
        startOnce(args.length > 0 ? args[0] : System.getProperty("stubs.keystore", "target/stubs/server.p12"));
        System.out.println("replacement server on " + address() + ":443 (https) and :80 (http)");
    }
}
