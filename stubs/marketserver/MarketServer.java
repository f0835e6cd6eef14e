/*
 * Stands in for the Richman Market REST back end that the app reaches through
 * co.brivenia.richmanmarket.data.api.ApiInterface (Retrofit, base URL http://localhost:8080/), and
 * for the billing gateway page its package purchase opens. It keeps accounts, products, chats,
 * notifications and packages in memory, listens on this machine's loopback address only, and
 * answers in the JSON shapes of the app's model classes with the codes of utils.Constants.
 * Run: java -cp <classes and libraries> marketserver.MarketServer [port]   (OTPs and references are
 * printed on standard output). Tests: MarketServer.start(0), baseUrl(), stop().
 */
package marketserver;

import co.brivenia.richmanmarket.utils.Constants;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

public class MarketServer {
    static final String OK = Constants.CODE_SUCCESS, FAIL = "40000", PAY_FAILED = "40001";
    static final int PAGE = 10;
    static final Set<String> NO_HEADERS = new HashSet<>(Arrays.asList("api/verify-email", "api/verify-otp",
            "api/resend-otp", "api/reset-password", "api/forget-password", "api/forget-password/reference",
            "api/forget-password/update", "api/terms", "api/categories", "api/banner-images", "api/product-detail",
            "api/countries", "api/sub-categories", "api/packages/levels"));

    /** How long a login token lives, and how long a product stays online before it expires. */
    public volatile long tokenLifetimeMs = 24L * 3600 * 1000, itemLifetimeMs = 30L * 24 * 3600 * 1000;
    /** How long a new announcement stays pending (under review) before it is online; none unless set. */
    public volatile long reviewMs = 0;

    static final class User {
        int id; String userId, email, password, first = "", last = "", phone = "", gender = "", country = "",
                birth = "", cardId = "", address = "", postcode = "", passport = "0", photo = "", createAt, updateAt;
        final Set<Integer> favorites = new LinkedHashSet<>();
        final Map<String, String> chats = new LinkedHashMap<>(); // other user's UserId -> BUYER or SELLER
    }
    static final class Session { User user; long expires; boolean oldPasswordChecked; }
    static final class Pending { String email, ref, otp; int resends; boolean verified; }
    static final class Category { int id; String name; final Map<String, String> subs = new LinkedHashMap<>(); }
    static final class Product {
        int id, categoryId, price; String subId, name, desc, phone, country, status = "1"; User owner; long created;
        final List<Integer> images = new ArrayList<>();
    }
    static final class Notice { int id; User to, from; String chanel, title, message; boolean read; long time; }
    static final class Level {
        int id, maxItems, maxPrice; String name, desc;
        final Map<String, Map<Integer, Map<String, Integer>>> options = new LinkedHashMap<>(); // type -> times -> amount -> price
    }
    static final class Order {
        String token, type; User user; Level level; int times, items, price, status = -1; // -1 confirmed, 0 waiting for payment
    }
    static final class Image { String type; byte[] data; }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final List<User> users = new ArrayList<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Pending> pendings = new HashMap<>();      // by ref
    private final Map<String, String> resetRefs = new HashMap<>();     // email -> reference
    private final Set<String> resetAllowed = new HashSet<>();
    private final Map<Integer, Category> categories = new LinkedHashMap<>();
    private final Map<Integer, Product> products = new LinkedHashMap<>();
    private final List<Notice> notices = new ArrayList<>();
    private final Map<Integer, Level> levels = new LinkedHashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final Map<Integer, Image> images = new HashMap<>();
    private final List<String> banners = new ArrayList<>();
    private final List<String[]> contacts = new ArrayList<>();
    private final List<String> countries = Arrays.asList("Thailand", "Japan", "Singapore", "United Kingdom", "United States");
    private int nextId = 1000;
    private HttpServer http;

    public static void main(String[] args) throws IOException {
        MarketServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[marketserver] listening at " + s.baseUrl());
    }

    /** Starts a seeded server on the loopback address; port 0 takes any free port. */
    public static MarketServer start(int port) throws IOException {
        MarketServer s = new MarketServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.http.createContext("/", s::handle);
        s.http.setExecutor(Executors.newFixedThreadPool(4));
        s.seed();
        s.http.start();
        return s;
    }

    public String baseUrl() { return "http://localhost:" + http.getAddress().getPort() + "/"; }

    public void stop() { http.stop(0); ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow(); }

    /** The staff check of a submitted passport: marks the user's passport verified. */
    public synchronized void verifyPassport(String email) { User u = byEmail(email); if (u != null) u.passport = "2"; }

    // ---------------------------------------------------------------- HTTP

    private static final class Fail extends RuntimeException {
        final int http; final String code;
        Fail(int http, String code, String desc) { super(desc); this.http = http; this.code = code; }
        Fail(String code, String desc) { this(200, code, desc); }
    }

    private static final class Req {
        Headers headers; JsonObject json = new JsonObject();
        Map<String, String> fields = new HashMap<>(); List<Multipart.Part> files = new ArrayList<>(), urls = new ArrayList<>();
        String s(String k) {
            if (fields.containsKey(k)) return fields.get(k);
            JsonElement e = json.get(k);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }

    private void handle(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath().substring(1);
            byte[] body = readAll(x.getRequestBody());
            if (path.startsWith("images/")) {
                Image img;
                synchronized (this) { img = images.get(parseInt(path.substring(7))); }
                if (img == null) throw new Fail(404, FAIL, "No such image");
                send(x, 200, img.type, img.data);
                return;
            }
            if (path.equals("terms.html")) {
                send(x, 200, "text/html; charset=utf-8", ("<html><body><h1>Terms and conditions</h1><p>" + terms()
                        + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.equals("gateway")) {
                send(x, 200, "text/html; charset=utf-8", gateway(x.getRequestURI().getRawQuery()).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = new Req();
            r.headers = x.getRequestHeaders();
            String type = r.headers.getFirst("Content-Type");
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                for (Multipart.Part p : Multipart.parse(type, body)) {
                    if (p.filename != null) r.files.add(p);
                    else if ("images".equals(p.name)) r.urls.add(p);
                    else r.fields.put(p.name, p.text());
                }
            } else if (body.length > 0) {
                JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) r.json = e.getAsJsonObject();
            }
            if (!NO_HEADERS.contains(path) && !Constants.AUTHORIZATION_VALUE.equals(r.headers.getFirst(Constants.AUTHORIZATION)))
                throw new Fail(401, FAIL, "Unauthorized");
            JsonObject out;
            try {
                synchronized (this) { out = route(path, r); }
            } catch (Fail f) {
                if (f.http != 200) throw f;
                out = o("res_code", f.code, "res_desc", f.getMessage());
            }
            send(x, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Fail f) {
            send(x, f.http, "application/json; charset=utf-8", o("res_code", f.code, "res_desc", f.getMessage()).toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(x, 400, "application/json; charset=utf-8", o("res_code", FAIL, "res_desc", "Bad request: " + e).toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            x.close();
        }
    }

    private JsonObject route(String path, Req r) {
        switch (path) {
            // accounts
            case "api/verify-email": return verifyEmail(r);
            case "api/verify-otp": return verifyOtp(r);
            case "api/resend-otp": return resendOtp(r);
            case "api/register": return register(r);
            case "api/login": return login(r);
            case "api/logout": session(r); sessions.remove(token(r)); return done("Logged out");
            case "api/reset-password":
            case "api/forget-password": return forgetPassword(r);
            case "api/forget-password/reference": return forgetReference(r);
            case "api/forget-password/update": return forgetUpdate(r);
            case "api/password/check": return checkOldPassword(r);
            case "api/password/update": return updatePassword(r);
            case "api/profile": return profile(me(r), "Profile");
            case "api/profile/edit": return editProfile(r);
            case "api/countries": return o("res_code", OK, "res_desc", "Countries", "country",
                    arr(countries.stream().map(c -> o("name", c)).collect(Collectors.toList())));
            case "api/terms": return o("res_code", OK, "res_desc", "Terms and conditions", "termsandconditions", terms(),
                    "websiteUrl", baseUrl() + "terms.html");
            case "api/contact-us": return contactUs(r);
            case "api/role": return done(roles(me(r)).get(roles(me(r)).size() - 1));
            // market
            case "api/categories": return o("res_code", OK, "res_desc", "Categories", "list_category", arr(categories.values().stream()
                    .map(c -> o("CategoryId", c.id, "CategoryName", c.name, "Subdetail", arr(c.subs.entrySet().stream()
                            .map(s -> o("SubCategoryId", s.getKey(), "SubCategoryName", s.getValue())).collect(Collectors.toList()))))
                    .collect(Collectors.toList())));
            case "api/sub-categories": {
                List<JsonObject> subs = new ArrayList<>();
                categories.values().forEach(c -> c.subs.forEach((id, name) ->
                        subs.add(o("SubCategoryId", id, "SubCategoryName", name, "CategoryId", c.id))));
                return o("res_code", OK, "res_desc", "Sub categories", "get_subcategory", arr(subs));
            }
            case "api/banner-images": return o("res_code", OK, "res_desc", "Banners", "images_url",
                    arr(banners.stream().map(b -> o("PictureUrl", b)).collect(Collectors.toList())));
            case "api/products": return listProducts(r, Collections.emptyList());
            case "api/products/more": {
                List<Integer> shown = new ArrayList<>();
                if (r.json.has("item_id_array")) r.json.getAsJsonArray("item_id_array").forEach(e -> shown.add(e.getAsInt()));
                return listProducts(r, shown);
            }
            case "api/products/search": return search(r);
            case "api/product-detail": return o("res_code", OK, "res_desc", "Product detail", "item_details",
                    arr(Collections.singletonList(itemDetail(product(r.s("item_id"))))));
            case "api/favorites": {
                User u = me(r);
                return productList(u, u.favorites.stream().map(products::get).filter(Objects::nonNull).collect(Collectors.toList()));
            }
            case "api/favorites/toggle": return toggleFavorite(r);
            case "api/announcements": {
                User u = me(r);
                String status = r.s("sub_category_Id");
                List<Product> mine = products.values().stream().filter(p -> p.owner == u && status(p).equals(status))
                        .sorted((a, b) -> Long.compare(b.created, a.created)).collect(Collectors.toList());
                return o("res_code", OK, "res_desc", "Announcements", "list_item", arr(mine.stream().map(p -> item(p, u)).collect(Collectors.toList())));
            }
            case "api/announcements/close": {
                Product p = owned(r);
                if (status(p).equals("1")) { p.status = "3"; return done("Announcement closed"); }
                if (!status(p).equals("3")) throw new Fail(FAIL, "A pending announcement can only be cancelled");
                // The app's Announce button on an expired announcement sends this request: it is announced again.
                Level l = level(p.owner);
                if (online().stream().filter(q -> q.owner == p.owner).count() >= l.maxItems)
                    throw new Fail(Constants.CODE_OVER_LIMIT_Items, "The " + l.name + " package sells up to " + l.maxItems + " items at once");
                p.status = "1"; p.created = System.currentTimeMillis();
                return done("Announced again");
            }
            case "api/announcements/cancel": products.remove(owned(r).id); return done("Announcement cancelled");
            case "api/products/add": return saveProduct(r, null);
            case "api/products/edit": return saveProduct(r, owned(r));
            // chat and notifications
            case "api/chat/stamp": return chatStamp(r);
            case "api/chat/users": return chatUsers(r);
            case "api/chat/for-chat": {
                User u = me(r), other = byUserId(r.s("rmid"));
                if (other == null || other == u) throw new Fail(FAIL, "No such user to chat with");
                return done(other.first + " " + other.last);
            }
            case "api/notifications/dashboard": return dashboard(me(r));
            case "api/notifications/read": return readStamp(r);
            case "api/notifications/stamp": {
                User u = me(r), to = byUserId(r.s("user_id"));
                if (to == null) throw new Fail(FAIL, "No such user");
                notify(to, u, "NOTIFICATION", "Message from " + u.first, r.s("descriptions"));
                return done("Notification sent");
            }
            // packages
            case "api/packages": return myPackages(me(r));
            case "api/packages/levels": return o("res_code", OK, "res_desc", "Packages", "package",
                    arr(levels.values().stream().map(l -> o("PackageId", l.id, "PackageName", l.name)).collect(Collectors.toList())));
            case "api/packages/description": return packageDescription(r);
            case "api/packages/confirm": return confirmPackage(r);
            case "api/packages/buy": return buyPackage(r);
            case "api/passport": return assurePassport(r);
            default: throw new Fail(404, FAIL, "No such path: " + path);
        }
    }

    // ---------------------------------------------------------------- accounts

    private JsonObject verifyEmail(Req r) {
        String email = need(r, "email").trim().toLowerCase(Locale.ROOT);
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(FAIL, "Invalid email");
        if (byEmail(email) != null) throw new Fail(FAIL, "This email is already registered");
        pendings.values().removeIf(p -> p.email.equals(email));
        Pending p = new Pending();
        p.email = email;
        newOtp(p);
        return o("res_code", OK, "res_desc", "OTP sent to " + email, "ref", p.ref);
    }

    private void newOtp(Pending p) {
        pendings.remove(p.ref);
        p.ref = code("ABCDEFGHJKLMNPQRSTUVWXYZ", 6);
        p.otp = code("0123456789", 6);
        pendings.put(p.ref, p);
        System.out.println("[marketserver] OTP for " + p.email + ": ref " + p.ref + " otp " + p.otp);
    }

    private JsonObject verifyOtp(Req r) {
        Pending p = pendings.get(need(r, "ref"));
        if (p == null || !p.otp.equals(r.s("otp"))) throw new Fail(FAIL, "Wrong OTP");
        p.verified = true;
        return o("res_code", OK, "res_desc", "Email verified", "email", p.email);
    }

    private JsonObject resendOtp(Req r) {
        String email = need(r, "email").trim().toLowerCase(Locale.ROOT);
        Pending p = pendings.values().stream().filter(q -> q.email.equals(email)).findFirst()
                .orElseThrow(() -> new Fail(FAIL, "Verify the email first"));
        if (++p.resends >= Constants.MAXIMUM_RESEND_OTP) throw new Fail(FAIL, "OTP resend limit reached");
        newOtp(p);
        return o("res_code", OK, "res_desc", "OTP sent again to " + email, "ref", p.ref);
    }

    private JsonObject register(Req r) {
        String email = need(r, "email").trim().toLowerCase(Locale.ROOT);
        Pending p = pendings.values().stream().filter(q -> q.email.equals(email) && q.verified).findFirst()
                .orElseThrow(() -> new Fail(FAIL, "Email not verified"));
        if (byEmail(email) != null) throw new Fail(FAIL, "This email is already registered");
        if (need(r, "password").length() < 6) throw new Fail(FAIL, "Password too short");
        User u = newUser(email, r.s("password"), need(r, "first_name"), need(r, "last_name"));
        u.country = str(r.s("country")); u.gender = str(r.s("gender")); u.birth = str(r.s("birth_date"));
        if (!r.files.isEmpty()) u.photo = imageUrl(store(r.files.get(0)));
        pendings.remove(p.ref);
        return loginResponse(u, "Registered");
    }

    private JsonObject login(Req r) {
        User u = byEmail(str(r.s("username")).trim().toLowerCase(Locale.ROOT));
        if (u == null || !u.password.equals(r.s("password"))) throw new Fail(FAIL, "Wrong email or password");
        return loginResponse(u, "Logged in");
    }

    private JsonObject loginResponse(User u, String desc) {
        String token = code("abcdefghijklmnopqrstuvwxyz0123456789", 32);
        Session s = new Session();
        s.user = u;
        s.expires = System.currentTimeMillis() + tokenLifetimeMs;
        sessions.put(token, s);
        JsonObject o = profile(u, desc);
        o.add("user_details", o.remove("user_detail"));
        o.addProperty("id", u.id);
        o.addProperty("time_stamp", now());
        o.addProperty("token", token);
        o.addProperty("firebase_token", "fbct." + u.userId + "." + code("abcdefghijklmnopqrstuvwxyz0123456789", 24));
        return o;
    }

    private JsonObject forgetPassword(Req r) {
        String email = need(r, "email").trim().toLowerCase(Locale.ROOT);
        if (byEmail(email) == null) throw new Fail(FAIL, "No account with this email");
        String ref = code("0123456789", 6);
        resetRefs.put(email, ref);
        resetAllowed.remove(email);
        System.out.println("[marketserver] password reset reference for " + email + ": " + ref);
        return done("Reference sent to " + email);
    }

    private JsonObject forgetReference(Req r) {
        String email = need(r, "email").trim().toLowerCase(Locale.ROOT);
        if (!Objects.equals(resetRefs.get(email), r.s("reference"))) throw new Fail(FAIL, "Wrong reference");
        resetRefs.remove(email);
        resetAllowed.add(email);
        return done("Reference verified");
    }

    private JsonObject forgetUpdate(Req r) {
        String email = need(r, "email").trim().toLowerCase(Locale.ROOT);
        if (!resetAllowed.remove(email)) throw new Fail(FAIL, "Verify the reference first");
        if (need(r, "new_password").length() < 6) throw new Fail(FAIL, "Password too short");
        byEmail(email).password = r.s("new_password");
        return done("Password changed");
    }

    private JsonObject checkOldPassword(Req r) {
        Session s = session(r);
        if (!s.user.password.equals(r.s("old_password"))) throw new Fail(FAIL, "Wrong password");
        s.oldPasswordChecked = true;
        return done("Password checked");
    }

    private JsonObject updatePassword(Req r) {
        Session s = session(r);
        if (!s.oldPasswordChecked) throw new Fail(FAIL, "Check the old password first");
        if (need(r, "new_password").length() < 6) throw new Fail(FAIL, "Password too short");
        s.user.password = r.s("new_password");
        s.oldPasswordChecked = false;
        s.user.updateAt = now();
        return done("Password changed");
    }

    private JsonObject editProfile(Req r) {
        User u = me(r);
        if (r.s("first_name") != null) u.first = r.s("first_name");
        if (r.s("last_name") != null) u.last = r.s("last_name");
        if (r.s("phone_no") != null) u.phone = r.s("phone_no");
        if (r.s("country") != null) u.country = r.s("country");
        if (r.s("address") != null) u.address = r.s("address");
        if (!r.files.isEmpty()) u.photo = imageUrl(store(r.files.get(0)));
        u.updateAt = now();
        return profile(u, "Profile saved");
    }

    private JsonObject contactUs(Req r) {
        User u = me(r);
        contacts.add(new String[]{u.userId, need(r, "name"), need(r, "detail"), str(r.s("phone"))});
        System.out.println("[marketserver] contact from " + u.email + ": " + r.s("name") + " / " + r.s("phone") + ": " + r.s("detail"));
        return done("Thank you, we will contact you");
    }

    private JsonObject profile(User u, String desc) {
        return o("res_code", OK, "res_desc", desc, "user_detail", o("UserId", u.userId, "CardID", u.cardId,
                "Firstname", u.first, "Lastname", u.last, "Birtday", u.birth, "PhoneNo", u.phone, "Email", u.email,
                "Gender", u.gender, "Country", u.country, "Status", u.passport, "isPackage", level(u).id > 1 ? "1" : "0",
                "Address", u.address, "CodePostcard", u.postcode, "CreateAt", u.createAt, "UpdateAt", u.updateAt),
                "images_url", u.photo,
                "user_role", arr(roles(u).stream().map(n -> o("RoleName", n)).collect(Collectors.toList())),
                "user_package", o("PackageName", level(u).name));
    }

    private List<String> roles(User u) {
        List<String> roles = new ArrayList<>(Collections.singletonList("BUYER"));
        if (products.values().stream().anyMatch(p -> p.owner == u)) roles.add("SELLER");
        return roles;
    }

    private Session session(Req r) {
        Session s = sessions.get(token(r));
        if (s != null && s.expires < System.currentTimeMillis()) { sessions.remove(token(r)); s = null; }
        if (s == null) throw new Fail(Constants.CODE_TOKEN_EXPIRE, "Your session has expired, please log in again");
        return s;
    }

    private User me(Req r) { return session(r).user; }

    private User viewer(Req r) {
        Session s = sessions.get(token(r));
        return s == null || s.expires < System.currentTimeMillis() ? null : s.user;
    }

    private static String token(Req r) { return str(r.headers.getFirst(Constants.TOKEN)); }

    // ---------------------------------------------------------------- market

    private JsonObject listProducts(Req r, List<Integer> shown) {
        String sub = str(r.s("sub_category_Id"));
        List<Product> all = online().stream().filter(p -> sub.isEmpty() || p.subId.equals(sub)).collect(Collectors.toList());
        List<Product> page = new ArrayList<>();
        for (Integer id : shown) { Product p = products.get(id); if (p != null) page.add(p); }
        all.stream().filter(p -> !shown.contains(p.id)).limit(PAGE).forEach(page::add);
        return productList(viewer(r), page);
    }

    private JsonObject search(Req r) {
        String text = str(r.s("search")).toLowerCase(Locale.ROOT), cat = str(r.s("category_id"));
        return productList(viewer(r), online().stream().filter(p -> (cat.isEmpty() || String.valueOf(p.categoryId).equals(cat))
                && (p.name + " " + p.desc).toLowerCase(Locale.ROOT).contains(text)).collect(Collectors.toList()));
    }

    /** Online products, the higher package first, then the newest. */
    private List<Product> online() {
        return products.values().stream().filter(p -> status(p).equals("1")).sorted(Comparator
                .comparingInt((Product p) -> -level(p.owner).id).thenComparingLong(p -> -p.created)).collect(Collectors.toList());
    }

    private JsonObject productList(User viewer, List<Product> list) {
        return o("res_code", OK, "res_desc", "Products", "list_item", arr(list.stream().map(p -> item(p, viewer)).collect(Collectors.toList())),
                "array_item", arr(list.stream().map(p -> p.id).collect(Collectors.toList())));
    }

    private JsonObject item(Product p, User viewer) {
        return o("ItemsId", p.id, "ItemsName", p.name, "ItemsDes", p.desc, "Price", p.price, "CreateBy", p.owner.first + " " + p.owner.last,
                "url", p.images.isEmpty() ? "" : imageUrl(p.images.get(0)), "PackageName", level(p.owner).name,
                "PriorityPackage", level(p.owner).id, "UserId", p.owner.userId, "Country", p.country,
                "FavoriteStatus", viewer != null && viewer.favorites.contains(p.id) ? 1 : 0);
    }

    private JsonArray itemsImage(Product p) {
        return arr(p.images.stream().map(i -> o("PictureId", i, "url", imageUrl(i), "ItemsId", p.id)).collect(Collectors.toList()));
    }

    private JsonObject itemDetail(Product p) {
        return o("CategoryId", p.categoryId, "SubCategoryId", p.subId, "ItemsId", p.id, "ItemsName", p.name, "ItemsDesc", p.desc,
                "UserId", p.owner.userId, "Fullname", p.owner.first + " " + p.owner.last, "Email", p.owner.email,
                "PhoneNo", p.phone, "Country", p.country, "ItemsStatus", status(p), "Price", p.price,
                "images_url", p.owner.photo, "ItemsImage", itemsImage(p));
    }

    private String status(Product p) {
        if (p.status.equals("1") && System.currentTimeMillis() - p.created > itemLifetimeMs) p.status = "3";
        return p.status.equals("1") && System.currentTimeMillis() - p.created < reviewMs ? "2" : p.status;
    }

    private Product product(String id) {
        Product p = products.get(parseInt(id));
        if (p == null) throw new Fail(FAIL, "No such product");
        return p;
    }

    private Product owned(Req r) {
        Product p = product(r.s("item_id"));
        if (p.owner != me(r)) throw new Fail(FAIL, "This is not your announcement");
        return p;
    }

    private JsonObject toggleFavorite(Req r) {
        User u = me(r);
        Product p = product(r.s("item_id"));
        boolean added = u.favorites.add(p.id);
        if (!added) u.favorites.remove(p.id);
        List<JsonObject> favs = u.favorites.stream().map(products::get).filter(Objects::nonNull).map(q -> o("ItemsId", q.id,
                "ItemsName", q.name, "ItemsDesc", q.desc, "Email", q.owner.email, "PhoneNo", q.phone, "Country", q.country,
                "ItemsStatus", status(q), "Price", q.price, "ItemsImage", itemsImage(q))).collect(Collectors.toList());
        return o("res_code", OK, "res_desc", added ? "Added to favourites" : "Removed from favourites", "favorite_item", arr(favs));
    }

    private JsonObject saveProduct(Req r, Product p) {
        User u = me(r);
        Level l = level(u);
        int price = parseInt(need(r, "price"));
        if (price > l.maxPrice) throw new Fail(Constants.CODE_OVER_LIMIT_PRICE, "The " + l.name + " package sells up to $" + l.maxPrice);
        if (p == null) {
            if (online().stream().filter(q -> q.owner == u).count() >= l.maxItems)
                throw new Fail(Constants.CODE_OVER_LIMIT_Items, "The " + l.name + " package sells up to " + l.maxItems + " items at once");
            Category c = categories.get(parseInt(need(r, "category")));
            if (c == null || !c.subs.containsKey(r.s("subcategory"))) throw new Fail(FAIL, "No such category");
            p = new Product();
            p.id = ++nextId; p.owner = u; p.categoryId = c.id; p.subId = r.s("subcategory"); p.created = System.currentTimeMillis();
            p.desc = need(r, "item_details");
            products.put(p.id, p);
        } else {
            p.desc = need(r, "item_desc");
            p.images.removeIf(i -> r.urls.stream().noneMatch(url -> url.text().equals(imageUrl(i))));
        }
        p.name = need(r, "item_name"); p.price = price; p.phone = str(r.s("phone_no")); p.country = str(r.s("country"));
        for (Multipart.Part f : r.files) p.images.add(store(f));
        return o("res_code", OK, "res_desc", "Announcement saved", "item_detail", arr(Collections.singletonList(itemDetail(p))));
    }

    // ---------------------------------------------------------------- chat and notifications

    private JsonObject chatStamp(Req r) {
        User u = me(r), other = byUserId(r.s("rmid"));
        if (other == null || other == u) throw new Fail(FAIL, "No such user to chat with");
        u.chats.putIfAbsent(other.userId, "SELLER");
        other.chats.putIfAbsent(u.userId, "BUYER");
        Notice n = notices.stream().filter(q -> q.to == other && q.from == u && q.chanel.equals("CHAT") && !q.read).findFirst().orElse(null);
        if (n == null) notify(other, u, "CHAT", "New message", u.first + " " + u.last + " sent you a message");
        else n.time = System.currentTimeMillis();
        return done("Stamped");
    }

    private JsonObject chatUsers(Req r) {
        User u = me(r);
        String type = str(r.s("chat_type"));
        List<JsonObject> list = new ArrayList<>();
        u.chats.forEach((id, role) -> {
            User other = byUserId(id);
            if (other != null && (type.equals("ALL") || type.equals(role)))
                list.add(o("Rolename", role, "UserId", other.userId, "UserName", other.first + " " + other.last, "Userurl", other.photo,
                        "PackageId", String.valueOf(level(other).id), "PackageName", level(other).name));
        });
        return o("res_code", OK, "res_desc", "Chat users", "user_list", arr(list));
    }

    private void notify(User to, User from, String chanel, String title, String message) {
        Notice n = new Notice();
        n.id = ++nextId; n.to = to; n.from = from; n.chanel = chanel; n.title = title; n.message = str(message);
        n.time = System.currentTimeMillis();
        notices.add(n);
    }

    private JsonObject counts(User u, String desc) {
        return o("res_code", OK, "res_desc", desc,
                "popup", notices.stream().filter(n -> n.to == u && !n.read && n.chanel.equals("NOTIFICATION")).count(),
                "popup_count_chat", notices.stream().filter(n -> n.to == u && !n.read && n.chanel.equals("CHAT")).count());
    }

    /** "IsRead" is 1 once a notice is read: the app marks a row New while it is 0. */
    private JsonObject dashboard(User u) {
        JsonObject o = counts(u, "Notifications");
        o.add("notification_dashboard", arr(notices.stream().filter(n -> n.to == u).sorted((a, b) -> Long.compare(b.time, a.time))
                .map(n -> o("userId", n.from == null ? "" : n.from.userId, "SenderName", n.from == null ? "Richman Market" : n.from.first + " " + n.from.last,
                        "url", n.from == null ? "" : n.from.photo, "notiId", n.id, "IsRead", n.read ? 1 : 0, "title", n.title,
                        "Chanel", n.chanel, "messsage", n.message, "PackageName", n.from == null ? "" : level(n.from).name,
                        "TimeStamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(n.time))))
                .collect(Collectors.toList())));
        return o;
    }

    private JsonObject readStamp(Req r) {
        User u = me(r);
        int id = parseInt(need(r, "noti_id"));
        Notice n = notices.stream().filter(q -> q.id == id && q.to == u).findFirst().orElseThrow(() -> new Fail(FAIL, "No such notification"));
        n.read = true;
        return counts(u, "Read");
    }

    // ---------------------------------------------------------------- packages

    /** The gateway takes no money, so no order is ever paid: every user has the free level. */
    private Level level(User u) {
        return levels.get(1);
    }

    private JsonObject myPackages(User u) {
        List<JsonObject> list = new ArrayList<>();
        orders.values().stream().filter(o -> o.user == u && o.status >= 0).forEach(o -> list.add(o("PackageName", o.level.name,
                "PackageDescription", o.items + " items, " + o.times + (o.type.equals("YearPackage") ? " year(s)" : " month(s)"),
                "Status", o.status, "Statusdesc", "Waiting for payment", "Expire", "", "ExpireDesc", "")));
        if (list.isEmpty()) list.add(o("PackageName", levels.get(1).name, "PackageDescription", levels.get(1).desc, "Status", 1,
                "Statusdesc", "Free", "Expire", "", "ExpireDesc", "No expiry"));
        return o("res_code", OK, "res_desc", "Packages", "packages", arr(list));
    }

    private Level levelOf(String id) {
        Level l = levels.get(parseInt(id));
        if (l == null) throw new Fail(FAIL, "No such package");
        return l;
    }

    private JsonObject packageDescription(Req r) {
        me(r);
        Level l = levelOf(r.s("select_package_id"));
        JsonObject d = o("PackageId", l.id, "PackageName", l.name, "Pricefrom", "0", "Priceto", String.valueOf(l.maxPrice), "Currency", "USD");
        l.options.forEach((type, byTimes) -> d.add(type, o("PackageDetail", arr(byTimes.entrySet().stream().map(t -> o("Times", t.getKey(),
                "Items", arr(t.getValue().entrySet().stream().map(i -> o("Amount", i.getKey(), "Price", i.getValue()))
                        .collect(Collectors.toList())))).collect(Collectors.toList())))));
        return o("res_code", OK, "res_desc", l.desc, "package_description", d);
    }

    private JsonObject confirmPackage(Req r) {
        User u = me(r);
        if (u.passport.equals("0")) throw new Fail(Constants.CODE_NO_VERIFY_PASSPORT, "Please verify your passport first");
        if (u.passport.equals("1")) throw new Fail(Constants.CODE_NO_VERIFY_STATUS_PENDING, "Your passport check is pending");
        Level l = levelOf(r.s("package_id"));
        String type = str(r.s("package_type"));
        int times = parseInt(need(r, "package_times"));
        Map<String, Integer> amounts = l.options.getOrDefault(type, Collections.emptyMap()).get(times);
        Integer price = amounts == null ? null : amounts.get(r.s("package_items"));
        if (price == null) throw new Fail(FAIL, "No such package option");
        Order o = new Order();
        o.token = code("abcdefghijklmnopqrstuvwxyz0123456789", 24); o.user = u; o.level = l; o.type = type; o.times = times;
        o.items = parseInt(r.s("package_items")); o.price = price;
        orders.put(o.token, o);
        String unit = type.equals("YearPackage") ? "Year" : "Month";
        return o("res_code", OK, "res_desc", "Please confirm", "conditions", terms(), "PackageDetail", o("packagename", l.name,
                "timeandtype", times + " " + unit, "rateprice", String.valueOf(price), "currency", "USD", "packagesgrantotal", price,
                "packageslist", arr(Collections.singletonList(o("type", unit, "unit", times, "unitPerPrice", price / times, "total", price)))),
                "PackageToken", o.token);
    }

    private JsonObject buyPackage(Req r) {
        User u = me(r);
        Order o = orders.get(str(r.s("packages_token")));
        if (o == null || o.user != u) throw new Fail(FAIL, "No such package order");
        if (o.status < 0) o.status = 0;
        String unit = o.type.equals("YearPackage") ? "Year" : "Month";
        return o("res_code", OK, "res_desc", "Go to payment", "CustomerEmail", u.email, "ProductDetailList", o("PackageName", o.level.name,
                "PackageDetail", arr(Collections.singletonList(o("type", unit, "unit", o.times, "unitPerPrice", o.price / o.times, "total", o.price)))),
                "Total", o.price, "Url_gateway", baseUrl() + "gateway?order=" + o.token);
    }

    /** The billing page: the gateway here takes no money, so a known order is never paid. */
    private String gateway(String query) {
        String token = query != null && query.startsWith("order=") ? query.substring(6) : "";
        String code, desc;
        synchronized (this) {
            Order o = orders.get(token);
            if (o == null || o.status < 0) { code = FAIL; desc = "No such order"; }
            else { code = PAY_FAILED; desc = "Payment not received"; }
        }
        return "<html><body>{\"res_code\":\"" + code + "\",\"res_desc\":\"" + desc + "\"}</body></html>";
    }

    private JsonObject assurePassport(Req r) {
        User u = me(r);
        if (r.files.isEmpty()) throw new Fail(FAIL, "Please attach the passport photo");
        u.cardId = need(r, "idcard"); u.address = str(r.s("address")); u.postcode = str(r.s("code_postcard"));
        if (!str(r.s("birth_date")).isEmpty()) u.birth = r.s("birth_date");
        store(r.files.get(0));
        if (!u.passport.equals("2")) u.passport = "1";
        u.updateAt = now();
        notify(u, null, "NOTIFICATION", "Passport", "Your passport check is pending");
        System.out.println("[marketserver] passport check pending for " + u.email + ": " + String.join(" ", u.address, u.postcode, u.cardId, u.birth));
        return done("Passport sent, the check is pending");
    }

    // ---------------------------------------------------------------- store helpers

    private User newUser(String email, String password, String first, String last) {
        User u = new User();
        u.id = ++nextId; u.userId = "RM" + u.id; u.email = email; u.password = password; u.first = first; u.last = last;
        u.createAt = u.updateAt = now();
        users.add(u);
        return u;
    }

    private User byEmail(String email) { return users.stream().filter(u -> u.email.equals(email)).findFirst().orElse(null); }

    private User byUserId(String id) { return users.stream().filter(u -> u.userId.equals(id)).findFirst().orElse(null); }

    private int store(Multipart.Part f) {
        Image i = new Image();
        i.type = f.contentType != null ? f.contentType : "application/octet-stream";
        i.data = f.data;
        images.put(++nextId, i);
        return nextId;
    }

    private String imageUrl(int id) { return baseUrl() + "images/" + id; }

    private String terms() {
        return "Sellers answer for what they announce. Announcements stay online " + itemLifetimeMs / (24L * 3600 * 1000)
                + " days. Packages are paid in advance and are not refunded.";
    }

    private void seed() {
        String[][] cats = {{"Vehicles", "Cars", "Motorcycles"}, {"Electronics", "Phones", "Computers"}, {"Home", "Furniture", "Garden"}};
        int sub = 0;
        for (int i = 0; i < cats.length; i++) {
            Category c = new Category();
            c.id = i + 1; c.name = cats[i][0];
            for (int j = 1; j < cats[i].length; j++) c.subs.put(String.valueOf(++sub), cats[i][j]);
            categories.put(c.id, c);
        }
        Object[][] lv = {{"Normal", "Free: up to 5 items at once", 5, 10000}, {"VIP", "Up to 50 items at once", 50, 100000},
                {"VVIP", "Up to 200 items at once", 200, 1000000}};
        for (int i = 0; i < lv.length; i++) {
            Level l = new Level();
            l.id = i + 1; l.name = (String) lv[i][0]; l.desc = (String) lv[i][1]; l.maxItems = (int) lv[i][2]; l.maxPrice = (int) lv[i][3];
            for (String type : new String[]{"MonthPackage", "YearPackage"}) {
                Map<Integer, Map<String, Integer>> byTimes = new LinkedHashMap<>();
                // each type offers one and three periods, each row with its own amount and price
                int[] times = {1, 3};
                for (int t : times) {
                    Map<String, Integer> amounts = new LinkedHashMap<>();
                    amounts.put(String.valueOf(l.maxItems), i * 30 * t * (type.equals("MonthPackage") ? 1 : 10));
                    byTimes.put(t, amounts);
                }
                l.options.put(type, byTimes);
            }
            levels.put(l.id, l);
        }
        User shop = newUser("shop@richman.market", code("abcdefghijkmnpqrstuvwxyz23456789", 12), "Richman", "Shop");
        shop.passport = "2"; shop.country = "Thailand";
        Color[] colors = {new Color(0xE53935), new Color(0x1E88E5), new Color(0x43A047)};
        for (int i = 0; i < 3; i++) banners.add(imageUrl(storePng("Richman Market", colors[i])));
        Object[][] items = {{1, "1", "City car", 8500}, {1, "2", "Scooter 125cc", 1200}, {2, "3", "Smartphone 128GB", 350},
                {2, "4", "Laptop 14 inch", 900}, {3, "5", "Oak table", 240}, {3, "6", "Garden chairs", 80}};
        long t = System.currentTimeMillis();
        for (Object[] it : items) {
            Product p = new Product();
            p.id = ++nextId; p.owner = shop; p.categoryId = (int) it[0]; p.subId = (String) it[1]; p.name = (String) it[2];
            p.desc = it[2] + " in good condition"; p.price = (int) it[3]; p.phone = "0800000000"; p.country = "Thailand";
            p.created = t - p.id;
            p.images.add(storePng(p.name, colors[p.categoryId - 1]));
            products.put(p.id, p);
        }
    }

    private int storePng(String text, Color color) {
        BufferedImage img = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color); g.fillRect(0, 0, 320, 200);
        g.setColor(Color.WHITE); g.drawString(text, 20, 100);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new IllegalStateException(e); }
        Image i = new Image();
        i.type = "image/png"; i.data = out.toByteArray();
        images.put(++nextId, i);
        return nextId;
    }

    // ---------------------------------------------------------------- small helpers

    private JsonObject done(String desc) { return o("res_code", OK, "res_desc", desc); }

    private JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : gson.toJsonTree(v));
        }
        return o;
    }

    private JsonArray arr(List<?> list) {
        JsonArray a = new JsonArray();
        for (Object v : list) a.add(v instanceof JsonElement ? (JsonElement) v : gson.toJsonTree(v));
        return a;
    }

    private static String need(Req r, String key) {
        String v = r.s(key);
        if (v == null || v.trim().isEmpty()) throw new Fail(FAIL, "Missing " + key);
        return v;
    }

    private static int parseInt(String s) {
        try { return Integer.parseInt(str(s).trim()); } catch (NumberFormatException e) { throw new Fail(FAIL, "Not a number: " + s); }
    }

    private static String str(String s) { return s == null ? "" : s; }

    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    private String code(String alphabet, int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return b.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = x.getResponseBody()) { out.write(body); }
    }
}
