/*
 * Replacement for the app's backend API, which can't be had here: a small HTTPS server (JDK com.sun.net.httpserver)
 * that serves every endpoint the app calls (constants/EndPoints.kt with library/network/tasks/*, and
 * api/RetrofitAPIService.kt), doing the work in memory on the data of server/seed.json (Store). Bearer tokens come
 * from login and register; a call without a valid one gets 401 with a plain-text body (forms answer without one
 * too). Billing stays unpaid: verify-purchases and PUT orders answer 422 unless a test sets ReplacementServer.paid.
 *
 * Start: ReplacementServer.start(port) (0 = any free port) returns the base URL, https://localhost:<port>;
 * main(args) does the same from the command line and prints it.
 *
 * Its certificate is server/localhost.p12 (stubs/src/main/resources), PKCS12, password "ralrera-local", made once with
 *   keytool -genkeypair -alias localhost -keyalg RSA -keysize 2048 -startdate "2000/01/01 00:00:00" -validity 36500
 *     -dname CN=localhost -ext SAN=dns:localhost,ip:127.0.0.1 -storetype PKCS12 -keystore localhost.p12
 *     -storepass ralrera-local
 * A JVM client trusts it with -Djavax.net.ssl.trustStore=<that file> -Djavax.net.ssl.trustStorePassword=ralrera-local.
 */
package com.ralrera.stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves the app's API calls from memory over HTTPS on the loopback address. The constructor
 * registers each route (method, path pattern, whether a session is needed, handler into Store),
 * then loads the bundled PKCS12 key and starts the server. handle trims one trailing slash, serves
 * /images/ itself, and otherwise tries the routes in order. A path that matches a route under
 * another method gets 405, and no match gets 404. A handler's JSON goes out with 200; a
 * Store.ApiError keeps its own status and body; any other runtime exception becomes a 500 whose
 * message carries the exception text.
 */
public final class ReplacementServer {
    /** Billing answers unpaid while this is false. Only test code sets it; no property, variable, request or file does. */
    public static volatile boolean paid = false;

    private static final char[] KEYSTORE_PASSWORD = "ralrera-local".toCharArray();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Store store = new Store();
    private final List<Route> routes = new ArrayList<>();
    private final String baseUrl;

    /** Starts a server with fresh seed data on this machine's loopback and returns its base URL. */
    public static String start(int port) throws Exception {
        return new ReplacementServer(port).baseUrl;
    }

