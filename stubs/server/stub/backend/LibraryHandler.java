package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Stand-in server paths of the app's library part (see StubServer); seed data in stubs/data/library.json. */
public class LibraryHandler {
    private static JsonObject data;

    static void register(StubServer s) {
        data = StubServer.seed("library.json", JsonObject.class);
        s.route("/lib/getH5Url", r -> ok(company(user(r.json("json")).get("companyid").getAsInt()).get("h5Url")));
        s.route("/lib/updatePCInfo", r -> {
            JsonObject q = r.json("json");
            JsonObject u = user(q);
            u.addProperty("mobile", q.get("mobile").getAsString());
            u.addProperty("email", q.get("email").getAsString());
            return ok(null);
        });
        s.route("/lib/getConvertEmpFromTrip", r -> {
            JsonObject q = r.json("json");
            JsonArray out = new JsonArray();
            for (String id : q.get("empids").getAsString().split("[-,]")) {
                if (!id.trim().isEmpty()) out.add(userById(Integer.parseInt(id.trim())));
            }
            return ok(StubServer.GSON.toJson(out));
        });
        s.route("/lib/updatePassword", r -> {
            JsonObject q = r.json("json");
            JsonObject u = user(q);
            if (!u.get("password").getAsString().equals(q.get("oldpassword").getAsString())) {
                return answer(401, "原密码错误", null);
            }
            u.addProperty("password", q.get("newpassword").getAsString());
            return answer(200, "密码修改成功", null);
        });
        s.route("/lib/getNewObtainProjectCenter", r -> {
            JsonObject q = r.json("json");
            return ok(page(company(Integer.parseInt(q.get("cid").getAsString())).getAsJsonArray("projects"), q));
        });
        s.route("/lib/getNewCostCenter", r -> {
            JsonObject q = r.json("json");
            return ok(page(company(Integer.parseInt(q.get("cid").getAsString())).getAsJsonArray("costCenters"), q));
        });
        s.route("/lib/certRuleDescribe", r -> ok(data.get("certRules")));
        s.route("/lib/getDeptnameByCompany", r -> {
            JsonObject q = r.json("json");
            int cid = Integer.parseInt(q.get("cid").getAsString());
            int pid = Integer.parseInt(q.get("pid").getAsString());
            JsonArray depts = company(cid).getAsJsonArray("depts");
            JsonArray out = new JsonArray();
            for (JsonElement e : depts) {
                JsonObject d = e.getAsJsonObject();
                if (d.get("pid").getAsInt() != pid) continue;
                int num = 0;
                for (JsonElement c : depts) if (c.getAsJsonObject().get("pid").getAsInt() == d.get("id").getAsInt()) num++;
                JsonObject row = new JsonObject();
                row.addProperty("companyname", company(cid).get("name").getAsString());
                row.addProperty("num", num);
                JsonObject inner = new JsonObject();
                inner.add("id", d.get("id"));
                inner.add("name", d.get("name"));
                row.add("data", inner);
                out.add(row);
            }
            return ok(StubServer.GSON.toJson(out));
        });
        s.route("/lib/getEmpApproveLevel", r -> {
            JsonObject q = r.json("json");
            JsonArray all = company(Integer.parseInt(q.get("cid").getAsString())).getAsJsonArray("approveFlows");
            int page = Integer.parseInt(q.get("pagenum").getAsString());
            int size = Integer.parseInt(q.get("pagesize").getAsString());
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(all.get(i));
            JsonObject out = new JsonObject();
            out.add("list", list);
            out.addProperty("hasNextPage", page * size < all.size());
            return ok(out);
        });
        s.route("/lib/getCountyList", r -> ok(data.get("countries")));
        s.route("/lib/getIdCardTypeList", r -> ok(data.get("idCardTypes")));
        s.route("/lib/getEmpCertInfoOfUpdateEmp", r -> {
            JsonObject u = userById(Integer.parseInt(r.json("json").get("empid").getAsString()));
            JsonObject cert = new JsonObject();
            cert.add("certtype", u.get("certtype"));
            cert.add("certificate", u.get("certno"));
            cert.add("username", u.get("name"));
            for (JsonElement t : data.getAsJsonArray("idCardTypes")) {
                if (t.getAsJsonObject().get("key").equals(u.get("certtype"))) cert.add("certtypeName", t.getAsJsonObject().get("name"));
            }
            JsonArray certs = new JsonArray();
            certs.add(cert);
            JsonObject out = new JsonObject();
            out.add("certModelList", certs);
            return ok(out);
        });
        s.route("/lib/getCostCenter", r -> {
            JsonObject q = r.json("json");
            JsonObject paging = new JsonObject();
            paging.addProperty("keyWord", q.has("keyword") ? q.get("keyword").getAsString() : "");
            paging.addProperty("currentIndex", Integer.parseInt(q.get("pagenum").getAsString()));
            JsonObject p = page(company(Integer.parseInt(q.get("cid").getAsString())).getAsJsonArray("costCenters"), paging);
            JsonObject out = new JsonObject();
            out.add("list", p.get("items"));
            out.add("hasNextPage", p.get("hasNext"));
            return ok(out);
        });
        s.route("/lib/getHomeBanner", r -> ok(company(r.json("json").get("cid").getAsInt()).get("banners")));
        s.route("/lib/getComSetting", r -> {
            JsonArray list = new JsonArray();
            for (java.util.Map.Entry<String, JsonElement> e : company(r.json("json").get("cid").getAsInt()).getAsJsonObject("settings").entrySet()) {
                JsonObject p = new JsonObject();
                p.addProperty("name", e.getKey());
                p.add("value", e.getValue());
                list.add(p);
            }
            JsonObject set = new JsonObject();
            set.addProperty("proconfvalue", list.toString());
            JsonObject out = new JsonObject();
            out.add("productSet", set);
            return ok(out);
        });
        s.route("/lib/getTagByEveryDay", r -> {
            JsonObject q = r.json("json");
            user(q);
            java.time.LocalDate today = java.time.LocalDate.now();
            JsonArray tags = data.getAsJsonArray("dayTags");
            JsonObject tag = tags.get(today.getDayOfYear() % tags.size()).getAsJsonObject().deepCopy();
            tag.addProperty("dayTagDay", String.valueOf(today.getDayOfMonth()));
            tag.addProperty("dayMonth", today.getMonthValue() + "月");
            return ok(tag);
        });
        s.route("/lib/getFindPswCode", r -> {
            String mobile = r.json("json").get("mobile").getAsString();
            if (userByMobile(mobile) == null) return answer(300, "该手机号未注册", null);
            findPswCodes.put(mobile, String.format("%06d", new java.util.Random().nextInt(1000000)));
            return answer(200, "验证码已发送", null);
        });
        // The phone's inbox: the find-password code last sent to a number.
        s.route("/lib/stub/sms", r -> findPswCodes.getOrDefault(r.param("mobile"), ""));
        s.route("/lib/findPassword", r -> {
            JsonObject q = r.json("json");
            String mobile = q.get("mobile").getAsString();
            JsonObject u = userByMobile(mobile);
            if (u == null) return answer(300, "该手机号未注册", null);
            if (!q.get("code").getAsString().equals(findPswCodes.get(mobile))) return answer(300, "验证码错误", null);
            findPswCodes.remove(mobile);
            u.addProperty("password", String.format("%06d", new java.util.Random().nextInt(1000000)));
            return answer(200, "新密码已发送至您的手机", null);
        });
        s.route("/lib/getPersonalInfo", r -> ok(publicUser(user(r.json("json")))));
        s.route("/lib/getContactsList", r -> {
            JsonObject q = r.json("json");
            String keyword = q.has("keyword") ? q.get("keyword").getAsString() : "";
            List<JsonObject> all = new ArrayList<>();
            JsonArray ids = contacts(q.get("empid").getAsString());
            for (JsonElement id : ids) {
                JsonObject u = userById(id.getAsInt());
                if (u.get("name").getAsString().contains(keyword)) all.add(publicUser(u));
            }
            int page = q.has("pagenum") ? Integer.parseInt(q.get("pagenum").getAsString()) : 1;
            int size = 10;
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(all.get(i));
            JsonObject out = new JsonObject();
            out.add("list", list);
            out.addProperty("hasNextPage", page * size < all.size());
            return ok(out);
        });
        s.route("/lib/getDeleteContacts", r -> {
            JsonObject q = r.json("json");
            JsonArray ids = contacts(q.get("loginid").getAsString());
            int id = q.get("id").getAsInt();
            for (int i = 0; i < ids.size(); i++) {
                if (ids.get(i).getAsInt() == id) {
                    ids.remove(i);
                    return answer(200, "删除成功", null);
                }
            }
            return answer(499, "该联系人不存在", null);
        });
    }

