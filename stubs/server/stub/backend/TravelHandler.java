/*
 * Each route either goes through data, which answers only when the sign field equals the uppercase
 * hex MD5 of (the uppercase hex MD5 of SIGN_KEY, then the raw data field) and then passes
 * r.json("data") to its handler, or reads form parameters directly. Handlers search the arrays in
 * db with company, user and trips, which compare ids as text through same and str, and build their
 * answers with ok or fail. recentTrips, useAppForm and checkOverBaoxiao compare with the current
 * clock and date, so the same seed gives different answers on different days.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Stand-in server paths of the app's travel part (see StubServer); seed data in stubs/data/travel.json.
 * The travel server's calls post the form fields data (their JSON), appid and sign (see the app's
 * CommonRequestParams); each path is the call's name in RetrofitServer or RetrofitUtil. The calls of
 * the new interface service (getVersions, getPushTag, getAllMsg) post their parameters as form fields.
 * Answers are {status, msg, data}: 200 is success.
 */
public class TravelHandler {
    static final String SIGN_KEY = "YOUR_SIGN_KEY";
    /** The state: the seed, changed by the requests. */
    final JsonObject db = StubServer.seed("travel.json", JsonObject.class);

    static void register(StubServer s) {
        new TravelHandler().routes(s);
    }

