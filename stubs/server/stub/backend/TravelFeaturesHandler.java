package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.Function;

/**
 * Stand-in server paths of the travel part's feature screens (see StubServer); seed data in
 * stubs/data/travel-features.json, people and companies read from stubs/data/travel.json. Same
 * conventions as TravelHandler: each path is the call's name in RetrofitServer or RetrofitUtil, the
 * request posts data (its JSON), appid and sign, the answer is {status, msg, data}.
 * Test team: join requests are stored per team and decided by its dispatcher; an adopted request makes
 * the applicant a member, a member may leave. getTaskTravelVerify answers from this state (it replaces
 * TravelHandler's answer, which knows the seed's members only).
 */
public class TravelFeaturesHandler {
    /** The state: the seed, changed by the requests. */
    final JsonObject db = StubServer.seed("travel-features.json", JsonObject.class);
    /** People and companies (read only). */
    final JsonObject people = StubServer.seed("travel.json", JsonObject.class);

    static void register(StubServer s) {
        new TravelFeaturesHandler().routes(s);
    }

    void routes(StubServer s) {
        teamRoutes(s);
    }

    // ---- test team ----

    void teamRoutes(StubServer s) {
        data(s, "getTaskTravelVerify", j -> {
            String phone = TravelHandler.str(j.get("applicantPhone"));
            JsonObject o = new JsonObject();
            o.addProperty("type", "0");
            o.addProperty("msg", "您还未加入任何团队，是否立即加入？");
            for (JsonElement e : db.getAsJsonArray("teams")) {
                JsonObject t = e.getAsJsonObject();
                JsonObject last = lastRequest(t, phone);
                String type = null;
                String msg = "";
                if (TravelHandler.has(t.getAsJsonArray("members"), j.get("applicantPhone"))) {
                    type = "2";
                } else if (last != null && last.get("status").getAsInt() == 0) {
                    type = "1";
                    msg = "您的入队申请正在等待调度员审核";
                } else if (last != null && last.get("status").getAsInt() == 2) {
                    type = "3";
                    msg = "您的入队申请已被驳回：" + TravelHandler.str(last.get("rejectReason"));
                }
                if (type != null) {
                    o.addProperty("type", type);
                    o.addProperty("msg", msg);
                    o.add("dispatcherName", t.get("dispatcherName"));
                    o.add("dispatcherPhone", t.get("dispatcherPhone"));
                }
            }
            return TravelHandler.ok(o);
        });
        data(s, "getTaskTravelApplyVerify", j -> {
            JsonObject t = team(j);
            if (t == null) return taskAnswer("2", "未找到该调度员，请核对姓名和手机号");
            return taskAnswer("1", "确认申请加入" + TravelHandler.str(t.get("dispatcherName")) + "的团队吗？");
        });
        data(s, "getTaskTravelApply", j -> {
            JsonObject t = team(j);
            if (t == null) return taskAnswer("2", "未找到该调度员，请核对姓名和手机号");
            String phone = TravelHandler.str(j.get("applicantPhone"));
            JsonObject person = person(phone);
            if (person == null) return taskAnswer("2", "未找到您的账号");
            if (TravelHandler.has(t.getAsJsonArray("members"), j.get("applicantPhone"))) return taskAnswer("2", "您已在该团队中");
            JsonObject last = lastRequest(t, phone);
            if (last != null && last.get("status").getAsInt() == 0) return taskAnswer("2", "您已提交过申请，请等待调度员审核");
            JsonObject emp = person.getAsJsonArray("employments").get(0).getAsJsonObject();
            JsonObject r = new JsonObject();
            r.addProperty("id", String.valueOf(db.get("nextRequestId").getAsInt()));
            db.addProperty("nextRequestId", db.get("nextRequestId").getAsInt() + 1);
            r.add("applicantName", person.get("name"));
            r.addProperty("applicantPhone", phone);
            r.add("applicantId", emp.get("empid"));
            r.add("applicantComName", company(emp.get("companyid")).get("name"));
            String now = String.valueOf(System.currentTimeMillis());
            r.addProperty("applyTime", now);
            r.addProperty("createTime", now);
            r.addProperty("status", 0);
            r.addProperty("operateTime", 0);
            t.getAsJsonArray("requests").add(r);
            return last == null ? taskAnswer("0", "申请已提交，请等待调度员审核") : taskAnswer("3", "已重新提交申请，请等待调度员审核");
        });
        data(s, "getNeedDealList", j -> requests(j, true));
        data(s, "getAlreadyDealList", j -> requests(j, false));
        data(s, "getApplyDetail", j -> {
            JsonObject r = request(j.get("id"));
            return r == null ? TravelHandler.fail(300, "申请不存在") : TravelHandler.ok(r);
        });
        data(s, "getapplyAdopt", j -> decide(j, 1));
        data(s, "getapplyRefuse", j -> decide(j, 2));
        data(s, "gettravelLeave", j -> {
            for (JsonElement e : db.getAsJsonArray("teams")) {
                JsonArray members = e.getAsJsonObject().getAsJsonArray("members");
                for (int i = 0; i < members.size(); i++) {
                    JsonObject p = person(TravelHandler.str(members.get(i)));
                    if (p != null && employs(p, j.get("applicantId"))) {
                        members.remove(i);
                        return TravelHandler.ok(null);
                    }
                }
            }
            return TravelHandler.fail(300, "您不在任何团队中");
        });
    }