    /** The entries whose code or name holds the keyword, page "currentIndex" (from 1) of 10. */
    private static JsonObject page(JsonArray all, JsonObject q) {
        String keyword = q.has("keyWord") ? q.get("keyWord").getAsString() : "";
        List<JsonElement> hits = new ArrayList<>();
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("code").getAsString().contains(keyword) || o.get("name").getAsString().contains(keyword)) hits.add(o);
        }
        int index = q.has("currentIndex") ? q.get("currentIndex").getAsInt() : 1;
        int size = 10;
        JsonArray items = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(hits.size(), index * size); i++) items.add(hits.get(i));
        JsonObject out = new JsonObject();
        out.add("items", items);
        out.addProperty("hasNext", index * size < hits.size());
        return out;
    }

    private static JsonObject user(JsonObject q) {
        return userById(Integer.parseInt(q.get("empid").getAsString()));
    }

    /** The check codes of password recoveries under way, by phone number (sent by SMS, not answered). */
    static final java.util.Map<String, String> findPswCodes = new java.util.HashMap<>();

    private static JsonObject userByMobile(String mobile) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            if (mobile.equals(e.getAsJsonObject().get("mobile").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject userById(int id) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new IllegalArgumentException("no user " + id);
    }

    /** A user as the server shows it: without the password. */
    private static JsonObject publicUser(JsonObject u) {
        JsonObject c = u.deepCopy();
        c.remove("password");
        for (JsonElement t : data.getAsJsonArray("idCardTypes")) {
            if (t.getAsJsonObject().get("key").equals(u.get("certtype"))) c.add("certtypeName", t.getAsJsonObject().get("name"));
        }
        return c;
    }

    private static JsonObject company(int id) {
        for (JsonElement e : data.getAsJsonArray("companies")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new IllegalArgumentException("no company " + id);
    }

    private static JsonArray contacts(String empid) {
        JsonObject all = data.getAsJsonObject("contacts");
        if (!all.has(empid)) all.add(empid, new JsonArray());
        return all.getAsJsonArray(empid);
    }

    private static String ok(Object d) {
        return answer(200, "成功", d);
    }

    static String answer(int status, String msg, Object d) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.add("data", d instanceof JsonElement ? (JsonElement) d : StubServer.GSON.toJsonTree(d));
        return o.toString();
    }
}
