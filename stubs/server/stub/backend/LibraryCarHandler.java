/*
 * Answers the car-booking request paths from a JSON seed that register loads into one static
 * object, so register must run before any route is called, and every route reads and changes that
 * same shared data. Location and list paths filter the seed by city code, airport, airline or
 * nearest city within 100 km. The booking path chains through returned values: getCarType prices
 * each car group per platform from start price plus per-km rate and builds an estimateId,
 * getBookParameter turns a non-empty estimateId into a token prefixed "T-", and createTaxiOrder
 * accepts only such a token. createTaxiOrder numbers the order from a static counter and appends
 * it to the shared orders array. Later detail, wait, driver-position, cancel and approval calls
 * find that order by orderNo and change its showStatus in place, for example to 6 on cancel or
 * rejection.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in server paths of the library's car screens (com.velratro.tmc.usecar): cities, services,
 * terminals, stations, flights, estimates, policy, booking, car orders with their state, the
 * driver's positions, cancelling and approving. Seed data in stubs/data/library-car.json.
 */
public class LibraryCarHandler {
    private static JsonObject data;
    private static int nextOrder = 1;

    public static void register(StubServer s) {
        data = StubServer.seed("library-car.json", JsonObject.class);
        s.route("/lib/getCityCode", r -> {
            JsonObject q = r.json("json");
            double lat = num(q, "lat"), lng = num(q, "lng");
            JsonObject best = null;
            double bestD = Double.MAX_VALUE;
            for (JsonElement e : data.getAsJsonArray("cities")) {
                JsonObject c = e.getAsJsonObject();
                double d = km(lat, lng, num(c, "lat"), num(c, "lng"));
                if (d < bestD) {
                    bestD = d;
                    best = c;
                }
            }
            return bestD > 100 ? answer(404, "该城市暂未开通用车服务", null) : ok(best);
        });
        s.route("/lib/getCarCities", r -> ok(data.get("cities")));
        s.route("/lib/getCarServices", r -> ok(byCity("services", r.json("json"))));
        s.route("/lib/getTerminal", r -> {
            JsonObject q = r.json("json");
            JsonArray out = new JsonArray();
            for (JsonElement e : byCity("terminals", q)) {
                if (!q.has("airport") || e.getAsJsonObject().get("code").getAsString().equals(q.get("airport").getAsString()))
                    out.add(e);
            }
            return ok(out);
        });
        s.route("/lib/getTrainStation", r -> ok(byCity("stations", r.json("json"))));
        s.route("/lib/queryPlaneNo", r -> {
            JsonObject q = r.json("json");
            String airline = str(q, "airline").toUpperCase();
            JsonArray legs = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("flights")) {
                JsonObject f = e.getAsJsonObject().deepCopy();
                if (f.get("airline").getAsString().equals(airline)) {
                    f.addProperty("depdate", str(q, "date"));
                    f.addProperty("arridate", str(q, "date"));
                    legs.add(f);
                }
            }
            if (legs.size() == 0) return answer(404, "未查询到该航班", null);
            JsonObject out = new JsonObject();
            out.addProperty("airline", airline);
            out.addProperty("date", str(q, "date"));
            out.add("content", legs);
            return ok(out);
        });
        s.route("/lib/getCarType", r -> {
            JsonObject q = r.json("json");
            double km = km(num(q, "slat"), num(q, "slng"), num(q, "elat"), num(q, "elng"));
            JsonObject out = new JsonObject();
            out.addProperty("distance", Math.round(km * 1000));
            out.addProperty("duration", Math.max(1, Math.round(km * 2)));
            int max = maxCarGroup(str(q, "level"));
            JsonArray groups = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("carGroups")) {
                JsonObject g = e.getAsJsonObject();
                JsonObject group = new JsonObject();
                for (String k : new String[]{"id", "code", "nameCn", "seat"}) group.add(k, g.get(k));
                JsonArray prices = new JsonArray();
                for (JsonElement p : data.getAsJsonArray("platforms")) {
                    JsonObject price = p.getAsJsonObject().deepCopy();
                    double amount = Math.round((num(g, "startPrice") + num(g, "perKm") * km) * 100) / 100.0;
                    price.addProperty("price", amount);
                    price.addProperty("estimatedCharge", amount);
                    price.addProperty("estimatedSalePrice", amount);
                    price.addProperty("carGroupId", g.get("id").getAsInt());
                    price.addProperty("maxCount", g.get("seat").getAsInt());
                    price.addProperty("estimateId", "E" + g.get("id").getAsInt() + "-" + Math.round(amount * 100));
                    price.addProperty("wbFlag", g.get("id").getAsInt() > max ? 1 : 0);
                    prices.add(price);
                }
                group.add("prices", prices);
                groups.add(group);
            }
            out.add("carGroups", groups);
            return ok(out);
        });
        s.route("/lib/getCarPolicy", r -> ok(data.get("carPolicies")));
        s.route("/lib/getCarBookPolicyInfo", r -> {
            JsonObject q = r.json("json");
            int max = maxCarGroup(str(q, "level"));
            boolean over = q.has("carType") && Integer.parseInt(str(q, "carType")) > max;
            JsonObject out = new JsonObject();
            out.addProperty("wbFlag", over ? 1 : 0);
            out.addProperty("needApprove", over ? 1 : 0);
            out.addProperty("wbReason", over ? "车型超出差旅标准" : "");
            return ok(out);
        });
        s.route("/lib/getBookParameter", r -> {
            JsonObject q = r.json("json");
            if (str(q, "estimateId").isEmpty()) return answer(501, "价格已失效，请重新选择车型", null);
            JsonObject model = new JsonObject();
            model.addProperty("velratroToken", "T-" + str(q, "estimateId"));
            model.addProperty("modelSign", "S-" + str(q, "estimateId"));
            JsonObject out = new JsonObject();
            out.add("model", model);
            return ok(out);
        });
        s.route("/lib/createTaxiOrder", r -> {
            JsonObject q = r.json("json");
            if (!str(q, "velratroToken").startsWith("T-")) return answer(400, "预订信息已失效", null);
            JsonObject route = q.has("route") ? q.getAsJsonObject("route") : new JsonObject();
            JsonObject order = new JsonObject();
            String orderNo = String.format("YC%08d", 30000000 + nextOrder++);
            order.addProperty("orderNo", orderNo);
            order.addProperty("loginuserid", str(q, "loginuserid"));
            order.addProperty("cid", str(q, "cid"));
            order.add("serviceType", route.get("serviceId"));
            order.addProperty("platform", "didi");
            order.addProperty("depart", str(route, "depart"));
            order.addProperty("arrive", str(route, "arrive"));
            order.addProperty("startTime", str(route, "departureTime"));
            order.addProperty("tripDate", System.currentTimeMillis());
            JsonObject routes = new JsonObject();
            routes.addProperty("routeCode", orderNo);
            for (String k : new String[]{"departSlat", "departSlng", "arriveSlat", "arriveSlng"}) routes.addProperty(k, str(route, k));
            routes.addProperty("realDepart", str(route, "depart"));
            routes.addProperty("realArrive", str(route, "arrive"));
            order.add("routes", routes);
            boolean approve = !str(q, "approveid").isEmpty() && q.has("overweight") && q.get("overweight").getAsBoolean();
            order.addProperty("showStatus", approve ? 7 : 1);
            order.addProperty("createdAt", System.currentTimeMillis());
            order.addProperty("countDown", 0);
            order.addProperty("showCancel", true);
            order.addProperty("showPrice", route.has("price") ? String.format("%.2f", route.get("price").getAsDouble()) : "0.00");
            order.addProperty("showSalePrice", order.get("showPrice").getAsString());
            order.addProperty("chargePrice", "0.00");
            order.addProperty("priceDes", "预估价");
            JsonArray customers = new JsonArray();
            List<String> names = new ArrayList<>();
            if (q.has("passenger")) {
                for (JsonElement e : q.getAsJsonArray("passenger")) {
                    JsonObject p = e.getAsJsonObject();
                    JsonObject c = new JsonObject();
                    c.addProperty("name", str(p, "name"));
                    c.addProperty("mobile", str(p, "mobile"));
                    customers.add(c);
                    names.add(str(p, "name"));
                }
            }
            order.add("customers", customers);
            order.addProperty("names", String.join(",", names));
            if (q.has("contact")) order.add("contact", q.get("contact"));
            order.addProperty("travelNo", str(q, "travelNo"));
            order.addProperty("travelReason", str(q, "travelReason"));
            order.addProperty("bookPolicy", str(q, "bookpolicy"));
            order.addProperty("overItem", str(q, "overMark"));
            JsonArray approvals = new JsonArray();
            if (approve) {
                JsonObject a = new JsonObject();
                a.addProperty("userId", str(q, "approveid"));
                a.addProperty("status", 0);
                a.addProperty("level", 1);
                approvals.add(a);
                order.addProperty("currentApproStatus", 0);
            }
            order.add("approvals", approvals);
            order.add("track", new JsonArray());
            data.getAsJsonArray("orders").add(order);
            JsonObject res = new JsonObject();
            res.addProperty("orderNo", orderNo);
            JsonObject out = new JsonObject();
            out.addProperty("timestamp", System.currentTimeMillis());
            out.add("data", res);
            return ok(out);
        });
        s.route("/lib/getTaxiOrderList", r -> {
            JsonObject q = r.json("json");
            boolean all = "all".equals(str(q, "type"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (!str(o, "cid").equals(str(q, "cid"))) continue;
                if (!all && !str(o, "loginuserid").equals(str(q, "loginuserid"))) continue;
                if (q.has("orderStatus") && q.get("orderStatus").getAsInt() != o.get("showStatus").getAsInt()) continue;
                if (!str(q, "names").isEmpty() && !str(o, "names").contains(str(q, "names"))) continue;
                found.add(shown(o));
            }
            int page = Integer.parseInt(str(q, "index").isEmpty() ? "1" : str(q, "index"));
            int size = Integer.parseInt(str(q, "size").isEmpty() ? "10" : str(q, "size"));
            JsonArray items = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) items.add(found.get(i));
            JsonObject out = new JsonObject();
            out.add("items", items);
            out.addProperty("hasNext", page * size < found.size());
            return ok(out);
        });
        s.route("/lib/getTaxiOrderDetail", r -> {
            JsonObject o = order(r.json("json"));
            return o == null ? answer(404, "订单不存在", null) : ok(shown(o));
        });
        s.route("/lib/getCarWaitInfo", r -> {
            JsonObject o = order(r.json("json"));
            if (o == null) return answer(404, "订单不存在", null);
            if (o.get("showStatus").getAsInt() != 1) return ok("");
            long secs = (System.currentTimeMillis() - o.get("createdAt").getAsLong()) / 1000;
            return ok(String.format("正在为您呼叫车辆，已等待%d分%d秒", secs / 60, secs % 60));
        });
        s.route("/lib/taxiOrderDriverLocation", r -> {
            JsonObject o = order(r.json("json"));
            if (o == null) return answer(404, "订单不存在", null);
            int st = o.get("showStatus").getAsInt();
            JsonArray track = o.getAsJsonArray("track");
            if (st < 2 || st > 4 || track == null || track.size() == 0) return answer(300, "暂无司机位置", null);
            int at = o.has("trackAt") ? o.get("trackAt").getAsInt() : 0;
            JsonArray p = track.get(Math.min(at, track.size() - 1)).getAsJsonArray();
            o.addProperty("trackAt", at + 1);
            JsonObject out = new JsonObject();
            out.add("latitude", p.get(0));
            out.add("longitude", p.get(1));
            return ok(out);
        });
        s.route("/lib/getCancelReason", r -> ok(data.get("cancelReasons")));
        s.route("/lib/cancelOrder", r -> {
            JsonObject q = r.json("json");
            JsonObject o = order(q);
            if (o == null) return answer(404, "订单不存在", null);
            int st = o.get("showStatus").getAsInt();
            if (st == 5) return answer(400, "订单已完成，不能取消", null);
            if (st == 6) return answer(400, "订单已取消", null);
            o.addProperty("showStatus", 6);
            o.addProperty("showCancel", false);
            o.addProperty("remark", str(q, "reason"));
            return answer(200, "取消成功", null);
        });
        s.route("/lib/approvalTaxiOrder", r -> {
            JsonObject q = r.json("json");
            JsonObject o = order(q);
            if (o == null) return answer(404, "订单不存在", null);
            for (JsonElement e : o.getAsJsonArray("approvals")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("status").getAsInt() == 0 && str(a, "userId").equals(str(q, "loginuserid"))) {
                    boolean yes = "Y".equals(str(q, "result"));
                    a.addProperty("status", yes ? 1 : 2);
                    a.addProperty("reason", str(q, "reason"));
                    o.addProperty("currentApproStatus", yes ? 1 : 2);
                    o.addProperty("showStatus", yes ? 1 : 6);
                    if (yes) o.addProperty("createdAt", System.currentTimeMillis());
                    else o.addProperty("showCancel", false);
                    return answer(200, yes ? "审批通过" : "已驳回", null);
                }
            }
            return answer(403, "您不是该订单的待审批人", null);
        });
    }

    /** The largest car group the travel policy of {@code level} allows (1 where the level has none). */
    private static int maxCarGroup(String level) {
        JsonObject policy = data.getAsJsonObject("policies").getAsJsonObject(level);
        return policy == null ? 1 : policy.get("maxCarGroup").getAsInt();
    }

    /** The order as the screens get it: without the stand-in's own fields. */
    private static JsonObject shown(JsonObject o) {
        JsonObject c = o.deepCopy();
        c.remove("track");
        c.remove("trackAt");
        c.remove("createdAt");
        return c;
    }

    private static JsonObject order(JsonObject q) {
        for (JsonElement e : data.getAsJsonArray("orders")) {
            if (str(e.getAsJsonObject(), "orderNo").equals(str(q, "orderNo"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonArray byCity(String key, JsonObject q) {
        JsonArray a = data.getAsJsonObject(key).getAsJsonArray(str(q, "cityCode"));
        return a == null ? new JsonArray() : a;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static double num(JsonObject o, String k) {
        String v = str(o, k);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    /** Distance in km between two points (haversine). */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String ok(Object d) {
        return answer(200, "成功", d);
    }

    private static String answer(int status, String msg, Object d) {
        return LibraryHandler.answer(status, msg, d);
    }
}