    /** The team of the dispatcher named in the request (name and phone must both match). */
    JsonObject team(JsonObject j) {
        for (JsonElement e : db.getAsJsonArray("teams")) {
            JsonObject t = e.getAsJsonObject();
            if (TravelHandler.same(t.get("dispatcherName"), j.get("dispatcherName")) && TravelHandler.same(t.get("dispatcherPhone"), j.get("dispatcherPhone"))) return t;
        }
        return null;
    }

    JsonObject lastRequest(JsonObject team, String phone) {
        JsonObject last = null;
        for (JsonElement e : team.getAsJsonArray("requests")) {
            if (TravelHandler.str(e.getAsJsonObject().get("applicantPhone")).equals(phone)) last = e.getAsJsonObject();
        }
        return last;
    }

    JsonObject request(JsonElement id) {
        for (JsonElement e : db.getAsJsonArray("teams")) {
            for (JsonElement r : e.getAsJsonObject().getAsJsonArray("requests")) {
                if (TravelHandler.same(r.getAsJsonObject().get("id"), id)) return r.getAsJsonObject();
            }
        }
        return null;
    }

    /** The dispatcher's pending (or decided) requests, newest first, one page. */
    String requests(JsonObject j, boolean pending) {
        JsonArray found = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("teams")) {
            JsonObject t = e.getAsJsonObject();
            if (!TravelHandler.same(t.get("dispatcherEmpId"), j.get("empId"))) continue;
            JsonArray rs = t.getAsJsonArray("requests");
            for (int i = rs.size() - 1; i >= 0; i--) {
                if ((rs.get(i).getAsJsonObject().get("status").getAsInt() == 0) == pending) found.add(rs.get(i));
            }
        }
        int num = Math.max(1, (int) number(j.get("pageNum"), 1));
        int size = Math.max(1, (int) number(j.get("pageSize"), 10));
        JsonArray page = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(found.size(), num * size); i++) page.add(found.get(i));
        JsonObject o = new JsonObject();
        o.add("list", page);
        o.addProperty("total", found.size());
        return TravelHandler.ok(o);
    }

    String decide(JsonObject j, int status) {
        JsonObject r = request(j.get("id"));
        if (r == null) return TravelHandler.fail(300, "申请不存在");
        if (r.get("status").getAsInt() != 0) return TravelHandler.fail(300, "该申请已处理");
        if (status == 2 && TravelHandler.str(j.get("reason")).trim().isEmpty()) return TravelHandler.fail(300, "请填写驳回原因");
        for (JsonElement e : db.getAsJsonArray("teams")) {
            JsonObject t = e.getAsJsonObject();
            if (!t.getAsJsonArray("requests").contains(r)) continue;
            r.addProperty("status", status);
            r.addProperty("operateTime", (int) (System.currentTimeMillis() / 1000));
            r.add("approverName", t.get("dispatcherName"));
            if (status == 1) t.getAsJsonArray("members").add(r.get("applicantPhone"));
            else r.add("rejectReason", j.get("reason"));
        }
        return TravelHandler.ok(null);
    }

    static String taskAnswer(String type, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("msg", msg);
        return TravelHandler.ok(o);
    }

    // ---- common ----

    /** A travel-server path: checks the sign of data, then answers from its JSON. */
    void data(StubServer s, String path, Function<JsonObject, String> answer) {
        s.route("/" + path, r -> {
            String data = r.param("data");
            if (data == null || !TravelHandler.md5(TravelHandler.md5(TravelHandler.SIGN_KEY) + data).equals(r.param("sign"))) {
                return TravelHandler.fail(401, "签名错误");
            }
            return answer.apply(r.json("data"));
        });
    }

    JsonObject person(String mobile) {
        for (JsonElement e : people.getAsJsonArray("users")) {
            if (TravelHandler.str(e.getAsJsonObject().get("mobile")).equals(mobile)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The person and employment of an employee id. */
    JsonObject employee(JsonElement empid) {
        for (JsonElement e : people.getAsJsonArray("users")) {
            if (employs(e.getAsJsonObject(), empid)) return e.getAsJsonObject();
        }
        return null;
    }

    static boolean employs(JsonObject person, JsonElement empid) {
        for (JsonElement m : person.getAsJsonArray("employments")) {
            if (TravelHandler.same(m.getAsJsonObject().get("empid"), empid)) return true;
        }
        return false;
    }

    JsonObject company(JsonElement id) {
        for (JsonElement e : people.getAsJsonArray("companies")) {
            if (TravelHandler.same(e.getAsJsonObject().get("id"), id)) return e.getAsJsonObject();
        }
        return null;
    }

    static double number(JsonElement e, double otherwise) {
        try {
            return e == null || e.isJsonNull() || TravelHandler.str(e).isEmpty() ? otherwise : Double.parseDouble(TravelHandler.str(e));
        } catch (NumberFormatException x) {
            return otherwise;
        }
    }
}
