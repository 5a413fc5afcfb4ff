// Stand-in for the app's back ends (accounts, spaces/ideas, shop cart/checkout/orders, retailers,
// newsletter) on a loopback port, keeping its state in memory while it runs. The app reaches it
// through the system property "norsazo.backend" (see com.norsazo.network.BackendUrl): a request
// to <backend>/<original host>/<original path>/<resource>... is routed by its resource segment.
// Catalogue, colours, shipping methods, promotions, retailers and the payment provider's answer come from
// seed(...) or PUT /_admin/seed (see stubs/server/seed.json); the payment stand-in answers "Refused" unless a seed sets it.
package com.norsazo.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;

public final class BackendServer {
    static final Set<String> ROOTS = new HashSet<>(Arrays.asList("accounts", "spaces", "orders", "checkouts", "payments", "retailers", "newsletter", "_admin"));
    final HttpServer http;
    final SecureRandom random = new SecureRandom();
    final Gson gson = new Gson();
    int nextId = 1;
    // accounts
    final Map<String, JsonObject> users = new HashMap<>();      // userId -> profile (+ passwordHash, salt)
    final Map<String, String> sessions = new HashMap<>();       // session id -> userId
    final Map<String, String> refreshTokens = new HashMap<>();  // refresh token -> userId
    // ideas
    final Map<String, List<JsonObject>> spaces = new HashMap<>(); // userId -> spaces
    // shop
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, JsonObject> products = new HashMap<>();   // article number -> product
    final Map<String, JsonObject> colors = new HashMap<>();     // colour id -> name, hex
    final JsonArray shippingMethods = new JsonArray();
    final Map<String, JsonObject> promotions = new HashMap<>();
    final Map<String, JsonArray> retailers = new HashMap<>();   // product code -> retailers
    final Map<String, JsonObject> subscribers = new HashMap<>();
    String currency = "SGD", paymentResult = "Refused";
    double taxRate = 9;
    JsonObject retailerTags = new JsonObject();

    static final class Order {
        String number, token, state = "cart", email, channel, userId, promoCode, createdAt, completedAt, paymentState;
        int id;
        final List<JsonObject> lineItems = new ArrayList<>();
        JsonObject shipAddress, billAddress;
        int shipmentId, selectedRate = -1;
    }

