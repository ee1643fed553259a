/*
 * Stand-in for the shop server that the app talks to (RetrofitUtils.ROOT, setting shop.root).
 * The real server can't be had here, so this small server answers every path of UserApi and the
 * two cart paths under /index.php/Shop/, from its own state (users, tokens, SMS codes, goods,
 * cart, orders, refunds, comments, favourites, addresses, coupons, welfare cards, points,
 * letters). Its starting catalogue is catalogue.json beside it; the images it serves under /img/
 * are the plain PNGs beside it. It also carries WeChatSignIn, the stand-in for WeChat's sign-in
 * API under /sns/. Every answer is HTTP 200 with {status, message, data}: status "1" done,
 * "2" refused (message says why), "3" the user_token is missing or unknown; a refusal has no
 * data, so that every bean of the app reads it.
 * Run alone: java -cp <test classes>:<gson jar> shopstub.ShopServer [port]
 */
package shopstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A refusal: status "2" with a message, or "3" for a missing or unknown token. */
    static final class Fail extends RuntimeException {
        final String status;

        Fail(String status, String message) {
            super(message, null, false, false);
            this.status = status;
        }
    }

    /** One request: its query, form or multipart fields (a missing one reads as "") and files. */
    static final class Req {
        final Map<String, String> p = new HashMap<>();
        final List<byte[]> files = new ArrayList<>();

        String get(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    static final class User {
        String id, mobile, password, nickname, name = "", sex = "3", head, registered, signDay = "";
        long money;          // balance in cents
        int score;           // points; 1 point pays 1 cent
        boolean oldMobileChecked;
        final Map<String, String> binds = new HashMap<>();                   // is_type -> openid
        final List<Map<String, Object>> addresses = new ArrayList<>();
        final List<Map<String, Object>> coupons = new ArrayList<>();
        final List<Map<String, Object>> scoreLog = new ArrayList<>();        // newest first
        final List<Map<String, Object>> letters = new ArrayList<>();         // newest first
        final List<Map<String, Object>> refunds = new ArrayList<>();         // newest first
        final List<Map<String, String>> cart = new ArrayList<>();            // car_id, goods_id, goods_num
        final LinkedHashSet<String> favourites = new LinkedHashSet<>();
        final List<Order> orders = new ArrayList<>();                        // newest first
    }

    static final class Order {
        String id, sn, status = "1", remark, coupon = "", created, exName = "", exSn = "";
        User user;
        Map<String, Object> address;
        final List<String[]> lines = new ArrayList<>();                      // goods_id, num, unit cents
        long amount, freight, couponOff, price, refundedMoney;
        int score;
        final Set<String> refunded = new HashSet<>(), reviewed = new HashSet<>();
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "shop-stand-in");
        t.setDaemon(true);
        return t;
    });
    final String base;
    final Random random = new SecureRandom();
    final Map<String, Handler> routes = new HashMap<>();
    final Map<String, Object> cat;
    final Map<String, Map<String, Object>> goods = new LinkedHashMap<>();
    final List<Map<String, Object>> comments = new ArrayList<>();            // newest first
    final Map<String, Map<String, Object>> cards = new HashMap<>();
    final Map<String, User> byMobile = new HashMap<>(), byToken = new HashMap<>(), byOpenid = new HashMap<>();
    final Map<String, String[]> codes = new HashMap<>();                     // mobile|type -> code, expiry
    final Map<String, String> lastCodes = new HashMap<>();
    final Map<String, Order> orders = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private final WeChatSignIn wechat = new WeChatSignIn(this);
    private int seq = 1000;

    @SuppressWarnings("unchecked")
    private ShopServer(int port) throws IOException {
        try (Reader in = new InputStreamReader(ShopServer.class.getResourceAsStream("/shopstub/catalogue.json"),
                StandardCharsets.UTF_8)) {
            cat = GSON.fromJson(in, Map.class);
        }
        for (Map<String, Object> g : list(cat, "goods")) goods.put(str(g, "goods_id"), g);
        for (Map<String, Object> c : list(cat, "comments")) {
            Map<String, Object> m = new LinkedHashMap<>(c);
            m.put("user_head_img", "grey");
            comments.add(0, m);     // the file lists them oldest first
        }
        for (Map<String, Object> c : list(cat, "cards")) cards.put(str(c, "card_number"), new HashMap<>(c));
        Accounts.routes(this);
        Shop.routes(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on 127.0.0.1 and the given port (0: any free port). */
    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Shop stand-in listening on " + s.base);
        System.out.println("-Dshop.root=" + s.base + "/index.php -Dwechat.api=" + s.base);
    }

    // ---- hooks for tests: states that no client call can reach, and look-ups ----

    /** The last SMS code written to the log for this mobile, or null. */
    public synchronized String lastCode(String mobile) {
        return lastCodes.get(mobile);
    }

    /** Ships a paid order (待发货 "2" to 待收货 "3") with a carrier and waybill, and tells its user. */
    public synchronized void shipOrder(String orderId) {
        Order o = orders.get(orderId);
        if (o == null || !o.status.equals("2")) throw new IllegalStateException("order " + orderId + " is not awaiting shipment");
        o.status = "3";
        o.exName = "顺丰速运";
        o.exSn = "SF" + (1000000000L + random.nextInt(1000000000));
        letter(o.user, "订单已发货", "订单" + o.sn + "已发货", "blue",
                "<p>您的订单" + o.sn + "已由" + o.exName + "发出，运单号" + o.exSn + "。</p>");
    }

    /** "1" 待付款, "2" 待发货, "3" 待收货, "4" 已完成, or null once cancelled or deleted. */
    public synchronized String orderStatus(String orderId) {
        Order o = orders.get(orderId);
        return o == null ? null : o.status;
    }

    /** Balance of the user with this mobile, e.g. "100.00", or null. */
    public synchronized String balance(String mobile) {
        User u = byMobile.get(mobile);
        return u == null ? null : yuan(u.money);
    }

    /** Points of the user with this mobile, or null. */
    public synchronized String score(String mobile) {
        User u = byMobile.get(mobile);
        return u == null ? null : String.valueOf(u.score);
    }

    /** Adds a welfare card worth money (e.g. "100.00"), usable once. */
    public synchronized void addCard(String number, String password, String money) {
        cards.put(number, new HashMap<>(map("card_number", number, "card_password", password, "card_money", money)));
    }

    /** Decides every pending refund of an order: approved ("2", paid back to the balance) or refused ("3"). */
    public synchronized void decideRefund(String orderId, boolean approve) {
        Order o = orders.get(orderId);
        if (o == null) throw new IllegalStateException("no order " + orderId);
        for (Map<String, Object> f : o.user.refunds) {
            if (!orderId.equals(f.get("order_id")) || !"1".equals(f.get("refund_is_status"))) continue;
            f.put("refund_is_status", approve ? "2" : "3");
            if (!approve) continue;
            for (String[] l : o.lines) {
                if (!l[0].equals(f.get("goods_id"))) continue;
                long back = Math.min(Long.parseLong(l[2]) * Integer.parseInt(l[1]), o.price - o.refundedMoney);
                o.refundedMoney += back;
                o.user.money += back;
            }
        }
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/") || path.startsWith("/upload/")) {
                image(ex, path);
                return;
            }
            Req r = read(ex);
            Object reply;
            synchronized (this) {
                if (path.startsWith("/sns/")) {
                    reply = wechat.handle(path, r);
                } else {
                    Handler h = path.startsWith("/index.php/Shop/") ? routes.get(path.substring(16)) : null;
                    try {
                        if (h == null) throw no("接口不存在");
                        reply = h.handle(r);
                    } catch (Fail f) {
                        reply = map("status", f.status, "message", f.getMessage());
                    }
                }
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, "application/json; charset=utf-8",
                    GSON.toJson(map("status", "2", "message", "服务器错误")).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void image(HttpExchange ex, String path) throws IOException {
        byte[] b = null;
        if (path.startsWith("/upload/")) {
            synchronized (this) {
                b = uploads.get(path.substring(8));
            }
        } else if (path.matches("/img/[a-z]+\\.png")) {
            try (InputStream in = ShopServer.class.getResourceAsStream("/shopstub/" + path.substring(5))) {
                if (in != null) b = in.readAllBytes();
            }
        }
        if (b == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, "image/png", b);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        form(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.startsWith("multipart/") && b.find()) multipart(body, b.group(1), r);
        else form(new String(body, StandardCharsets.UTF_8), r.p);
        return r;
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) into.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** Text parts become fields; parts with a filename (user_head_img[]) become files. */
    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] gap = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = find(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = find(body, delim, start);
            int headEnd = find(body, gap, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head);
            if (head.contains("filename=")) r.files.add(content);
            else if (name.find()) r.p.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static int find(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- helpers shared by the handlers (called under the server's lock) ----

    void route(String path, Handler h) {
        routes.put(path, h);
    }

    static Map<String, Object> ok(String message, Object data) {
        return map("status", "1", "message", message, "data", data);
    }

    static Fail no(String message) {
        return new Fail("2", message);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String str(Map<String, ?> m, String key) {
        Object v = m.get(key);
        return v == null ? "" : v.toString();
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Map<String, ?> m, String key) {
        return (List<Map<String, Object>>) m.get(key);
    }

    static long cents(String yuan) {
        return new BigDecimal(yuan).movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValue();
    }

    static String yuan(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    /** A whole number from a field, or -1 when it isn't one. */
    static int num(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The ids of a list sent as Java's List.toString(): "[12, 15]". */
    static List<String> ids(String s) {
        List<String> out = new ArrayList<>();
        for (String id : s.replace("[", "").replace("]", "").split(","))
            if (!id.trim().isEmpty()) out.add(id.trim());
        return out;
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static String now() {
        return LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }

    String next() {
        return String.valueOf(++seq);
    }

    String img(String name) {
        return base + "/img/" + name + ".png";
    }

    User user(Req r) {
        User u = byToken.get(r.get("user_token"));
        if (u == null) throw new Fail("3", "请重新登录");
        return u;
    }

    String token(User u) {
        String t = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        byToken.put(t, u);
        return t;
    }

    Map<String, Object> goods(String id) {
        Map<String, Object> g = goods.get(id);
        if (g == null) throw no("商品不存在");
        return g;
    }

    /** The unit price paid: the discount price when is_discount is "1". */
    static long unit(Map<String, Object> g) {
        return cents(str(g, "1".equals(g.get("is_discount")) ? "goods_discount_price" : "goods_price"));
    }

    /** The goods fields every goods row of the app reads. */
    Map<String, Object> row(Map<String, Object> g) {
        String thumb = img(String.valueOf(((List<?>) g.get("imgs")).get(0)));
        return map("goods_id", g.get("goods_id"), "goods_name", g.get("goods_name"), "goods_img_thumb", thumb,
                "goods_img", thumb, "goods_point", g.get("goods_point"), "goods_spec", g.get("goods_spec"),
                "goods_stock", g.get("goods_stock"), "goods_sales", g.get("goods_sales"),
                "is_discount", g.get("is_discount"), "goods_price", g.get("goods_price"),
                "goods_discount_price", g.get("goods_discount_price"), "is_type", g.get("is_type"),
                "is_ex", g.get("is_ex"), "goods_ex_price", g.get("goods_ex_price"));
    }

    void letter(User u, String title, String dec, String image, String content) {
        u.letters.add(0, map("letter_id", next(), "letter_title", title, "letter_dec", dec,
                "letter_time", now(), "letter_img", img(image), "letter_content", content));
    }

    void score(User u, int delta, String why) {
        u.score += delta;
        u.scoreLog.add(0, map("log_explain", why, "log_num", (delta > 0 ? "+" : "") + delta,
                "create_time", now(), "kind", delta > 0 ? "1" : "2"));
    }
}
