// A stand-in for the company portal server, for development and tests: it serves the app's API from in-memory state seeded from seed.json.
package portalstub;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.imageio.ImageIO;

/**
 * The portal server as the app's Retrofit interfaces (AuthService, ContentApi) see it.
 *
 * <p>Start it with {@code java -cp gson.jar stubs/server/portalstub/PortalStub.java [port] [seed]} (port 8765 by
 * default, always on 127.0.0.1), or in a test with {@link #start(int)} (port 0 picks a free one). Every started
 * instance has its own state, read fresh from the seed file.
 *
 * <p>Wire format: POST bodies are {@code {"params": {..., "lang": "en_US"}}}; answers are HTTP 200 with
 * {@code {"result": {"code", "error_type", "message", "response"}}}, where a business error has code != 200 and an
 * error_type. A call that needs a session and has none gets HTTP 401 with the body
 * {@code {"statusCode": 401, "error_type", "message"}}. One-time codes are "mailed" by printing them to stdout and
 * can be read back with {@link #lastOtp(String)}.
 */
public final class PortalStub {
    public static final int DEFAULT_PORT = 8765;
    public static final String DEFAULT_SEED = "stubs/server/portalstub/seed.json";
    public static final String SESSION_COOKIE = "session_id", REMEMBER_COOKIE = "remember_device";
    static final String BLOG = "blog.post", EVENT = "event.event";
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
    static final DateTimeFormatter COOKIE_DATE =
            DateTimeFormatter.ofPattern("EEE, dd-MMM-yyyy HH:mm:ss 'GMT'", Locale.US).withZone(ZoneOffset.UTC);
    /** The success message, in the language the request asked for (so a test can see which lang the app sent). */
    static final Map<String, String> OK_TEXT = Map.of("en_US", "Success", "vi_VN", "Th\u00e0nh c\u00f4ng",
            "ja_JP", "\u6210\u529f", "th_TH", "\u0e2a\u0e33\u0e40\u0e23\u0e47\u0e08", "lo_LA", "\u0eaa\u0eb3\u0ec0\u0ea5\u0eb1\u0e94");

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, Api> api = new HashMap<>();
    // state read from the seed
    private final Instant started = Instant.now();
    private int sessionDays = 7, otpMinutes = 10, otpAttempts = 5, rememberDays = 90, tokenMinutes = 60;
    private JsonObject company;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<Integer, Menu> menus = new LinkedHashMap<>();
    private final List<Menu> menuTree = new ArrayList<>();
    private final Map<Integer, String> tags = new LinkedHashMap<>();
    private final Map<String, Item> items = new LinkedHashMap<>();
    private final List<Comment> comments = new ArrayList<>();
    private final List<Notice> notices = new ArrayList<>();
    private final List<JsonObject> providers = new ArrayList<>();
    private String oauthLogin;
    private int nextCommentId = 1;
    // state made while running
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<Integer, Otp> otps = new HashMap<>();
    private final Map<String, String> mailedCodes = new HashMap<>();
    private final Map<String, Remember> remembered = new HashMap<>();
    private final Map<String, Grant> grants = new HashMap<>();
    private final List<JsonObject> deviceTokens = new ArrayList<>(), contactMessages = new ArrayList<>();
    private String lastLang;

    static final class User {
        int id, company;
        String login, password, name, code, phone, color;
        JsonArray job;
        boolean otp = true, active = true;
    }

    static final class Menu {
        int id;
        Menu parent;
        String name, url, category, type;
        boolean banner;
        final List<Menu> children = new ArrayList<>();

        Menu root() { return parent == null ? this : parent.root(); }
    }

    /** A blog post or an event. */
    static final class Item {
        String model, name, teaser, subtitle, content, state, tz, eventAddress, mapLink;
        int id, visits;
        Menu menu;
        Instant date, begin, end;
        JsonArray address, country;
        List<Integer> tagIds, approvers;
        boolean featured;
        final Set<Integer> likes = new HashSet<>();
        final Map<Integer, String> participation = new HashMap<>();

        boolean published() { return "publish".equals(state); }

        Instant when() { return begin != null ? begin : date; }
    }

    static final class Comment { int id, resId, author; String model, body, state; Instant date; }

    static final class Notice { JsonObject data; Set<Integer> users; Instant time; }

    static final class Session { String id, lang; int uid; boolean pending; Instant expires; }

    static final class Otp { String code, purpose; Instant expires; int attempts; }

    record Remember(int uid, Instant expires) {}

    record Grant(int uid, int provider, Instant expires) {}

    record KV(String id, String name) {}

    /** A business error: HTTP 200 with result.code != 200. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final String type;

        ApiError(int code, String type, String message) {
            super(message);
            this.code = code;
            this.type = type;
        }
    }

    interface Handler { JsonElement call(Call c); }

    record Api(boolean needsSession, Handler handler) {}

    /** One API request: its params and session, and the session cookie to send back. */
    final class Call {
        final HttpExchange ex;
        final JsonObject p;
        final String lang;
        Session session;
        String setCookie;

        Call(HttpExchange ex, JsonObject p, String lang) {
            this.ex = ex;
            this.p = p;
            this.lang = lang;
        }

        User user() { return users.get(session.uid); }

        String base() { return baseUrl(ex); }
    }

    // ---- start, stop, and what a test may read -------------------------------------------------------------

    public static PortalStub start(int port) throws IOException {
        return start(port, Path.of(DEFAULT_SEED));
    }

    public static PortalStub start(int port, Path seed) throws IOException {
        return new PortalStub(port, seed);
    }

