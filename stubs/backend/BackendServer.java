// Stands in for the app's backend: one in-process HTTP server for the API (POST paths of ApiService on a
// free loopback port, "/configuration/getDomain" answering that host:port), the static hosts the app
// loads pages and images from, and the Aliyun OSS bucket of data/oss/Config. The fixed host names
// reach it on 127.0.0.1:80 through stubs/backend/hosts (-Djdk.net.hosts.file). Sample data: data.json.
// The API and the fixed hosts' 443 speak TLS with the key of stubs/backend/backend.p12 (port 80 stays HTTP for images).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {
    /** The data file, relative to the project root (where tests and the start command run). */
    public static final String DATA = "stubs/backend/data.json";
    /** The server's key and certificate (password "backend"), also the tests' trust store (pom.xml). */
    public static final String KEYSTORE = "stubs/backend/backend.p12";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final Model model;
    private final Api api;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend");
        t.setDaemon(true);
        return t;
    });
    private HttpServer apiServer, hostServer, tlsHostServer;
    private SSLContext tls;
    private final java.util.Map<String, Integer> failing = new java.util.concurrent.ConcurrentHashMap<>();

    private BackendServer(Model model) {
        this.model = model;
        this.api = new Api(model);
    }

    /** Starts a fresh server with the sample data of {@link #DATA}. */
    public static BackendServer start() throws IOException {
        return start(new File(DATA));
    }

    public static BackendServer start(File data) throws IOException {
        BackendServer s = new BackendServer(new Model(data));
        s.tls = tls();
        s.apiServer = s.listen(0, 0, true);
        try {
            // ports 80 and 443 may still be held by a server in another process: wait for them a while
            s.hostServer = s.listen(80, 60_000, false);
            s.tlsHostServer = s.listen(443, 60_000, true);
        } catch (IOException e) {
            s.apiServer.stop(0);
            if (s.hostServer != null) s.hostServer.stop(0);
            throw e;
        }
        return s;
    }

    public void stop() {
        apiServer.stop(0);
        hostServer.stop(0);
        tlsHostServer.stop(0);
        pool.shutdownNow();
    }

    /** Stops (true) or restarts (false) the fixed hosts on ports 80 and 443, so that "getDomain" is unreachable meanwhile. */
    public void hostsDown(boolean down) throws IOException {
        if (down) {
            hostServer.stop(0);
            tlsHostServer.stop(0);
        } else {
            hostServer = listen(80, 60_000, false);
            tlsHostServer = listen(443, 60_000, true);
        }
    }

    /** Answers this API path with that HTTP status and no body (0: closes the connection unanswered) until {@code fail(path, 200)}. */
    public void fail(String path, int status) {
        if (status == 200) failing.remove(path);
        else failing.put(path, status);
    }

    public int port() {
        return apiServer.getAddress().getPort();
    }

    /** What "/configuration/getDomain" answers: the API's host:port. */
    public String domain() {
        return "127.0.0.1:" + port();
    }

    public Model model() {
        return model;
    }

    /** The last SMS code "sent" to this phone number, or null. */
    public String lastSmsCode(String phone) {
        synchronized (model) {
            return model.lastSms.get(phone);
        }
    }

    /** The order or recharge id of the last Alipay/WeChat/UnionPay payment the app asked for, or null. */
    public String lastPaymentId() {
        synchronized (model) {
            return model.lastPaymentId;
        }
    }

    /** What the payment provider's notification would do: marks that order paid or credits that recharge. */
    public boolean confirmPayment(String id) {
        synchronized (model) {
            for (Model.User u : model.users.values()) {
                for (Model.Order o : u.orders)
                    if (o.id.equals(id) && o.status == 0 && o.paymentType != null) {
                        api.paid(u, o, o.paymentType);
                        return true;
                    }
                for (Model.Recharge r : u.recharges)
                    if (r.id.equals(id) && r.status == 0) {
                        r.status = 1;
                        u.coins = u.coins.add(r.coins);
                        api.bill(u, 0, r.coins, r.id);
                        return true;
                    }
            }
            return false;
        }
    }

    /** A new user with no school, coins or courses (for tests that change or remove their user). */
    public Model.User addUser(String phone, String password) {
        synchronized (model) {
            return model.newUser(phone, password);
        }
    }

    /** An object of the object store (also served on the static hosts), or null. */
    public byte[] object(String key) {
        synchronized (model) {
            return model.objects.get(key);
        }
    }

    /** A TLS context with the key pair of {@link #KEYSTORE}. */
    private static SSLContext tls() throws IOException {
        try (InputStream in = new FileInputStream(KEYSTORE)) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, "backend".toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, "backend".toCharArray());
            SSLContext c = SSLContext.getInstance("TLS");
            c.init(kmf.getKeyManagers(), null, null);
            return c;
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private HttpServer listen(int port, long waitMs, boolean https) throws IOException {
        long end = System.currentTimeMillis() + waitMs;
        while (true) {
            try {
                InetSocketAddress at = new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
                HttpServer s = https ? HttpsServer.create(at, 0) : HttpServer.create(at, 0);
                if (https) ((HttpsServer) s).setHttpsConfigurator(new HttpsConfigurator(tls));
                s.createContext("/", this::handle);
                s.setExecutor(pool);
                s.start();
                return s;
            } catch (BindException e) {
                if (System.currentTimeMillis() > end) throw e;
                try {
                    Thread.sleep(250);
                } catch (InterruptedException ie) {
                    throw e;
                }
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
            byte[] body = read(ex.getRequestBody());
            if (host.endsWith(".aliyuncs.com")) {
                oss(ex, host, method, path, body);
            } else if (method.equals("POST") && path.equals("/configuration/getDomain")) {
                send(ex, 200, "text/plain; charset=utf-8", domain().getBytes(StandardCharsets.UTF_8));
            } else if (failing.containsKey(path)) {
                if (failing.get(path) > 0) send(ex, failing.get(path), "text/plain", new byte[0]);
            } else if (method.equals("POST")) {
                JsonElement json = body.length == 0 ? null : new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                String out;
                synchronized (model) {
                    out = GSON.toJson(api.call(path, json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject(), token(ex)));
                }
                send(ex, 200, "application/json; charset=utf-8", out.getBytes(StandardCharsets.UTF_8));
            } else if (method.equals("GET")) {
                staticFile(ex, path.substring(1));
            } else {
                send(ex, 405, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** The token part of Authorization = Base64("token:signature"); the signature is not checked. */
    private static String token(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        try {
            String s = new String(Base64.getMimeDecoder().decode(h), StandardCharsets.UTF_8);
            return s.contains(":") ? s.substring(0, s.indexOf(':')) : s;
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** Pages (data.json "html"), stored objects, and a placeholder for any other image. */
    private void staticFile(HttpExchange ex, String key) throws IOException {
        JsonObject html = model.data.getAsJsonObject("html");
        byte[] object;
        synchronized (model) {
            object = model.objects.get(key);
        }
        if (html.has(key)) send(ex, 200, "text/html; charset=utf-8", html.get(key).getAsString().getBytes(StandardCharsets.UTF_8));
        else if (object != null) send(ex, 200, "application/octet-stream", object);
        else if (key.matches("(?i).*\\.(png|jpe?g|gif|webp)"))
            send(ex, 200, "image/png", Base64.getDecoder().decode(model.data.get("placeholderPng").getAsString()));
        else send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    /** PutObject and GetObject as the OSS SDK sends them: https://bucket.endpoint/key (or endpoint/bucket/key). */
    private void oss(HttpExchange ex, String host, String method, String path, byte[] body) throws IOException {
        String key = host.startsWith("oss-") ? path.replaceFirst("^/[^/]+/", "") : path.substring(1);
        byte[] object = null;
        // OSS rejects a request whose Authorization signature does not match with 403, but this
        // stub never reads that header here, so any PUT is stored and any GET is answered.
        synchronized (model) {
            if (method.equals("PUT")) model.objects.put(key, body);
            else object = model.objects.get(key);
        }
        ex.getResponseHeaders().add("x-oss-request-id", Model.hex(12));
        if (method.equals("PUT")) {
            ex.getResponseHeaders().add("ETag", "\"" + md5(body) + "\"");
            send(ex, 200, "application/xml", new byte[0]);
        } else if (object != null && method.equals("GET")) {
            ex.getResponseHeaders().add("ETag", "\"" + md5(object) + "\"");
            send(ex, 200, "application/octet-stream", object);
        } else {
            send(ex, 404, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchKey</Code>"
                    + "<Message>The specified key does not exist.</Message><Key>" + key + "</Key></Error>").getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String md5(byte[] b) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) sb.append(String.format("%02X", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
