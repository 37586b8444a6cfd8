/*
 * Stand-in for the comics API server, which can't be had. Plain Java on the JDK's HTTP server,
 * its state in memory, seeded at start from seed.json beside this folder; it listens on
 * 127.0.0.1. Each route of com.quanenor.api.ApiClient takes the form POST (token, platform,
 * bundle, data) and answers {"status":1,"result":"…","data":…} or {"status":0,"result":"…"},
 * computed from the request and the store. Pictures are served under /img/.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class ApiServer {
    /** Thrown by a route to answer status 0 with its message. */
    static class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    private final HttpServer http;
    private final File dir;
    private final String base;
    private final JsonObject db;
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Random random = new Random();

    /** dir holds seed.json and img/; port 0 takes a free one. */
    public ApiServer(File dir, int port) throws IOException {
        this.dir = dir;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        String seed = new String(Files.readAllBytes(new File(dir, "seed.json").toPath()), StandardCharsets.UTF_8)
                .replace("\"img/", "\"" + base + "/img/");
        db = JsonParser.parseString(seed).getAsJsonObject();
        http.createContext("/", this::handle);
    }

    public ApiServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The URL the app's api.url setting points at. */
    public String url() {
        return base;
    }

    /** The last code /sms/send_verify_code sent to a phone, as the SMS would carry it. */
    public String smsCode(String tele) {
        return smsCodes.get(tele);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer server = new ApiServer(new File(args.length > 1 ? args[1] : "stubs/api-server"), port).start();
        System.out.println("stand-in API server on " + server.url());
    }

    // ===================================== HTTP =====================================

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.contains("/img/")) {
                serveImage(exchange, path.substring(path.lastIndexOf('/') + 1));
                return;
            }
            Map<String, String> form = parseForm(readAll(exchange.getRequestBody()));
            JsonObject data;
            try {
                data = JsonParser.parseString(form.getOrDefault("data", "{}")).getAsJsonObject();
            } catch (RuntimeException e) {
                data = new JsonObject();
            }
            String[] parts = path.split("/");
            String route = parts.length >= 2 ? "/" + parts[parts.length - 2] + "/" + parts[parts.length - 1] : path;
            JsonObject answer = new JsonObject();
            try {
                JsonElement result;
                synchronized (db) {
                    String token = form.getOrDefault("token", "");
                    result = route(route, data, tokens.get(token), token);
                }
                answer.addProperty("status", 1);
                answer.addProperty("result", "成功");
                answer.add("data", result);
            } catch (Refused refused) {
                answer.addProperty("status", 0);
                answer.addProperty("result", refused.getMessage());
            }
            send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveImage(HttpExchange exchange, String name) throws IOException {
        byte[] bytes = uploads.get(name);
        File file = new File(dir, "img/" + name);
        if (bytes == null && file.isFile()) {
            bytes = Files.readAllBytes(file.toPath());
        }
        if (bytes == null) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else {
            send(exchange, 200, "image/png", bytes);
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buffer.write(chunk, 0, n);
        }
        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    // ===================================== routes =====================================

    private JsonElement route(String route, JsonObject in, String uid, String token) {
        switch (route) {
            case "/user/login": return login(in);
            case "/user/register": return register(in);
            case "/sms/send_verify_code": return sendCode(in);
            case "/user/resetPassword": return resetPassword(in);
            case "/user/get": return withToken(userJson(user(need(uid))), token);
            case "/user/update": return updateUser(in, need(uid));
            case "/user/avatar": return avatar(in, need(uid));
            case "/user/coin_item": return coinItems();
            case "/user/recharge_list": return rechargeList(in, need(uid));
            case "/public/settings": return db.getAsJsonObject("settings");
            case "/feedback/add": return feedback(in, uid);
            case "/coin/pay": return pay(in, need(uid));
            case "/manhua/get": return manhuaGet(in, uid);
            case "/manhua/lists": return manhuaLists(in, uid);
            case "/manhua/detail": return manhuaDetail(in, uid);
            case "/manhua/favs": return toggle("manhua_favs", "manhua_id", str(in, "manhua_id"), need(uid));
            case "/manhua/favs_lists": return favsLists(in, need(uid));
            case "/manhua/item_info": return itemInfo(in, uid);
            case "/manhua/manhua_item_digg": return digg("manhua_item", str(in, "id"), need(uid));
            case "/manhua/manhua_comment_digg": return digg("manhua_comment", str(in, "id"), uid);
            case "/manhua/manhua_comment_add": return addComment("manhua_comment", "manhua_id", in, need(uid));
            case "/manhua/manhua_comment_list": return manhuaComments(in);
            case "/manhua/read_lists": return readLists(in, need(uid));
            case "/manhua/clear_read_list": return clearReadList(need(uid));
            case "/mantu/lists": return mantuLists(in, uid);
            case "/mantu/detail": return mantuDetail(in, uid);
            case "/mantu/favs": return toggle("mantu_favs", "mantu_id", str(in, "mantu_id"), need(uid));
            case "/mantu/add": return mantuAdd(in, need(uid));
            case "/mantu_img/add": return mantuImgAdd(in, need(uid));
            case "/mantu/delete": return mantuDelete(in, need(uid));
            case "/mantu/mantu_comment_add": return addComment("mantu_comment", "mantu_id", in, need(uid));
            case "/mantu/mantu_comment_list": return mantuComments(in);
            case "/message/lists": return messages(in, need(uid));
            default: throw new Refused("未知接口 " + route);
        }
    }

    private JsonElement login(JsonObject in) {
        JsonObject user = find("user", r -> str(r, "tele").equals(str(in, "tele")));
        if (user == null) throw new Refused("用户不存在");
        if (!str(user, "password").equals(str(in, "password"))) throw new Refused("密码错误");
        return session(user);
    }

    private JsonElement session(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(user, "id"));
        return withToken(userJson(user), token);
    }

    /** The user as the app keeps it: with the session's token. */
    private static JsonObject withToken(JsonObject user, String token) {
        user.addProperty("token", token);
        return user;
    }

    private JsonElement register(JsonObject in) {
        String tele = str(in, "tele");
        if (tele.isEmpty() || str(in, "password").isEmpty()) throw new Refused("请输入手机号和密码");
        if (find("user", r -> str(r, "tele").equals(tele)) != null) throw new Refused("手机号已注册");
        if (!str(in, "verify_code").equals(smsCodes.get(tele))) throw new Refused("验证码错误");
        smsCodes.remove(tele);
        JsonObject user = insert("user");
        user.addProperty("tele", tele);
        user.addProperty("password", str(in, "password"));
        user.addProperty("username", "用户" + tele.substring(Math.max(0, tele.length() - 4)));
        user.addProperty("reg_time", now());
        user.addProperty("score", "0");
        return session(user);
    }

    private JsonElement sendCode(JsonObject in) {
        String tele = str(in, "tele");
        if (!tele.matches("1\\d{10}")) throw new Refused("手机号格式错误");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(tele, code);
        System.out.println("sms to " + tele + ": " + code);
        return new JsonObject();
    }

    private JsonElement resetPassword(JsonObject in) {
        JsonObject user = find("user", r -> str(r, "tele").equals(str(in, "tele")));
        if (user == null) throw new Refused("用户不存在");
        if (!str(user, "password").equals(str(in, "oldpassword"))) throw new Refused("原密码错误");
        if (str(in, "newpassword").isEmpty()) throw new Refused("请输入新密码");
        user.addProperty("password", str(in, "newpassword"));
        return new JsonObject();
    }

    private JsonElement updateUser(JsonObject in, String uid) {
        JsonObject user = user(uid);
        for (String key : in.keySet()) {
            if (!key.equals("id") && !key.equals("password") && !key.equals("vip_edate") && user.has(key)) {
                user.addProperty(key, str(in, key));
            }
        }
        if (in.has("username") && str(in, "username").isEmpty()) throw new Refused("昵称不能为空");
        return userJson(user);
    }

    private JsonElement avatar(JsonObject in, String uid) {
        JsonObject user = user(uid);
        user.addProperty("img", storeImage(str(in, "img")));
        return user.get("img");
    }

    private JsonElement coinItems() {
        JsonObject out = new JsonObject();
        out.add("coin_item_list", db.getAsJsonArray("coin_item"));
        out.addProperty("point", str(db.getAsJsonObject("settings"), "coin_point"));
        return out;
    }

    private JsonElement rechargeList(JsonObject in, String uid) {
        JsonObject out = page(in, newest(rows("coin", r -> uid.equals(str(r, "uid")) && str(r, "pays_status").equals("1"))), "list");
        out.addProperty("user_score", str(user(uid), "score"));
        return out;
    }

    private JsonElement feedback(JsonObject in, String uid) {
        if (str(in, "info").isEmpty()) throw new Refused("请输入反馈内容");
        JsonObject row = insert("feedback");
        row.addProperty("uid", uid == null ? "" : uid);
        row.addProperty("info", str(in, "info"));
        row.addProperty("tele", str(in, "tele"));
        return row.get("id");
    }

    private JsonElement pay(JsonObject in, String uid) {
        JsonObject item = find("coin_item", r -> str(r, "id").equals(str(in, "id")));
        if (item == null) throw new Refused("商品不存在");
        JsonObject order = insert("coin");
        order.addProperty("uid", uid);
        order.addProperty("uname", str(user(uid), "username"));
        for (String key : new String[]{"title", "money", "coin"}) order.addProperty(key, str(item, key));
        order.addProperty("book_id", str(in, "book_id"));
        order.addProperty("pays", str(in, "pays"));
        order.addProperty("pays_sn", "SN" + System.currentTimeMillis() + order.get("id").getAsString());
        order.addProperty("pays_status", "0");
        order.addProperty("status", "0");
        order.addProperty("type", "1");
        JsonObject ali = new JsonObject();
        ali.addProperty("orderString", "out_trade_no=" + str(order, "pays_sn") + "&total_amount=" + str(item, "money")
                + "&subject=" + str(item, "title"));
        JsonObject out = new JsonObject();
        out.addProperty("pays", str(in, "pays"));
        out.add("ali_pay_result", ali);
        return out;
    }

    private JsonElement manhuaGet(JsonObject in, String uid) {
        List<JsonObject> cates = rows("manhua_cate", r -> true);
        String first = cates.isEmpty() ? "" : str(cates.get(0), "id");
        JsonObject out = page(in, rows("manhua", r -> str(r, "cate_id").equals(first)), "list");
        decorateManhua(out.getAsJsonArray("list"), uid);
        out.add("cate_list", db.getAsJsonArray("manhua_cate"));
        return out;
    }

    private JsonElement manhuaLists(JsonObject in, String uid) {
        String cate = str(in, "cate_id"), keyword = str(in, "keyword");
        List<JsonObject> list = rows("manhua", r -> (cate.isEmpty() || cate.equals(str(r, "cate_id")))
                && (keyword.isEmpty() || str(r, "title").contains(keyword) || str(r, "author").contains(keyword)
                || str(r, "tags").contains(keyword)));
        String order = str(in, "order");
        if (!order.isEmpty() && !order.equals("id")) {
            list.sort(Comparator.comparing((JsonObject r) -> num(r, order)).reversed());
        }
        JsonObject out = page(in, list, "list");
        out.addProperty("count", list.size() + "");
        decorateManhua(out.getAsJsonArray("list"), uid);
        return out;
    }

    /** Adds what a comic's row shows: chapters, first and last chapter, the user's follow and last read. */
    private void decorateManhua(JsonArray list, String uid) {
        for (JsonElement e : list) {
            JsonObject m = e.getAsJsonObject();
            List<JsonObject> items = chapters(str(m, "id"));
            m.addProperty("manhua_chapter", items.size() + "");
            m.addProperty("manhua_first_id", items.isEmpty() ? "0" : str(items.get(0), "id"));
            m.addProperty("manhua_last_id", items.isEmpty() ? "0" : str(items.get(items.size() - 1), "id"));
            m.addProperty("manhua_last_title", items.isEmpty() ? "" : str(items.get(items.size() - 1), "title"));
            m.addProperty("comments", rows("manhua_comment", c -> str(c, "manhua_id").equals(str(m, "id"))).size() + "");
            m.addProperty("is_favs", isFav("manhua_favs", "manhua_id", str(m, "id"), uid));
            JsonObject read = uid == null ? null : find("manhua_read", r -> str(r, "uid").equals(uid)
                    && str(r, "manhua_id").equals(str(m, "id")));
            JsonObject item = read == null ? null : find("manhua_item", i -> str(i, "id").equals(str(read, "item_id")));
            m.addProperty("read_last_id", item == null ? "" : str(item, "id"));
            m.addProperty("read_last_title", item == null ? "" : str(item, "title"));
        }
    }

    private List<JsonObject> chapters(String manhuaId) {
        List<JsonObject> items = rows("manhua_item", i -> str(i, "manhua_id").equals(manhuaId));
        items.sort(Comparator.comparing((JsonObject i) -> num(i, "chapter")));
        return items;
    }

    private JsonObject manhua(String id) {
        JsonObject m = find("manhua", r -> str(r, "id").equals(id));
        if (m == null) throw new Refused("漫画不存在");
        return m;
    }

    private JsonElement manhuaDetail(JsonObject in, String uid) {
        JsonObject m = manhua(str(in, "id"));
        m.addProperty("hits", (long) num(m, "hits") + 1 + "");
        JsonArray one = new JsonArray();
        one.add(m.deepCopy());
        decorateManhua(one, uid);
        JsonObject out = new JsonObject();
        out.add("info", one.get(0));
        JsonArray items = new JsonArray();
        for (JsonObject i : chapters(str(m, "id"))) items.add(chapterJson(i, m, uid));
        out.add("manhua_item", items);
        out.add("comment_list", commentJson(newest(rows("manhua_comment", c -> str(c, "manhua_id").equals(str(m, "id")))), 10));
        return out;
    }

    private boolean vip(String uid) {
        if (uid == null) return false;
        String end = str(user(uid), "vip_edate");
        return !end.isEmpty() && end.compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) >= 0;
    }

    private JsonObject chapterJson(JsonObject item, JsonObject manhua, String uid) {
        JsonObject out = item.deepCopy();
        out.remove("info");
        out.addProperty("item_start", str(manhua, "item_start"));
        out.addProperty("user_vip", vip(uid) ? "1" : "0");
        return out;
    }

    private JsonElement itemInfo(JsonObject in, String uid) {
        JsonObject item = find("manhua_item", i -> str(i, "id").equals(str(in, "id")));
        if (item == null) throw new Refused("章节不存在");
        JsonObject m = manhua(str(item, "manhua_id"));
        if (num(item, "chapter") >= num(m, "item_start") && !vip(uid)) throw new Refused("请先开通VIP");
        List<JsonObject> items = chapters(str(m, "id"));
        int at = items.indexOf(item);
        JsonObject info = chapterJson(item, m, uid);
        info.addProperty("info", str(item, "info"));
        info.addProperty("up_id", at > 0 ? str(items.get(at - 1), "id") : "0");
        info.addProperty("next_id", at < items.size() - 1 ? str(items.get(at + 1), "id") : "0");
        info.addProperty("max_chapter", items.size() + "");
        info.addProperty("is_favs", isFav("manhua_favs", "manhua_id", str(m, "id"), uid));
        if (uid != null) {
            JsonObject read = find("manhua_read", r -> str(r, "uid").equals(uid) && str(r, "manhua_id").equals(str(m, "id")));
            if (read == null) {
                read = insert("manhua_read");
                read.addProperty("uid", uid);
                read.addProperty("manhua_id", str(m, "id"));
            }
            read.addProperty("item_id", str(item, "id"));
            read.addProperty("add_time", now());
        }
        JsonObject out = new JsonObject();
        out.add("info", info);
        out.add("comment_list", commentJson(newest(rows("manhua_comment", c -> str(c, "manhua_id").equals(str(m, "id")))), 10));
        return out;
    }

    private JsonElement toggle(String table, String key, String id, String uid) {
        if (id.isEmpty()) throw new Refused("参数错误");
        JsonObject fav = find(table, f -> str(f, "uid").equals(uid) && str(f, key).equals(id));
        String target = table.equals("manhua_favs") ? "manhua" : "mantu";
        JsonObject row = find(target, r -> str(r, "id").equals(id));
        if (row == null) throw new Refused("内容不存在");
        if (fav != null) {
            db.getAsJsonArray(table).remove(fav);
            row.addProperty("favs", Math.max(0, (long) num(row, "favs") - 1) + "");
            return new com.google.gson.JsonPrimitive("0");
        }
        fav = insert(table);
        fav.addProperty("uid", uid);
        fav.addProperty(key, id);
        row.addProperty("favs", (long) num(row, "favs") + 1 + "");
        return new com.google.gson.JsonPrimitive("1");
    }

    /** "1" when the user follows (or flowered) the row id of the table, else "0"; a guest follows nothing. */
    private String isFav(String table, String key, String id, String uid) {
        return uid != null && find(table, f -> str(f, "uid").equals(uid) && str(f, key).equals(id)) != null ? "1" : "0";
    }

    private JsonElement favsLists(JsonObject in, String uid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : rows("manhua_favs", f -> str(f, "uid").equals(uid))) list.add(manhua(str(f, "manhua_id")));
        JsonObject out = page(in, list, "list");
        decorateManhua(out.getAsJsonArray("list"), uid);
        return out;
    }

    private JsonElement digg(String table, String id, String uid) {
        JsonObject row = find(table, r -> str(r, "id").equals(id));
        if (row == null) throw new Refused("内容不存在");
        row.addProperty("digg", (long) num(row, "digg") + 1 + "");
        return row.get("digg");
    }

    private JsonElement addComment(String table, String key, JsonObject in, String uid) {
        if (str(in, "info").isEmpty()) throw new Refused("请输入评论内容");
        String target = str(in, key);
        if (find(key.equals("manhua_id") ? "manhua" : "mantu", r -> str(r, "id").equals(target)) == null) {
            throw new Refused("内容不存在");
        }
        JsonObject row = insert(table);
        row.addProperty(key, target);
        row.addProperty("uid", uid);
        row.addProperty("info", str(in, "info"));
        row.addProperty("digg", "0");
        row.addProperty("is_hots", "0");
        row.addProperty("status", "1");
        row.addProperty("add_time", now());
        return row.get("id");
    }

    private JsonElement manhuaComments(JsonObject in) {
        String manhua = str(in, "manhua_id");
        List<JsonObject> list = newest(rows("manhua_comment", c -> str(c, "manhua_id").equals(manhua)));
        if (str(in, "type").equals("hots")) list.sort(Comparator.comparing((JsonObject c) -> num(c, "digg")).reversed());
        JsonObject out = page(in, list, "list");
        out.add("list", commentJson(out.getAsJsonArray("list"), Integer.MAX_VALUE));
        out.addProperty("comment_count", list.size() + "");
        return out;
    }

    private JsonElement mantuComments(JsonObject in) {
        String mantu = str(in, "mantu_id");
        List<JsonObject> list = rows("mantu_comment", c -> str(c, "mantu_id").equals(mantu));
        JsonObject out = page(in, list, "list");
        out.add("list", commentJson(out.getAsJsonArray("list"), Integer.MAX_VALUE));
        out.addProperty("comment_count", list.size() + "");
        return out;
    }

    /** Comments with their author's name and picture, and the date shown beside them. */
    private JsonArray commentJson(Iterable<? extends JsonElement> comments, int max) {
        JsonArray out = new JsonArray();
        for (JsonElement e : comments) {
            if (out.size() >= max) break;
            JsonObject c = e.getAsJsonObject().deepCopy();
            JsonObject u = find("user", r -> str(r, "id").equals(str(c, "uid")));
            c.addProperty("uname", u == null ? "" : str(u, "username"));
            c.addProperty("uimg", u == null ? "" : str(u, "img"));
            c.addProperty("add_time_text", str(c, "add_time").split(" ")[0]);
            out.add(c);
        }
        return out;
    }

    private JsonElement messages(JsonObject in, String uid) {
        return page(in, newest(rows("message", r -> uid.equals(str(r, "to_uid")))), "list");
    }

    private JsonElement readLists(JsonObject in, String uid) {
        List<JsonObject> reads = rows("manhua_read", r -> str(r, "uid").equals(uid));
        reads.sort(Comparator.comparing((JsonObject r) -> str(r, "add_time")).thenComparing(r -> num(r, "id")).reversed());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : reads) list.add(manhua(str(r, "manhua_id")));
        JsonObject out = page(in, list, "list");
        decorateManhua(out.getAsJsonArray("list"), uid);
        return out;
    }

    private JsonElement clearReadList(String uid) {
        for (JsonObject r : rows("manhua_read", r -> str(r, "uid").equals(uid))) db.getAsJsonArray("manhua_read").remove(r);
        return new JsonObject();
    }

    private JsonElement mantuLists(JsonObject in, String uid) {
        String keyword = str(in, "keyword"), owner = str(in, "uid"), cate = str(in, "cate_id"), type = str(in, "type");
        List<JsonObject> list = newest(rows("mantu", r -> (keyword.isEmpty() || str(r, "title").contains(keyword)
                || str(r, "tags").contains(keyword)) && (owner.isEmpty() || owner.equals(str(r, "uid")))
                && (cate.isEmpty() || cate.equals(str(r, "cate_id"))) && (!type.equals("best") || str(r, "is_best").equals("1"))));
        if (type.equals("hots")) list.sort(Comparator.comparing((JsonObject r) -> num(r, "favs")).reversed());
        JsonObject out = page(in, list, "list");
        out.addProperty("count", list.size() + "");
        JsonArray shown = new JsonArray();
        for (JsonElement e : out.getAsJsonArray("list")) shown.add(mantuJson(e.getAsJsonObject(), uid));
        out.add("list", shown);
        return out;
    }

    private JsonObject mantuJson(JsonObject mantu, String uid) {
        JsonObject m = mantu.deepCopy();
        List<JsonObject> imgs = rows("mantu_img", i -> str(i, "mantu_id").equals(str(m, "id")));
        m.addProperty("img", imgs.isEmpty() ? "" : str(imgs.get(0), "img"));
        m.addProperty("img_count", imgs.size() + "");
        m.addProperty("comments", rows("mantu_comment", c -> str(c, "mantu_id").equals(str(m, "id"))).size() + "");
        JsonObject u = find("user", r -> str(r, "id").equals(str(m, "uid")));
        m.addProperty("uname", u == null ? "" : str(u, "username"));
        m.addProperty("uimg", u == null ? "" : str(u, "img"));
        m.addProperty("is_favs", isFav("mantu_favs", "mantu_id", str(m, "id"), uid));
        return m;
    }

    private JsonObject mantu(String id) {
        JsonObject m = find("mantu", r -> str(r, "id").equals(id));
        if (m == null) throw new Refused("漫图不存在");
        return m;
    }

    private JsonElement mantuDetail(JsonObject in, String uid) {
        JsonObject m = mantu(str(in, "id"));
        JsonObject out = new JsonObject();
        out.add("info", mantuJson(m, uid));
        JsonArray imgs = new JsonArray();
        for (JsonObject i : rows("mantu_img", i -> str(i, "mantu_id").equals(str(m, "id")))) imgs.add(i);
        out.add("img_list", imgs);
        out.add("comment_list", commentJson(rows("mantu_comment", c -> str(c, "mantu_id").equals(str(m, "id"))), 10));
        return out;
    }

    private JsonElement mantuAdd(JsonObject in, String uid) {
        JsonObject mantu = in.has("mantu") && in.get("mantu").isJsonObject() ? in.getAsJsonObject("mantu") : new JsonObject();
        if (str(mantu, "tags").isEmpty()) throw new Refused("请输入漫图标签");
        JsonObject row = insert("mantu");
        row.addProperty("uid", uid);
        row.addProperty("title", str(mantu, "title"));
        row.addProperty("tags", str(mantu, "tags"));
        row.addProperty("cate_id", str(mantu, "cate_id"));
        row.addProperty("favs", "0");
        row.addProperty("is_best", "0");
        row.addProperty("status", "1");
        row.addProperty("add_time", now());
        return row.get("id");
    }

    private JsonElement mantuImgAdd(JsonObject in, String uid) {
        JsonObject m = mantu(str(in, "mantu_id"));
        if (!str(m, "uid").equals(uid)) throw new Refused("只能给自己的漫图添加图片");
        JsonObject row = insert("mantu_img");
        row.addProperty("mantu_id", str(m, "id"));
        row.addProperty("img", storeImage(str(in, "img")));
        row.addProperty("add_time", now());
        return row.get("img");
    }

    private JsonElement mantuDelete(JsonObject in, String uid) {
        JsonObject m = mantu(str(in, "id"));
        if (!str(m, "uid").equals(uid)) throw new Refused("只能删除自己的漫图");
        db.getAsJsonArray("mantu").remove(m);
        return m.get("id");
    }

    // ===================================== store =====================================

    private String storeImage(String base64) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            throw new Refused("图片格式错误");
        }
        if (bytes.length == 0) throw new Refused("请选择图片");
        String name = "up_" + uploads.size() + "_" + UUID.randomUUID().toString().substring(0, 8) + ".png";
        uploads.put(name, bytes);
        return base + "/img/" + name;
    }

    private String need(String uid) {
        if (uid == null) throw new Refused("请先登录");
        return uid;
    }

    private JsonObject user(String uid) {
        JsonObject user = find("user", r -> str(r, "id").equals(uid));
        if (user == null) throw new Refused("用户不存在");
        return user;
    }

    private JsonObject userJson(JsonObject user) {
        JsonObject out = user.deepCopy();
        out.remove("password");
        out.addProperty("vip_status", vip(str(user, "id")) ? "1" : "0");
        return out;
    }

    /** A page of the list: pageParams {page, perPage} in, list and pageInfo {page, totalPage} out. */
    private JsonObject page(JsonObject in, List<JsonObject> all, String key) {
        JsonObject params = in.has("pageParams") && in.get("pageParams").isJsonObject() ? in.getAsJsonObject("pageParams") : new JsonObject();
        int perPage = Math.max(1, (int) num(params, "perPage", 10));
        int page = Math.max(1, (int) num(params, "page", 1));
        int totalPage = Math.max(1, (all.size() + perPage - 1) / perPage);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(all.size(), page * perPage); i++) list.add(all.get(i).deepCopy());
        JsonObject info = new JsonObject();
        info.addProperty("page", page + "");
        info.addProperty("totalPage", totalPage + "");
        JsonObject out = new JsonObject();
        out.add(key, list);
        out.add("pageInfo", info);
        return out;
    }

    private List<JsonObject> rows(String table, Predicate<JsonObject> filter) {
        JsonArray array = db.getAsJsonArray(table);
        List<JsonObject> out = new ArrayList<>();
        if (array != null) {
            for (JsonElement e : array) if (filter.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private JsonObject find(String table, Predicate<JsonObject> filter) {
        List<JsonObject> found = rows(table, filter);
        return found.isEmpty() ? null : found.get(0);
    }

    private JsonObject insert(String table) {
        if (!db.has(table)) db.add(table, new JsonArray());
        long id = rows(table, r -> true).stream().mapToLong(r -> (long) num(r, "id")).max().orElse(0) + 1;
        JsonObject row = new JsonObject();
        row.addProperty("id", id + "");
        db.getAsJsonArray(table).add(row);
        return row;
    }

    private static List<JsonObject> newest(List<JsonObject> list) {
        return list.stream().sorted(Comparator.comparing((JsonObject r) -> num(r, "id")).reversed()).collect(Collectors.toList());
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double num(JsonObject o, String key) {
        return num(o, key, 0);
    }

    private static double num(JsonObject o, String key, double fallback) {
        try {
            return Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