    void routes(StubServer s) {
        data(s, "getloginBusType", this::loginBusType);
        data(s, "getPayType", j -> {
            JsonObject c = company(j.get("cid"));
            return c == null || !c.has("payType") ? fail(300, "未配置支付方式") : ok(c.get("payType"));
        });
        data(s, "getComModuleName", j -> {
            JsonObject c = company(j.get("comId"));
            if (c == null) return fail(300, "公司不存在");
            JsonObject o = new JsonObject();
            o.add("appform", c.get("appform"));
            o.add("alertMsg", c.get("alertMsg"));
            return ok(o);
        });
        data(s, "getComSetting", j -> {
            JsonObject c = company(j.get("cid"));
            if (c == null) return fail(300, "公司不存在");
            JsonObject set = new JsonObject();
            set.addProperty("proconfvalue", c.get("settings").toString());
            JsonObject o = new JsonObject();
            o.add("productSet", set);
            return ok(o);
        });
        data(s, "getTrainBookSwitch", j -> ok(db.get("trainBookSwitch")));
        data(s, "getBusinessUrl", j -> {
            JsonObject c = company(j.get("cid"));
            if (c == null) return fail(300, "公司不存在");
            JsonObject o = new JsonObject();
            o.add("url", c.getAsJsonObject("urls").get(str(j.get("homePage"))));
            return ok(o);
        });
        data(s, "getMytravelinfo", this::recentTrips);
        data(s, "getUseAppForm", this::useAppForm);
        data(s, "getCheckOverBaoxiao", this::checkOverBaoxiao);
        data(s, "versionUpdate", j -> ok(db.get("appVersion")));
        data(s, "getTaskTravelVerify", this::taskVerify);
        s.route("/getVersions", r -> versions(r.param("needUpdateVersion")));
        s.route("/getPushTag", r -> {
            JsonObject u = user(r.param("mobile"));
            if (u == null) return fail(300, "用户不存在");
            List<String> tags = new ArrayList<>();
            for (JsonElement e : u.getAsJsonArray("employments")) {
                tags.add(str(company(e.getAsJsonObject().get("companyid")).get("bianhao")));
            }
            return ok(new JsonPrimitive(String.join(",", tags)));
        });
        s.route("/getAllMsg", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("notices")) {
                if (str(e.getAsJsonObject().get("pageCode")).equals(r.param("pageCode"))) list.add(e);
            }
            return ok(list);
        });
    }

    /** Registers a path of the travel server: checks the request's sign, then answers from its JSON. */
    void data(StubServer s, String path, Function<JsonObject, String> answer) {
        s.route("/" + path, r -> {
            String data = r.param("data");
            if (data == null || !md5(md5(SIGN_KEY) + data).equals(r.param("sign"))) return fail(401, "签名错误");
            return answer.apply(r.json("data"));
        });
    }

    /** The user of a phone number, as the travel part sees them in one company (the first of theirs). */
    String loginBusType(JsonObject j) {
        JsonObject u = user(str(j.get("username")));
        if (u == null) return fail(300, "用户不存在");
        if (!has(u.getAsJsonArray("busTypes"), j.get("busType"))) return fail(300, "未开通该服务");
        JsonArray list = new JsonArray();
        for (JsonElement e : u.getAsJsonArray("employments")) {
            JsonObject emp = e.getAsJsonObject().deepCopy();
            JsonObject c = company(emp.get("companyid"));
            emp.add("name", c.get("name"));
            emp.add("simpname", c.get("simpname"));
            emp.add("bianhao", c.get("bianhao"));
            list.add(emp);
        }
        JsonObject first = list.get(0).getAsJsonObject();
        JsonObject o = first.deepCopy();
        o.add("id", first.get("empid"));
        o.add("companycode", first.get("bianhao"));
        o.add("name", u.get("name"));
        o.add("mobile", u.get("mobile"));
        o.add("imeicode", u.get("imeicode"));
        o.add("empCompanyList", list);
        return ok(o);
    }

    /** The employee's coming orders (not yet departed), soonest first. */
    String recentTrips(JsonObject j) {
        long now = System.currentTimeMillis();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (same(o.get("cid"), j.get("cid")) && same(o.get("empid"), j.get("empid")) && o.get("sortDate").getAsLong() >= now) found.add(o);
        }
        found.sort((a, b) -> Long.compare(a.get("sortDate").getAsLong(), b.get("sortDate").getAsLong()));
        JsonArray list = new JsonArray();
        found.forEach(list::add);
        JsonObject o = new JsonObject();
        o.add("list", list);
        return ok(o);
    }

    /** Whether the employee holds an approved trip form that has not ended; booking needs one. */
    String useAppForm(JsonObject j) {
        JsonObject c = company(j.get("comId"));
        if (c == null) return fail(300, "公司不存在");
        boolean has = false;
        for (JsonObject t : trips(j.get("comId"), j.get("empId"))) {
            has |= "approved".equals(str(t.get("status"))) && !LocalDate.parse(str(t.get("travelend"))).isBefore(LocalDate.now());
        }
        JsonObject o = new JsonObject();
        o.addProperty("checkStatus", has);
        o.addProperty("alertMsg", has ? "" : str(c.get("alertMsg")));
        return ok(o);
    }

    /** Trip forms that ended more than 30 days ago and are not reimbursed; checkFlag is true when there are none. */
    String checkOverBaoxiao(JsonObject j) {
        List<String> overdue = new ArrayList<>();
        for (JsonObject t : trips(j.get("comId"), j.get("loginUserId"))) {
            if ("approved".equals(str(t.get("status"))) && t.get("bxstatus").getAsInt() == 0
                    && LocalDate.parse(str(t.get("travelend"))).plusDays(30).isBefore(LocalDate.now())) {
                overdue.add(str(t.get("approvalno")));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("checkFlag", overdue.isEmpty());
        o.addProperty("forceSubmit", false);
        o.addProperty("msg", overdue.isEmpty() ? "" : "您有" + overdue.size() + "张出差单结束已超过30天未提交报销：" + String.join("、", overdue));
        return ok(o);
    }

    /** The test team a phone number belongs to (type 2), has applied to (1), or none (0). */
    String taskVerify(JsonObject j) {
        JsonObject o = new JsonObject();
        o.addProperty("type", "0");
        o.addProperty("msg", "您还未加入任何团队");
        for (JsonElement e : db.getAsJsonArray("teams")) {
            JsonObject t = e.getAsJsonObject();
            String type = has(t.getAsJsonArray("members"), j.get("applicantPhone")) ? "2"
                    : has(t.getAsJsonArray("applicants"), j.get("applicantPhone")) ? "1" : null;
            if (type != null) {
                o.addProperty("type", type);
                o.addProperty("msg", type.equals("1") ? "您的入队申请正在等待调度员审核" : "");
                o.add("dispatcherName", t.get("dispatcherName"));
                o.add("dispatcherPhone", t.get("dispatcherPhone"));
            }
        }
        return ok(o);
    }

    /** The newest app version, offered (currentVersion set) only to an installed version older than it. */
    String versions(String installed) {
        JsonObject v = db.getAsJsonObject("versions").deepCopy();
        boolean older = installed != null && !installed.isEmpty() && compare(installed, str(v.get("version"))) < 0;
        if (!older) v.addProperty("currentVersion", "");
        else v.add("currentVersion", v.get("version"));
        return ok(v);
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    List<JsonObject> trips(JsonElement cid, JsonElement empid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("trips")) {
            JsonObject t = e.getAsJsonObject();
            if (same(t.get("cid"), cid) && same(t.get("empid"), empid)) out.add(t);
        }
        return out;
    }

    JsonObject company(JsonElement id) {
        for (JsonElement e : db.getAsJsonArray("companies")) {
            if (same(e.getAsJsonObject().get("id"), id)) return e.getAsJsonObject();
        }
        return null;
    }

    JsonObject user(String mobile) {
        for (JsonElement e : db.getAsJsonArray("users")) {
            if (str(e.getAsJsonObject().get("mobile")).equals(mobile)) return e.getAsJsonObject();
        }
        return null;
    }

    static boolean has(JsonArray a, JsonElement x) {
        for (JsonElement e : a) {
            if (same(e, x)) return true;
        }
        return false;
    }

    /** Ids arrive as numbers or as text: compared as text. */
    static boolean same(JsonElement a, JsonElement b) {
        return a != null && b != null && str(a).equals(str(b));
    }

    static String str(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.addProperty("msg", "成功");
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o.toString();
    }

    static String fail(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.add("data", JsonNull.INSTANCE);
        return o.toString();
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d)).toUpperCase();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