    static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on 127.0.0.1 (port 0 = any free port). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    /** Starts on a free port and points the app at it (system property norsazo.backend). */
    public static BackendServer startForApp() throws IOException {
        BackendServer server = start(0);
        System.setProperty("norsazo.backend", server.url());
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Usage: BackendServer [port] [seed.json]; the port also comes from -Dnorsazo.backend.port. */
    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("norsazo.backend.port", 0));
        if (args.length > 1) server.seed(JsonParser.parseString(new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8)).getAsJsonObject());
        System.out.println("-Dnorsazo.backend=" + server.url());
    }

    /** Adds catalogue data: products, colors (the shop's tints by colour id), shippingMethods (replacing the list), promotions, retailers, retailerTags, currency, taxRate, paymentResult. */
    public synchronized void seed(JsonObject seed) {
        for (JsonElement p : array(seed, "products")) products.put(str(p.getAsJsonObject(), "articleNumber"), p.getAsJsonObject());
        if (seed.has("colors")) for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("colors").entrySet()) colors.put(e.getKey(), e.getValue().getAsJsonObject());
        if (seed.has("shippingMethods")) while (shippingMethods.size() > 0) shippingMethods.remove(0);
        for (JsonElement m : array(seed, "shippingMethods")) {
            m.getAsJsonObject().addProperty("id", shippingMethods.size() + 1);
            shippingMethods.add(m);
        }
        for (JsonElement p : array(seed, "promotions")) promotions.put(str(p.getAsJsonObject(), "code").toUpperCase(Locale.ROOT), p.getAsJsonObject());
        if (seed.has("retailers")) for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("retailers").entrySet()) retailers.put(e.getKey(), e.getValue().getAsJsonArray());
        if (seed.has("currency")) currency = str(seed, "currency");
        if (seed.has("taxRate")) taxRate = seed.get("taxRate").getAsDouble();
        if (seed.has("paymentResult")) paymentResult = str(seed, "paymentResult");
        if (seed.has("retailerTags")) retailerTags = seed.getAsJsonObject("retailerTags");
    }

    void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String out;
        try {
            List<String> path = new ArrayList<>(Arrays.asList(ex.getRequestURI().getPath().split("/")));
            while (!path.isEmpty() && !ROOTS.contains(path.get(0))) path.remove(0);
            Map<String, String> query = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String kv : raw.split("&")) {
                String[] p = kv.split("=", 2);
                query.put(URLDecoder.decode(p[0], "UTF-8"), p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
            }
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = text.trim().startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
            JsonElement result;
            synchronized (this) {
                result = route(ex.getRequestMethod(), path, query, body, ex);
            }
            if (result == null) status = 204;
            out = result == null ? "" : gson.toJson(result);
        } catch (Failure f) {
            status = f.status;
            JsonObject err = new JsonObject();
            err.addProperty("error", f.getMessage());
            out = gson.toJson(err);
        } catch (RuntimeException e) {
            status = 400;
            out = "{\"error\":\"" + e.getClass().getSimpleName() + "\"}";
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, status == 204 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (status != 204) os.write(bytes);
        }
    }

    JsonElement route(String method, List<String> p, Map<String, String> q, JsonObject body, HttpExchange ex) {
        String root = p.isEmpty() ? "" : p.get(0), key = method + " " + root + "/" + (p.size() - 1);
        String a = p.size() > 1 ? p.get(1) : null, b = p.size() > 2 ? p.get(2) : null;
        switch (key) {
            case "PUT _admin/1": seed(body); return null;
            case "POST accounts/0": return register(body);
            case "POST accounts/1": return "login".equals(a) ? login(body) : fail(404, "Not found");
            case "POST accounts/2": return forgotPassword(body);
            case "GET accounts/2": return profile(user(refreshTokens.getOrDefault(a, a)));
            case "PUT accounts/2": return updateProfile(a, header(ex, "refresh-token"), body);
            case "DELETE accounts/1": return deleteAccount(a, header(ex, "session-id"));
            case "POST newsletter/1": return subscribe(body);
            case "POST newsletter/2": return answers(body);
            case "GET spaces/0": return listSpaces(owner(ex), !"false".equals(q.get("includeAssets")));
            case "POST spaces/0": return createSpaces(owner(ex), body);
            case "PUT spaces/1": return renameSpace(owner(ex), a, body);
            case "DELETE spaces/1": return deleteSpace(owner(ex), a);
            case "POST spaces/2": return addAssets(owner(ex), a, body);
            case "DELETE spaces/3": return removeAsset(owner(ex), a, p.get(3));
            case "POST orders/0": return createOrder(body);
            case "GET orders/1": return "mine".equals(a) ? orderHistory(owner(ex), q.get("page")) : orderJson(settled(order(a, ex)));
            case "POST orders/2": return addLineItem(order(a, ex), body);
            case "PATCH orders/3": return setQuantity(order(a, ex), Integer.parseInt(p.get(3)), body);
            case "DELETE orders/3": setQuantity(order(a, ex), Integer.parseInt(p.get(3)), null); return null;
            case "PUT orders/2": return "associate".equals(b) ? associate(a, ex) : applyCoupon(order(a, ex), q.get("coupon_code"));
            case "PUT checkouts/1": return checkout(order(a, ex), body.has("order") ? body.getAsJsonObject("order") : new JsonObject());
            case "PUT checkouts/2": return "back".equals(b) ? back(order(a, ex)) : complete(order(a, ex));
            case "POST payments/0": return pay(body);
            case "GET retailers/0": return retailersFor(q.get("product"));
            default: return fail(404, "Not found");
        }
    }

    // ---- accounts ----
    JsonElement register(JsonObject body) {
        String email = str(body, "email"), password = str(body, "password");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) fail(400, "Invalid e-mail");
        if (password == null || password.length() < 8) fail(400, "Password too short");
        for (JsonObject u : users.values()) if (email.equalsIgnoreCase(str(u, "email"))) fail(409, "Account exists");
        JsonObject user = body.deepCopy();
        String userId = UUID.randomUUID().toString(), salt = token();
        user.remove("password");
        user.addProperty("userId", userId);
        user.addProperty("salt", salt);
        user.addProperty("passwordHash", hash(salt, password));
        users.put(userId, user);
        return signIn(userId);
    }

    JsonElement login(JsonObject body) {
        if (!"password".equals(str(body, "type"))) fail(400, "Unsupported login type");
        for (JsonObject u : users.values())
            if (u.get("email").getAsString().equalsIgnoreCase(str(body, "email")) && hash(str(u, "salt"), String.valueOf(str(body, "password"))).equals(str(u, "passwordHash")))
                return signIn(str(u, "userId"));
        return fail(401, "Wrong e-mail or password");
    }

    JsonElement signIn(String userId) {
        JsonObject s = new JsonObject();
        s.addProperty("userId", userId);
        s.addProperty("sessionId", token());
        s.addProperty("refreshToken", token());
        sessions.put(str(s, "sessionId"), userId);
        refreshTokens.put(str(s, "refreshToken"), userId);
        JsonArray list = new JsonArray();
        list.add(s);
        return list;
    }

    JsonElement forgotPassword(JsonObject body) {
        for (JsonObject u : users.values())
            if (u.get("email").getAsString().equalsIgnoreCase(str(body, "email"))) {
                u.addProperty("passwordResetToken", token());
                return null;
            }
        return fail(404, "No account for this e-mail");
    }

    JsonObject user(String userId) {
        JsonObject u = users.get(userId);
        if (u == null) fail(404, "No such user");
        return u;
    }

    JsonElement profile(JsonObject user) {
        JsonObject p = user.deepCopy();
        for (String secret : new String[]{"salt", "passwordHash", "passwordResetToken"}) p.remove(secret);
        JsonObject details = p.has("details") ? p.getAsJsonObject("details") : new JsonObject();
        JsonObject address = details.has("address") ? details.getAsJsonObject("address") : new JsonObject();
        int filled = 0;
        for (String v : new String[]{str(details, "firstNames"), str(address, "address1"), str(address, "countryCode")}) if (v != null && !v.isEmpty() && !"null".equals(v)) filled++;
        p.addProperty("progressBarPercent", String.valueOf(Math.round(100 * (1 + filled) / 4.0)));
        return p;
    }

    JsonElement updateProfile(String userId, String refreshToken, JsonObject body) {
        JsonObject user = user(userId);
        if (!userId.equals(refreshTokens.get(refreshToken))) fail(401, "Not signed in");
        for (Map.Entry<String, JsonElement> e : body.entrySet())
            if (!Arrays.asList("userId", "email", "salt", "passwordHash", "password").contains(e.getKey())) user.add(e.getKey(), e.getValue());
        user.addProperty("modifiedDate", now());
        return profile(user);
    }

    JsonElement deleteAccount(String userId, String sessionId) {
        if (!userId.equals(sessions.get(sessionId))) fail(401, "Not signed in");
        users.remove(userId);
        spaces.remove(userId);
        sessions.values().removeIf(userId::equals);
        refreshTokens.values().removeIf(userId::equals);
        return new JsonObject();
    }

    String owner(HttpExchange ex) {
        String userId = refreshTokens.get(header(ex, "refresh-token"));
        if (userId == null) fail(401, "Not signed in");
        return userId;
    }

    // ---- newsletter ----
    JsonElement subscribe(JsonObject body) {
        String email = str(body, "email");
        JsonObject prefs = body.has("marketingPreferences") ? body.getAsJsonObject("marketingPreferences") : new JsonObject();
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) fail(400, "Invalid e-mail");
        if (!prefs.has("optIntoMarketing") || !prefs.get("optIntoMarketing").getAsBoolean() || !prefs.has("dataProcessingConsent") || !prefs.get("dataProcessingConsent").getAsBoolean())
            fail(400, "Consent required");
        JsonObject s = body.deepCopy();
        s.addProperty("status", "subscribed");
        s.addProperty("subscribedDate", subscribers.containsKey(email.toLowerCase(Locale.ROOT)) ? str(subscribers.get(email.toLowerCase(Locale.ROOT)), "subscribedDate") : now());
        subscribers.put(email.toLowerCase(Locale.ROOT), s);
        return s;
    }

    /** The golden questions' answers of a subscriber (e-mail) or a new account (userId): every question answered. */
    JsonElement answers(JsonObject body) {
        JsonArray list = body.has("answers") ? body.getAsJsonArray("answers") : new JsonArray();
        if (list.size() == 0) fail(400, "No answers");
        for (JsonElement e : list) if (str(e.getAsJsonObject(), "answer") == null) fail(400, "Unanswered question");
        String email = str(body, "email");
        JsonObject s = email == null ? null : subscribers.get(email.toLowerCase(Locale.ROOT));
        if (s != null) s.add("answers", list);
        return body;
    }

    // ---- spaces (ideas) ----
    List<JsonObject> spacesOf(String userId) {
        return spaces.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    JsonObject space(String userId, String spaceId) {
        for (JsonObject s : spacesOf(userId)) if (spaceId.equals(str(s, "space_id"))) return s;
        throw new Failure(404, "No such space");
    }

    JsonObject spaceResponse(Collection<JsonObject> list, boolean withAssets) {
        JsonArray arr = new JsonArray();
        for (JsonObject s : list) {
            JsonObject c = s.deepCopy();
            if (!withAssets) c.remove("assets");
            arr.add(c);
        }
        JsonObject r = new JsonObject();
        r.add("spaces", arr);
        return r;
    }

    JsonElement listSpaces(String userId, boolean withAssets) {
        return spaceResponse(spacesOf(userId), withAssets);
    }

    JsonElement createSpaces(String userId, JsonObject body) {
        List<JsonObject> created = new ArrayList<>();
        for (JsonElement e : array(body, "spaces")) {
            JsonObject in = e.getAsJsonObject(), s = new JsonObject();
            if (str(in, "name") == null || str(in, "name").trim().isEmpty()) fail(400, "Name required");
            for (JsonObject old : spacesOf(userId)) if (str(old, "name").equalsIgnoreCase(str(in, "name"))) fail(409, "Name in use");
            s.addProperty("space_id", String.valueOf(nextId++));
            s.addProperty("name", str(in, "name"));
            s.addProperty("description", str(in, "description"));
            s.addProperty("type", in.has("type") ? str(in, "type") : "job");
            s.addProperty("createdDate", now());
            s.addProperty("modifiedDate", now());
            s.add("assets", new JsonArray());
            spacesOf(userId).add(s);
            JsonObject assets = new JsonObject();
            assets.add("assets", array(in, "assets"));
            addAssets(userId, str(s, "space_id"), assets);
            created.add(s);
        }
        return spaceResponse(created, true);
    }

    JsonElement renameSpace(String userId, String spaceId, JsonObject body) {
        JsonObject s = space(userId, spaceId);
        for (JsonElement e : array(body, "spaces")) {
            JsonObject in = e.getAsJsonObject();
            if (in.has("name")) {
                for (JsonObject old : spacesOf(userId)) if (old != s && str(old, "name").equalsIgnoreCase(str(in, "name"))) fail(409, "Name in use");
                s.add("name", in.get("name"));
            }
            if (in.has("description")) s.add("description", in.get("description"));
        }
        s.addProperty("modifiedDate", now());
        return spaceResponse(Collections.singletonList(s), true);
    }

    JsonElement deleteSpace(String userId, String spaceId) {
        JsonObject s = space(userId, spaceId);
        spacesOf(userId).remove(s);
        return spaceResponse(Collections.singletonList(s), false);
    }

    JsonElement addAssets(String userId, String spaceId, JsonObject body) {
        JsonObject s = space(userId, spaceId);
        JsonArray assets = s.getAsJsonArray("assets"), added = new JsonArray();
        for (JsonElement e : array(body, "assets")) {
            JsonObject in = e.getAsJsonObject(), found = null;
            if (str(in, "type") == null) fail(400, "Asset type required");
            for (JsonElement old : assets)
                if (Objects.equals(str(old.getAsJsonObject(), "type"), str(in, "type")) && str(in, "ref") != null && Objects.equals(str(old.getAsJsonObject(), "ref"), str(in, "ref")))
                    found = old.getAsJsonObject();
            if (found == null) {
                found = new JsonObject();
                found.addProperty("asset_id", String.valueOf(nextId++));
                for (String k : new String[]{"type", "name", "ref"}) found.addProperty(k, str(in, k));
                found.addProperty("createdDate", now());
                assets.add(found);
            }
            JsonArray links = new JsonArray();
            for (JsonElement l : array(in, "associations")) {
                JsonObject link = l.getAsJsonObject().deepCopy();
                link.addProperty("association_id", String.valueOf(nextId++));
                links.add(link);
            }
            found.add("associations", links);
            if (in.has("name")) found.add("name", in.get("name"));
            found.addProperty("modifiedDate", now());
            added.add(found);
        }
        s.addProperty("modifiedDate", now());
        JsonObject r = new JsonObject();
        r.add("assets", added);
        return r;
    }

    JsonElement removeAsset(String userId, String spaceId, String assetId) {
        JsonObject s = space(userId, spaceId);
        JsonArray assets = s.getAsJsonArray("assets");
        for (int i = 0; i < assets.size(); i++)
            if (assetId.equals(str(assets.get(i).getAsJsonObject(), "asset_id"))) {
                assets.remove(i);
                s.addProperty("modifiedDate", now());
                return spaceResponse(Collections.singletonList(s), true);
            }
        return fail(404, "No such asset");
    }

    // ---- shop ----
    JsonElement createOrder(JsonObject body) {
        Order o = new Order();
        o.id = nextId++;
        o.number = "R" + (100000000 + random.nextInt(900000000));
        o.token = token();
        o.createdAt = now();
        JsonObject in = body.has("order") ? body.getAsJsonObject("order") : new JsonObject();
        o.channel = str(in, "channel");
        orders.put(o.number, o);
        return orderJson(o);
    }

    Order order(String number, HttpExchange ex) {
        Order o = orders.get(number);
        if (o == null) fail(404, "No such order");
        String token = header(ex, "order-token"), userId = refreshTokens.get(header(ex, "refresh-token"));
        if (!o.token.equals(token) && (userId == null || !userId.equals(o.userId))) fail(401, "Wrong order token");
        return o;
    }

    void editable(Order o) {
        if (!Arrays.asList("cart", "address", "delivery", "payment", "confirm").contains(o.state)) fail(422, "Order can no longer be changed");
        o.state = "cart";
    }

    JsonElement addLineItem(Order o, JsonObject body) {
        editable(o);
        JsonObject product = products.get(str(body, "article_number"));
        int qty = body.has("line_item") ? body.getAsJsonObject("line_item").get("quantity").getAsInt() : 1;
        if (product == null) fail(422, "Unknown article");
        if (qty <= 0) fail(422, "Quantity must be positive");
        String colorId = str(body, "color_id");
        for (JsonObject li : o.lineItems)
            if (str(li, "article").equals(str(body, "article_number")) && Objects.equals(colorId, str(li, "colorId"))) {
                li.addProperty("quantity", li.get("quantity").getAsInt() + qty);
                return lineItemJson(li);
            }
        JsonObject li = new JsonObject();
        li.addProperty("id", nextId++);
        li.addProperty("article", str(body, "article_number"));
        li.addProperty("colorId", colorId);
        li.addProperty("quantity", qty);
        o.lineItems.add(li);
        return lineItemJson(li);
    }

    JsonElement setQuantity(Order o, int id, JsonObject body) {
        editable(o);
        for (JsonObject li : o.lineItems)
            if (li.get("id").getAsInt() == id) {
                int qty = body == null ? 0 : body.getAsJsonObject("line_item").get("quantity").getAsInt();
                if (qty <= 0) o.lineItems.remove(li);
                else li.addProperty("quantity", qty);
                return lineItemJson(li);
            }
        return fail(404, "No such line item");
    }

    JsonElement applyCoupon(Order o, String code) {
        if (code == null || !promotions.containsKey(code.toUpperCase(Locale.ROOT))) fail(422, "The coupon code you entered doesn't exist.");
        if (o.lineItems.isEmpty()) fail(422, "The cart is empty.");
        o.promoCode = code.toUpperCase(Locale.ROOT);
        return orderJson(o);
    }

    JsonElement associate(String number, HttpExchange ex) {
        Order o = orders.get(number);
        if (o == null) fail(404, "No such order");
        o.userId = owner(ex);
        if (o.email == null) o.email = str(users.get(o.userId), "email");
        return orderJson(o);
    }

    JsonElement checkout(Order o, JsonObject in) {
        if (o.lineItems.isEmpty()) fail(422, "The cart is empty.");
        if (in.has("ship_address_attributes")) {
            if (!Arrays.asList("cart", "address", "delivery", "payment", "confirm").contains(o.state)) fail(422, "Order can no longer be changed");
            o.shipAddress = address(in.getAsJsonObject("ship_address_attributes"));
            o.billAddress = in.has("bill_address_attributes") ? address(in.getAsJsonObject("bill_address_attributes")) : o.shipAddress;
            if (in.has("email")) o.email = str(in, "email");
            if (o.email == null || !o.email.contains("@")) fail(422, "E-mail required");
            if (shippingMethods.size() == 0) fail(422, "No delivery to this address");
            o.shipmentId = nextId++;
            o.selectedRate = 1;
            o.state = "delivery";
        }
        for (JsonElement e : array(in, "shipments_attributes")) {
            JsonObject s = e.getAsJsonObject();
            if (!"delivery".equals(o.state) && !"payment".equals(o.state)) fail(422, "Enter the address first");
            if (s.get("id").getAsInt() != o.shipmentId) fail(404, "No such shipment");
            int rate = s.get("selected_shipping_rate_id").getAsInt();
            if (rate < 1 || rate > shippingMethods.size()) fail(422, "No such delivery option");
            o.selectedRate = rate;
            o.state = "payment"; // the app reads "confirm" as paid (its payment step then only confirms)
        }
        return orderJson(o);
    }

    JsonObject address(JsonObject in) {
        for (String k : new String[]{"firstname", "address1", "city", "zipcode", "phone"}) if (str(in, k) == null || str(in, k).trim().isEmpty()) fail(422, k + " required");
        JsonObject a = in.deepCopy();
        a.addProperty("full_name", (str(in, "firstname") + " " + (str(in, "lastname") == null ? "" : str(in, "lastname"))).trim());
        return a;
    }

    JsonElement back(Order o) {
        if ("confirm".equals(o.state) || "payment".equals(o.state)) {
            o.state = "cart";
            o.paymentState = null;
        }
        return orderJson(o);
    }

    JsonElement complete(Order o) {
        if (!"payment".equals(o.state)) fail(422, "Choose a delivery option first");
        o.state = "payment";
        o.paymentState = "awaiting";
        return orderJson(o);
    }

    JsonElement pay(JsonObject body) {
        Order o = orders.get(str(body, "number"));
        if (o == null || !o.token.equals(str(body, "token"))) fail(404, "No such order");
        if (!"payment".equals(o.state)) fail(422, "Order is not awaiting payment");
        if ("Authorised".equals(paymentResult)) {
            o.state = "complete";
            o.paymentState = "paid";
            o.completedAt = now();
        } else o.paymentState = "Pending".equals(paymentResult) || "Received".equals(paymentResult) ? "processing" : "failed";
        JsonObject r = new JsonObject();
        r.addProperty("resultCode", paymentResult);
        r.addProperty("merchantReference", o.number);
        return r;
    }

    /** While the payment provider is still processing, the order is locked (HTTP 409). */
    Order settled(Order o) {
        if ("processing".equals(o.paymentState)) fail(409, "Payment is being processed");
        return o;
    }

    JsonElement orderHistory(String userId, String page) {
        List<Order> mine = new ArrayList<>();
        for (Order o : orders.values()) if (userId.equals(o.userId) && "complete".equals(o.state)) mine.add(0, o);
        int size = 10, pages = Math.max(1, (mine.size() + size - 1) / size), n = page == null ? 1 : Math.max(1, Integer.parseInt(page));
        JsonArray list = new JsonArray();
        for (Order o : mine.subList(Math.min(mine.size(), (n - 1) * size), Math.min(mine.size(), n * size))) list.add(orderJson(o));
        JsonObject pagination = new JsonObject(), r = new JsonObject();
        pagination.addProperty("total_items", mine.size());
        pagination.addProperty("current_page", n);
        pagination.addProperty("total_pages", pages);
        r.add("orders", list);
        r.add("pagination", pagination);
        return r;
    }

    JsonObject lineItemJson(JsonObject li) {
        JsonObject p = products.get(str(li, "article")), v = new JsonObject(), r = new JsonObject();
        double price = p.get("price").getAsDouble();
        int qty = li.get("quantity").getAsInt();
        String colorId = str(li, "colorId");
        JsonObject color = colorId == null ? null : colors.get(colorId);
        v.add("product_id", p.get("productId"));
        v.addProperty("santa_maria_product_id", str(p, "productCode"));
        v.addProperty("name", str(p, "name"));
        v.addProperty("size", str(p, "size"));
        v.addProperty("color", color == null ? colorId : str(color, "name"));
        v.addProperty("color_id", colorId);
        v.addProperty("color_hex", color == null ? null : str(color, "hex"));
        v.addProperty("display_image", str(p, "image"));
        JsonArray options = new JsonArray();
        for (String[] o : new String[][]{{"size", str(p, "size")}, {"color", str(v, "color")}}) {
            if (o[1] == null) continue;
            JsonObject ov = new JsonObject();
            ov.addProperty("name", o[0]);
            ov.addProperty("presentation", o[1]);
            options.add(ov);
        }
        v.add("option_values", options);
        r.add("id", li.get("id"));
        r.addProperty("quantity", qty);
        r.addProperty("price", money(price));
        r.addProperty("display_amount", display(price * qty));
        r.addProperty("display_price", display(price));
        r.addProperty("display_total", display(price * qty));
        r.addProperty("display_image", str(p, "image"));
        r.add("variant", v);
        return r;
    }

    JsonObject orderJson(Order o) {
        JsonObject r = new JsonObject();
        JsonArray items = new JsonArray();
        double itemTotal = 0;
        for (JsonObject li : o.lineItems) {
            items.add(lineItemJson(li));
            itemTotal += products.get(str(li, "article")).get("price").getAsDouble() * li.get("quantity").getAsInt();
        }
        double promo = 0, ship = 0;
        JsonObject promotion = o.promoCode == null ? null : promotions.get(o.promoCode);
        if (promotion != null) promo = -Math.min(itemTotal, promotion.has("percent") ? itemTotal * promotion.get("percent").getAsDouble() / 100 : promotion.get("amount").getAsDouble());
        promo = Math.round(promo * 100) / 100.0;
        JsonArray shipments = new JsonArray();
        if (o.shipmentId != 0) {
            JsonObject shipment = new JsonObject();
            JsonArray rates = new JsonArray();
            for (JsonElement m : shippingMethods) {
                JsonObject rate = new JsonObject(), method = m.getAsJsonObject();
                rate.add("id", method.get("id"));
                rate.addProperty("name", str(method, "name"));
                rate.addProperty("cost", money(method.get("cost").getAsDouble()));
                rate.addProperty("display_cost", display(method.get("cost").getAsDouble()));
                rates.add(rate);
                if (method.get("id").getAsInt() == o.selectedRate) {
                    shipment.add("selected_shipping_rate", rate);
                    ship = method.get("cost").getAsDouble();
                }
            }
            shipment.addProperty("id", o.shipmentId);
            shipment.add("shipping_rates", rates);
            shipments.add(shipment);
        }
        double total = itemTotal + promo + ship, tax = Math.round(total * taxRate / (100 + taxRate) * 100) / 100.0;
        r.addProperty("id", o.id);
        r.addProperty("number", o.number);
        r.addProperty("token", o.token);
        r.addProperty("state", o.state);
        r.addProperty("payment_state", o.paymentState);
        r.addProperty("email", o.email);
        r.addProperty("channel", o.channel);
        r.addProperty("currency", currency);
        r.addProperty("created_at", o.createdAt);
        r.addProperty("completed_at", o.completedAt);
        r.addProperty("promo_code", o.promoCode);
        r.add("line_items", items);
        r.add("shipments", shipments);
        r.add("ship_address", o.shipAddress);
        r.add("bill_address", o.billAddress);
        r.addProperty("item_total", money(itemTotal));
        r.addProperty("ship_total", money(ship));
        r.addProperty("promo_total", money(promo));
        r.addProperty("tax_total", money(tax));
        r.addProperty("total", money(total));
        r.addProperty("display_item_total", display(itemTotal));
        r.addProperty("display_ship_total", display(ship));
        r.addProperty("display_promo_total", display(promo));
        r.addProperty("display_adjustment_total", display(promo));
        r.addProperty("display_included_tax_total", display(tax));
        r.addProperty("display_total", display(total));
        return r;
    }

    // ---- retailers ----
    JsonElement retailersFor(String productCode) {
        JsonArray list = productCode == null ? null : retailers.get(productCode);
        JsonObject r = new JsonObject(), iface = new JsonObject(), ret = new JsonObject();
        iface.addProperty("status", list == null ? 404 : 200);
        ret.add("retailer", list == null ? new JsonArray() : list);
        iface.add("retailers", ret);
        iface.add("tags", retailerTags);
        r.add("iceleadsInterface", iface);
        return r;
    }

    // ---- helpers ----
    static String str(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    static JsonArray array(JsonObject o, String k) {
        return o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    static String header(HttpExchange ex, String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    static <T> T fail(int status, String message) {
        throw new Failure(status, message);
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static String display(double v) {
        return (v < 0 ? "-$" : "$") + money(Math.abs(v));
    }

    static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    String token() {
        byte[] b = new byte[18];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    static String hash(String salt, String password) {
        try {
            return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
