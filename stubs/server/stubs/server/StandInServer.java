/*
 * Stand-in for every server the app talks to (../shared/servers.md), run on this machine: one
 * com.sun.net.httpserver server on 127.0.0.1 port 80, and port 443 with TLS for the account host,
 * picked by the Host header (stubs/hosts maps each placeholder host to 127.0.0.1). It stores,
 * counts and pages what it is sent, over the seed data in stubs/server/data/seed.json.
 *
 *   config.app.example   /api/open/config/check.htm
 *   settings.example     /api/open/config/check.htm (toutiao_slide_menu)
 *   geo.example          /api/open/ip/get-target.htm, /ip/where.htm, /api/open/ip/analyse-target.htm
 *   phone-log.example    /callphone.ashx
 *   news.example         /api/open/article/{list,hotList,recommendList,detail}.htm,
 *                        /api/open/user/upload/{profile,action}.htm, /a/<articleId>.html
 *   comment.example, comment-api.example, telepathy.dianping.example
 *                        /api/open/dianping-record/{list,create}.htm, /api/open/reply/{list,create}.htm
 *   auth.service.example /api/third/login.htm, and for AccountApi / PhoneAccountApi (form POST,
 *                        answers in the envelope; a failure carries "errorCode"):
 *     /api/open/account/checkPhoneBind.htm  phone                           -> bind, account, appName
 *     /api/open/account/bindPhone.htm       phone, openId, thirdParty, password -> account
 *     /api/open/account/getCaptcha.htm      -                               -> sessionId, imageUrl
 *     /api/open/account/verifyCaptcha.htm   sessionId, captcha              -> codeToken
 *     /api/open/account/sendSmsCode.htm     codeToken, phone                -> account (-1982 past 3 sends)
 *     /api/open/account/verifySmsCode.htm   smsCode, codeToken              -> smsToken
 *     /api/open/account/resetPassword.htm   smsToken, phone, password       -> account
 *     /api/open/account/verifyPhone.htm     phone                           -> account (-10002 when registered)
 *     /api/open/account/register.htm        phone, password                 -> account (-10002 when registered)
 *     /api/open/account/login.htm           phone, password                 -> account
 *     /api/open/account/updateProfile.htm   authToken, avatar, gender, nickname -> account
 *   images.example (any path), and any *.png / *.jpg path elsewhere: a small PNG, GET and HEAD.
 *   127.0.0.1 /stand-in/<what>?arg=..: what the public methods below ask, so that they work from any
 *                        class loader or process.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {
    public static final String TRUST_STORE = Paths.get("target", "stand-in-truststore.p12").toAbsolutePath().toString();
    public static final String TRUST_PASSWORD = "stand-in";

    /** Where stubs/hosts points the placeholder hosts: 127.0.0.1 as shipped. */
    public static final String ADDRESS = address();

    private static StandInServer running;

    private final Map<String, Object> seed;
    private final List<String> callLogs = new ArrayList<>();
    private final Accounts accounts;
    private final News news;
    private final byte[] png;
    private HttpServer http;
    private HttpsServer https;
    private volatile boolean refuse, stopRequested;
    private volatile int errorStatus;

    /** A handle on a server that serves port 80 from elsewhere: another class loader or process. */
    private StandInServer() {
        seed = null;
        accounts = null;
        news = null;
        png = null;
    }

    @SuppressWarnings("unchecked")
    private StandInServer(Path seedFile) throws IOException {
        seed = (Map<String, Object>) Json.parse(Files.readString(seedFile));
        accounts = new Accounts(seed);
        news = new News(seed, accounts);
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(new Color(0x3f7fbf));
        g.fillRect(0, 0, 64, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        png = out.toByteArray();
    }

    /**
     * Starts the server and returns it; while it runs, later calls return the same one. When port
     * 80 is already bound (by this server in another class loader, such as another Robolectric
     * sandbox, or beside the app), it returns a handle whose methods work through that server.
     * Either way it points javax.net.ssl.trustStore at the stand-in's truststore unless one is set.
     */
    public static synchronized StandInServer start() {
        if (System.getProperty("javax.net.ssl.trustStore") == null) {
            System.setProperty("javax.net.ssl.trustStore", TRUST_STORE);
            System.setProperty("javax.net.ssl.trustStorePassword", TRUST_PASSWORD);
        }
        if (running != null) return running;
        HttpServer http;
        try {
            http = HttpServer.create(new InetSocketAddress(ADDRESS, 80), 0);
        } catch (BindException e) {
            return new StandInServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        try {
            StandInServer server = new StandInServer(Paths.get("stubs", "server", "data", "seed.json"));
            server.http = http;
            server.https = HttpsServer.create(new InetSocketAddress(ADDRESS, 443), 0);
            server.https.setHttpsConfigurator(new HttpsConfigurator(tls()));
            for (HttpServer s : new HttpServer[]{server.http, server.https}) {
                s.createContext("/", server::handle);
                s.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "stand-in-server");
                    t.setDaemon(true);
                    return t;
                }));
                s.start();
            }
            running = server;
            return server;
        } catch (Exception e) {
            http.stop(0);
            throw new IllegalStateException(e);
        }
    }

    /** Stops the server; when it serves from elsewhere, returns once port 80 refuses connections. */
    public void stop() {
        if (http == null) {
            ask("stop", null);
            for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; ) {
                try {
                    new Socket(ADDRESS, 80).close();
                    Thread.sleep(50);
                } catch (IOException | InterruptedException e) {
                    return;
                }
            }
            return;
        }
        synchronized (StandInServer.class) {
            http.stop(0);
            https.stop(0);
            if (running == this) running = null;
        }
    }

    private static String address() {
        try {
            return java.net.InetAddress.getByName("news.example").getHostAddress();
        } catch (IOException e) {
            return "127.0.0.1";
        }
    }

    public static void main(String[] args) throws InterruptedException {
        if (start().http == null) {
            System.err.println("port 80 is already served");
            System.exit(1);
        }
        System.out.println("stand-in server on " + ADDRESS + ":80 and :443; truststore " + TRUST_STORE);
        Thread.currentThread().join();
    }

    /** The query strings of the calls logged at phone-log.example, oldest first. */
    @SuppressWarnings("unchecked")
    public List<String> callLogs() {
        return (List<String>) ask("callLogs", null);
    }

    /** The user actions uploaded to action.htm ({articleId, actionType, duration, timestamp}). */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> actions() {
        return (List<Map<String, Object>>) ask("actions", null);
    }

    /** The profile texts uploaded to profile.htm, oldest first. */
    @SuppressWarnings("unchecked")
    public List<String> profiles() {
        return (List<String>) ask("profiles", null);
    }

    /** The SMS code last sent to the phone, as a user would read it; null when none. */
    public String smsCode(String phone) {
        return (String) ask("smsCode", phone);
    }

    /** The text of the captcha image given under this session id; null when none. */
    public String captcha(String sessionId) {
        return (String) ask("captcha", sessionId);
    }

    /** While on, every JSON answer is {"success":false,...} and the call log answers "busy". */
    public void refuse(boolean on) {
        ask("refuse", String.valueOf(on));
    }

    /** While not 0, every request gets this HTTP status and no body; 0 serves again. */
    public void failWith(int status) {
        ask("failWith", String.valueOf(status));
    }

    private static Object ask(String what, String arg) {
        try {
            URL url = new URL("http://" + ADDRESS + "/stand-in/" + what + (arg == null ? "" : "?arg=" + URLEncoder.encode(arg, StandardCharsets.UTF_8)));
            try (InputStream in = url.openStream()) {
                return Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Object control(String what, String arg) {
        switch (what) {
            case "callLogs": return callLogs;
            case "actions": return news.actions;
            case "profiles": return news.profiles;
            case "smsCode": return accounts.smsCodes.get(arg);
            case "captcha": return accounts.captchas.get(arg);
            case "refuse": return refuse = Boolean.parseBoolean(arg);
            case "failWith": return errorStatus = Integer.parseInt(arg);
            case "stop": return stopRequested = true;
            default: return null;
        }
    }

    private static SSLContext tls() throws Exception {
        Path dir = Paths.get("target");
        Path keys = dir.resolve("stand-in-keystore.p12");
        Path trust = Paths.get(TRUST_STORE);
        if (!Files.exists(keys) || !Files.exists(trust)) {
            Files.createDirectories(dir);
            Files.deleteIfExists(keys);
            Files.deleteIfExists(trust);
            String cert = dir.resolve("stand-in.crt").toString();
            keytool("-genkeypair", "-alias", "stand-in", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=auth.service.example", "-ext", "SAN=dns:auth.service.example",
                    "-storetype", "PKCS12", "-keystore", keys.toString(), "-storepass", TRUST_PASSWORD, "-keypass", TRUST_PASSWORD);
            keytool("-exportcert", "-rfc", "-alias", "stand-in", "-keystore", keys.toString(), "-storepass", TRUST_PASSWORD, "-file", cert);
            keytool("-importcert", "-noprompt", "-alias", "stand-in", "-file", cert,
                    "-storetype", "PKCS12", "-keystore", trust.toString(), "-storepass", TRUST_PASSWORD);
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys.toFile())) {
            store.load(in, TRUST_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, TRUST_PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private static void keytool(String... args) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>();
        command.add(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString());
        Collections.addAll(command, args);
        Process p = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + command);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "").toLowerCase();
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = form(ex.getRequestURI().getRawQuery(), new LinkedHashMap<>());
            if (host.equals(ADDRESS) && path.startsWith("/stand-in/")) {
                byte[] bytes;
                synchronized (this) {
                    bytes = Json.write(control(path.substring(10), p.get("arg"))).getBytes(StandardCharsets.UTF_8);
                }
                ex.sendResponseHeaders(200, bytes.length);
                ex.getResponseBody().write(bytes);
                return;
            }
            if (errorStatus != 0) {
                ex.sendResponseHeaders(errorStatus, -1);
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) form(body, p);
            Object reply = null;
            int status = 200;
            if (path.matches(".*\\.(png|jpe?g|gif)$") || host.equals("images.example")) {
                reply = png;
            } else if (refuse) {
                reply = host.equals("phone-log.example") ? "busy" : fail("服务器繁忙，请稍后再试");
            } else {
                try {
                    synchronized (this) {
                        reply = route(host, path, p, body, ex);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    status = 500;
                }
            }
            if (reply == null && status == 200) status = 404;
            byte[] bytes = reply == null ? new byte[0] : reply instanceof byte[] ? (byte[]) reply
                    : (reply instanceof Map ? Json.write(reply) : String.valueOf(reply)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", reply instanceof byte[] ? "image/png"
                    : reply instanceof Map ? "application/json;charset=UTF-8" : "text/html;charset=UTF-8");
            if (ex.getRequestMethod().equals("HEAD")) {
                ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
                ex.sendResponseHeaders(status, -1);
            } else {
                ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
                ex.getResponseBody().write(bytes);
            }
        } finally {
            ex.close();
            if (stopRequested) {
                stopRequested = false;
                stop();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private Object route(String host, String path, Map<String, String> p, String body, HttpExchange ex) {
        switch (host) {
            case "config.app.example": {
                if (!path.equals("/api/open/config/check.htm")) return null;
                Map<String, Object> config = new LinkedHashMap<>((Map<String, Object>) seed.get("config"));
                config.put("success", true);
                config.put("message", "");
                return config;
            }
            case "settings.example":
                return path.equals("/api/open/config/check.htm")
                        ? ok(map("toutiao_slide_menu", Json.write(seed.get("slideMenu")))) : null;
            case "geo.example":
                return geo(path, p, ex.getRemoteAddress().getAddress().getHostAddress());
            case "phone-log.example":
                if (!path.equals("/callphone.ashx")) return null;
                if (p.getOrDefault("event", "").isEmpty() || p.getOrDefault("phone", "").isEmpty()) return "missing event or phone";
                callLogs.add(ex.getRequestURI().getRawQuery());
                return "ok";
            case "news.example":
                return news.article(path, p, body);
            case "comment.example":
            case "comment-api.example":
            case "telepathy.dianping.example":
                return news.comment(path, p);
            case "auth.service.example":
                return accounts.handle(path, p);
            default:
                return null;
        }
    }

    @SuppressWarnings("unchecked")
    private Object geo(String path, Map<String, String> p, String remote) {
        List<Map<String, Object>> cities = (List<Map<String, Object>>) seed.get("cities");
        switch (path) {
            case "/api/open/ip/get-target.htm":
                return ok(map("addresses", List.of(map("charset", "UTF-8", "url", "http://geo.example/ip/where.htm",
                        "regex", "来自：[^<\\s]+"))));
            case "/ip/where.htm":
                for (Map<String, Object> city : cities) {
                    if (remote.startsWith((String) city.get("ip"))) {
                        return "<html><body>您的IP：" + remote + " 来自：" + city.get("name") + "</body></html>";
                    }
                }
                return "<html><body>您的IP：" + remote + " 来自：未知</body></html>";
            case "/api/open/ip/analyse-target.htm":
                String content = p.getOrDefault("targetContent", "");
                for (Map<String, Object> city : cities) {
                    if (content.contains((String) city.get("name"))) return ok(map("cityCode", city.get("code")));
                }
                return fail("无法识别城市");
            default:
                return null;
        }
    }

    static Map<String, Object> ok(Object data) {
        return ok(data, 1, 1);
    }

    static Map<String, Object> ok(Object data, int page, int total) {
        return map("success", true, "message", "", "data", data, "paging", map("page", page, "total", total));
    }

    static Map<String, Object> fail(String message) {
        return fail(message, -1);
    }

    static Map<String, Object> fail(String message, int code) {
        return map("success", false, "message", message, "errorCode", code, "data", null);
    }

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }

    static long num(Map<String, String> p, String key) {
        try {
            return Long.parseLong(p.getOrDefault(key, "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, String> form(String raw, Map<String, String> into) {
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        return into;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }
}
