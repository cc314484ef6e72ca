/*
 * Answers personal-centre and approval requests under /lib/ with JSON built from shared in-memory
 * data; register loads pcenter.json and binds each method name to a function of the request's JSON
 * parameters. The order lists, approvals and traveller paths read other handlers' static fields by
 * reflection, so that state must be filled before these paths are called, and a missing field
 * raises IllegalStateException. Approvals, contact links and employee edits change those shared
 * objects in place, so later lists see them. Plane and train lists stay empty unless ticketType is
 * 0, and list pages report no next page.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Stand-in server paths of the travel library's personal centre and approvals (see StubServer); seed data in
 * stubs/data/pcenter.json. The order lists read the orders the flight, train and hotel paths keep, and the trip
 * applications the forms sent from 出差 → 申请; an approval decision is stored on the order; the frequent travellers
 * linked here join the user's contacts.
 */
public class PcenterHandler {
    private static JsonObject data;

    public static void register(StubServer s) {
        data = StubServer.seed("pcenter.json", JsonObject.class);
        api(s, "getTripApplyList", PcenterHandler::tripApplyList);
        api(s, "getPlaneOrderList", q -> planeOrders(q));
        api(s, "getTrainOrderList", q -> trainOrders(q));
        api(s, "getHotelOrderList", q -> hotelOrders(q));
        api(s, "doPlaneApproveCommit", q -> approve(state(LibraryTravelHandler.class, "planeOrders"), q, "status", "statusName"));
        api(s, "doTrainCommitApprove", q -> approve(state(LibraryTravelHandler.class, "trainOrders"), q, "orderStatus", "orderStatusName"));
        api(s, "doHotelCommitApprove", q -> approve(hotelOrderMap(), q, "orderStatus", "statusName"));
        api(s, "getRelatedEmployeeList", PcenterHandler::relatedEmployees);
        api(s, "getAddRelatedEmployee", PcenterHandler::addRelated);
        api(s, "getAddOrEditEmpInfo", PcenterHandler::editEmployee);
        api(s, "getNewPsgsFormat", PcenterHandler::psgsFormat);
        api(s, "getTrainStopStation", PcenterHandler::trainStops);
    }

    private static void api(StubServer s, String method, java.util.function.Function<JsonObject, String> answer) {
        s.route("/lib/" + method, r -> answer.apply(LibraryFeaturesHandler.in(r)));
    }

    private static String str(JsonObject o, String k) {
        return LibraryFeaturesHandler.str(o, k);
    }

    /** A static field of another part's handler (the orders it keeps). */
    @SuppressWarnings("unchecked")
    private static <T> T state(Class<?> handler, String field) {
        try {
            Field f = handler.getDeclaredField(field);
            f.setAccessible(true);
            return (T) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(handler.getSimpleName() + "." + field, e);
        }
    }

    private static JsonArray hotelOrderArray() {
        JsonObject features = state(LibraryFeaturesHandler.class, "data");
        return features.getAsJsonArray("hotelOrders");
    }

    private static Map<String, JsonObject> hotelOrderMap() {
        Map<String, JsonObject> map = new java.util.LinkedHashMap<>();
        for (JsonElement e : hotelOrderArray()) map.put(str(e.getAsJsonObject(), "orderNo"), e.getAsJsonObject());
        return map;
    }

    private static JsonObject page(String listKey, JsonArray items) {
        JsonObject p = new JsonObject();
        p.addProperty("hasNext", false);
        p.add(listKey, items);
        return p;
    }