    public static void main(String[] args) throws Exception {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    private interface Handler {
        JsonElement handle(Call call);
    }

    private record Route(String method, Pattern path, boolean auth, Handler handler) {}

    /** One request: the path's groups, the decoded query, the body, and the user of the bearer token. */
    private record Call(Matcher path, Map<String, String> query, byte[] body, String contentType, String token, JsonObject user) {
        String p(int group) {
            return path.group(group);
        }

        int id(int group) {
            return Integer.parseInt(path.group(group));
        }

        int intQuery(String name, int fallback) {
            try {
                return Integer.parseInt(query.get(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        JsonElement json() {
            String text = new String(body, StandardCharsets.UTF_8);
            if (text.isBlank()) return new JsonObject();
            try {
                return JsonParser.parseString(text);
            } catch (RuntimeException e) {
                throw Store.invalid("body", "The body is not valid JSON.");
            }
        }

        JsonObject object() {
            JsonElement json = json();
            if (!json.isJsonObject()) throw Store.invalid("body", "The body must be a JSON object.");
            return json.getAsJsonObject();
        }
    }

    private ReplacementServer(int port) throws Exception {
        route("POST", "/api/login", false, c -> store.login(c.object()));
        route("POST", "/api/register", false, c -> store.register(c.object()));
        route("POST", "/api/logout", true, c -> store.logout(c.token()));
        route("GET", "/api/password/reset", false, c -> store.resetPassword(c.query().get("email")));
        route("GET", "/api/user", true, c -> store.userJson(c.user()));
        route("PATCH", "/api/user", true, c -> store.updateUser(c.user(), c.object()));
        route("DELETE", "/api/users/(\\d+)", true, c -> store.deleteUser(c.user(), c.id(1)));
        route("GET", "/api/member/portals", true, c -> store.programs(c.user()));
        route("GET", "/api/member/portals/([^/]+)/([^/]+)", true, c -> store.memberPortal(c.user(), c.p(1), c.p(2)));
        route("POST", "/api/v2/workouts/(\\d+)/rating", true, c -> store.rateWorkout(c.user(), c.id(1), c.object()));
        route("POST", "/api/v2/workouts/(\\d+)/difficulty", true, c -> store.setDifficulty(c.user(), c.id(1), c.object()));
        route("POST", "/api/v2/training-plans/([^/]+)/(\\d+)/finish", true, c -> store.finishWorkout(c.user(), c.p(1), c.id(2)));
        route("POST", "/api/v2/member-portals/(\\d+)/reset", true, c -> store.resetProgram(c.user(), c.id(1)));
        route("GET", "/api/users/questionnaire/status", true, c -> store.questionnaireStatus(c.user()));
        route("GET", "/api/supplements", true, c -> store.supplements(c.query().get("filter[gender]")));
        route("GET", "/api/supplements/(\\d+)", true, c -> store.supplement(c.id(1)));
        route("POST", "/api/gallery", true, c -> store.addImage(c.user(), jpegPart(c.contentType(), c.body())));
        route("DELETE", "/api/gallery/(\\d+)", true, c -> store.deleteImage(c.user(), c.id(1)));
        route("PUT", "/api/gallery/avatar/(\\d+)", true, c -> store.setAvatar(c.user(), c.id(1)));
        route("GET", "/api/users/custom-plans", true, c -> store.customPlans(c.user()));
        route("POST", "/api/custom-plans/(\\d+)/viewed", true, c -> store.customPlanViewed(c.user(), c.id(1)));
        route("GET", "/api/user/mobile-sales-pages", true, c -> store.mobileSalesPages());
        route("POST", "/api/google-play/verify-purchases", true, c -> store.verifyPurchases(c.user(), c.json()));
        route("GET", "/api/forms", false, c -> store.forms(c.query().get("filter[slug]")));
        route("GET", "/api/forms/([^/]+)/submissions", false, c -> store.formSubmission(c.user(), c.p(1)));
        route("POST", "/api/forms/([^/]+)/submit", false, c -> store.submitForm(c.user(), c.p(1), c.object()));
        route("GET", "/api/funnels/(\\d+)", true, c -> store.funnel(c.id(1)));
        route("GET", "/api/subscriptions", true, c -> store.subscriptions(c.user()));
        route("GET", "/api/offers/([^/]+)", true, c -> store.offer(c.p(1), c.query()));
        route("GET", "/api/orders", true, c -> store.orders(c.user(), c.query().get("filter[status]")));
        route("PUT", "/api/orders/([^/]+)/([^/]+)", true, c -> store.purchaseOrder(c.user(), c.p(2), c.object()));
        route("POST", "/api/events/([^/]+)/complete", true, c -> store.event(c.user(), c.p(1), c.object()));
        route("GET", "/api/user-in-app-notifications", true, c -> store.notifications(c.user()));
        route("POST", "/api/user-in-app-notifications/(\\d+)/view", true, c -> store.viewNotification(c.user(), c.id(1)));
        route("DELETE", "/api/user-in-app-notifications/(\\d+)", true, c -> store.deleteNotification(c.user(), c.id(1)));
        route("GET", "/api/mobile-banners", true, c -> store.banners());
        route("GET", "/api/vsu/menu", true, c -> store.vsuMenu());
        route("GET", "/api/posts", true, c -> store.posts(c.intQuery("page", 1), c.intQuery("per_page", 10), c.query().get("filter[category]")));
        route("GET", "/api/posts/(\\d+)", true, c -> store.post(c.id(1)));
        route("POST", "/api/question-submissions", true, c -> store.question(c.user(), c.object()));

        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = ReplacementServer.class.getResourceAsStream("/server/localhost.p12")) {
            keyStore.load(in, KEYSTORE_PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, KEYSTORE_PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);

        // Only the loopback address is bound, so nothing off this machine reaches it; a backlog of
        // 0 leaves the queue length to the system default.
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        // No executor: requests are handled one at a time, so the store needs no locking.
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "https://localhost:" + server.getAddress().getPort();
    }

    private void route(String method, String path, boolean auth, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), auth, handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            byte[] body = exchange.getRequestBody().readAllBytes();
            String method = exchange.getRequestMethod();
            try {
                if (method.equals("GET") && path.startsWith("/images/")) {
                    serveImage(exchange, path.substring("/images/".length()));
                    return;
                }
                boolean pathKnown = false;
                for (Route route : routes) {
                    Matcher matcher = route.path().matcher(path);
                    if (!matcher.matches()) continue;
                    pathKnown = true;
                    if (!route.method().equals(method)) continue;
                    String token = bearer(exchange.getRequestHeaders().getFirst("Authorization"));
                    JsonObject user = store.userForToken(token);
                    // The token is looked up on open routes too, so the forms endpoints still see
                    // the signed-in user whenever a valid token is sent.
                    if (route.auth() && user == null) {
                        send(exchange, 401, "text/plain", "Unauthenticated.".getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                    Call call = new Call(matcher, query(exchange.getRequestURI().getRawQuery()), body,
                            exchange.getRequestHeaders().getFirst("Content-Type"), token, user);
                    sendJson(exchange, 200, route.handler().handle(call));
                    return;
                }
                if (pathKnown) throw new Store.ApiError(405, Store.json("message", "Method not allowed."));
                throw Store.notFound();
            } catch (Store.ApiError e) {
                sendJson(exchange, e.status, e.body);
            } catch (RuntimeException e) {
                sendJson(exchange, 500, Store.json("message", "Server error: " + e));
            }
        }
    }

    private void sendJson(HttpExchange exchange, int status, JsonElement json) throws IOException {
        // Seed and stored data write their URLs with a {base} placeholder; it is replaced after
        // serialisation, so the links point at whichever port was bound.
        String text = GSON.toJson(json).replace("{base}", baseUrl);
        send(exchange, status, "application/json", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    /** An uploaded image by its id (name "<id>.jpeg"), else for a seed image name "<name>.png" a plain one-colour square. */
    private void serveImage(HttpExchange exchange, String name) throws IOException {
        Matcher uploaded = Pattern.compile("(\\d+)\\.jpeg").matcher(name);
        byte[] jpeg = uploaded.matches() ? store.imageBytes(Integer.parseInt(uploaded.group(1))) : null;
        if (jpeg != null) {
            send(exchange, 200, "image/jpeg", jpeg);
        } else if (name.endsWith(".png")) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            // There is no real picture behind this. The name's hash sets each colour channel
            // between 0x40 and 0x7f, so the same name always gives the same square.
            int rgb = 0x404040 | (name.hashCode() & 0x7f7f7f);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, rgb);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(exchange, 200, "image/png", png.toByteArray());
        } else {
            throw Store.notFound();
        }
    }

    private static String bearer(String authorization) {
        return authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : null;
    }

    /** Query parameters decoded, so that Retrofit's filter%5Bx%5D and the literal filter[x] give the same name. */
    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    /** The file of the app's one-part multipart upload (PostJpegTask): the bytes between the part's headers and the boundary. */
    private static byte[] jpegPart(String contentType, byte[] body) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        int start = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
        int end = at < 0 || start < 0 ? -1 : indexOf(body, ("\r\n--" + contentType.substring(at + 9)).getBytes(StandardCharsets.ISO_8859_1), start + 4);
        if (end < 0) throw Store.invalid("images", "The images field is required.");
        return Arrays.copyOfRange(body, start + 4, end);
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return i;
        }
        return -1;
    }
}
