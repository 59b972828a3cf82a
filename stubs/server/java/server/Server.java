/*
 * Replacement for the ShellHouse app's backend, which can't be had here: a small working server on
 * 127.0.0.1 (JDK com.sun.net.httpserver + fastjson). Every HttpIp endpoint is "POST /<name>" with form
 * or multipart fields and answers {"code":"1","msg":..,"data":..} (errors: code "0" with a message for
 * the user). The form field "token" (handed out by login) names the user. All answers are computed
 * from an in-memory Store seeded from stubs/server/seed.json, and every write changes it.
 * GET /img/<name>.png and GET /staticmap answer plain one-colour PNGs; uploads are served at /uploads/.
 * SMS codes are printed on stdout ("SMS to <phone>: <code>"), as a gateway would deliver them.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Each request runs through handle: parse collects query, url-encoded or multipart fields into a
 * Req. Then, under the Server's lock, the token field (else the token header) sets r.user and call
 * dispatches on the path, so endpoints touch the Store, SMS codes and uploads one at a time. An
 * endpoint returns its data, perhaps setting r.msg, or throws Fail, whose code and message replace
 * the result. The view helpers copy store entries, adding counts and the viewer's flags from the
 * follows, praises, collects and comments lists. Saved upload URLs carry {base}, replaced by the
 * request's Host when the reply is written.
 */
public class Server {
    private final HttpServer http;
    private final Store store;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Random random = new Random();