    private static int intOf(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- trip applications ----

    /** The user's applications (queryType per) or the company's (all), by state, number and names; the trip forms sent from 出差 → 申请 with them. */
    private static String tripApplyList(JsonObject q) {
        JsonArray all = data.getAsJsonArray("tripApplications").deepCopy();
        for (JsonElement e : TravelFeaturesHandler.running.trips) all.add(sent(e.getAsJsonObject()));
        JsonArray items = new JsonArray();
        for (JsonElement e : all) {
            JsonObject a = e.getAsJsonObject();
            if (!str(a, "cid").equals(str(q, "cid"))) continue;
            if ("per".equals(str(q, "queryType")) && !str(a, "empid").equals(str(q, "loginuserid"))) continue;
            if (!str(q, "approvestatus").isEmpty() && !str(q, "approvestatus").equals(str(a, "approvestatus"))) continue;
            if (!str(q, "approvalno").isEmpty() && !str(a, "approvalno").contains(str(q, "approvalno"))) continue;
            if (!str(q, "empname").isEmpty() && !str(a, "empname").contains(str(q, "empname"))) continue;
            if (!str(q, "approvalempname").isEmpty() && !str(a, "approvalempname").contains(str(q, "approvalempname"))) continue;
            items.add(a);
        }
        return LibraryFeaturesHandler.ok(page("items", items));
    }

    /** A trip form the travel part keeps, as this list gives an application: its travellers, applicant, dates and state. */
    static JsonObject sent(JsonObject t) {
        JsonObject a = new JsonObject();
        for (String[] k : new String[][]{{"approvalno", "approvalno"}, {"cid", "cid"}, {"empid", "empid"}, {"approvalempname", "approvalempname"},
                {"travelreason", "travelreason"}, {"startTime", "travelstart"}, {"endTime", "travelend"}, {"budgetfee", "budgetfee"}}) a.addProperty(k[0], str(t, k[1]));
        JsonObject p = TravelFeaturesHandler.running.employee(t.get("empid"));
        a.addProperty("empname", p == null ? "" : str(p, "name"));
        if (!t.has("approvalempname")) a.addProperty("approvalempname", str(a, "empname")); // a seed form: its applicant travels
        String st = str(t, "status");
        a.addProperty("approvestatus", "approved".equals(st) ? 1 : "refused".equals(st) ? 2 : "pending".equals(st) ? 4 : 0);
        return a;
    }

    /** A user's own application of company {@code cid} with its routes and travellers, or null. */
    static JsonObject tripApplication(String approvalno, String cid) {
        for (JsonElement e : data.getAsJsonArray("tripApplications")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "approvalno").equals(approvalno) && str(a, "cid").equals(cid)) return a;
        }
        return null;
    }

    // ---- order lists (ticketType 0 tickets; 1 refunds and 2 changes are kept apart and listed there) ----

    private static String planeOrders(JsonObject q) {
        JsonArray list = new JsonArray();
        if (intOf(str(q, "ticketType")) == 0) {
            Map<String, JsonObject> orders = state(LibraryTravelHandler.class, "planeOrders");
            for (JsonObject o : orders.values()) {
                if ("persion".equals(str(q, "type")) && !guest(o, str(q, "loginuserid"))) continue; // mine: those I fly on
                JsonObject leg = o.getAsJsonArray("routes").get(0).getAsJsonObject();
                JsonObject b = new JsonObject();
                for (String k : new String[]{"airline", "carriername", "deptdate", "depttime", "departCityName", "orgname", "arriveCityName", "arriname"}) {
                    b.addProperty(k, str(leg, k));
                }
                b.addProperty("orderno", str(o, "orderno"));
                b.addProperty("orderType", "正常单");
                b.addProperty("showStatus", intOf(str(o, "status")));
                b.addProperty("chencheRen", names(o.getAsJsonArray("passengers"), "name"));
                b.addProperty("totalPriceTure", o.get("totalPriceTure").getAsDouble());
                list.add(b);
            }
        }
        return LibraryFeaturesHandler.ok(page("list", list));
    }

    private static String trainOrders(JsonObject q) {
        JsonArray list = new JsonArray();
        if (intOf(str(q, "ticketType")) == 0) {
            Map<String, JsonObject> orders = state(LibraryTravelHandler.class, "trainOrders");
            for (JsonObject o : orders.values()) {
                if ("persion".equals(str(q, "type")) && !guest(o, str(q, "loginuserid"))) continue; // mine: those I ride on
                JsonObject route = o.getAsJsonObject("route");
                JsonObject b = new JsonObject();
                for (String k : new String[]{"fromStation", "arriveStation", "travelTime", "fromTime"}) b.addProperty(k, str(route, k));
                b.addProperty("traincode", str(route, "trainCode"));
                b.addProperty("orderno", str(o, "orderno"));
                b.addProperty("orderType", "正常单");
                b.addProperty("showStatus", intOf(str(o, "orderStatus")));
                b.addProperty("chencheRen", names(o.getAsJsonArray("users"), "userName"));
                b.addProperty("totalPriceTure", o.get("totalPriceTure").getAsDouble());
                list.add(b);
            }
        }
        return LibraryFeaturesHandler.ok(page("list", list));
    }

    private static String hotelOrders(JsonObject q) {
        JsonArray items = new JsonArray();
        for (JsonElement e : hotelOrderArray()) {
            JsonObject o = e.getAsJsonObject();
            // My orders (type persion): those I am a guest of; the company's (all): every one.
            if ("persion".equals(str(q, "type")) && !guest(o, str(q, "loginuserid"))) continue;
            JsonObject b = new JsonObject();
            for (String k : new String[]{"orderNo", "hotelName", "checkIn", "checkOut", "guests"}) b.addProperty(k, str(o, k));
            b.addProperty("orderStatus", str(o, "orderStatus").isEmpty() ? "1" : str(o, "orderStatus"));
            b.addProperty("createTime", o.has("createTime") ? o.get("createTime").getAsLong() : System.currentTimeMillis());
            b.addProperty("totalPriceTure", o.has("totalPrice") ? o.get("totalPrice").getAsDouble() : 0);
            b.addProperty("cancelCountPrice", 0);
            items.add(b);
        }
        return LibraryFeaturesHandler.ok(page("items", items));
    }

    private static boolean guest(JsonObject order, String empid) {
        if (order.has("empids")) for (JsonElement id : order.getAsJsonArray("empids")) if (id.getAsString().equals(empid)) return true;
        return false;
    }

    private static String names(JsonArray people, String key) {
        StringBuilder sb = new StringBuilder();
        if (people != null) for (JsonElement p : people) sb.append(sb.length() > 0 ? "," : "").append(str(p.getAsJsonObject(), key));
        return sb.toString();
    }

    // ---- approvals ----

    /** Y approves the order (its state becomes 审批通过), N refuses it (审批否决, with the reason). */
    private static String approve(Map<String, JsonObject> orders, JsonObject q, String stateKey, String nameKey) {
        JsonObject o = orders.get(str(q, "orderno"));
        if (o == null) return LibraryFeaturesHandler.fail(404, "订单不存在");
        boolean yes = "Y".equals(str(q, "result"));
        if (!yes && str(q, "reason").isEmpty()) return LibraryFeaturesHandler.fail(300, "请填写否决原因");
        // The order's item on the approver's list (the travel home's approvals) is decided with it.
        if (TravelFeaturesHandler.running.approvalItem(q.get("orderno")) != null) {
            String decided = TravelFeaturesHandler.running.decide(q);
            if (StubServer.GSON.fromJson(decided, JsonObject.class).get("status").getAsInt() != 200) return decided;
        }
        o.addProperty(nameKey, yes ? "审批通过" : "审批否决");
        o.addProperty("approveReason", str(q, "reason"));
        o.addProperty("approver", str(q, "empid"));
        if (!yes) o.addProperty(stateKey, "4");
        return LibraryFeaturesHandler.ok(null);
    }

    // ---- frequent travellers ----

    private static JsonArray users() {
        JsonObject library = state(LibraryHandler.class, "data");
        return library.getAsJsonArray("users");
    }

    /** The user's frequent travellers: the contacts the library's contact-list path keeps. */
    private static JsonArray linked(String empid) {
        JsonObject library = state(LibraryHandler.class, "data");
        JsonObject related = library.getAsJsonObject("contacts");
        if (!related.has(empid)) related.add(empid, new JsonArray());
        return related.getAsJsonArray(empid);
    }

    /** The company's employees not yet linked to the user, by name or phone. */
    private static String relatedEmployees(JsonObject q) {
        JsonArray mine = linked(str(q, "empid"));
        JsonArray list = new JsonArray();
        for (JsonElement e : users()) {
            JsonObject u = e.getAsJsonObject();
            if (!str(u, "companyid").equals(str(q, "cid")) || mine.contains(u.get("id"))) continue;
            String kw = str(q, "keyword");
            if (!kw.isEmpty() && !str(u, "name").contains(kw) && !str(u, "mobile").contains(kw)) continue;
            JsonObject p = u.deepCopy();
            p.remove("password");
            list.add(p);
        }
        JsonObject page = new JsonObject();
        page.addProperty("hasNextPage", false);
        page.add("list", list);
        return LibraryFeaturesHandler.ok(page);
    }

    private static String addRelated(JsonObject q) {
        JsonArray mine = linked(str(q, "empid"));
        int added = 0;
        for (String id : str(q, "ids").split(",")) {
            if (id.trim().isEmpty()) continue;
            JsonElement e = new com.google.gson.JsonPrimitive(Integer.parseInt(id.trim()));
            if (!mine.contains(e)) {
                mine.add(e);
                added++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.addProperty("msg", "已关联" + added + "位员工");
        return o.toString();
    }

    /** A frequent traveller's details saved from the editor (phone, email, certificate); answers the traveller. */
    private static String editEmployee(JsonObject q) {
        for (JsonElement e : users()) {
            JsonObject u = e.getAsJsonObject();
            if (!str(u, "id").equals(str(q, "empid"))) continue;
            for (String k : new String[]{"mobile", "email", "certtype", "certno"}) u.addProperty(k, str(q, k));
            if (q.has("cert")) u.addProperty("certName", str(q.getAsJsonObject("cert"), "username"));
            JsonObject p = u.deepCopy();
            p.remove("password");
            return LibraryFeaturesHandler.ok(p);
        }
        return LibraryFeaturesHandler.fail(404, "员工不存在");
    }

    /** The booking form of each guest ("id-level-room" entries): certificate, department, cost centre. */
    private static String psgsFormat(JsonObject q) {
        JsonArray out = new JsonArray();
        for (String entry : str(q, "empids").split(",")) {
            String id = entry.split("-")[0].trim();
            if (id.isEmpty()) continue;
            for (JsonElement e : users()) {
                JsonObject u = e.getAsJsonObject();
                if (!str(u, "id").equals(id)) continue;
                JsonObject c = new JsonObject();
                c.addProperty("userId", id);
                c.addProperty("deptId", str(u, "deptid"));
                c.addProperty("certNo", str(u, "certno"));
                c.addProperty("certType", str(u, "certtype"));
                c.addProperty("costCode", str(u, "costCode"));
                c.addProperty("uname", str(u, "name"));
                String[] p = entry.split("-");
                c.addProperty("mappring", p.length > 2 ? intOf(p[2]) : 1);
                out.add(c);
            }
        }
        return LibraryFeaturesHandler.ok(out);
    }

    // ---- train timetable ----

    /** The stops of a train the train paths know: its first and last station with their times. */
    private static String trainStops(JsonObject q) {
        JsonObject travel = state(LibraryTravelHandler.class, "data");
        for (JsonElement e : travel.getAsJsonArray("trains")) {
            JsonObject t = e.getAsJsonObject();
            if (!str(t, "trainNo").equals(str(q, "trainNo"))) continue;
            JsonArray stops = new JsonArray();
            JsonObject first = new JsonObject();
            first.addProperty("stationName", str(t, "fromStation"));
            first.addProperty("startTime", str(t, "fromTime"));
            stops.add(first);
            JsonObject last = new JsonObject();
            last.addProperty("stationName", str(t, "toStation"));
            last.addProperty("arriveTime", str(t, "toTime"));
            stops.add(last);
            return LibraryFeaturesHandler.ok(stops);
        }
        return LibraryFeaturesHandler.fail(404, "没有该车次的时刻表");
    }
}