    private PortalStub(int port, Path seed) throws IOException {
        System.setProperty("java.awt.headless", "true");
        load(JsonParser.parseString(Files.readString(seed, StandardCharsets.UTF_8)).getAsJsonObject());
        routes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "portal-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last one-time code "mailed" to this address, or null. */
    public synchronized String lastOtp(String email) {
        return mailedCodes.get(email.trim().toLowerCase(Locale.ROOT));
    }

    /** The params.lang of the last API request, or null before the first one. */
    public synchronized String lastLang() {
        return lastLang;
    }

    /** The device tokens received, each {user, platform_type, device_token, date}. */
    public synchronized List<JsonObject> deviceTokens() {
        return deviceTokens.stream().map(JsonObject::deepCopy).collect(Collectors.toList());
    }

    /** The contact messages received: their params plus {user, date}. */
    public synchronized List<JsonObject> contactMessages() {
        return contactMessages.stream().map(JsonObject::deepCopy).collect(Collectors.toList());
    }

    /** The participation state of the user with this login in this event ("undefined" when none was given). */
    public synchronized String participation(int eventId, String login) {
        return items.get(EVENT + ":" + eventId).participation.getOrDefault(byLogin(login).id, "undefined");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path seed = Path.of(args.length > 1 ? args[1] : DEFAULT_SEED);
        PortalStub stub = start(port, seed);
        log("[stub] portal stub listening on http://127.0.0.1:" + stub.port() + "/ (seed " + seed + ")");
    }

    static void log(String line) {
        System.out.println(line);
        System.out.flush();
    }

    // ---- seed ----------------------------------------------------------------------------------------------

    private void load(JsonObject seed) {
        JsonObject s = seed.has("settings") ? seed.getAsJsonObject("settings") : new JsonObject();
        sessionDays = optInt(s, "session_days", sessionDays);
        otpMinutes = optInt(s, "otp_minutes", otpMinutes);
        otpAttempts = optInt(s, "otp_attempts", otpAttempts);
        rememberDays = optInt(s, "remember_days", rememberDays);
        tokenMinutes = optInt(s, "token_minutes", tokenMinutes);
        company = seed.getAsJsonObject("company");
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = o.get("id").getAsInt();
            u.login = o.get("login").getAsString();
            u.password = optStr(o, "password");
            u.name = o.get("name").getAsString();
            u.code = str(o, "user_code", String.format("EMP%04d", u.id));
            u.phone = optStr(o, "phone");
            u.color = optStr(o, "color");
            u.job = o.has("job_id") && o.get("job_id").isJsonArray() ? o.getAsJsonArray("job_id") : null;
            u.company = optInt(o, "company_id", company.get("id").getAsInt());
            u.otp = !o.has("otp") || o.get("otp").getAsBoolean();
            users.put(u.id, u);
        }
        seed.getAsJsonArray("tags").forEach(e -> tags.put(e.getAsJsonObject().get("id").getAsInt(),
                e.getAsJsonObject().get("name").getAsString()));
        seed.getAsJsonArray("menus").forEach(e -> menuTree.add(menu(e.getAsJsonObject(), null)));
        for (JsonObject o : expand(seed.getAsJsonArray("posts"))) {
            Item it = item(o, BLOG);
            it.teaser = optStr(o, "teaser");
            it.subtitle = optStr(o, "subtitle");
            it.content = optStr(o, "content");
            it.date = at(o);
        }
        for (JsonObject o : expand(seed.getAsJsonArray("events"))) {
            Item it = item(o, EVENT);
            it.tz = str(o, "tz", "UTC");
            ZoneId zone = ZoneId.of(it.tz);
            it.begin = LocalDate.now(zone).plusDays(optInt(o, "days", 0)).atTime(LocalTime.parse(str(o, "time", "09:00")))
                    .atZone(zone).toInstant();
            it.end = it.begin.plus(Duration.ofMinutes((long) (optDouble(o, "hours", 1) * 60)));
            Instant announced = it.begin.minus(Duration.ofDays(30));
            it.date = announced.isBefore(started) ? announced : started;
            it.content = optStr(o, "description");
            it.address = o.has("address") ? o.getAsJsonArray("address") : null;
            it.country = o.has("country") ? o.getAsJsonArray("country") : null;
            it.eventAddress = optStr(o, "event_address");
            it.mapLink = optStr(o, "map");
            if (o.has("participants")) {
                o.getAsJsonObject("participants").entrySet()
                        .forEach(p -> it.participation.put(Integer.parseInt(p.getKey()), p.getValue().getAsString()));
            }
        }
        for (JsonObject o : expand(seed.getAsJsonArray("comments"))) {
            Comment c = new Comment();
            c.id = nextCommentId++;
            c.model = o.get("model").getAsString();
            c.resId = o.get("res_id").getAsInt();
            c.author = o.get("author").getAsInt();
            c.body = o.get("body").getAsString();
            c.state = str(o, "state", "published");
            c.date = at(o);
            comments.add(c);
        }
        int id = 1;
        for (JsonObject o : expand(seed.getAsJsonArray("notifications"))) {
            Notice n = new Notice();
            n.time = at(o);
            n.users = o.has("users") ? new HashSet<>(ints(o.get("users"))) : null;
            n.data = obj("id", optInt(o, "id", id++), "title", optStr(o, "title"), "body", optStr(o, "body"),
                    "res_model", optStr(o, "res_model"), "res_id", optInt(o, "res_id", 0));
            notices.add(n);
        }
        JsonObject oauth = seed.getAsJsonObject("oauth");
        oauthLogin = optStr(oauth, "login");
        oauth.getAsJsonArray("providers").forEach(e -> providers.add(e.getAsJsonObject()));
    }

    /** A menu and its children; a child takes its category and type from its parent. */
    private Menu menu(JsonObject o, Menu parent) {
        Menu m = new Menu();
        m.id = o.get("id").getAsInt();
        m.parent = parent;
        m.name = o.get("name").getAsString();
        m.url = optStr(o, "url");
        m.category = str(o, "category", parent == null ? null : parent.category);
        m.type = str(o, "type", parent == null ? null : parent.type);
        m.banner = o.has("banner") && o.get("banner").getAsBoolean();
        menus.put(m.id, m);
        if (o.has("children")) o.getAsJsonArray("children").forEach(c -> m.children.add(menu(c.getAsJsonObject(), m)));
        return m;
    }

    private Item item(JsonObject o, String model) {
        Item it = new Item();
        it.model = model;
        it.id = o.get("id").getAsInt();
        it.menu = Objects.requireNonNull(menus.get(o.get("menu").getAsInt()), "menu of " + it.id);
        it.name = o.get("name").getAsString();
        it.state = str(o, "state", "publish");
        it.visits = optInt(o, "visits", 0);
        it.featured = o.has("featured") && o.get("featured").getAsBoolean();
        it.tagIds = ints(o.get("tags"));
        it.approvers = o.has("approvers") ? ints(o.get("approvers")) : new ArrayList<>(List.of(1));
        it.likes.addAll(ints(o.get("likes")));
        items.put(model + ":" + it.id, it);
        return it;
    }