    /** A refused request: the app shows msg as a toast. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String msg) {
            this("0", msg);
        }

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its fields, its uploaded files, the calling user (or null) and the reply's msg. */
    static class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        JSONObject user;
        String msg = "请求成功";

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    private Server(int port, Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1:port with a fresh store from the seed. */
    public static Server start(int port) {
        System.setProperty("java.awt.headless", "true");
        try {
            return new Server(port, Store.load());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    /** The last code sent by send_sms to this phone (null if none). */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    public static void main(String[] args) {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8086);
        System.out.println("ShellHouse server on http://127.0.0.1:" + s.port() + "/");
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null ? "127.0.0.1:" + port() : host);
            if (path.startsWith("/img/") || path.equals("/staticmap")) {
                String q = ex.getRequestURI().getRawQuery();
                send(ex, 200, "image/png", png(path + (q == null ? "" : q)));
                return;
            }
            if (path.startsWith("/uploads/")) {
                byte[] b;
                synchronized (this) {
                    b = uploads.get(path.substring(9));
                }
                if (b == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, guessType(path), b);
                return;
            }
            Req r = parse(ex);
            JSONObject out = new JSONObject(true);
            try {
                Object data;
                synchronized (this) {
                    r.user = store.userByToken(r.p.containsKey("token") ? r.s("token")
                            : ex.getRequestHeaders().getFirst("token"));
                    data = call(path.substring(1), r);
                }
                out.put("code", "1");
                out.put("msg", r.msg);
                out.put("data", data == null ? "" : data);
            } catch (Fail f) {
                out.put("code", f.code);
                out.put("msg", f.getMessage());
                out.put("data", "");
            }
            String json = JSON.toJSONString(out, SerializerFeature.DisableCircularReferenceDetect).replace("{base}", base);
            send(ex, 200, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream os = ex.getResponseBody();
        os.write(body);
        os.close();
    }

    private static String guessType(String name) {
        String t = URLConnection.guessContentTypeFromName(name);
        return t == null ? "application/octet-stream" : t;
    }

    /** A small solid-colour PNG; the colour comes from the name's hash. */
    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int h = name.hashCode();
        Color c = Color.getHSBColor((h & 0xffff) / 65536f, 0.45f + ((h >>> 16) & 0xff) / 1000f, 0.85f);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(c);
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bos);
        return bos.toByteArray();
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        form(r, ex.getRequestURI().getRawQuery());
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        byte[] body = bos.toByteArray();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            multipart(r, body, type);
        } else {
            form(r, new String(body, StandardCharsets.UTF_8));
        }
        return r;
    }

    private static void form(Req r, String s) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (pair.isEmpty()) continue;
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            r.p.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void multipart(Req r, byte[] body, String type) {
        String boundary = type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;          // skip the delimiter and its CRLF
            int next = indexOf(body, delim, start);
            if (next < 0 || start > body.length) break;
            int headEnd = indexOf(body, crlf2, start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] value = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name");
            String file = attr(head, "filename");
            if (name != null) {
                if (file != null) {
                    r.files.put(name, value);
                    r.fileNames.put(name, file);
                } else {
                    r.p.put(name, new String(value, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Keeps an uploaded file and returns its URL (with the {base} placeholder). */
    private String save(Req r, String field) {
        String name = uploads.size() + 1 + "_" + r.fileNames.get(field).replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(name, r.files.get(field));
        return "{base}/uploads/" + name;
    }

    private List<String> savePhotos(Req r) {
        List<String> urls = new ArrayList<>();
        for (String k : r.files.keySet()) if (k.startsWith("photo")) urls.add(save(r, k));
        return urls;
    }

    // ---------------------------------------------------------------- helpers

    private JSONObject me(Req r) {
        if (r.user == null) throw new Fail("请先登录");
        return r.user;
    }

    private String uid(Req r) {
        return r.user == null ? "" : r.user.getString("id");
    }

    private static String flag(boolean b) {
        return b ? "1" : "0";
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private static JSONObject copy(JSONObject o) {
        return new JSONObject(new LinkedHashMap<>(o));
    }

    /** Newest first (by numeric id). */
    private static List<JSONObject> newest(List<JSONObject> l) {
        List<JSONObject> out = new ArrayList<>(l);
        Collections.sort(out, (a, b) -> Integer.parseInt(b.getString("id")) - Integer.parseInt(a.getString("id")));
        return out;
    }

    /** One page ("page" 1-based, "per_page" default 10) as {data:[...]}. */
    private static JSONObject page(Req r, List<?> all) {
        int per = Math.max(1, r.i("per_page", 10));
        int from = (Math.max(1, r.i("page", 1)) - 1) * per;
        return obj("data", new JSONArray(new ArrayList<Object>(all.subList(Math.min(from, all.size()), Math.min(from + per, all.size())))));
    }

    private static void need(String... values) {
        for (String v : values) if (v.isEmpty()) throw new Fail("内容不能为空");
    }

    private static String constellation(String birthday) {
        String[] names = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
        int[] edge = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        try {
            String[] d = birthday.split("-");
            int m = Integer.parseInt(d[1]), day = Integer.parseInt(d[2]);
            return names[day < edge[m - 1] ? m - 1 : m];
        } catch (Exception e) {
            return "";
        }
    }

    // ---------------------------------------------------------------- views (store entries as the app's models read them)

    /** Person.data: a user with counts and labels; the token only for the user himself. */
    private JSONObject userView(JSONObject u, boolean self) {
        JSONObject v = copy(u);
        v.remove("password");
        v.remove("labels");
        if (!self) v.remove("token");
        v.put("keep", String.valueOf(store.count("follows", "uid", u.getString("id"))));
        v.put("fans", String.valueOf(store.count("follows", "target", u.getString("id"))));
        v.put("constellation", constellation(u.getString("birthday")));
        JSONArray labels = new JSONArray();
        for (Object id : u.getJSONArray("labels")) labels.add(store.byId("labels", (String) id));
        v.put("label_string", labels);
        return v;
    }

    /** A user row of the follow/fans/praise lists, with is_keep relative to the viewer. */
    private JSONObject userRow(JSONObject u, Req r) {
        return obj("id", u.getString("id"), "uid", u.getString("id"), "user_nickname", u.getString("user_nickname"),
                "user_logo", u.getString("user_logo"), "sex", u.getString("sex"),
                "title", u.getString("user_nickname"), "logo", u.getString("user_logo"),
                "is_keep", flag(store.count("follows", "uid", uid(r), "target", u.getString("id")) > 0));
    }

    /** SheQuList.DataBan: a post with its author, counts, the viewer's flags and its photos as smeta. */
    private JSONObject postView(JSONObject p, Req r) {
        JSONObject v = copy(p);
        String id = p.getString("id");
        JSONObject a = store.user(p.getString("uid"));
        v.remove("photos");
        v.put("source_id", id);
        v.put("user_nickname", a.getString("user_nickname"));
        v.put("user_logo", a.getString("user_logo"));
        v.put("sex", a.getString("sex"));
        v.put("praise_num", String.valueOf(store.count("praises", "type", "3", "target", id)));
        v.put("comment_num", String.valueOf(store.count("comments", "type", "3", "article_id", id, "parent_parent_id", "0")));
        v.put("is_praise", flag(store.count("praises", "uid", uid(r), "type", "3", "target", id) > 0));
        v.put("is_collect", flag(store.count("collects", "uid", uid(r), "type", "2", "source_id", id) > 0));
        v.put("is_keep", flag(store.count("follows", "uid", uid(r), "target", a.getString("id")) > 0));
        JSONArray smeta = new JSONArray();
        for (Object url : p.getJSONArray("photos")) smeta.add(obj("thumb_img", url, "photo_urls", url));
        v.put("smeta", smeta);
        return v;
    }

    /** PingLunList.DataBan: a comment or reply with its author, the replied-to user and counts. */
    private JSONObject commentView(JSONObject c, Req r) {
        JSONObject v = copy(c);
        String id = c.getString("id");
        JSONObject a = store.user(c.getString("uid"));
        JSONObject to = store.user(c.getString("source_uid"));
        v.put("user_nickname", a.getString("user_nickname"));
        v.put("user_logo", a.getString("user_logo"));
        v.put("praise_num", String.valueOf(store.count("praises", "type", "4", "target", id)));
        v.put("is_praise", flag(store.count("praises", "uid", uid(r), "type", "4", "target", id) > 0));
        v.put("comment_num", String.valueOf(store.count("comments", "parent_parent_id", id)));
        v.put("source", obj("source_user_nickname", to == null ? "" : to.getString("user_nickname")));
        return v;
    }

    /** Life_Message DataBeans: an article without its html body. */
    private static JSONObject articleView(JSONObject a) {
        JSONObject v = copy(a);
        v.remove("content");
        v.put("source_id", a.getString("id"));
        return v;
    }

    private JSONObject payOrder(JSONObject user, String kind, double amount, List<String> billIds) {
        JSONObject o = store.add("orders", obj("uid", user.getString("id"), "kind", kind, "amount", String.format(java.util.Locale.ROOT, "%.2f", amount),
                "bill_ids", new JSONArray(new ArrayList<Object>(billIds)), "status", "unpaid", "create_time", Store.now()));
        String no = "SH" + System.currentTimeMillis() + o.getString("id");
        o.put("out_trade_no", no);
        JSONObject wx = obj("appid", "wx-shellhouse-local", "partnerid", "1000000001", "prepayid", "wx" + no,
                "package", "Sign=WXPay", "noncestr", Integer.toHexString(random.nextInt()),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", Integer.toHexString(no.hashCode()));
        String ali = "app_id=shellhouse-local&method=alipay.trade.app.pay&out_trade_no=" + no
                + "&total_amount=" + o.getString("amount") + "&subject=" + ("contract".equals(kind) ? "签约支付" : "房租支付");
        return obj("order_id", o.getString("id"), "out_trade_no", no, "alipay", ali, "wechat", wx);
    }

    // ---------------------------------------------------------------- endpoints

    private Object call(String name, Req r) {
        Store s = store;
        switch (name) {
            // ---- launch, home, static pages
            case "start_list":
                return s.root.getJSONObject("start");
            case "version":
                return s.root.getJSONObject("version");
            case "banner_list":
                return obj("banner", s.list("banners"));
            case "index":
                return obj("index_column", s.list("index_column"), "expert", s.list("experts"),
                        "activity", newest(s.list("reviews")), "banner", s.list("banners"));
            case "cityList":
                return obj("city_list", s.list("cities"));
            case "hot_search": {
                JSONArray l = new JSONArray();
                for (Object w : s.root.getJSONArray("hot_search")) l.add(obj("label_name", w));
                return obj("list", l);
            }
            case "abouts": {
                String html = s.root.getJSONObject("abouts").getString(r.s("type"));
                if (html == null) throw new Fail("内容不存在");
                return obj("content", html);
            }
            case "help_detail":
            case "carousel_detail":
            case "push_detail": {
                String list = name.equals("help_detail") ? "help" : name.equals("carousel_detail") ? "carousels" : "pushes";
                JSONObject o = s.byId(list, r.s("id"));
                if (o == null) throw new Fail("内容不存在");
                return obj("content", o.getString("content"));
            }
            case "help_list":
                return page(r, s.list("help"));

            // ---- account
            case "login": {
                JSONObject u = s.userByPhone(r.s("phone"));
                if (u == null || !u.getString("password").equals(r.s("password"))) throw new Fail("账号或密码错误");
                if (u.getString("token") == null || u.getString("token").isEmpty()) {
                    u.put("token", "tk" + u.getString("id") + Long.toHexString(random.nextLong() & Long.MAX_VALUE));
                }
                r.msg = "登录成功";
                return userView(u, true);
            }
            case "send_sms": {
                String phone = r.s("phone");
                if (!phone.matches("1\\d{10}")) throw new Fail("手机号输入有误");
                if ("3".equals(r.s("type")) && s.userByPhone(phone) == null) throw new Fail("该手机号未注册");
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone, code);
                System.out.println("SMS to " + phone + ": " + code);
                r.msg = "验证码已发送";
                return "";
            }
            case "forget_pass": {
                String phone = r.s("user_tel");
                JSONObject u = s.userByPhone(phone);
                if (u == null) throw new Fail("该手机号未注册");
                if (r.s("verify_code").isEmpty() || !r.s("verify_code").equals(smsCodes.get(phone))) throw new Fail("验证码错误");
                if (r.s("user_pass").length() < 6) throw new Fail("密码格式有误");
                u.put("password", r.s("user_pass"));
                smsCodes.remove(phone);
                r.msg = "密码重置成功";
                return "";
            }
            case "change_pass": {
                JSONObject u = me(r);
                if (!u.getString("password").equals(r.s("old_password"))) throw new Fail("原密码错误");
                if (r.s("password").length() < 6) throw new Fail("密码格式有误");
                u.put("password", r.s("password"));
                r.msg = "修改成功";
                return "";
            }
            case "info":
                return userView(me(r), true);
            case "edit_user":
                return editUser(r);
            case "real_name": {
                JSONObject u = me(r);
                need(r.s("name"), r.s("number"));
                boolean ok = r.s("number").matches("\\d{17}[\\dXx]");
                u.put("user_realname", r.s("name"));
                u.put("cart_number", r.s("number"));
                u.put("cart_status", ok ? "2" : "3");
                u.put("cause", ok ? "" : "身份证号码有误");
                r.msg = "提交成功";
                return "";
            }
            case "keep": {
                JSONObject u = me(r);
                if (s.user(r.s("id")) == null) throw new Fail("用户不存在");
                if (u.getString("id").equals(r.s("id"))) throw new Fail("不能关注自己");
                boolean on = s.toggle("follows", "uid", u.getString("id"), "target", r.s("id"));
                r.msg = on ? "关注成功" : "已取消关注";
                return flag(on);
            }
            case "my_friend": {
                List<JSONObject> rows = new ArrayList<>();
                boolean following = "1".equals(r.s("type"));
                for (JSONObject f : newest(s.where("follows", following ? "uid" : "target", r.s("id")))) {
                    rows.add(userRow(s.user(f.getString(following ? "target" : "uid")), r));
                }
                return page(r, rows);
            }
            case "myScoreLIst":
                return page(r, newest(s.where("score_log", "uid", me(r).getString("id"))));
            case "message_list": {
                List<JSONObject> l = new ArrayList<>(s.where("messages", "uid", "0"));
                l.addAll(s.where("messages", "uid", me(r).getString("id")));
                return page(r, newest(l));
            }
            case "feedback":
                need(r.s("content"));
                s.add("feedbacks", obj("uid", me(r).getString("id"), "content", r.s("content"), "create_time", Store.now()));
                r.msg = "感谢您的反馈";
                return "";

            // ---- articles (type 1 news, type 2 life)
            case "message_cate":
                return obj("message", s.where("article_cates", "type", "1"));
            case "index_life": {
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject a : newest(s.where("articles", "type", "2"))) list.add(articleView(a));
                return obj("list", list, "life", s.where("article_cates", "type", "2"), "banner", s.where("banners", "redirect_type", "4"));
            }
            case "article_list": {
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject a : newest(s.list("articles"))) {
                    if (!r.s("type").isEmpty() && !r.s("type").equals(a.getString("type"))) continue;
                    if (!r.s("cate_id").isEmpty() && !r.s("cate_id").equals(a.getString("cate_id"))) continue;
                    if (!a.getString("title").contains(r.s("keyword"))) continue;
                    list.add(articleView(a));
                }
                return obj("list", page(r, list));
            }
            case "article_detail": {
                JSONObject a = s.byId("articles", r.s("id"));
                if (a == null) throw new Fail("内容不存在");
                a.put("total_read_num", String.valueOf(a.getIntValue("total_read_num") + 1));
                return obj("content", a.getString("content"),
                        "is_collect", flag(s.count("collects", "uid", uid(r), "type", "1", "source_id", a.getString("id")) > 0));
            }
            case "collect_article": {
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject c : newest(s.where("collects", "uid", me(r).getString("id"), "type", "1"))) {
                    JSONObject a = s.byId("articles", c.getString("source_id"));
                    if (a != null) list.add(articleView(a));
                }
                return page(r, list);
            }
            case "collect_community": {
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject c : newest(s.where("collects", "uid", me(r).getString("id"), "type", "2"))) {
                    JSONObject p = s.byId("posts", c.getString("source_id"));
                    if (p != null) list.add(postView(p, r));
                }
                return page(r, list);
            }
            case "delete_collect": {
                String u = me(r).getString("id");
                if (r.s("source_id").isEmpty()) throw new Fail("请选择");
                for (String id : r.s("source_id").split(",")) {
                    s.list("collects").removeAll(s.where("collects", "uid", u, "type", r.s("type"), "source_id", id.trim()));
                }
                r.msg = "删除成功";
                return "";
            }
            case "dianzan": {
                String u = me(r).getString("id"), type = r.s("type"), id = r.s("id");
                String list = type.equals("1") ? "articles" : type.equals("4") ? "comments" : "posts";
                if (s.byId(list, id) == null) throw new Fail("内容不存在");
                boolean on = type.equals("1") || type.equals("2")
                        ? s.toggle("collects", "uid", u, "type", type, "source_id", id)
                        : s.toggle("praises", "uid", u, "type", type, "target", id);
                if (on && (type.equals("1") || type.equals("2"))) s.find("collects", "uid", u, "type", type, "source_id", id).put("create_time", Store.now());
                r.msg = type.equals("1") || type.equals("2") ? (on ? "收藏成功" : "已取消收藏") : (on ? "点赞成功" : "已取消点赞");
                return flag(on);
            }

            // ---- parties, activity reviews, experts
            case "party_list":
                return page(r, newest(s.list("parties")));
            case "review_list":
                return page(r, newest(s.list("reviews")));
            case "expert_list":
                return page(r, s.list("experts"));
            case "activity_detail": {
                String list = r.s("type").equals("1") ? "parties" : r.s("type").equals("3") ? "experts" : "reviews";
                JSONObject o = s.byId(list, r.s("id"));
                if (o == null) throw new Fail("内容不存在");
                o.put("total_rea_num", String.valueOf(o.getIntValue("total_rea_num") + 1));
                return o;
            }

            // ---- community posts
            case "community_list": {
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject p : newest(s.list("posts"))) list.add(postView(p, r));
                if (r.s("type").equals("2")) {
                    Collections.sort(list, (a, b) -> b.getIntValue("praise_num") * 3 + b.getIntValue("comment_num")
                            - a.getIntValue("praise_num") * 3 - a.getIntValue("comment_num"));
                }
                return page(r, list);
            }
            case "community_content": {
                JSONObject u = s.user(r.s("uid"));
                if (u == null) throw new Fail("用户不存在");
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject p : newest(s.where("posts", "uid", u.getString("id")))) list.add(postView(p, r));
                JSONObject v = userRow(u, r);
                JSONObject full = userView(u, false);
                v.put("keep", full.getString("keep"));
                v.put("fans", full.getString("fans"));
                v.put("user_background", u.getString("user_background"));
                v.put("list", page(r, list));
                return v;
            }
            case "community_detail": {
                JSONObject p = s.byId("posts", r.s("id"));
                if (p == null) throw new Fail("帖子不存在或已删除");
                p.put("read_num", String.valueOf(p.getIntValue("read_num") + 1));
                JSONObject v = postView(p, r);
                JSONArray praisers = new JSONArray();
                for (JSONObject pr : s.where("praises", "type", "3", "target", p.getString("id"))) {
                    JSONObject u = s.user(pr.getString("uid"));
                    praisers.add(obj("uid", u.getString("id"), "user_logo", u.getString("user_logo")));
                }
                v.put("praise_list", praisers);
                return v;
            }
            case "praise_list": {
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject pr : newest(s.where("praises", "type", "3", "target", r.s("id")))) rows.add(userRow(s.user(pr.getString("uid")), r));
                return page(r, rows);
            }
            case "publish": {
                JSONObject u = me(r);
                List<String> photos = savePhotos(r);
                if (r.s("detail").isEmpty() && photos.isEmpty()) throw new Fail("内容不能为空");
                s.add("posts", obj("uid", u.getString("id"), "detail", r.s("detail"), "create_time", Store.now(),
                        "read_num", "0", "photos", new JSONArray(new ArrayList<Object>(photos))));
                r.msg = "发布成功";
                return "";
            }
            case "delete_community": {
                JSONObject p = s.byId("posts", r.s("id"));
                if (p == null) throw new Fail("帖子不存在或已删除");
                if (!p.getString("uid").equals(me(r).getString("id"))) throw new Fail("只能删除自己的帖子");
                s.list("posts").remove(p);
                s.list("collects").removeAll(s.where("collects", "type", "2", "source_id", p.getString("id")));
                r.msg = "删除成功";
                return "";
            }
            case "report":
                need(r.s("content"));
                if (s.byId("posts", r.s("id")) == null) throw new Fail("帖子不存在或已删除");
                s.add("reports", obj("uid", me(r).getString("id"), "post_id", r.s("id"), "content", r.s("content"), "create_time", Store.now()));
                r.msg = "举报成功";
                return "";

            // ---- comments (type 1 activity review, 2 expert, 3 post)
            case "comment_list": {
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject c : newest(s.where("comments", "type", r.s("type"), "article_id", r.s("article_id"), "parent_parent_id", "0"))) {
                    list.add(commentView(c, r));
                }
                return page(r, list);
            }
            case "comment_detail": {
                JSONObject c = s.byId("comments", r.s("id"));
                if (c == null) throw new Fail("评论不存在");
                List<JSONObject> replies = new ArrayList<>();
                for (JSONObject x : newest(s.where("comments", "parent_parent_id", c.getString("id")))) replies.add(commentView(x, r));
                JSONObject v = commentView(c, r);
                v.put("list", page(r, replies));
                return v;
            }
            case "comments": {
                JSONObject u = me(r);
                need(r.s("content"));
                String list = r.s("type").equals("1") ? "reviews" : r.s("type").equals("2") ? "experts" : "posts";
                if (s.byId(list, r.s("article_id")) == null) throw new Fail("内容不存在");
                boolean reply = r.s("cate").equals("2");
                String parent = reply ? r.s("parent_parent_id") : "0";
                if (reply && s.byId("comments", parent) == null) throw new Fail("评论不存在");
                String sourceUid = reply ? (r.s("source_uid").isEmpty() ? s.byId("comments", parent).getString("uid") : r.s("source_uid")) : "";
                s.add("comments", obj("type", r.s("type"), "article_id", r.s("article_id"), "uid", u.getString("id"),
                        "content", r.s("content"), "create_time", Store.now(), "parent_parent_id", parent,
                        "source_id", reply ? (r.s("source_id").isEmpty() ? parent : r.s("source_id")) : "", "source_uid", sourceUid));
                r.msg = reply ? "回复成功" : "评论成功";
                return "";
            }

            // ---- houses, bookings, contracts, bills
            case "Houseinfo": {
                JSONObject h = s.byId("houses", r.s("id"));
                if (h == null) throw new Fail("房源不存在");
                return h;
            }
            case "my_yuyue": {
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject b : newest(s.where("bookings", "uid", me(r).getString("id")))) {
                    JSONObject h = s.byId("houses", b.getString("house_id"));
                    JSONObject v = obj("house_name", h.getString("house_name"), "rent_price", h.getString("rent_price"),
                            "area", h.getJSONObject("floor").getString("floor_address"), "family", h.getString("family"),
                            "house_area", h.getString("house_area"), "house_facing", h.getString("house_facing"),
                            "house_logo", h.getJSONArray("smeta").get(0), "label_string", h.getJSONArray("label_string"),
                            "butler", h.getString("butler"));
                    v.putAll(b);
                    list.add(v);
                }
                return page(r, list);
            }
            case "sign_contract": {
                JSONObject u = me(r);
                JSONObject b = s.find("bookings", "id", r.s("id"), "uid", u.getString("id"));
                if (b == null) throw new Fail("预约不存在");
                if ("3".equals(b.getString("status"))) throw new Fail("该房源已签约");
                // Only the unpaid order: the lease is not recorded before a payment, and a retry issues a new order.
                JSONObject t = s.byId("houses", b.getString("house_id")).getJSONObject("contract");
                r.msg = "订单已生成";
                return payOrder(u, "contract", Double.parseDouble(t.getString("total_amount")), Collections.<String>emptyList());
            }
            case "my_contract": {
                JSONObject c = s.find("contracts", "id", me(r).getString("order_id"), "uid", me(r).getString("id"));
                if (c == null) throw new Fail("暂无签约");
                return c;
            }
            case "expenses_list": {
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject b : s.where("bills", "uid", me(r).getString("id"))) {
                    if (r.s("date").isEmpty() ? "未支付".equals(b.getString("status")) : r.s("date").equals(b.getString("month"))) list.add(b);
                }
                return page(r, list);
            }
            case "score_rate": {
                JSONObject v = copy(s.root.getJSONObject("score_rate"));
                v.put("score", me(r).getString("score"));
                return v;
            }
            case "expenses": {
                JSONObject u = me(r);
                List<String> ids = new ArrayList<>();
                double sum = 0;
                for (String id : r.s("id").split(",")) {
                    JSONObject b = s.find("bills", "id", id.trim(), "uid", u.getString("id"));
                    if (b == null || !"未支付".equals(b.getString("status"))) throw new Fail("账单不存在或已支付");
                    ids.add(b.getString("id"));
                    sum += Double.parseDouble(b.getString("price"));
                }
                int points = r.i("score_num", 0);
                JSONObject rate = s.root.getJSONObject("score_rate");
                if (points < 0 || points > u.getIntValue("score")) throw new Fail("积分不足");
                if (points > sum * rate.getDoubleValue("score_rate_max") / rate.getDoubleValue("score_rate_use") + 1e-6) throw new Fail("超过最高可兑换积分数");
                r.msg = "订单已生成";
                return payOrder(u, "bills", sum - points * rate.getDoubleValue("score_rate_use"), ids);
            }

            // ---- repairs
            case "repair_list": {
                List<JSONObject> list = newest(s.where("repairs", "uid", me(r).getString("id")));
                return page(r, list);
            }
            case "repair_add": {
                JSONObject u = me(r);
                need(r.s("title"), r.s("content"));
                s.add("repairs", obj("uid", u.getString("id"), "title", r.s("title"), "content", r.s("content"),
                        "status", "1", "create_time", Store.now(), "smeta", new JSONArray(new ArrayList<Object>(savePhotos(r)))));
                r.msg = "提交成功";
                return "";
            }
            default:
                throw new Fail("接口不存在");
        }
    }

    /** edit_user: any of user_nickname, hobby, sex, birthday, place, label_string; user_logo / user_background are uploaded files. */
    private Object editUser(Req r) {
        JSONObject u = me(r);
        for (String k : new String[]{"user_nickname", "hobby", "sex", "birthday", "place"}) {
            if (!r.p.containsKey(k)) continue;
            if (r.s(k).isEmpty() && k.equals("user_nickname")) throw new Fail("内容不能为空");
            u.put(k, r.s(k));
        }
        for (String k : new String[]{"user_logo", "user_background"}) {
            if (r.files.containsKey(k)) u.put(k, save(r, k));
        }
        if (r.p.containsKey("label_string")) labels(u, r.s("label_string"));
        r.msg = "修改成功";
        return userView(u, true);
    }

    /**
     * label_string: "delete" clears the labels. Tokens that are label ids or names name labels (new names are added to the
     * label list). When some token is one of the user's labels the list is the new set (GeXingBiaoQianActivity sends the ids
     * that remain); otherwise the named labels are added to the user's.
     */
    private void labels(JSONObject u, String value) {
        JSONArray mine = u.getJSONArray("labels");
        if (value.equals("delete")) {
            mine.clear();
            return;
        }
        List<Object> ids = new ArrayList<>();
        boolean replace = false;
        for (String t : value.split(",")) {
            t = t.trim();
            if (t.isEmpty()) continue;
            JSONObject l = store.byId("labels", t);
            if (l == null) l = store.find("labels", "label_name", t);
            if (l == null) l = store.add("labels", obj("label_name", t));
            replace |= mine.contains(t);
            if (!ids.contains(l.getString("id"))) ids.add(l.getString("id"));
        }
        if (replace) mine.clear();
        for (Object id : ids) if (!mine.contains(id)) mine.add(id);
    }
}
