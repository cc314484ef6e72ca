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

    /** The running server's handler (the library's order approvals decide its approval items). */
    static TravelFeaturesHandler running;

    static void register(StubServer s) {
        running = new TravelFeaturesHandler();
        running.routes(s);
    }

    void routes(StubServer s) {
        teamRoutes(s);
        carRoutes(s);
        approvalRoutes(s);
        tripRoutes(s);
        travellerRoutes(s);
        payeeRoutes(s);
        reimbursementRoutes(s);
    }

    // ---- reimbursements of an approved trip form: travellers, their orders and allowance, submit ----

    void reimbursementRoutes(StubServer s) {
        data(s, "getBaoxiaobaselist", j -> {
            JsonObject t = tripOf(TravelHandler.str(j.get("approvalno")));
            if (t == null) return TravelHandler.fail(300, "出差单不存在");
            if (!"approved".equals(TravelHandler.str(t.get("status")))) return TravelHandler.fail(300, "未审批通过, 不可报销");
            JsonArray list = new JsonArray();
            JsonObject p = employee(t.get("empid"));
            JsonObject r = new JsonObject();
            r.add("id", t.get("empid"));
            r.add("approvalno", t.get("approvalno"));
            r.add("companyid", t.get("cid"));
            r.add("name", p == null ? null : p.get("name"));
            r.add("employeeid", t.get("empid"));
            r.addProperty("createtime", System.currentTimeMillis());
            r.add("baoxiaorenid", t.get("empid"));
            r.add("baoxiaorenName", p == null ? null : p.get("name"));
            r.add("bxrEmployeeId", t.get("empid"));
            r.addProperty("baoxiaostatus", (int) number(t.get("bxstatus"), 0));
            r.addProperty("linke", 0);
            list.add(r);
            return TravelHandler.ok(list);
        });
        data(s, "getBaoxiaoDetailList", j -> {
            String no = TravelHandler.str(j.get("approvalno"));
            JsonObject t = tripOf(no);
            if (t == null) return TravelHandler.fail(300, "出差单不存在");
            JsonArray list = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("carOrders")) {
                JsonObject o = e.getAsJsonObject();
                if (!no.equals(TravelHandler.str(o.get("shenqingno"))) || o.has("refused")) continue;
                double paid = o.has("totalprice") ? o.get("totalprice").getAsDouble() : o.get("price").getAsDouble();
                JsonObject r = new JsonObject();
                r.addProperty("tProType", "接送机");
                r.add("tPiaoHao", o.get("orderno"));
                r.add("tOrgName", o.get("setplace"));
                r.add("tArriveName", o.get("arriveplace"));
                r.addProperty("sJiesuanAmount", paid);
                r.addProperty("tpKehuAmount", paid);
                r.addProperty("viewAmount", String.format("%.2f", paid));
                r.addProperty("containSystemOrder", true);
                r.add("baoxiaorenid", j.get("empId"));
                list.add(r);
            }
            for (JsonElement e : db.getAsJsonArray("expenses")) {
                JsonObject x = e.getAsJsonObject();
                if (!no.equals(TravelHandler.str(x.get("approvalno"))) || !x.get("saved").getAsBoolean() || !TravelHandler.same(x.get("empId"), j.get("empId"))) continue;
                JsonObject r = new JsonObject();
                r.add("id", x.get("id"));
                r.addProperty("tProType", "自费订单");
                r.add("tOrgName", x.get("startStation"));
                r.add("tArriveName", x.get("endStation"));
                r.addProperty("sJiesuanAmount", number(x.get("empAmount"), 0));
                r.addProperty("viewAmount", String.format("%.2f", number(x.get("empAmount"), 0)));
                r.addProperty("containSystemOrder", false);
                r.add("baoxiaorenid", j.get("empId"));
                list.add(r);
            }
            if ((int) number(j.get("hasAllowance"), 0) == 1) {
                long days = days(TravelHandler.str(t.get("travelstart")), TravelHandler.str(t.get("travelend")));
                int perDay = db.getAsJsonObject("allowancePerDay").has(TravelHandler.str(t.get("targetwhere")))
                        ? db.getAsJsonObject("allowancePerDay").get(TravelHandler.str(t.get("targetwhere"))).getAsInt()
                        : db.getAsJsonObject("allowancePerDay").get("其他").getAsInt();
                JsonObject d = new JsonObject();
                d.addProperty("subsidyName", "出差补助");
                d.addProperty("subsidyType", 1);
                d.addProperty("amount", perDay);
                d.addProperty("days", days);
                d.addProperty("totalAmount", perDay * days);
                JsonArray detail = new JsonArray();
                detail.add(d);
                JsonObject sub = new JsonObject();
                sub.add("detailList", detail);
                sub.addProperty("maxSubSidyDay", days);
                sub.add("startDate", t.get("travelstart"));
                sub.add("endDate", t.get("travelend"));
                sub.add("defaultStartDate", t.get("travelstart"));
                sub.add("defaultEndDate", t.get("travelend"));
                sub.addProperty("totalAmount", perDay * days);
                JsonObject sent = null; // the employee's reimbursement of this form: its allowance as sent or last edited
                for (JsonElement e : db.getAsJsonArray("baoxiaos")) {
                    if (no.equals(TravelHandler.str(e.getAsJsonObject().get("approvalno"))) && TravelHandler.same(e.getAsJsonObject().get("empId"), j.get("empId"))) sent = e.getAsJsonObject();
                }
                JsonObject r = new JsonObject();
                r.addProperty("tProType", "补助金额");
                r.add("subSidy", sent == null ? sub : sent.get("subsidy"));
                r.add("baoxiaorenid", j.get("empId"));
                list.add(r);
            }
            return TravelHandler.ok(list);
        });
        data(s, "getCommitBaoxiao", j -> {
            String no = TravelHandler.str(j.get("approvalno"));
            JsonObject t = tripOf(no);
            if (t == null) return TravelHandler.fail(300, "出差单不存在");
            if (!"approved".equals(TravelHandler.str(t.get("status")))) return TravelHandler.fail(300, "未审批通过, 不可报销");
            if (number(t.get("bxstatus"), 0) > 0) return TravelHandler.fail(300, "该出差单已提交报销");
            JsonObject p = employee(j.get("empId"));
            JsonObject b = new JsonObject();
            b.addProperty("id", db.get("nextBaoxiao").getAsInt());
            b.addProperty("baoxiaoNo", "BX" + db.get("nextBaoxiao").getAsInt());
            db.addProperty("nextBaoxiao", db.get("nextBaoxiao").getAsInt() + 1);
            b.addProperty("approvalno", no);
            b.add("empId", j.get("empId"));
            b.add("name", p == null ? null : p.get("name"));
            b.add("cityName", t.get("targetwhere"));
            b.addProperty("createTime", System.currentTimeMillis());
            b.addProperty("status", 0);
            b.addProperty("showStatus", 0);
            b.addProperty("viewStatus", "审批中");
            b.add("bxEmps", j.get("bxEmps"));
            for (JsonElement x : com.google.gson.JsonParser.parseString(TravelHandler.str(j.get("bxEmps"))).getAsJsonArray()) {
                if (TravelHandler.same(x.getAsJsonObject().get("id"), j.get("empId"))) b.add("subsidy", x.getAsJsonObject().get("subsidy"));
            }
            JsonArray logs = new JsonArray();
            JsonObject log = new JsonObject();
            log.addProperty("logType", 1);
            log.addProperty("logTypeName", "提交报销");
            log.addProperty("logRemark", "");
            logs.add(log);
            b.add("logs", logs);
            db.getAsJsonArray("baoxiaos").add(b);
            t.addProperty("bxstatus", 1);
            return okMsg("提交成功");
        });
        data(s, "getExpenseImgSize", j -> TravelHandler.ok(new com.google.gson.JsonPrimitive(String.valueOf(db.get("receiptMaxKB").getAsInt()))));
        s.route("/getToExpenseImg", r -> {
            String data = r.param("data");
            if (data == null || !TravelHandler.md5(TravelHandler.md5(TravelHandler.SIGN_KEY) + data).equals(r.param("sign"))) return TravelHandler.fail(401, "签名错误");
            String img = r.param("img");
            if (img == null || img.isEmpty()) return TravelHandler.fail(300, "请上传票据照片");
            JsonObject j = r.json("data");
            if (tripOf(TravelHandler.str(j.get("approvalno"))) == null) return TravelHandler.fail(300, "出差单不存在");
            // The photo is kept with the receipt; reading its fields is left to the user (no recognition here).
            JsonObject e = new JsonObject();
            e.addProperty("id", db.get("nextExpense").getAsInt());
            db.addProperty("nextExpense", db.get("nextExpense").getAsInt() + 1);
            e.addProperty("time", System.currentTimeMillis());
            e.add("distingType", j.get("distingType"));
            e.add("approvalno", j.get("approvalno"));
            e.add("empId", j.get("empId"));
            e.addProperty("imgBytes", img.length() * 3 / 4);
            e.addProperty("saved", false);
            db.getAsJsonArray("expenses").add(e);
            JsonObject o = new JsonObject();
            o.add("id", e.get("id"));
            o.add("time", e.get("time"));
            o.add("distingType", e.get("distingType"));
            return TravelHandler.ok(o);
        });
        data(s, "getSaveExpense", j -> {
            JsonObject e = null;
            for (JsonElement x : db.getAsJsonArray("expenses")) {
                if (TravelHandler.same(x.getAsJsonObject().get("id"), j.get("disId"))) e = x.getAsJsonObject();
            }
            if (e == null) return TravelHandler.fail(300, "请先上传票据照片");
            JsonObject t = tripOf(TravelHandler.str(j.get("approvalno")));
            if (t == null || !"approved".equals(TravelHandler.str(t.get("status")))) return TravelHandler.fail(300, "出差单未审批通过");
            if (number(j.get("empAmount"), 0) <= 0) return TravelHandler.fail(300, "请填写报销金额");
            for (String k : new String[]{"receivablesEmpId", "time", "empAmount", "reason", "invoiceNum", "invoiceCode", "use", "startStation", "endStation", "startTime", "endTime", "hotelName", "roomNum", "peopleNum", "checkCode"}) {
                if (j.has(k)) e.add(k, j.get(k));
            }
            e.addProperty("saved", true);
            return okMsg("提交成功");
        });
        data(s, "getdelExpense", j -> {
            JsonArray list = db.getAsJsonArray("expenses");
            for (int i = 0; i < list.size(); i++) {
                if (TravelHandler.same(list.get(i).getAsJsonObject().get("id"), j.get("expenseId"))) {
                    list.remove(i);
                    return okMsg("删除成功");
                }
            }
            return TravelHandler.fail(300, "票据不存在");
        });
        data(s, "getReason", j -> TravelHandler.ok(db.get("bxReasons")));
        data(s, "getSpecialReason", j -> TravelHandler.ok(db.get("bxSpecialReasons")));
        data(s, "getBaoxiaoOrderList", j -> {
            java.util.List<JsonObject> found = new java.util.ArrayList<>();
            for (JsonElement e : db.getAsJsonArray("baoxiaos")) {
                if (TravelHandler.same(e.getAsJsonObject().get("empId"), j.get("empId"))
                        && (TravelHandler.str(j.get("showType")).isEmpty() || TravelHandler.same(e.getAsJsonObject().get("showStatus"), j.get("showType")))) found.add(e.getAsJsonObject());
            }
            java.util.Collections.reverse(found);
            int num = Math.max(1, (int) number(j.get("pageNum"), 1));
            int size = Math.max(1, (int) number(j.get("pagesize"), 10));
            JsonArray list = new JsonArray();
            for (int i = (num - 1) * size; i < Math.min(found.size(), num * size); i++) list.add(found.get(i));
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.addProperty("total", found.size());
            return TravelHandler.ok(o);
        });
        data(s, "getEditBaoxiao", j -> {
            // A rejected reimbursement of the user, sent again with its allowance and special reason: under review again.
            for (JsonElement e : db.getAsJsonArray("baoxiaos")) {
                JsonObject b = e.getAsJsonObject();
                if (!TravelHandler.same(b.get("id"), j.get("baoxiaoId")) || !TravelHandler.same(b.get("empId"), j.get("empId"))) continue;
                if (b.get("showStatus").getAsInt() != 1) return TravelHandler.fail(300, "报销单不可修改");
                for (String k : new String[]{"subsidy", "specialBxReason", "specialBxDesc"}) if (j.has(k)) b.add(k, j.get(k));
                b.addProperty("status", 0);
                b.addProperty("showStatus", 0);
                b.addProperty("viewStatus", "审批中");
                JsonObject log = new JsonObject();
                log.addProperty("logType", 1);
                log.addProperty("logTypeName", "重新提交");
                log.addProperty("logRemark", "");
                b.getAsJsonArray("logs").add(log);
                return okMsg("提交成功");
            }
            return TravelHandler.fail(300, "报销单不存在");
        });
    }

    // ---- reimbursement payees: the people an employee's reimbursements may be paid to ----

    void payeeRoutes(StubServer s) {
        data(s, "getListByEmployeeId", j -> {
            JsonArray list = new JsonArray();
            JsonObject self = payeeRow(j.get("employeeId"), 0);
            if (self != null) {
                self.addProperty("isType", 1);
                list.add(self);
            }
            for (JsonElement e : payees(j.get("employeeId"))) {
                JsonObject r = payeeRow(e.getAsJsonObject().get("bxrEmployeeId"), 1);
                if (r == null) continue;
                r.add("id", e.getAsJsonObject().get("id"));
                list.add(r);
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return TravelHandler.ok(o);
        });
        data(s, "getEmployeeList", j -> {
            String mobile = TravelHandler.str(j.get("mobile")).trim();
            if (mobile.isEmpty()) return TravelHandler.fail(300, "请输入报销人手机号");
            JsonArray list = new JsonArray();
            for (JsonElement e : people.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                if (!TravelHandler.str(u.get("mobile")).contains(mobile)) continue;
                JsonElement empid = u.getAsJsonArray("employments").get(0).getAsJsonObject().get("empid");
                if (TravelHandler.same(empid, j.get("employeeId"))) continue;
                boolean added = false;
                for (JsonElement p : payees(j.get("employeeId"))) added |= TravelHandler.same(p.getAsJsonObject().get("bxrEmployeeId"), empid);
                list.add(payeeRow(empid, added ? 1 : 0));
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return TravelHandler.ok(o);
        });
        data(s, "getEmployeeListByIds", j -> {
            JsonArray list = new JsonArray();
            for (String id : TravelHandler.str(j.get("employeeIds")).split(",")) {
                JsonObject r = id.trim().isEmpty() ? null : payeeRow(new com.google.gson.JsonPrimitive(id.trim()), 0);
                if (r != null) list.add(r);
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return TravelHandler.ok(o);
        });
        data(s, "getSaveEmployee", j -> {
            if (employee(j.get("bxrEmployeeId")) == null) return TravelHandler.fail(300, "报销人不存在");
            if (TravelHandler.same(j.get("bxrEmployeeId"), j.get("employeeId"))) return TravelHandler.fail(300, "不能添加自己");
            JsonArray list = payees(j.get("employeeId"));
            for (JsonElement e : list) {
                if (TravelHandler.same(e.getAsJsonObject().get("bxrEmployeeId"), j.get("bxrEmployeeId"))) return TravelHandler.fail(300, "该报销人已添加");
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", db.get("nextPayee").getAsInt());
            db.addProperty("nextPayee", db.get("nextPayee").getAsInt() + 1);
            r.add("bxrEmployeeId", j.get("bxrEmployeeId"));
            list.add(r);
            return okMsg("添加成功");
        });
        data(s, "getRemoveEmployee", j -> {
            JsonArray list = payees(j.get("employeeId"));
            for (int i = 0; i < list.size(); i++) {
                if (TravelHandler.same(list.get(i).getAsJsonObject().get("id"), j.get("id"))) {
                    list.remove(i);
                    return okMsg("删除成功");
                }
            }
            return TravelHandler.fail(300, "报销人不存在");
        });
    }

    JsonArray payees(JsonElement employeeId) {
        JsonObject all = db.getAsJsonObject("payees");
        String key = TravelHandler.str(employeeId);
        if (!all.has(key)) all.add(key, new JsonArray());
        return all.getAsJsonArray(key);
    }

    /** An employee as a payee row (status 1: already one of the employee's payees). */
    JsonObject payeeRow(JsonElement empid, int status) {
        JsonObject p = employee(empid);
        if (p == null) return null;
        JsonObject emp = employment(p, empid);
        JsonObject r = new JsonObject();
        r.add("id", empid);
        r.add("bxrEmployeeId", empid);
        r.add("name", p.get("name"));
        r.add("mobile", p.get("mobile"));
        r.add("deptname", emp.get("deptname"));
        JsonObject c = company(emp.get("companyid"));
        r.add("companyCode", c == null ? null : c.get("bianhao"));
        r.addProperty("status", status);
        r.addProperty("isType", 0);
        return r;
    }

    // ---- trip forms: apply (allowance by days, people and city), list, delay, cancel ----

    /** Trip forms: the travel seed's, then the ones applied for here. */
    final JsonArray trips = tripsOf(people);

    static JsonArray tripsOf(JsonObject people) {
        JsonArray a = new JsonArray();
        for (JsonElement e : people.getAsJsonArray("trips")) a.add(e.deepCopy());
        return a;
    }

    void tripRoutes(StubServer s) {
        data(s, "getBusinessType", j -> TravelHandler.ok(db.get("businessTypes")));
        data(s, "getCountAllowance", j -> {
            long days = days(TravelHandler.str(j.get("travelstart")), TravelHandler.str(j.get("travelend")));
            if (days <= 0) return TravelHandler.fail(300, "出差日期有误");
            int people = 0;
            for (String id : TravelHandler.str(j.get("empIds")).split(",")) if (!id.trim().isEmpty()) people++;
            int perDay = 0;
            for (String city : TravelHandler.str(j.get("targetwhere")).split(",")) {
                if (city.trim().isEmpty()) continue;
                JsonElement rate = db.getAsJsonObject("allowancePerDay").get(city.trim());
                perDay = Math.max(perDay, rate == null ? db.getAsJsonObject("allowancePerDay").get("其他").getAsInt() : rate.getAsInt());
            }
            JsonObject o = new JsonObject();
            o.addProperty("allowanceCount", (int) (perDay * days * people));
            return TravelHandler.ok(o);
        });
        data(s, "approveChuChaiApply", j -> approverLevels(j.get("cid")));
        data(s, "submitChuChaiApply", j -> {
            if (TravelHandler.str(j.get("travelstart")).isEmpty() || TravelHandler.str(j.get("travelend")).isEmpty()) return TravelHandler.fail(300, "请选择出差时间");
            if (TravelHandler.str(j.get("targetwhere")).isEmpty()) return TravelHandler.fail(300, "请填写目的城市");
            if (TravelHandler.str(j.get("travelreason")).trim().isEmpty()) return TravelHandler.fail(300, "请填写出差原因");
            if (days(TravelHandler.str(j.get("travelstart")), TravelHandler.str(j.get("travelend"))) <= 0) return TravelHandler.fail(300, "返程日期不能早于出发日期");
            JsonObject t = new JsonObject();
            String no = "CC" + db.get("nextTrip").getAsInt();
            db.addProperty("nextTrip", db.get("nextTrip").getAsInt() + 1);
            t.addProperty("approvalno", no);
            t.add("cid", j.get("companyid"));
            t.add("empid", j.get("employeeid"));
            for (String k : new String[]{"targetwhere", "beginwhere", "travelstart", "travelend", "traveldays", "travelreason", "budgetfee", "crmProjectId", "remark", "approvalempname", "approvalempno"}) {
                if (j.has(k)) t.add(k, j.get(k));
            }
            JsonObject a = approver(j.get("companyid"));
            boolean needs = !TravelHandler.str(j.get("approveid")).isEmpty() && a != null;
            t.addProperty("status", needs ? "pending" : "approved");
            t.addProperty("bxstatus", 0);
            t.addProperty("createTime", System.currentTimeMillis());
            trips.add(t);
            if (needs) {
                JsonObject item = new JsonObject();
                item.addProperty("orderno", no);
                item.addProperty("type", "appform");
                item.addProperty("typename", "出差单");
                item.add("cid", j.get("companyid"));
                item.add("approverEmpid", a.get("empid"));
                JsonObject me = employee(j.get("employeeid"));
                item.add("empname", me == null ? null : me.get("name"));
                item.add("targetwhere", j.get("targetwhere"));
                item.add("starttime", j.get("travelstart"));
                item.add("endtime", j.get("travelend"));
                item.add("traveldays", j.get("traveldays"));
                item.add("travelreason", j.get("travelreason"));
                for (String k : new String[]{"beginwhere", "budgetfee", "approvalempname", "approvalempno"}) item.add(k, j.get(k));
                item.addProperty("approvestatus", 0);
                item.addProperty("opstatus", 0);
                db.getAsJsonArray("approvalItems").add(item);
            }
            return okMsg("提交申请单成功");
        });
        s.route("/getBusinessTravelList", r -> {
            String data = r.param("data");
            if (data == null || !TravelHandler.md5(TravelHandler.md5(TravelHandler.SIGN_KEY) + data).equals(r.param("sign"))) return TravelHandler.fail(401, "签名错误");
            return tripList(r.json("data"), TravelHandler.str(new com.google.gson.JsonPrimitive(r.param("busType") == null ? "1" : r.param("busType"))));
        });
        data(s, "getBusinessTravelInfo", j -> {
            JsonObject t = tripOf(TravelHandler.str(j.get("approvalno")));
            if (t == null) return TravelHandler.fail(300, "出差单不存在");
            String st = TravelHandler.str(t.get("status"));
            JsonObject p = employee(t.get("empid"));
            JsonObject f = new JsonObject();
            f.add("id", t.get("approvalno").getAsString().replaceAll("\\D", "").isEmpty() ? new com.google.gson.JsonPrimitive(0) : new com.google.gson.JsonPrimitive(Long.parseLong(t.get("approvalno").getAsString().replaceAll("\\D", "")) % 100000000));
            f.add("approvalno", t.get("approvalno"));
            f.add("companyid", t.get("cid"));
            f.add("employeeid", t.get("empid"));
            f.add("empname", p == null ? null : p.get("name"));
            f.addProperty("travelstart", millis(TravelHandler.str(t.get("travelstart"))));
            f.addProperty("travelend", millis(TravelHandler.str(t.get("travelend"))));
            f.addProperty("traveldays", days(TravelHandler.str(t.get("travelstart")), TravelHandler.str(t.get("travelend"))));
            for (String k : new String[]{"travelreason", "targetwhere", "beginwhere", "budgetfee", "remark"}) f.add(k, t.get(k));
            f.addProperty("createtime", t.has("createTime") ? t.get("createTime").getAsLong() : millis(TravelHandler.str(t.get("travelstart"))));
            f.addProperty("approvestatus", "approved".equals(st) ? 1 : 0);
            f.addProperty("status", "approved".equals(st) ? 1 : 0);
            JsonObject a = approver(t.get("cid"));
            JsonArray approves = new JsonArray();
            if (a != null) {
                JsonObject step = new JsonObject();
                step.add("employeeid", a.get("empid"));
                step.add("name", a.get("name"));
                step.add("mobile", a.get("mobile"));
                step.addProperty("level", 1);
                step.addProperty("status", "approved".equals(st) ? 1 : "refused".equals(st) ? 2 : 0);
                step.addProperty("opstatus", "pending".equals(st) ? 0 : 1);
                approves.add(step);
                f.add("crmApproveName", a.get("name"));
            }
            f.add("approves", approves);
            JsonArray emps = new JsonArray();
            JsonObject emp = new JsonObject();
            emp.add("employeeid", t.get("empid"));
            emp.add("name", p == null ? null : p.get("name"));
            emp.add("approvalno", t.get("approvalno"));
            emp.addProperty("baoxiaostatus", (int) number(t.get("bxstatus"), 0));
            emps.add(emp);
            f.add("appFormEmpList", emps);
            JsonObject o = new JsonObject();
            o.add("crmAppform", f);
            o.addProperty("viewStatusId", "approved".equals(st) ? 1 : 0);
            o.addProperty("viewStatusName", "approved".equals(st) ? "已通过" : "pending".equals(st) ? "审批中" : "cancelled".equals(st) ? "已取消" : "已驳回");
            o.addProperty("allowance", 0);
            return TravelHandler.ok(o);
        });
        data(s, "getCancelCrmApp", j -> {
            JsonObject t = tripOf(TravelHandler.str(j.get("approvalno")));
            if (t == null) return TravelHandler.fail(300, "出差单不存在");
            if (number(t.get("bxstatus"), 0) > 0) return TravelHandler.fail(300, "已报销的出差单不能取消");
            t.addProperty("status", "cancelled");
            return okMsg("出差单已取消");
        });
        data(s, "getBusinessTravelDelaySubmit", j -> {
            JsonObject t = tripOf(TravelHandler.str(j.get("approvalno")));
            if (t == null) return TravelHandler.fail(300, "出差单不存在");
            if (TravelHandler.str(j.get("yanqi_reason")).trim().isEmpty()) return TravelHandler.fail(300, "请填写延期原因");
            String end = TravelHandler.str(j.get("travelend"));
            if (end.compareTo(TravelHandler.str(t.get("travelend"))) <= 0) return TravelHandler.fail(300, "延期后的返程日期须晚于原返程日期");
            t.addProperty("travelend", end);
            t.addProperty("traveldays", days(TravelHandler.str(t.get("travelstart")), end));
            return okMsg("延期已提交");
        });
        Function<JsonObject, String> projects = j -> {
            JsonArray records = new JsonArray();
            JsonArray list = new JsonArray();
            String key = TravelHandler.str(j.get("selectKey")).trim();
            for (JsonElement e : db.getAsJsonArray("projects")) {
                JsonObject pr = e.getAsJsonObject();
                if (!TravelHandler.same(pr.get("cid"), j.get("cid")) || !key.isEmpty() && !TravelHandler.str(pr.get("name")).contains(key) && !TravelHandler.str(pr.get("code")).contains(key)) continue;
                JsonObject r = new JsonObject();
                r.add("projectId", pr.get("id"));
                r.add("projectName", pr.get("name"));
                r.add("budgetId", pr.get("id"));
                r.add("budgetName", pr.get("name"));
                r.add("budgetBalance", pr.get("budget"));
                records.add(r);
                JsonObject l = new JsonObject();
                l.add("id", pr.get("id"));
                l.add("name", pr.get("name"));
                l.add("code", pr.get("code"));
                list.add(l);
            }
            JsonObject o = new JsonObject();
            o.addProperty("status", 200);
            o.add("records", records);
            o.add("list", list);
            return TravelHandler.ok(o);
        };
        data(s, "getProjects", projects);
        data(s, "getBudgetProducts", projects);
    }

    /** A page of trip forms of the user: all of them (busType 1), or the approved ones to reimburse (2); "book" gives dates as text. */
    String tripList(JsonObject j, String busType) {
        boolean book = "book".equals(TravelHandler.str(j.get("type")));
        String key = TravelHandler.str(j.get("searchKey")).trim();
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement e : trips) {
            JsonObject t = e.getAsJsonObject();
            if (!TravelHandler.same(t.get("cid"), j.get("cid")) || !TravelHandler.same(t.get("empid"), j.get("userid"))) continue;
            String st = TravelHandler.str(t.get("status"));
            if (("2".equals(busType) || book) && !"approved".equals(st)) continue;
            if (!key.isEmpty() && !TravelHandler.str(t.get("approvalno")).contains(key) && !TravelHandler.str(t.get("targetwhere")).contains(key)) continue;
            found.add(t);
        }
        java.util.Collections.reverse(found);
        int num = Math.max(1, (int) number(j.get("pageNum"), 1));
        int size = Math.max(1, (int) number(j.get("pagesize"), 10));
        JsonArray list = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(found.size(), num * size); i++) {
            JsonObject t = found.get(i);
            String st = TravelHandler.str(t.get("status"));
            JsonObject r = new JsonObject();
            r.add("id", formId(t.get("approvalno")));
            r.add("approvalno", t.get("approvalno"));
            r.add("targetwhere", t.get("targetwhere"));
            r.add("beginwhere", t.get("beginwhere"));
            r.add("travelreason", t.get("travelreason"));
            if (book) {
                r.add("travelend", t.get("travelend"));
                r.add("travelstart", t.get("travelstart"));
                r.add("employeeids", t.get("empid"));
                JsonObject p = employee(t.get("empid"));
                r.add("employeenames", p == null ? null : p.get("name"));
                r.add("crmProjectId", t.get("crmProjectId"));
            } else {
                r.addProperty("travelstart", millis(TravelHandler.str(t.get("travelstart"))));
                r.addProperty("travelend", millis(TravelHandler.str(t.get("travelend"))));
            }
            r.addProperty("approvestatus", "approved".equals(st) ? 1 : 4);
            r.addProperty("showStatus", "approved".equals(st) ? 1 : 0);
            r.addProperty("viewStatus", "approved".equals(st) ? "已通过" : "pending".equals(st) ? "审批中" : "cancelled".equals(st) ? "已取消" : "已驳回");
            r.addProperty("viewStatusId", "approved".equals(st) ? 1 : 0);
            r.addProperty("newBaoxiaoStatus", String.valueOf(number(t.get("bxstatus"), 0) > 0 ? 1 : 0));
            list.add(r);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("total", found.size());
        return TravelHandler.ok(o);
    }

    /** A form's whole-number id, as the form list gives it: the digits of its number (CC20991001 gives 20991001). */
    static com.google.gson.JsonPrimitive formId(JsonElement approvalno) {
        String digits = TravelHandler.str(approvalno).replaceAll("\\D", "");
        return new com.google.gson.JsonPrimitive(digits.isEmpty() ? 0 : Long.parseLong(digits) % 100000000);
    }

    JsonObject tripOf(String approvalno) {
        for (JsonElement e : trips) {
            if (TravelHandler.str(e.getAsJsonObject().get("approvalno")).equals(approvalno)) return e.getAsJsonObject();
        }
        return null;
    }

    String approverLevels(JsonElement cid) {
        JsonObject a = approver(cid);
        JsonArray list = new JsonArray();
        if (a != null) {
            JsonObject level = new JsonObject();
            level.add("id", a.get("empid"));
            level.add("name", a.get("name"));
            level.addProperty("check", true);
            JsonArray men = new JsonArray();
            JsonObject m = new JsonObject();
            m.addProperty("level", "1");
            m.add("name", a.get("name"));
            men.add(m);
            level.add("shenpirens", men);
            list.add(level);
        }
        return TravelHandler.ok(list);
    }

    /** Days of a trip, both ends counted ("yyyy-MM-dd"); 0 when unreadable or the end is before the start. */
    static long days(String start, String end) {
        try {
            long d = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(start.substring(0, 10)), java.time.LocalDate.parse(end.substring(0, 10))) + 1;
            return Math.max(0, d);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static long millis(String day) {
        try {
            return java.time.LocalDate.parse(day.substring(0, 10)).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    // ---- travellers: departments, colleagues, temporary passengers ----

    void travellerRoutes(StubServer s) {
        data(s, "getDeptBycompany", j -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("departments")) {
                JsonObject d = e.getAsJsonObject();
                if (TravelHandler.same(d.get("companyid"), j.get("companyid")) && TravelHandler.str(d.get("pid")).equals(TravelHandler.str(j.get("pid")).isEmpty() ? "0" : TravelHandler.str(j.get("pid")))) list.add(d);
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return TravelHandler.ok(o);
        });
        data(s, "getPsgList", j -> {
            String key = TravelHandler.str(j.get("keyword")).trim();
            JsonArray found = new JsonArray();
            for (JsonElement e : people.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                for (JsonElement m : u.getAsJsonArray("employments")) {
                    JsonObject emp = m.getAsJsonObject();
                    if (!TravelHandler.same(emp.get("companyid"), j.get("cid"))) continue;
                    if (!TravelHandler.str(j.get("deptid")).isEmpty() && !TravelHandler.same(emp.get("deptid"), j.get("deptid"))) continue;
                    if (!key.isEmpty() && !TravelHandler.str(u.get("name")).contains(key) && !TravelHandler.str(u.get("mobile")).contains(key)) continue;
                    found.add(userBean(u, emp));
                }
            }
            for (JsonElement e : db.getAsJsonArray("tempPassengers")) {
                JsonObject t = e.getAsJsonObject();
                if (TravelHandler.same(t.get("companyid"), j.get("cid")) && (key.isEmpty() || TravelHandler.str(t.get("name")).contains(key))) found.add(t);
            }
            JsonObject o = new JsonObject();
            o.add("list", found);
            return TravelHandler.ok(o);
        });
        data(s, "getAddTempPass", j -> savePassenger(j, null));
        data(s, "getEditTempPass", j -> {
            for (JsonElement e : db.getAsJsonArray("tempPassengers")) {
                if (TravelHandler.same(e.getAsJsonObject().get("id"), j.get("id"))) return savePassenger(j, e.getAsJsonObject());
            }
            return TravelHandler.fail(300, "乘客不存在");
        });
    }

    String savePassenger(JsonObject j, JsonObject existing) {
        String name = TravelHandler.str(j.get("name")).trim();
        String certno = TravelHandler.str(j.get("certno")).trim();
        if (name.isEmpty()) return TravelHandler.fail(300, "请填写姓名");
        if (certno.isEmpty()) return TravelHandler.fail(300, "请填写证件号");
        if (!TravelHandler.str(j.get("mobile")).matches("1\\d{10}")) return TravelHandler.fail(300, "手机号格式不正确");
        JsonObject same = null;
        for (JsonElement e : db.getAsJsonArray("tempPassengers")) {
            JsonObject t = e.getAsJsonObject();
            if (t != existing && TravelHandler.str(t.get("certno")).equals(certno) && TravelHandler.same(t.get("companyid"), j.get("cid"))) same = t;
        }
        JsonObject o = new JsonObject();
        if (same != null) {
            o.addProperty("checkResult", 1);
            o.add("crmEmployee", same);
            return TravelHandler.ok(o);
        }
        JsonObject t = existing != null ? existing : new JsonObject();
        if (existing == null) {
            t.addProperty("id", db.get("nextTempPassenger").getAsInt());
            db.addProperty("nextTempPassenger", db.get("nextTempPassenger").getAsInt() + 1);
            t.add("companyid", j.get("cid"));
            t.addProperty("deptid", 0);
            db.getAsJsonArray("tempPassengers").add(t);
        }
        t.addProperty("name", name);
        t.addProperty("certtype", TravelHandler.str(j.get("certType")));
        t.addProperty("certno", certno);
        t.add("mobile", j.get("mobile"));
        o.addProperty("checkResult", 0);
        o.add("crmEmployee", t);
        return TravelHandler.ok(o);
    }

    /** A colleague as the app's UserBean reads it. */
    JsonObject userBean(JsonObject person, JsonObject emp) {
        JsonObject o = emp.deepCopy();
        o.add("id", emp.get("empid"));
        o.add("name", person.get("name"));
        o.add("mobile", person.get("mobile"));
        o.addProperty("certtype", "1");
        o.add("certno", person.has("certno") ? person.get("certno") : new com.google.gson.JsonPrimitive(""));
        return o;
    }

    // ---- cars: cities, places, fares from the distance, bookings, orders ----

    void carRoutes(StubServer s) {
        data(s, "getCityCode", j -> {
            JsonObject c = nearestCity(number(j.get("lat"), 0), number(j.get("lng"), 0));
            JsonObject o = new JsonObject();
            o.add("id", c.get("code"));
            o.add("name", c.get("name"));
            o.add("code", c.get("code"));
            o.add("lat", j.get("lat"));
            o.add("lng", j.get("lng"));
            return TravelHandler.ok(o);
        });
        data(s, "getCarServices", j -> {
            JsonObject c = city(j.get("cityCode"));
            if (c == null) return TravelHandler.fail(300, "该城市暂未开通用车服务");
            JsonArray services = new JsonArray();
            for (JsonElement id : c.getAsJsonArray("services")) {
                for (JsonElement e : db.getAsJsonArray("services")) {
                    if (TravelHandler.same(e.getAsJsonObject().get("id"), id)) services.add(e);
                }
            }
            JsonObject o = new JsonObject();
            o.add("services", services);
            return TravelHandler.ok(o);
        });
        Function<JsonObject, String> cities = j -> {
            JsonArray all = new JsonArray();
            JsonArray hot = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("cities")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.remove("services");
                c.remove("places");
                c.remove("terminals");
                c.remove("stations");
                all.add(c);
                if (c.has("hot") && c.get("hot").getAsBoolean()) hot.add(c);
            }
            JsonObject o = new JsonObject();
            o.add("allcity", all);
            o.add("hotcity", hot);
            o.add("company", new JsonArray());
            return TravelHandler.ok(o);
        };
        data(s, "getNewCarCitys", cities);
        data(s, "getCarCity", cities);
        data(s, "getNewTaxiQuery", j -> {
            JsonObject o = TravelHandler_data(cities.apply(j));
            o.addProperty("type", company(j.get("comId")) != null);
            return TravelHandler.ok(o);
        });
        data(s, "getCityAddress", j -> {
            JsonArray found = new JsonArray();
            String input = TravelHandler.str(j.get("input")).trim();
            for (JsonElement e : db.getAsJsonArray("cities")) {
                JsonObject c = e.getAsJsonObject();
                if (!TravelHandler.same(c.get("name"), j.get("city")) && !TravelHandler.same(c.get("code"), j.get("city"))) continue;
                for (JsonElement pe : c.getAsJsonArray("places")) {
                    JsonObject pl = pe.getAsJsonObject();
                    String title = TravelHandler.str(pl.get("title"));
                    if (!input.isEmpty() && !title.contains(input) && !TravelHandler.str(pl.get("desc")).contains(input)) continue;
                    JsonObject o = pl.deepCopy();
                    JsonObject cd = new JsonObject();
                    cd.add("name", c.get("name"));
                    cd.add("code", c.get("code"));
                    cd.add("id", c.get("code"));
                    o.add("cityDTO", cd);
                    found.add(o);
                }
            }
            JsonObject o = new JsonObject();
            o.add("placeData", found);
            return TravelHandler.ok(o);
        });
        data(s, "getTerminal", j -> {
            JsonObject c = city(j.get("cityCode"));
            JsonArray list = new JsonArray();
            if (c != null) {
                for (JsonElement e : c.getAsJsonArray("terminals")) {
                    JsonObject t = e.getAsJsonObject();
                    if (TravelHandler.str(j.get("airport")).isEmpty() || TravelHandler.same(t.get("airport"), j.get("airport"))) {
                        JsonObject o = t.deepCopy();
                        o.add("cityId", c.get("code"));
                        list.add(o);
                    }
                }
            }
            return TravelHandler.ok(list);
        });
        data(s, "getTrainStation", j -> {
            JsonObject c = city(j.get("cityCode"));
            return TravelHandler.ok(c == null ? new JsonArray() : c.getAsJsonArray("stations"));
        });
        data(s, "queryPlaneNo", j -> {
            String no = TravelHandler.str(j.get("airline")).trim().toUpperCase();
            if (no.isEmpty()) return TravelHandler.fail(300, "请输入航班号");
            JsonArray content = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("flights")) {
                JsonObject f = e.getAsJsonObject();
                if (!TravelHandler.str(f.get("airline")).equals(no)) continue;
                JsonObject o = f.deepCopy();
                String day = TravelHandler.str(j.get("date"));
                if (!day.isEmpty()) {
                    o.addProperty("depdate", day);
                    o.addProperty("arridate", day);
                }
                content.add(o);
            }
            if (content.size() == 0) return TravelHandler.fail(300, "未查询到航班" + no);
            JsonObject o = j.deepCopy();
            o.add("content", content);
            o.addProperty("ifArrived", false);
            return TravelHandler.ok(o);
        });
        data(s, "queryFlight", j -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("flights")) {
                JsonObject f = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.add("flightNo", f.get("airline"));
                o.add("flightName", f.get("airlineName"));
                o.add("startCity", f.get("orgcityname"));
                o.add("endCity", f.get("dstcityname"));
                o.add("departDate", f.get("depdate"));
                o.add("arriveDate", f.get("arridate"));
                o.add("orgtermcode", f.get("orgtermcode"));
                o.add("orgtermname", f.get("orgtermname"));
                o.add("orgtermlat", f.get("orgtermlat"));
                o.add("orgtermlng", f.get("orgtermlng"));
                list.add(o);
            }
            return TravelHandler.ok(list);
        });
        data(s, "getCarPolicy", j -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("carGroups")) {
                JsonObject g = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("service", TravelHandler.str(g.get("nameCn")));
                o.addProperty("describe", "职级" + TravelHandler.str(g.get("minLevel")) + "及以上可用，起步价" + TravelHandler.str(g.get("startPrice")) + "元，每公里" + TravelHandler.str(g.get("perKm")) + "元");
                list.add(o);
            }
            return TravelHandler.ok(list);
        });
        data(s, "getCarType", this::estimate);
        data(s, "getCarBookPolicyInfo", j -> {
            JsonObject g = carGroup(j.get("carType"));
            int level = (int) number(j.get("level"), 9);
            JsonObject o = new JsonObject();
            boolean over = g != null && level > g.get("minLevel").getAsInt();
            o.addProperty("wbFlag", over ? 1 : 0);
            o.addProperty("wbReason", over ? "所选车型超出您的用车标准" : "");
            JsonObject c = company(j.get("cid"));
            o.addProperty("needApprove", over || approver(j.get("cid")) != null && c != null ? 1 : 0);
            return TravelHandler.ok(o);
        });
        data(s, "getCarApproveInfo", j -> approverLevels(j.get("cid")));
        data(s, "getCheckOrderAmount", j -> {
            String no = TravelHandler.str(j.get("approvalno"));
            JsonObject b = db.getAsJsonObject("budgets").getAsJsonObject(no);
            if (b == null) return TravelHandler.ok(null);
            double balance = b.get("budget").getAsDouble() - spent(no);
            if (number(j.get("orderPrice"), 0) > balance) {
                JsonObject o = new JsonObject();
                o.addProperty("status", 1001);
                o.addProperty("msg", "预算余额不足，当前剩余预算%s元");
                JsonObject d = new JsonObject();
                d.addProperty("budgetBalance", String.format("%.2f", balance));
                o.add("data", d);
                return o.toString();
            }
            return TravelHandler.ok(null);
        });
        data(s, "getValidBusinessAppForm", j -> {
            JsonObject o = new JsonObject();
            o.addProperty("validType", "appform");
            String no = TravelHandler.str(j.get("approvalno")).trim();
            JsonObject trip = no.isEmpty() ? null : trip(no);
            String msg = "";
            if (no.isEmpty()) msg = "请选择出差单";
            else if (trip == null) msg = "出差单" + no + "不存在";
            else if (!"approved".equals(TravelHandler.str(trip.get("status")))) msg = "出差单" + no + "未审批通过";
            else {
                for (String id : TravelHandler.str(j.get("empIds")).replaceAll("[\\[\\] ]", "").split(",")) {
                    if (!id.isEmpty() && !id.equals(TravelHandler.str(trip.get("empid")))) msg = "出行人不在出差单" + no + "中";
                }
            }
            o.addProperty("validResult", msg.isEmpty());
            o.addProperty("validMsg", msg);
            return TravelHandler.ok(o);
        });
        data(s, "getNewtaxiBookCheck", j -> {
            boolean same = false;
            for (JsonElement e : db.getAsJsonArray("carOrders")) {
                JsonObject o = e.getAsJsonObject();
                same |= o.get("showStatus").getAsInt() != 6 && TravelHandler.same(o.get("setplace"), j.get("setplace"))
                        && TravelHandler.same(o.get("arriveplace"), j.get("arriveplace"));
            }
            JsonObject o = new JsonObject();
            o.addProperty("data", same);
            return TravelHandler.ok(o);
        });
        data(s, "getBookParameter", j -> {
            JsonObject est = db.getAsJsonObject("estimates").getAsJsonObject(TravelHandler.str(j.get("estimateId")));
            if (est == null) return TravelHandler.fail(501, "报价已过期，请重新选择车型");
            String sign = "M" + System.nanoTime();
            JsonObject model = new JsonObject();
            model.addProperty("modelSign", sign);
            model.addProperty("ewanyuan_token", "");
            model.add("companyid", j.get("companyid"));
            model.add("serviceId", est.get("serviceId"));
            model.add("estimateId", j.get("estimateId"));
            model.add("totalprice", est.get("price"));
            model.add("route", j.get("route"));
            est.addProperty("modelSign", sign);
            JsonObject o = new JsonObject();
            o.add("model", model);
            return TravelHandler.ok(o);
        });
        data(s, "createTaxiOrder", this::createOrder);
        data(s, "getCarOrderList", this::orderList);
        data(s, "getCarOrderDetail", j -> {
            JsonObject o = carOrder(j.get("orderno"));
            return o == null ? TravelHandler.fail(300, "订单不存在") : TravelHandler.ok(detail(o));
        });
        data(s, "getCarWaitInfo", j -> {
            JsonObject o = carOrder(j.get("orderno"));
            if (o == null) return TravelHandler.fail(300, "订单不存在");
            if (o.get("showStatus").getAsInt() == 3) {
                // 派单：the first free driver of the seed takes the order
                JsonObject d = db.getAsJsonArray("drivers").get(0).getAsJsonObject();
                o.add("driver", d);
                o.addProperty("showStatus", 2);
            }
            return TravelHandler.ok(null);
        });
        data(s, "getMsg", j -> {
            JsonObject o = carOrder(j.get("orderno"));
            if (o == null) return TravelHandler.fail(300, "订单不存在");
            return TravelHandler.ok(new com.google.gson.JsonPrimitive(statusText(o.get("showStatus").getAsInt(), true)));
        });
        data(s, "getCarCancelReasons", j -> TravelHandler.ok(db.get("cancelReasons")));
        data(s, "getCancleOrderWithWbReason", j -> {
            JsonObject o = carOrder(j.get("orderno"));
            if (o == null) return TravelHandler.fail(300, "订单不存在");
            if (TravelHandler.str(j.get("reason")).trim().isEmpty()) return TravelHandler.fail(300, "请选择取消原因");
            int st = o.get("showStatus").getAsInt();
            if (st != 1 && st != 2 && st != 3 && st != 7) return TravelHandler.fail(300, "订单当前状态不可取消");
            o.addProperty("showStatus", 6);
            o.add("cancelReason", j.get("reason"));
            // 司机已到达后取消收取5元
            o.addProperty("totalprice", st == 7 ? 5.0 : 0.0);
            return TravelHandler.ok(null);
        });
        data(s, "getCarOrderYuYue", j -> {
            JsonObject o = carOrder(j.get("orderno"));
            if (o == null) return TravelHandler.fail(300, "订单不存在");
            if (o.get("showStatus").getAsInt() != 6 || o.has("refused")) return TravelHandler.fail(300, "只有已取消的订单可以再次预约");
            o.addProperty("showStatus", 3);
            o.remove("totalprice");
            o.remove("driver");
            o.remove("cancelReason");
            return okMsg("已重新预约，正在为您派车");
        });
    }

    /** Fares of every car group for the route: start price plus a price per kilometre of road. */
    String estimate(JsonObject j) {
        double km = roadKm(number(j.get("slat"), 0), number(j.get("slng"), 0), number(j.get("elat"), 0), number(j.get("elng"), 0));
        if (km <= 0) return TravelHandler.fail(300, "请选择出发地和目的地");
        JsonArray groups = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("carGroups")) {
            JsonObject g = e.getAsJsonObject();
            double price = Math.round((g.get("startPrice").getAsDouble() + g.get("perKm").getAsDouble() * km) * 100) / 100.0;
            String id = "E" + System.nanoTime();
            JsonObject est = new JsonObject();
            est.addProperty("price", price);
            est.add("serviceId", j.get("serviceId"));
            est.add("carGroupId", g.get("id"));
            est.addProperty("distance", (int) Math.round(km * 1000));
            est.addProperty("duration", Math.round(km / 30 * 60 + 5));
            db.getAsJsonObject("estimates").add(id, est);
            JsonObject pr = new JsonObject();
            pr.add("platform", db.get("platform"));
            pr.add("platformName", db.get("platformName"));
            pr.add("name", g.get("nameCn"));
            pr.addProperty("price", price);
            pr.addProperty("priceType", 1);
            pr.add("carGroupId", g.get("id"));
            pr.add("startPrice", g.get("startPrice"));
            pr.add("perKilometrePrice", g.get("perKm"));
            pr.addProperty("productKilometre", Math.round(km * 10) / 10.0);
            pr.addProperty("estimateId", id);
            // Over the traveller's policy (违背) when their level is below the group's lowest allowed level.
            pr.addProperty("maxCount", g.has("seats") ? g.get("seats").getAsInt() : 4);
            pr.addProperty("wbFlag", number(j.get("level"), 0) > g.get("minLevel").getAsDouble() ? 1 : 0);
            JsonArray prices = new JsonArray();
            prices.add(pr);
            JsonObject grp = new JsonObject();
            grp.add("id", g.get("id"));
            grp.add("code", g.get("id"));
            grp.add("nameCn", g.get("nameCn"));
            grp.add("prices", prices);
            groups.add(grp);
        }
        JsonObject o = new JsonObject();
        o.add("carGroups", groups);
        o.addProperty("distance", (int) Math.round(km * 1000));
        o.addProperty("duration", (double) Math.round(km / 30 * 60 + 5));
        return TravelHandler.ok(o);
    }

    String createOrder(JsonObject j) {
        JsonObject est = null;
        for (java.util.Map.Entry<String, JsonElement> e : db.getAsJsonObject("estimates").entrySet()) {
            if (TravelHandler.same(e.getValue().getAsJsonObject().get("modelSign"), j.get("modelSign"))) est = e.getValue().getAsJsonObject();
        }
        if (est == null) return TravelHandler.fail(300, "预订信息已失效，请重新预订");
        JsonArray psgs = j.has("passenger") && j.get("passenger").isJsonArray() ? j.getAsJsonArray("passenger") : new JsonArray();
        if (psgs.size() == 0) return TravelHandler.fail(300, "请选择乘车人");
        JsonObject o = new JsonObject();
        o.addProperty("orderno", "ZC" + db.get("nextCarOrder").getAsInt());
        db.addProperty("nextCarOrder", db.get("nextCarOrder").getAsInt() + 1);
        for (String k : new String[]{"cityname", "setplace", "arriveplace", "settime", "shenqingno", "costname", "proname", "chailvitem", "linkName", "linkPhone", "companyid", "tjempid", "route", "weibeiflag", "bookpolicy", "payType"}) {
            if (j.has(k)) o.add(k, j.get(k));
        }
        o.add("passenger", psgs);
        o.add("carGroupId", est.get("carGroupId"));
        o.addProperty("price", est.get("price").getAsDouble());
        o.add("distance", est.get("distance"));
        o.add("duration", est.get("duration"));
        // An immediate ride (立即用车) is sent with settime 0: it sets off at the booking time.
        if (number(j.get("settime"), 0) == 0) o.addProperty("settime", System.currentTimeMillis());
        boolean approve = !TravelHandler.str(j.get("approveid")).isEmpty();
        o.add("approveid", j.get("approveid"));
        o.addProperty("showStatus", approve ? 1 : 3);
        o.addProperty("createTime", System.currentTimeMillis());
        db.getAsJsonArray("carOrders").add(o);
        JsonObject res = new JsonObject();
        res.add("orderNo", o.get("orderno"));
        JsonObject root = new JsonObject();
        root.addProperty("timestamp", System.currentTimeMillis());
        root.add("data", res);
        return TravelHandler.ok(root);
    }

    /** The user's (or, with type "all", the company's) car orders, newest first, filtered and paged. */
    String orderList(JsonObject j) {
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        String pname = TravelHandler.str(j.get("pname")).trim();
        for (JsonElement e : db.getAsJsonArray("carOrders")) {
            JsonObject o = e.getAsJsonObject();
            boolean mine = "all".equals(TravelHandler.str(j.get("type"))) ? TravelHandler.same(o.get("companyid"), j.get("cid")) : TravelHandler.same(o.get("tjempid"), j.get("loginuserid"));
            if (!mine) continue;
            if (!TravelHandler.str(j.get("showstatus")).isEmpty() && !TravelHandler.same(o.get("showStatus"), j.get("showstatus"))) continue;
            if (!pname.isEmpty() && !names(o).contains(pname)) continue;
            String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(o.get("settime").getAsLong()));
            if (!TravelHandler.str(j.get("begindt")).isEmpty() && day.compareTo(TravelHandler.str(j.get("begindt"))) < 0) continue;
            if (!TravelHandler.str(j.get("enddt")).isEmpty() && day.compareTo(TravelHandler.str(j.get("enddt"))) > 0) continue;
            found.add(o);
        }
        java.util.Collections.reverse(found);
        int num = Math.max(1, (int) number(j.get("pgnum"), 1));
        int size = Math.max(1, (int) number(j.get("pgsize"), 10));
        JsonArray items = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(found.size(), num * size); i++) {
            JsonObject o = found.get(i);
            JsonObject row = new JsonObject();
            row.add("orderno", o.get("orderno"));
            row.add("cityname", o.get("cityname"));
            row.add("channel", db.get("platform"));
            row.add("channelName", db.get("platformName"));
            row.add("carTypeName", carGroup(o.get("carGroupId")).get("nameCn"));
            row.add("setplace", o.get("setplace"));
            row.add("arriveplace", o.get("arriveplace"));
            row.addProperty("settime", String.valueOf(o.get("settime").getAsLong()));
            row.addProperty("passengers", names(o));
            row.add("showStatus", o.get("showStatus"));
            if (o.has("totalprice")) row.add("totalprice", o.get("totalprice"));
            JsonObject route = o.has("route") && o.get("route").isJsonObject() ? o.getAsJsonObject("route").deepCopy() : new JsonObject();
            route.add("eprice", o.get("price"));
            row.add("route", route);
            items.add(row);
        }
        JsonObject page = new JsonObject();
        page.addProperty("status", 200);
        page.add("items", items);
        page.addProperty("hasNext", num * size < found.size());
        return TravelHandler.ok(page);
    }

    JsonObject detail(JsonObject o) {
        int st = o.get("showStatus").getAsInt();
        JsonObject d = new JsonObject();
        d.add("orderno", o.get("orderno"));
        d.addProperty("showStatus", String.valueOf(st));
        d.addProperty("statusDes", o.has("refused") ? "审批驳回" : statusText(st, false));
        d.add("setPlace", o.get("setplace"));
        d.add("arrivePlace", o.get("arriveplace"));
        d.addProperty("startTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(o.get("settime").getAsLong())));
        d.add("carTypeName", carGroup(o.get("carGroupId")).get("nameCn"));
        d.add("channelName", db.get("platformName"));
        boolean ended = o.has("totalprice");
        d.addProperty("price", String.valueOf(ended ? o.get("totalprice").getAsDouble() : o.get("price").getAsDouble()));
        d.addProperty("priceDes", st == 6 && !o.has("refused") ? "取消费用" : ended ? "实付金额" : "预估价");
        d.addProperty("estimateDistance", String.valueOf(Math.round(o.get("distance").getAsDouble() / 100) / 10.0));
        d.add("estimateTime", o.get("duration"));
        JsonArray psgs = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("passenger")) {
            JsonObject u = e.getAsJsonObject();
            JsonObject p = new JsonObject();
            p.add("name", u.get("name"));
            p.add("mobile", u.get("mobile"));
            p.add("certtype", u.get("certtype"));
            p.add("certno", u.get("certno"));
            psgs.add(p);
        }
        d.add("passengers", psgs);
        JsonArray approves = new JsonArray();
        JsonObject a = approver(o.get("companyid"));
        if (!TravelHandler.str(o.get("approveid")).isEmpty() && a != null) {
            JsonObject step = new JsonObject();
            step.add("employeeid", a.get("empid"));
            step.add("name", a.get("name"));
            step.add("mobile", a.get("mobile"));
            // The approver's decision: 0 none (pending, or cancelled before it), 1 approved, 2 refused.
            int decided = o.has("refused") ? 2 : o.has("approved") ? 1 : 0;
            step.addProperty("status", decided);
            step.addProperty("opstatus", decided);
            approves.add(step);
        }
        d.add("approves", approves);
        d.add("linkName", o.get("linkName"));
        d.add("linkMobile", o.get("linkPhone"));
        d.add("shenqingNo", o.get("shenqingno"));
        d.add("costName", o.get("costname"));
        d.add("projectName", o.get("proname"));
        d.add("chailvItem", o.get("chailvitem"));
        d.add("route", o.get("route"));
        d.addProperty("showCancel", st == 1 || st == 2 || st == 3 || st == 7);
        d.addProperty("showMsg", true);
        d.addProperty("countDown", 0);
        if (o.has("driver")) {
            JsonObject dr = o.getAsJsonObject("driver");
            d.add("driverName", dr.get("name"));
            d.add("driverMobile", dr.get("mobile"));
            d.add("carnum", dr.get("carnum"));
            d.add("carColor", dr.get("carColor"));
            d.add("carType", dr.get("carType"));
        }
        return d;
    }

    /** The app's car order states (its order filter and MUtils.getCarOrderStatusName): 1 审批中, 3 派单中, 2 已派单, 7 已到达, 8 服务中, 6 已取消, 10 已完成. */
    static String statusText(int status, boolean hint) {
        switch (status) {
            case 1: return hint ? "订单已提交，等待审批人审批" : "待审批";
            case 3: return hint ? "正在为您派车，请稍候" : "派单中";
            case 2: return hint ? "司机已接单，正在赶来" : "司机已接单";
            case 7: return hint ? "司机已到达上车地点" : "司机已到达";
            case 8: return hint ? "行程进行中" : "行程中";
            case 6: return hint ? "订单已取消" : "已取消";
            case 10: return hint ? "行程已结束" : "行程结束";
            default: return "";
        }
    }

    static String names(JsonObject order) {
        java.util.List<String> n = new java.util.ArrayList<>();
        for (JsonElement e : order.getAsJsonArray("passenger")) n.add(TravelHandler.str(e.getAsJsonObject().get("name")));
        return String.join("、", n);
    }

    /** The money a trip form's car orders take (cancelled ones only their cancellation fee). */
    double spent(String approvalno) {
        double sum = 0;
        for (JsonElement e : db.getAsJsonArray("carOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (!approvalno.equals(TravelHandler.str(o.get("shenqingno")))) continue;
            int st = o.get("showStatus").getAsInt();
            if (o.has("refused")) continue;
            sum += o.has("totalprice") ? o.get("totalprice").getAsDouble() : st == 6 ? 0 : o.get("price").getAsDouble();
        }
        return sum;
    }

    JsonObject carOrder(JsonElement orderno) {
        for (JsonElement e : db.getAsJsonArray("carOrders")) {
            if (TravelHandler.same(e.getAsJsonObject().get("orderno"), orderno)) return e.getAsJsonObject();
        }
        return null;
    }

    JsonObject city(JsonElement code) {
        for (JsonElement e : db.getAsJsonArray("cities")) {
            if (TravelHandler.same(e.getAsJsonObject().get("code"), code)) return e.getAsJsonObject();
        }
        return null;
    }

    JsonObject nearestCity(double lat, double lng) {
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonElement e : db.getAsJsonArray("cities")) {
            JsonObject c = e.getAsJsonObject();
            double km = roadKm(lat, lng, c.get("lat").getAsDouble(), c.get("lng").getAsDouble());
            if (km < bestKm) {
                bestKm = km;
                best = c;
            }
        }
        return best;
    }

    JsonObject carGroup(JsonElement id) {
        for (JsonElement e : db.getAsJsonArray("carGroups")) {
            if (TravelHandler.same(e.getAsJsonObject().get("id"), id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The company's approver of bookings (with name and phone), if the company has one. */
    JsonObject approver(JsonElement cid) {
        JsonElement empid = db.getAsJsonObject("approvers").get(TravelHandler.str(cid));
        if (empid == null) return null;
        JsonObject p = employee(empid);
        if (p == null) return null;
        JsonObject a = new JsonObject();
        a.add("empid", empid);
        a.add("name", p.get("name"));
        a.add("mobile", p.get("mobile"));
        return a;
    }

    JsonObject trip(String approvalno) {
        return tripOf(approvalno);
    }

    /** Road distance in km: the great-circle distance times 1.3. */
    static double roadKm(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a)) * 1.3;
    }

    static JsonObject TravelHandler_data(String answer) {
        return StubServer.GSON.fromJson(answer, JsonObject.class).getAsJsonObject("data");
    }

    static String okMsg(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.addProperty("msg", msg);
        o.add("data", com.google.gson.JsonNull.INSTANCE);
        return o.toString();
    }

    // ---- approvals ----

    void approvalRoutes(StubServer s) {
        data(s, "getAllApproveOrder", j -> {
            boolean pending = "0".equals(TravelHandler.str(j.get("type")));
            JsonArray found = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("approvalItems")) {
                JsonObject a = e.getAsJsonObject();
                if (TravelHandler.same(a.get("cid"), j.get("cid")) && TravelHandler.same(a.get("approverEmpid"), j.get("empid"))
                        && (a.get("approvestatus").getAsInt() == 0) == pending) found.add(a);
            }
            JsonObject me = approver(j.get("cid"));
            for (JsonElement e : db.getAsJsonArray("carOrders")) {
                JsonObject o = e.getAsJsonObject();
                if (TravelHandler.str(o.get("approveid")).isEmpty() || me == null || !TravelHandler.same(me.get("empid"), j.get("empid"))
                        || !TravelHandler.same(o.get("companyid"), j.get("cid"))) continue;
                int st = o.get("showStatus").getAsInt();
                boolean decided = o.has("approved") || o.has("refused"); // an order cancelled before a decision is in neither list
                if (pending ? st != 1 : !decided) continue;
                JsonObject row = new JsonObject();
                row.add("orderno", o.get("orderno"));
                row.addProperty("type", "taxi");
                row.addProperty("typename", "用车");
                JsonObject booker = employee(o.get("tjempid"));
                row.add("empname", booker == null ? null : booker.get("name"));
                row.addProperty("chencheRen", names(o));
                row.add("setplace", o.get("setplace"));
                row.add("arriveplace", o.get("arriveplace"));
                row.addProperty("settime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(o.get("settime").getAsLong())));
                row.addProperty("approvestatus", o.has("refused") ? 2 : decided ? 1 : 0);
                row.addProperty("opstatus", decided ? 1 : 0);
                found.add(row);
            }
            int num = Math.max(1, (int) number(j.get("pgnum"), 1));
            int size = 10;
            JsonArray page = new JsonArray();
            for (int i = (num - 1) * size; i < Math.min(found.size(), num * size); i++) page.add(found.get(i));
            JsonObject o = new JsonObject();
            o.add("list", page);
            o.addProperty("hasNextPage", num * size < found.size());
            return TravelHandler.ok(o);
        });
        for (String path : new String[]{"doPlaneApproveCommit", "doTrainCommitApprove", "doHotelCommitApprove", "doChuChaiCommitApprove"}) {
            data(s, path, this::decide);
        }
        // The trip form's approval screen is the library's: its detail and decision go by the library's paths.
        s.route("/lib/getApplyNoDetail", r -> tripFormDetail(LibraryFeaturesHandler.in(r)));
        s.route("/lib/doChuChaiCommitApprove", r -> decide(LibraryFeaturesHandler.in(r)));
        data(s, "getCarApprove", j -> {
            JsonObject o = carOrder(j.get("orderno"));
            if (o == null) return TravelHandler.fail(300, "订单不存在");
            JsonObject me = approver(o.get("companyid"));
            if (me == null || !TravelHandler.same(me.get("empid"), j.get("empid"))) return TravelHandler.fail(300, "您不是该订单的审批人");
            if (o.get("showStatus").getAsInt() != 1) return TravelHandler.fail(300, "该订单已审批");
            boolean yes = "Y".equals(TravelHandler.str(j.get("result")));
            o.addProperty("showStatus", yes ? 3 : 6);
            o.addProperty(yes ? "approved" : "refused", true);
            return okMsg(yes ? "审批通过" : "已驳回");
        });
    }

    JsonObject approvalItem(JsonElement orderno) {
        for (JsonElement e : db.getAsJsonArray("approvalItems")) {
            if (TravelHandler.same(e.getAsJsonObject().get("orderno"), orderno)) return e.getAsJsonObject();
        }
        return null;
    }

    /** An approver's decision (result Y or N) on a pending item, stored on it and on its trip form. */
    String decide(JsonObject j) {
        JsonObject item = approvalItem(j.get("orderno"));
        if (item == null) return TravelHandler.fail(300, "审批单不存在");
        if (!TravelHandler.same(item.get("approverEmpid"), j.get("empid"))) return TravelHandler.fail(300, "您不是该单的审批人");
        if (item.get("approvestatus").getAsInt() != 0) return TravelHandler.fail(300, "该单已审批");
        boolean yes = "Y".equals(TravelHandler.str(j.get("result")));
        item.addProperty("approvestatus", yes ? 1 : 2);
        item.addProperty("opstatus", 1);
        item.add("reason", j.get("reason"));
        if ("appform".equals(TravelHandler.str(item.get("type")))) {
            JsonObject t = tripOf(TravelHandler.str(item.get("orderno")));
            if (t != null) t.addProperty("status", yes ? "approved" : "refused");
        }
        return okMsg(yes ? "审批通过" : "已驳回");
    }

    /**
     * A trip form awaiting approval, as the library's form detail reads it: its approver's level is open (opstatus 5) until
     * decided; a form kept here without one (approved at once, or a seed) from the form itself, with no levels; otherwise the
     * user's own application (PcenterHandler) with its routes and travellers.
     */
    String tripFormDetail(JsonObject j) {
        JsonObject item = approvalItem(j.get("approvalno"));
        if (item == null || !"appform".equals(TravelHandler.str(item.get("type")))) {
            JsonObject t = tripOf(TravelHandler.str(j.get("approvalno")));
            if (t != null) {
                JsonObject f = PcenterHandler.sent(t);
                f.add("targetwhere", t.get("targetwhere"));
                f.add("departurePlace", t.get("beginwhere"));
                f.addProperty("traveldays", days(TravelHandler.str(t.get("travelstart")), TravelHandler.str(t.get("travelend"))));
                f.addProperty("approvaltime", String.valueOf(t.has("createTime") ? t.get("createTime").getAsLong() : millis(TravelHandler.str(t.get("travelstart")))));
                f.add("appformEmployees", travellers(f.get("approvalempname"), t.has("approvalempno") ? t.get("approvalempno") : t.get("empid")));
                return TravelHandler.ok(f);
            }
            JsonObject own = PcenterHandler.tripApplication(TravelHandler.str(j.get("approvalno")), TravelHandler.str(j.get("cid")));
            return own == null ? TravelHandler.fail(300, "出差单不存在") : TravelHandler.ok(own);
        }
        JsonObject f = new JsonObject();
        f.add("approvalno", item.get("orderno"));
        f.add("approvestatus", item.get("approvestatus"));
        for (String[] k : new String[][]{{"empname", "empname"}, {"targetwhere", "targetwhere"}, {"startTime", "starttime"}, {"endTime", "endtime"},
                {"traveldays", "traveldays"}, {"travelreason", "travelreason"}, {"departurePlace", "beginwhere"}, {"budgetfee", "budgetfee"}}) f.add(k[0], item.get(k[1]));
        JsonObject t = tripOf(TravelHandler.str(item.get("orderno")));
        f.addProperty("approvaltime", String.valueOf((t != null && t.has("createTime") ? t : item).get("createTime").getAsLong()));
        JsonObject level = new JsonObject();
        JsonObject who = employee(item.get("approverEmpid"));
        level.add("employeeid", item.get("approverEmpid"));
        level.addProperty("level", 1);
        level.addProperty("opstatus", item.get("approvestatus").getAsInt() == 0 ? 5 : item.get("approvestatus").getAsInt());
        level.add("name", who == null ? null : who.get("name"));
        level.add("mobile", who == null ? null : who.get("mobile"));
        level.add("approveReason", item.get("reason"));
        JsonArray levels = new JsonArray();
        levels.add(level);
        f.add("approves", levels);
        f.add("appformEmployees", travellers(item.get("approvalempname"), item.get("approvalempno")));
        return TravelHandler.ok(f);
    }

    /** A form's travellers as its detail lists them: employees (by the ids sent as approvalempno) with department and mobile, temporary ones by name alone. */
    JsonArray travellers(JsonElement names, JsonElement ids) {
        JsonArray men = new JsonArray();
        String[] no = TravelHandler.str(ids).split(",");
        String[] n = TravelHandler.str(names).split(",");
        for (int i = 0; i < n.length; i++) {
            if (n[i].isEmpty()) continue;
            JsonObject m = new JsonObject();
            m.addProperty("username", n[i]);
            JsonElement id = new com.google.gson.JsonPrimitive(i < no.length ? no[i] : "");
            JsonObject p = employee(id);
            if (p != null) {
                m.add("deptname", employment(p, id).get("deptname"));
                m.add("employeeid", id);
                m.add("mobile", p.get("mobile"));
            }
            men.add(m);
        }
        return men;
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
            r.addProperty("operateTime", System.currentTimeMillis());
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
        return employment(person, empid) != null;
    }

    /** The person's employment with this employee id, or null. */
    static JsonObject employment(JsonObject person, JsonElement empid) {
        for (JsonElement m : person.getAsJsonArray("employments")) {
            if (TravelHandler.same(m.getAsJsonObject().get("empid"), empid)) return m.getAsJsonObject();
        }
        return null;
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