    /** Seed entries with "series": n stand for n entries: %d in their texts becomes 1..n, and id, days, hours and
     * res_id advance by 1, step_days, step_hours and res_step. */
    private static List<JsonObject> expand(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array == null ? new JsonArray() : array) {
            JsonObject o = e.getAsJsonObject();
            int n = optInt(o, "series", 0);
            if (n == 0) out.add(o);
            for (int k = 1; k <= n; k++) {
                JsonObject c = new JsonObject();
                for (Map.Entry<String, JsonElement> f : o.entrySet()) {
                    JsonElement v = f.getValue();
                    c.add(f.getKey(), v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()
                            ? new JsonPrimitive(v.getAsString().replace("%d", String.valueOf(k))) : v);
                }
                for (String[] step : new String[][]{{"id", ""}, {"days", "step_days"}, {"hours", "step_hours"}, {"res_id", "res_step"}}) {
                    if (!o.has(step[0])) continue;
                    double v = o.get(step[0]).getAsDouble() + (k - 1) * (step[1].isEmpty() ? 1 : optDouble(o, step[1], 0));
                    c.addProperty(step[0], v == Math.rint(v) ? (Number) (long) v : (Number) v);
                }
                out.add(c);
            }
        }
        return out;
    }

    /** A seed time: "days" and "hours" from now (to the hour). */
    private Instant at(JsonObject o) {
        double hours = optDouble(o, "days", 0) * 24 + optDouble(o, "hours", 0);
        return started.truncatedTo(ChronoUnit.HOURS).plusSeconds((long) (hours * 3600));
    }

    // ---- HTTP ----------------------------------------------------------------------------------------------

    private void routes() {
        // AuthService
        api.put("signin", new Api(false, this::signIn));
        api.put("providers/signin", new Api(false, this::signInWithOAuth));
        api.put("signin/totp", new Api(false, c -> verified(c, checkOtp(c, "signin"))));
        api.put("signup", new Api(false, this::signUp));
        api.put("signup/totp", new Api(false, this::signUpTotp));
        api.put("resend_otp", new Api(false, this::resendOtp));
        api.put("change_password", new Api(true, this::changePassword));
        api.put("reset_password", new Api(false, this::resetPassword));
        api.put("reset_password/totp", new Api(false, this::resetPasswordTotp));
        api.put("session/logout", new Api(false, this::logout));
        api.put("providers", new Api(false, this::providers));
        // ContentApi
        api.put("form", new Api(true, this::form));
        api.put("form/contact_us", new Api(true, this::contactUs));
        api.put("home", new Api(true, this::home));
        api.put("blog_post/list", new Api(true, c -> page(c, BLOG)));
        api.put("event_event/list", new Api(true, c -> page(c, EVENT)));
        api.put("menu/get_data", new Api(true, c -> page(c, null)));
        api.put("blog_post/detail", new Api(true, c -> detail(c, BLOG)));
        api.put("event_event/detail", new Api(true, c -> detail(c, EVENT)));
        api.put("event_event/register_participation", new Api(true, this::register));
        api.put("post_like", new Api(true, this::like));
        api.put("search", new Api(true, this::search));
        api.put("mail/chatter_fetch", new Api(true, this::chatterFetch));
        api.put("mail/chatter_post", new Api(true, this::chatterPost));
        api.put("mail/chatter_edit", new Api(true, this::chatterEdit));
        api.put("mail/chatter_delete", new Api(true, this::chatterDelete));
        api.put("menu/list", new Api(true, this::menuList));
        api.put("notification/list", new Api(true, this::notifications));
        api.put("users/device_token", new Api(true, this::deviceToken));
    }

    private void handle(HttpExchange ex) {
        try {
            synchronized (this) {
                route(ex);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                failure(ex, 500, "server_error", String.valueOf(e));
            } catch (Exception ignored) {
                // the answer was already under way
            }
        } finally {
            ex.close();
        }
    }

    private void route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", ""), method = ex.getRequestMethod();
        Api a = api.get(path);
        if (a != null) {
            if (method.equals("POST")) api(ex, a);
            else failure(ex, 405, "method_not_allowed", "Use POST for /" + path);
        } else if (!method.equals("GET") && !method.equals("HEAD")) {
            boolean known = path.equals("signup/policy");
            failure(ex, known ? 405 : 404, known ? "method_not_allowed" : "not_found", "No such endpoint: " + method + " /" + path);
        } else if (path.equals("signup/policy")) {
            send(ex, 200, "application/pdf", policyPdf());
        } else if (path.equals("web/image")) {
            image(ex);
        } else if (path.equals("oauth/authorize")) {
            authorize(ex);
        } else if (path.equals("auth_oauth/signin")) {
            html(ex, 200, "Signed in", "<p>You are signed in. You can close this page.</p>");
        } else if (path.matches("content/(blog\\.post|event\\.event)/\\d+")) {
            Item it = items.get(path.substring(8).replace('/', ':'));
            if (it == null || !it.published()) {
                html(ex, 404, "Not found", "<p>This page does not exist.</p>");
            } else {
                html(ex, 200, it.name, (it.subtitle != null ? "<h2>" + esc(it.subtitle) + "</h2>" : "")
                        + (it.begin != null ? "<p>" + TS.format(it.begin) + " UTC, " + esc(it.eventAddress) + "</p>" : "")
                        + Objects.toString(it.content, ""));
            }
        } else {
            failure(ex, 404, "not_found", "No such endpoint: " + method + " /" + path);
        }
    }

    private void api(HttpExchange ex, Api a) throws IOException {
        JsonObject p;
        try {
            p = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("params");
            Objects.requireNonNull(p);
        } catch (RuntimeException e) {
            failure(ex, 400, "bad_request", "The body must be a JSON object {\"params\": {...}}");
            return;
        }
        Call c = new Call(ex, p, str(p, "lang", "en_US"));
        lastLang = c.lang;
        c.session = session(ex, false);
        if (c.session != null) c.session.lang = c.lang;
        if (a.needsSession() && c.session == null) {
            failure(ex, 401, "session_expired", "Your session has expired. Please sign in again.");
            return;
        }
        JsonObject result = new JsonObject();
        try {
            JsonElement response = a.handler().call(c);
            result.addProperty("code", 200);
            result.add("error_type", JsonNull.INSTANCE);
            result.addProperty("message", OK_TEXT.getOrDefault(c.lang, OK_TEXT.get("en_US")));
            result.add("response", response == null ? JsonNull.INSTANCE : response);
        } catch (ApiError e) {
            result.addProperty("code", e.code);
            result.addProperty("error_type", e.type);
            result.addProperty("message", e.getMessage());
            // No "response" key: the app reads some answers as JsonObject, and Gson rejects a null JsonObject.
        }
        if (c.setCookie != null) ex.getResponseHeaders().add("Set-Cookie", c.setCookie);
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(obj("result", result)).getBytes(StandardCharsets.UTF_8),
                result.get("code").getAsInt() == 200 ? "" : " (" + result.get("error_type").getAsString() + ")");
    }

    /** An HTTP error with a FailureResponse body. */
    private void failure(HttpExchange ex, int status, String type, String message) throws IOException {
        JsonObject body = obj("statusCode", status, "error_type", type, "message", message);
        send(ex, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** A page as the portal's website lays it out: the detail screens measure its main and #wrap heights. */
    private void html(HttpExchange ex, int status, String title, String body) throws IOException {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, "
                + "initial-scale=1\"><title>" + esc(title) + "</title></head><body><main><div id=\"wrap\"><h1>" + esc(title) + "</h1>"
                + body + "</div></main></body></html>";
        send(ex, status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body, String... note) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        log("[http] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status + String.join("", note));
    }

    static String baseUrl(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/";
    }

    /** The values of one cookie; the Cookie header is read leniently (attributes such as Expires or Path are skipped). */
    private static List<String> cookies(HttpExchange ex, String name) {
        List<String> out = new ArrayList<>();
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String part : header.split(";")) {
                int eq = part.indexOf('=');
                if (eq > 0 && part.substring(0, eq).trim().equals(name)) out.add(part.substring(eq + 1).trim());
            }
        }
        return out;
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String part : raw == null ? new String[0] : raw.split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(part.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    // ---- sessions and one-time codes -----------------------------------------------------------------------

    /** The request's live session: a signed-in one, or (with pendingToo) also one still waiting for its code. */
    private Session session(HttpExchange ex, boolean pendingToo) {
        sessions.values().removeIf(s -> s.expires.isBefore(Instant.now()));
        for (String id : cookies(ex, SESSION_COOKIE)) {
            Session s = sessions.get(id);
            if (s != null && (pendingToo || !s.pending)) return s;
        }
        return null;
    }

    /** Opens a session and sets its cookie on the answer. */
    private void openSession(Call c, User u, boolean pending) {
        Session s = new Session();
        s.id = token(16);
        s.uid = u.id;
        s.pending = pending;
        s.lang = c.lang;
        long maxAge = Duration.ofDays(pending ? 1 : sessionDays).getSeconds();
        s.expires = Instant.now().plusSeconds(maxAge);
        sessions.put(s.id, s);
        if (!pending) c.session = s;
        c.setCookie = SESSION_COOKIE + "=" + s.id + "; Expires=" + COOKIE_DATE.format(s.expires) + "; Max-Age=" + maxAge
                + "; HttpOnly; Path=/";
    }

    /** Signs the user in: a session cookie and the user; with remember, also a remember-device cookie in the body. */
    private JsonObject signedIn(Call c, User u, boolean remember) {
        Session pending = session(c.ex, true);
        if (pending != null && pending.pending) sessions.remove(pending.id);
        openSession(c, u, false);
        JsonObject r = obj("status", true, "user", authModel(u, c.base()));
        if (remember) {
            String value = token(24);
            remembered.put(value, new Remember(u.id, Instant.now().plus(Duration.ofDays(rememberDays))));
            r.add("remember", obj("key", REMEMBER_COOKIE, "value", value, "max_age", rememberDays * 86400L,
                    "httponly", true, "samesite", "Lax"));
        }
        log("[auth] " + u.login + " signed in" + (remember ? " (device remembered)" : ""));
        return r;
    }

    private JsonObject verified(Call c, User u) {
        return signedIn(c, u, optBool(c.p, "remember"));
    }

    private void issueOtp(User u, String purpose, String lang) {
        Otp o = new Otp();
        o.code = String.format("%06d", random.nextInt(1_000_000));
        o.purpose = purpose;
        o.expires = Instant.now().plus(Duration.ofMinutes(otpMinutes));
        otps.put(u.id, o);
        mailedCodes.put(u.login.toLowerCase(Locale.ROOT), o.code);
        log("[mail] to " + u.login + " (" + lang + "): your " + purpose + " code is " + o.code + ", valid for "
                + otpMinutes + " minutes");
    }

    /** Checks uid + totp_token against the code issued for this purpose; a good code is used up, and too many wrong
     * ones void it (resend_otp then mails a new one). */
    private User checkOtp(Call c, String purpose) {
        int uid = reqInt(c.p, "uid");
        String code = reqStr(c.p, "totp_token").trim();
        Otp o = otps.get(uid);
        if (o != null && o.code == null && o.purpose.equals(purpose))
            throw new ApiError(400, "totp", "Too many incorrect codes. Please request a new code.");
        if (o == null || !o.purpose.equals(purpose) || o.expires.isBefore(Instant.now()))
            throw new ApiError(400, "totp", "The verification code has expired. Please request a new code.");
        if (!o.code.equals(code)) {
            if (++o.attempts >= otpAttempts) o.code = null;
            throw new ApiError(400, "totp", "The verification code is incorrect.");
        }
        otps.remove(uid);
        return users.get(uid);
    }

    private String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private User byLogin(String login) {
        String l = login == null ? "" : login.trim();
        return users.values().stream().filter(u -> u.login.equalsIgnoreCase(l)).findFirst().orElse(null);
    }

    /** Checks password + confirm_password as the app's forms do (6 to 50 characters, no spaces). */
    private String newPassword(Call c) {
        String pw = reqStr(c.p, "password");
        if (pw.length() < 6 || pw.length() > 50 || pw.contains(" "))
            throw new ApiError(400, "password", "The password must be 6 to 50 characters long and contain no spaces.");
        if (!pw.equals(reqStr(c.p, "confirm_password")))
            throw new ApiError(400, "confirm_password", "The passwords do not match.");
        return pw;
    }

    // ---- AuthService ---------------------------------------------------------------------------------------

    /** signin: a wrong e-mail is error "login", a wrong password "password". A user without a code step, or with a
     * remember cookie of this account, is signed in at once; else a code is mailed and the answer is {id}. */
    private JsonElement signIn(Call c) {
        User u = byLogin(reqStr(c.p, "login"));
        if (u == null || !u.active) throw new ApiError(400, "login", u == null
                ? "No account is registered with this e-mail." : "This account has not been activated yet.");
        if (u.password == null || !u.password.equals(reqStr(c.p, "password")))
            throw new ApiError(400, "password", "The password is incorrect.");
        boolean trusted = cookies(c.ex, REMEMBER_COOKIE).stream().map(remembered::get)
                .anyMatch(r -> r != null && r.uid() == u.id && r.expires().isAfter(Instant.now()));
        if (!u.otp || trusted) return signedIn(c, u, false);
        issueOtp(u, "signin", c.lang);
        openSession(c, u, true);
        return obj("id", u.id);
    }

    private JsonElement signInWithOAuth(Call c) {
        int provider = reqInt(c.p, "provider_id");
        Grant g = grants.get(reqStr(c.p, "access_token"));
        if (g == null || g.provider() != provider || g.expires().isBefore(Instant.now()))
            throw new ApiError(400, "access_token", "The access token is invalid or has expired.");
        User u = users.get(g.uid());
        if (!u.active) throw new ApiError(400, "login", "This account has not been activated yet.");
        return signedIn(c, u, false);
    }

    /** signup: a new e-mail gets an inactive account and a code; signup/totp sets its password and activates it. */
    private JsonElement signUp(Call c) {
        String login = reqStr(c.p, "login").trim();
        if (!login.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(400, "login", "Please enter a valid e-mail address.");
        User u = byLogin(login);
        if (u != null && u.active) throw new ApiError(400, "login", "An account with this e-mail already exists.");
        if (u == null) {
            u = new User();
            u.id = users.keySet().stream().max(Integer::compare).orElse(0) + 1;
            u.login = login.toLowerCase(Locale.ROOT);
            u.name = Arrays.stream(login.substring(0, login.indexOf('@')).split("[._-]+")).filter(w -> !w.isEmpty())
                    .map(w -> Character.toUpperCase(w.charAt(0)) + w.substring(1)).collect(Collectors.joining(" "));
            u.code = String.format("EMP%04d", u.id);
            u.company = company.get("id").getAsInt();
            u.active = false;
            users.put(u.id, u);
        }
        issueOtp(u, "signup", c.lang);
        return obj("uid", u.id, "password_type", "new");
    }

    private JsonElement signUpTotp(Call c) {
        String pw = newPassword(c);
        User u = checkOtp(c, "signup");
        u.password = pw;
        u.active = true;
        return verified(c, u);
    }

    private JsonElement resendOtp(Call c) {
        int uid = reqInt(c.p, "uid");
        Otp o = otps.get(uid);
        if (o == null) throw new ApiError(400, "uid", "There is no verification waiting for this account.");
        issueOtp(users.get(uid), o.purpose, c.lang);
        return new JsonObject();
    }

    private JsonElement changePassword(Call c) {
        c.user().password = newPassword(c);
        log("[auth] " + c.user().login + " changed the password");
        return new JsonObject();
    }

    private JsonElement resetPassword(Call c) {
        User u = byLogin(reqStr(c.p, "login"));
        if (u == null || !u.active) throw new ApiError(400, "login", "No account is registered with this e-mail.");
        issueOtp(u, "reset", c.lang);
        return obj("uid", u.id, "password_type", "reset");
    }

    /** reset_password/totp: sets the new password, ends the account's other sessions and signs it in. */
    private JsonElement resetPasswordTotp(Call c) {
        String pw = newPassword(c);
        User u = checkOtp(c, "reset");
        u.password = pw;
        sessions.values().removeIf(s -> s.uid == u.id);
        return verified(c, u);
    }

    private JsonElement logout(Call c) {
        Session s = session(c.ex, true);
        if (s != null) sessions.remove(s.id);
        c.setCookie = SESSION_COOKIE + "=deleted; Expires=Thu, 01-Jan-1970 00:00:00 GMT; Max-Age=0; HttpOnly; Path=/";
        return new JsonObject();
    }

    /** providers: the OAuth providers, auth_endpoint made absolute on this server. */
    private JsonElement providers(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject pr : providers) {
            JsonObject o = pr.deepCopy();
            String endpoint = o.get("auth_endpoint").getAsString();
            o.addProperty("auth_endpoint", endpoint.startsWith("/") ? c.base() + endpoint.substring(1) : endpoint);
            o.addProperty("redirect_uri", c.base() + "auth_oauth/signin");
            out.add(o);
        }
        return out;
    }

    /** The stand-in authorize page of an implicit-grant OAuth server: it signs in login_hint (or the seed's OAuth
     * account) at once and redirects to redirect_uri#access_token=...&token_type=Bearer&expires_in=... */
    private void authorize(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex);
        String redirect = q.get("redirect_uri"), fragment;
        if (redirect == null || redirect.isEmpty()) {
            html(ex, 400, "Sign-in failed", "<p>The request has no redirect_uri.</p>");
            return;
        }
        JsonObject provider = providers.stream().filter(p -> p.get("enabled").getAsBoolean()
                && p.get("client_id").getAsString().equals(q.get("client_id"))).findFirst().orElse(null);
        User u = byLogin(q.getOrDefault("login_hint", oauthLogin));
        if (!"token".equals(q.get("response_type"))) {
            fragment = "error=unsupported_response_type&error_description=" + enc("Only response_type=token is supported.");
        } else if (provider == null) {
            // An unknown or disabled client_id still redirects, with unauthorized_client. An OAuth
            // authorization server must instead show this error to the user and not redirect.
            fragment = "error=unauthorized_client&error_description=" + enc("Unknown or disabled client_id.");
        } else if (u == null) {
            fragment = "error=access_denied&error_description=" + enc("No such account.");
        } else {
            String token = token(24);
            grants.put(token, new Grant(u.id, provider.get("id").getAsInt(), Instant.now().plus(Duration.ofMinutes(tokenMinutes))));
            fragment = "access_token=" + token + "&token_type=Bearer&expires_in=" + tokenMinutes * 60
                    + (q.containsKey("scope") ? "&scope=" + enc(q.get("scope")) : "");
            log("[oauth] issued an access token for " + u.login);
        }
        if (q.containsKey("state")) fragment += "&state=" + enc(q.get("state"));
        // Any redirect_uri is followed, with no comparison against the one that providers hands
        // out. An OAuth server compares it with the client's registered redirect URI before
        // redirecting.
        String location = redirect + "#" + fragment;
        ex.getResponseHeaders().set("Location", location);
        html(ex, 302, "Redirecting", "<p><a href=\"" + esc(location) + "\">Continue</a></p>");
    }

    // ---- ContentApi ----------------------------------------------------------------------------------------

    private JsonElement menuList(Call c) {
        JsonArray menu = new JsonArray();
        for (Menu m : menuTree) {
            JsonObject o = menuJson(m);
            o.add("child_id", json(m.children.stream().map(PortalStub::menuJson)));
            menu.add(o);
        }
        return obj("user", authModel(c.user(), c.base()), "menu", menu);
    }

    private static JsonObject menuJson(Menu m) {
        return obj("id", m.id, "name", m.name, "url", Objects.toString(m.url, ""), "article_category", m.category,
                "article_type", m.type);
    }

    /** home: the featured posts and events as banners, the latest news, the coming events. */
    private JsonElement home(Call c) {
        User u = c.user();
        List<Item> all = items.values().stream().filter(Item::published).collect(Collectors.toList());
        return obj("banners", all.stream().filter(it -> it.featured).sorted(newestFirst()).map(it -> simple(it, u, c.base())),
                "news", all.stream().filter(it -> it.model.equals(BLOG) && "news".equals(it.menu.root().category))
                        .sorted(newestFirst()).limit(5).map(it -> simple(it, u, c.base())),
                "events", all.stream().filter(it -> it.model.equals(EVENT) && it.end.isAfter(Instant.now()))
                        .sorted(Comparator.comparing((Item it) -> it.begin)).limit(5).map(it -> simple(it, u, c.base())));
    }

    /**
     * One page of news or events (blog_post/list, event_event/list), or of a menu's items (menu/get_data: model null,
     * params.id the menu). The category is additional_domain's "menu_id.app_show_on_tab" or "wb_menu_id.article_type"
     * (a top menu's category); additional_domain may narrow it by sub_menu_id, tag_ids and date (yyyy-MM).
     */
    private JsonElement page(Call c, String model) {
        int offset = optInt(c.p, "offset", 0), limit = optInt(c.p, "limit", 20);
        if (offset < 0 || limit <= 0) throw new ApiError(400, "paging", "offset must be 0 or more and limit more than 0.");
        JsonObject dom = c.p.has("additional_domain") && c.p.get("additional_domain").isJsonObject()
                ? c.p.getAsJsonObject("additional_domain") : new JsonObject();
        Menu scope = null, root = null;
        boolean unknownTab = false;
        if (model == null) {
            scope = menus.get(reqInt(c.p, "id"));
            if (scope == null) throw new ApiError(404, "not_found", "This menu does not exist.");
            root = scope.root();
            model = "events".equals(root.type) ? EVENT : BLOG;
        } else {
            String first = model.equals(BLOG) ? "menu_id.app_show_on_tab" : "wb_menu_id.article_type";
            String tab = str(dom, first, optStr(dom, model.equals(BLOG) ? "wb_menu_id.article_type" : "menu_id.app_show_on_tab"));
            if (tab != null) {
                root = menuTree.stream().filter(m -> tab.equals(m.category)).findFirst().orElse(null);
                unknownTab = root == null;
            }
        }
        final String mdl = model;
        final Menu r = root, s = scope;
        final boolean none = unknownTab;
        List<Item> category = items.values().stream().filter(it -> it.model.equals(mdl) && it.published() && !none)
                .filter(it -> r == null || it.menu.root() == r).filter(it -> s == null || s == r || it.menu == s)
                .filter(domain(c.p.get("domain"))).collect(Collectors.toList());
        Integer sub = dom.has("sub_menu_id") && !dom.get("sub_menu_id").isJsonNull() ? optInt(dom, "sub_menu_id", 0) : null;
        List<Integer> tagIds = ints(dom.get("tag_ids"));
        String date = optStr(dom, "date");
        List<Item> found = category.stream().filter(it -> sub == null || it.menu.id == sub)
                .filter(it -> tagIds.isEmpty() || it.tagIds.stream().anyMatch(tagIds::contains))
                .filter(it -> date == null || date.isEmpty() || month(it).id().equals(date))
                .sorted(order(c.p.get("order"), newestFirst())).collect(Collectors.toList());
        JsonObject out = obj(mdl.equals(EVENT) ? "events" : "news", found.stream().skip(offset).limit(limit)
                .map(it -> pick(simple(it, c.user(), c.base()), c.p.get("fields"))));
        out.add("tags", keyValues(category.stream().flatMap(it -> it.tagIds.stream()).distinct().sorted()
                .map(t -> new KV(String.valueOf(t), tags.get(t)))));
        out.add("sub_menus", keyValues(r == null ? Stream.empty() : r.children.stream().map(m -> new KV(String.valueOf(m.id), m.name))));
        out.add("dates", keyValues(mdl.equals(BLOG) ? Stream.empty()
                : category.stream().sorted(Comparator.comparing((Item it) -> it.begin)).map(PortalStub::month).distinct()));
        out.add("banner", obj("show_menu_banner", r != null && r.banner, "menu_title", r != null ? r.name : "",
                "banner_url", r != null && r.banner ? c.base() + "web/image?model=website.menu&id=" + r.id + "&field=banner" : null));
        return out;
    }

    private static JsonArray keyValues(Stream<KV> kvs) {
        return (JsonArray) json(kvs.map(kv -> obj("id", kv.id(), "name", kv.name())));
    }

    private static KV month(Item it) {
        return new KV(DateTimeFormatter.ofPattern("yyyy-MM").withZone(ZoneOffset.UTC).format(it.when()),
                DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US).withZone(ZoneOffset.UTC).format(it.when()));
    }

    /** The request's domain, e.g. [["state","=","publish"]], over the fields state, id and name. */
    private static Predicate<Item> domain(JsonElement domain) {
        Predicate<Item> all = it -> true;
        if (domain == null || !domain.isJsonArray()) return all;
        for (JsonElement e : domain.getAsJsonArray()) {
            if (!e.isJsonArray() || e.getAsJsonArray().size() != 3)
                throw new ApiError(400, "domain", "Each domain term must be [field, operator, value].");
            JsonArray t = e.getAsJsonArray();
            String field = t.get(0).getAsString(), op = t.get(1).getAsString(), value = t.get(2).getAsString();
            Function<Item, String> get = switch (field) {
                case "state" -> it -> it.state;
                case "id" -> it -> String.valueOf(it.id);
                case "name" -> it -> it.name;
                default -> throw new ApiError(400, "domain", "Unsupported domain field: " + field);
            };
            all = all.and(switch (op) {
                case "=" -> it -> value.equals(get.apply(it));
                case "!=" -> it -> !value.equals(get.apply(it));
                case "ilike" -> it -> get.apply(it).toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT));
                default -> throw new ApiError(400, "domain", "Unsupported domain operator: " + op);
            });
        }
        return all;
    }

    private static Comparator<Item> newestFirst() {
        return Comparator.comparing(Item::when).thenComparing(it -> it.id).reversed();
    }

    /** An order such as ["name asc"] or "create_date desc"; empty means the fallback. */
    private static Comparator<Item> order(JsonElement order, Comparator<Item> fallback) {
        List<String> specs = new ArrayList<>();
        if (order != null && order.isJsonArray()) order.getAsJsonArray().forEach(e -> specs.add(e.getAsString()));
        else if (order != null && order.isJsonPrimitive()) specs.addAll(Arrays.asList(order.getAsString().split(",")));
        Comparator<Item> cmp = null;
        for (String spec : specs) {
            String[] w = spec.trim().split("\\s+");
            if (w[0].isEmpty()) continue;
            Comparator<Item> one = switch (w[0]) {
                case "name" -> Comparator.comparing((Item it) -> it.name.toLowerCase(Locale.ROOT));
                case "id" -> Comparator.comparing((Item it) -> it.id);
                case "visits" -> Comparator.comparing((Item it) -> it.visits);
                case "likes" -> Comparator.comparing((Item it) -> it.likes.size());
                case "date", "create_date", "write_date", "post_date", "date_begin" -> Comparator.comparing(Item::when);
                default -> throw new ApiError(400, "order", "Unsupported order field: " + w[0]);
            };
            one = w.length > 1 && w[1].equalsIgnoreCase("desc") ? one.reversed() : one;
            cmp = cmp == null ? one : cmp.thenComparing(one);
        }
        return cmp == null ? fallback : cmp.thenComparing(fallback);
    }

    private Item find(String model, int id) {
        if (!BLOG.equals(model) && !EVENT.equals(model)) throw new ApiError(400, "model", "Unsupported model: " + model);
        Item it = items.get(model + ":" + id);
        if (it == null || !it.published()) throw new ApiError(404, "not_found",
                (model.equals(BLOG) ? "This article" : "This event") + " does not exist or is no longer published.");
        return it;
    }

    /** A list row (SimpleBlog). */
    private JsonObject simple(Item it, User u, String base) {
        boolean event = it.model.equals(EVENT);
        return obj("id", it.id, "name", it.name, "teaser", it.teaser, "subtitle", it.subtitle, "cover_url", cover(it, base),
                "visits", it.visits, "likes", it.likes.size(), "website_message_count", visibleComments(it, u.id).size(),
                "country_id", event ? it.country : null, "date_begin", event ? it.begin : null, "model", it.model);
    }

    private static String cover(Item it, String base) {
        return base + "web/image?model=" + it.model + "&id=" + it.id + "&field=cover";
    }

    /** blog_post/detail and event_event/detail (DetailNews, DetailEvent); each read counts as a visit. */
    private JsonElement detail(Call c, String model) {
        Item it = find(model, reqInt(c.p, "id"));
        it.visits++;
        User u = c.user();
        JsonArray tagList = (JsonArray) json(it.tagIds.stream().map(t -> obj("id", t, "name", tags.get(t))));
        JsonObject o = obj("id", it.id, "name", it.name, "cover_url", cover(it, c.base()), "visits", it.visits,
                "likes", it.likes.size(), "liked", it.likes.contains(u.id), "website_message_count", visibleComments(it, u.id).size(),
                "approver_ids", json(it.approvers.stream().map(users::get).filter(Objects::nonNull).map(this::profile)),
                "content_url", c.base() + "content/" + it.model + "/" + it.id);
        if (model.equals(BLOG)) {
            put(o, "teaser", it.teaser);
            put(o, "subtitle", it.subtitle);
            put(o, "content", it.content);
            put(o, "blog_id", m2o(it.menu.id, it.menu.name));
            put(o, "tag_ids", tagList);
        } else {
            put(o, "description", it.content);
            put(o, "date_begin", it.begin);
            put(o, "date_end", it.end);
            put(o, "date_tz", it.tz);
            put(o, "address_id", it.address);
            put(o, "event_address", Objects.toString(it.eventAddress, ""));
            put(o, "participation_state", it.participation.getOrDefault(u.id, "undefined"));
            put(o, "google_map_link", it.mapLink);
            put(o, "custom_tag_ids", tagList);
        }
        return pick(o, c.p.get("fields"));
    }

    /** post_like toggles the user's like. */
    private JsonElement like(Call c) {
        Item it = find(reqStr(c.p, "model"), reqInt(c.p, "id"));
        int uid = c.session.uid;
        if (!it.likes.remove(uid)) it.likes.add(uid);
        return obj("id", it.id, "likes", it.likes.size(), "liked", it.likes.contains(uid));
    }

    private JsonElement register(Call c) {
        Item it = find(EVENT, reqInt(c.p, "id"));
        String state = switch (reqStr(c.p, "register_action")) {
            case "accept" -> "accepted";
            case "tentative" -> "tentative";
            case "decline" -> "decline";
            default -> throw new ApiError(400, "register_action", "register_action must be accept, tentative or decline.");
        };
        it.participation.put(c.session.uid, state);
        log("[event] " + c.user().login + " -> " + it.name + ": " + state);
        return obj("id", it.id, "participation_state", state);
    }

    /** search: term in the names, teasers and subtitles of news (app_news), events (app_event) or both (app). */
    private JsonElement search(Call c) {
        List<String> models = switch (str(c.p, "search_type", "app")) {
            case "app" -> List.of(BLOG, EVENT);
            case "app_news" -> List.of(BLOG);
            case "app_event" -> List.of(EVENT);
            default -> throw new ApiError(400, "search_type", "search_type must be app, app_news or app_event.");
        };
        String term = str(c.p, "term", "").trim().toLowerCase(Locale.ROOT);
        String tab = c.p.has("options") && c.p.get("options").isJsonObject()
                ? optStr(c.p.getAsJsonObject("options"), "app_show_on_tab") : null;
        if (term.isEmpty()) return new JsonArray();
        return json(items.values().stream().filter(it -> models.contains(it.model) && it.published())
                .filter(it -> tab == null || tab.equals(it.menu.root().category))
                .filter(it -> (it.name + " " + Objects.toString(it.teaser, "") + " " + Objects.toString(it.subtitle, ""))
                        .toLowerCase(Locale.ROOT).contains(term))
                .sorted(order(c.p.get("order"), newestFirst())).limit(Math.max(0, optInt(c.p, "limit", 20)))
                .map(it -> obj("model", it.model, "id", it.id, "name", it.name, "teaser", it.teaser, "date_begin", it.begin,
                        "cover_url", cover(it, c.base()))));
    }

    /** The comments a user may see: the published ones and all of the user's own. */
    private List<Comment> visibleComments(Item it, int uid) {
        return comments.stream().filter(cm -> cm.model.equals(it.model) && cm.resId == it.id
                && ("published".equals(cm.state) || cm.author == uid)).collect(Collectors.toList());
    }

    private JsonObject commentJson(Comment cm, String base) {
        User a = users.get(cm.author);
        return obj("id", cm.id, "author_id", m2o(a.id, a.name), "avatar_src", avatar(a, base), "body", cm.body,
                "comment_state", cm.state, "date", cm.date, "create_uid", m2o(a.id, a.name));
    }

    private JsonElement chatterFetch(Call c) {
        Item it = find(reqStr(c.p, "model"), reqInt(c.p, "res_id"));
        boolean asc = str(c.p, "order", "").trim().toLowerCase(Locale.ROOT).endsWith("asc");
        Comparator<Comment> byDate = Comparator.comparing((Comment cm) -> cm.date).thenComparing(cm -> cm.id);
        return json(visibleComments(it, c.session.uid).stream().sorted(asc ? byDate : byDate.reversed())
                .skip(Math.max(0, optInt(c.p, "offset", 0))).limit(Math.max(0, optInt(c.p, "limit", 20)))
                .map(cm -> pick(commentJson(cm, c.base()), c.p.get("fields"))));
    }

    /** chatter_post: a new comment stays unpublished (seen only by its author) until a moderator publishes it. */
    private JsonElement chatterPost(Call c) {
        Item it = find(reqStr(c.p, "model"), reqInt(c.p, "res_id"));
        Comment cm = new Comment();
        cm.id = nextCommentId++;
        cm.model = it.model;
        cm.resId = it.id;
        cm.author = c.session.uid;
        cm.body = commentBody(c);
        cm.state = "unpublished";
        cm.date = Instant.now();
        comments.add(cm);
        return commentJson(cm, c.base());
    }

    private String commentBody(Call c) {
        String message = reqStr(c.p, "message").trim();
        if (message.isEmpty()) throw new ApiError(400, "message", "The comment is empty.");
        return "<p>" + esc(message).replace("\n", "<br>") + "</p>";
    }

    /** The comment with params.id, if the signed-in user wrote it. */
    private Comment ownComment(Call c) {
        int id = reqInt(c.p, "id");
        Comment cm = comments.stream().filter(x -> x.id == id).findFirst()
                .orElseThrow(() -> new ApiError(404, "not_found", "This comment does not exist."));
        if (cm.author != c.session.uid) throw new ApiError(403, "access_denied", "You can only change your own comments.");
        return cm;
    }

    private JsonElement chatterEdit(Call c) {
        Comment cm = ownComment(c);
        cm.body = commentBody(c);
        return commentJson(cm, c.base());
    }

    private JsonElement chatterDelete(Call c) {
        comments.remove(ownComment(c));
        return new JsonObject();
    }

    /** notification/list: the user's notifications, newest first, sent by user 1. */
    private JsonElement notifications(Call c) {
        int uid = c.session.uid;
        User sender = users.get(1);
        return obj("notifications", json(notices.stream().filter(n -> n.users == null || n.users.contains(uid))
                .sorted(Comparator.comparing((Notice n) -> n.time).reversed())
                .skip(Math.max(0, optInt(c.p, "offset", 0))).limit(Math.max(0, optInt(c.p, "limit", 20))).map(n -> {
                    JsonObject o = n.data.deepCopy();
                    put(o, "push_time", n.time);
                    put(o, "create_uid", sender != null ? m2o(sender.id, sender.name) : null);
                    put(o, "avatar_src", sender != null ? avatar(sender, c.base()) : null);
                    return pick(o, c.p.get("fields"));
                })));
    }

    /** form: one record of res.company or res.users, with the requested fields. */
    private JsonElement form(Call c) {
        String model = reqStr(c.p, "model");
        int id = reqInt(c.p, "id"), companyId = company.get("id").getAsInt();
        if (model.equals("res.company")) {
            if (id != companyId)
                throw new ApiError(404, "not_found", "This company does not exist.");
            return pick(company.deepCopy(), c.p.get("fields"));
        }
        if (!model.equals("res.users")) throw new ApiError(400, "model", "Unsupported model: " + model);
        User u = users.get(id);
        if (u == null) throw new ApiError(404, "not_found", "This user does not exist.");
        return pick(profile(u), c.p.get("fields"));
    }

    /** form/contact_us: keeps the message and "mails" it to email_to (else the company). */
    private JsonElement contactUs(Call c) {
        if (reqStr(c.p, "subject").isBlank()) throw new ApiError(400, "subject", "Please enter a subject.");
        if (reqStr(c.p, "description").isBlank()) throw new ApiError(400, "description", "Please enter a message.");
        JsonObject m = c.p.deepCopy();
        m.addProperty("user", c.user().login);
        m.addProperty("date", TS.format(Instant.now()));
        contactMessages.add(m);
        log("[mail] to " + str(c.p, "email_to", company.get("email").getAsString()) + " (" + c.lang + "): contact message \""
                + optStr(c.p, "subject") + "\" from " + optStr(c.p, "name") + " <" + optStr(c.p, "email_from") + ">");
        return new JsonObject();
    }

    private JsonElement deviceToken(Call c) {
        String token = reqStr(c.p, "device_token");
        if (token.isBlank()) throw new ApiError(400, "device_token", "The device token is empty.");
        deviceTokens.removeIf(t -> t.get("device_token").getAsString().equals(token));
        deviceTokens.add(obj("user", c.user().login, "platform_type", str(c.p, "platform_type", "android"),
                "device_token", token, "date", Instant.now()));
        log("[push] device token of " + c.user().login + ": " + token);
        return new JsonObject();
    }

    // ---- users, images, the policy PDF ---------------------------------------------------------------------

    /** AuthenticationModel: {id, name, user_code, avatar_src}. */
    private JsonObject authModel(User u, String base) {
        return obj("id", u.id, "name", u.name, "user_code", u.code, "avatar_src", avatar(u, base));
    }

    /** UserProfile: {id, name, login, phone, company_id, job_id}. */
    private JsonObject profile(User u) {
        return obj("id", u.id, "name", u.name, "login", u.login, "phone", u.phone,
                "company_id", m2o(u.company, company.get("name").getAsString()), "job_id", u.job);
    }

    private static String avatar(User u, String base) {
        return base + "web/image?model=res.users&id=" + u.id + "&field=avatar_128";
    }

    /** web/image?model=&id=&field=: a PNG of one colour (a user's own colour for res.users). */
    private void image(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex);
        String model = q.getOrDefault("model", ""), field = q.getOrDefault("field", ""), id = q.getOrDefault("id", "");
        User u = model.equals("res.users") && id.matches("\\d{1,9}") ? users.get(Integer.parseInt(id)) : null;
        if (!id.matches("\\d{1,9}") || model.equals("res.users") && u == null
                || (model.equals(BLOG) || model.equals(EVENT)) && !items.containsKey(model + ":" + id)) {
            failure(ex, 404, "not_found", "No such image");
            return;
        }
        Color color = u != null && u.color != null ? Color.decode(u.color)
                : Color.getHSBColor(Math.floorMod((model + id + field).hashCode(), 360) / 360f, 0.45f, 0.8f);
        boolean wide = field.equals("cover") || field.equals("banner");
        int w = field.matches(".*_\\d{1,4}") ? Math.min(1024, Integer.parseInt(field.replaceAll(".*_", ""))) : wide ? 640 : 256;
        int h = wide ? 360 : w;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[w * h];
        Arrays.fill(pixels, color.getRGB());
        img.setRGB(0, 0, w, h, pixels, 0, w);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        send(ex, 200, "image/png", png.toByteArray());
    }

    /** The sign-up policy: a one-page PDF written by hand (ASCII only, so string offsets are byte offsets). */
    private byte[] policyPdf() {
        String[] lines = {"Sign-up policy", company.get("name").getAsString(), "",
                "1. Your portal account is personal. Do not share your password.",
                "2. Sign-in codes are sent to your company e-mail address.",
                "3. Comments are checked before other colleagues can see them.",
                "4. News and events are for employees only; do not forward them outside the company.",
                "5. You can change your password at any time in your profile."};
        StringBuilder text = new StringBuilder("BT\n/F1 18 Tf\n72 770 Td\n22 TL\n");
        for (int i = 0; i < lines.length; i++) {
            text.append('(').append(lines[i].replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
            if (i == 0) text.append("/F1 11 Tf\n16 TL\n");
        }
        String stream = text.append("ET").toString();
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    // ---- JSON helpers --------------------------------------------------------------------------------------

    /** An object from key, value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static void put(JsonObject o, String key, Object v) {
        JsonElement e = json(v);
        if (e != null) o.add(key, e);
    }

    /** JSON of a value: Instants as "yyyy-MM-dd HH:mm:ss" UTC, streams as arrays. */
    static JsonElement json(Object v) {
        if (v == null || v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Instant t) return new JsonPrimitive(TS.format(t));
        if (v instanceof Stream<?> s) {
            JsonArray a = new JsonArray();
            s.forEach(x -> a.add(json(x)));
            return a;
        }
        throw new IllegalArgumentException("not JSON: " + v);
    }

    /** A many2one value: [id, "name"]. */
    static JsonArray m2o(int id, String name) {
        JsonArray a = new JsonArray();
        a.add(id);
        a.add(name);
        return a;
    }

    /** Only the requested fields (and id), as a server that honours "fields" answers. */
    static JsonObject pick(JsonObject o, JsonElement fields) {
        if (fields == null || !fields.isJsonArray() || fields.getAsJsonArray().isEmpty()) return o;
        JsonObject out = obj("id", o.get("id"));
        fields.getAsJsonArray().forEach(f -> put(out, f.getAsString(), o.get(f.getAsString())));
        return out;
    }

    static String optStr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    static String str(JsonObject o, String key, String fallback) {
        String s = optStr(o, key);
        return s != null ? s : fallback;
    }

    static int optInt(JsonObject o, String key, int fallback) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return fallback;
        try {
            return e.getAsInt();
        } catch (RuntimeException x) {
            throw new ApiError(400, "params", "Parameter '" + key + "' must be a number.");
        }
    }

    static double optDouble(JsonObject o, String key, double fallback) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsDouble();
    }

    static boolean optBool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    static String reqStr(JsonObject o, String key) {
        String s = optStr(o, key);
        if (s == null) throw new ApiError(400, "params", "Parameter '" + key + "' is missing.");
        return s;
    }

    static int reqInt(JsonObject o, String key) {
        if (o.get(key) == null || o.get(key).isJsonNull()) throw new ApiError(400, "params", "Parameter '" + key + "' is missing.");
        return optInt(o, key, 0);
    }

    /** The numbers of a JSON array (others, such as an "All" chip's empty id, are skipped). */
    static List<Integer> ints(JsonElement e) {
        List<Integer> out = new ArrayList<>();
        if (e == null || !e.isJsonArray()) return out;
        for (JsonElement x : e.getAsJsonArray()) {
            try {
                out.add(x.getAsInt());
            } catch (RuntimeException ignored) {
                // not a number
            }
        }
        return out;
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }
}
