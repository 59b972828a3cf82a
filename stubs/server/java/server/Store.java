/*
 * Replacement for the ShellHouse app's backend, which can't be had here: the in-memory data store
 * of the local server (server.Server). Each Server.start() loads a fresh copy from the seed file
 * (stubs/server/seed.json, or the path in system property "shellhouse.seed"); every write of the
 * server changes this store, and later answers are computed from it. Tests may read and change it.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Store {
    /** The whole store: one JSON array per collection (users, posts, comments, ...) plus a few objects. */
    public final JSONObject root;

    Store(JSONObject root) {
        this.root = root;
        // Bills are seeded relative to today ("month_offset" 0 = this month), so the month views always show some.
        for (JSONObject b : list("bills")) {
            Calendar c = Calendar.getInstance();
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.add(Calendar.MONTH, b.getIntValue("month_offset"));
            String month = new SimpleDateFormat("yyyy-MM").format(c.getTime());
            b.remove("month_offset");
            b.put("month", month);
            b.put("start_date", month + "-01");
            b.put("end_date", month + "-" + c.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
    }

    static Store load() throws Exception {
        File f = new File(System.getProperty("shellhouse.seed", "stubs/server/seed.json"));
        String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        return new Store(JSON.parseObject(text, Feature.OrderedField));
    }

    /** The collection called name (created empty when the seed has none), as JSONObjects. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<JSONObject> list(String name) {
        JSONArray a = root.getJSONArray(name);
        if (a == null) {
            a = new JSONArray();
            root.put(name, a);
        }
        return (List) a;
    }

    /** Entries of a collection whose fields equal the given key/value pairs (values compared as strings). */
    public List<JSONObject> where(String name, String... kv) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : list(name)) {
            boolean ok = true;
            for (int i = 0; i < kv.length; i += 2) {
                ok &= kv[i + 1].equals(o.getString(kv[i]));
            }
            if (ok) out.add(o);
        }
        return out;
    }

    public JSONObject find(String name, String... kv) {
        List<JSONObject> l = where(name, kv);
        return l.isEmpty() ? null : l.get(0);
    }

    public JSONObject byId(String name, String id) {
        return find(name, "id", String.valueOf(id));
    }

    public int count(String name, String... kv) {
        return where(name, kv).size();
    }

    /** Adds o (as a copy with the next free numeric id first) and returns the added entry. */
    public JSONObject add(String name, JSONObject o) {
        int max = 0;
        for (JSONObject e : list(name)) {
            try {
                max = Math.max(max, Integer.parseInt(e.getString("id")));
            } catch (NumberFormatException ignored) {
            }
        }
        JSONObject e = new JSONObject(true);
        e.put("id", String.valueOf(max + 1));
        e.putAll(o);
        list(name).add(e);
        return e;
    }

    /** Adds a {key: value...} entry when none matches, else removes the matches; true = now present. */
    public boolean toggle(String name, String... kv) {
        List<JSONObject> l = where(name, kv);
        if (!l.isEmpty()) {
            list(name).removeAll(l);
            return false;
        }
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put(kv[i], kv[i + 1]);
        add(name, o);
        return true;
    }

    public JSONObject user(String id) {
        return byId("users", id);
    }

    public JSONObject userByPhone(String phone) {
        return find("users", "user_tel", phone);
    }

    public JSONObject userByToken(String token) {
        return token == null || token.isEmpty() ? null : find("users", "token", token);
    }

    /** The start ad of start_list: on = is_app_start "1" (QiDongActivity opens AdActivity), off = "0". */
    public void setStartAd(boolean on) {
        root.getJSONObject("start").put("is_app_start", on ? "1" : "0");
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
