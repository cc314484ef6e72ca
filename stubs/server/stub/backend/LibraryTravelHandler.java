package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in server paths of the library's flights and trains (see StubServer); seed data in
 * stubs/data/library-travel.json. Fares come from a flight's full fare, the cabin's class factor and
 * its discount; orders are kept with their state, and changes and refunds make new orders and move
 * the booked order's state. 12306 accounts are bound per employee and only known accounts sign in.
 */
public class LibraryTravelHandler {
    private static JsonObject data;
    private static final Map<String, JsonObject> planeOrders = new LinkedHashMap<>();
    private static final Map<String, JsonObject> planeAlters = new LinkedHashMap<>();
    private static final Map<String, JsonObject> planeReturns = new LinkedHashMap<>();
    private static final Map<String, JsonObject> trainOrders = new LinkedHashMap<>();
    private static final Map<String, JsonObject> trainAlters = new LinkedHashMap<>();
    private static final Map<String, JsonObject> trainReturns = new LinkedHashMap<>();
    private static final Map<String, JsonObject> interSheets = new LinkedHashMap<>();
    private static int next = 1000;
    /** The 12306 SMS captcha last issued to each account. */
    static final Map<String, String> captchas = new LinkedHashMap<>();
    private static final java.util.Random random = new java.security.SecureRandom();

    public static void register(StubServer s) {
        data = StubServer.seed("library-travel.json", JsonObject.class);
        planeOrders.clear();
        planeAlters.clear();
        planeReturns.clear();
        trainOrders.clear();
        trainAlters.clear();
        trainReturns.clear();
        interSheets.clear();
        // The seeded orders waiting for their approver (the travel home's approval list names them).
        for (JsonElement e : data.getAsJsonArray("planeOrders")) planeOrders.put(str(e.getAsJsonObject(), "orderno"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("trainOrders")) trainOrders.put(str(e.getAsJsonObject(), "orderno"), e.getAsJsonObject());

        // ---- flights ----
        api(s, "getPlaneList", q -> ok(flights(str(q, "from"), str(q, "to"), str(q, "date"))));
        api(s, "getJtInfo", q -> {
            for (JsonElement e : data.getAsJsonArray("flights")) {
                JsonObject f = e.getAsJsonObject();
                if (str(f, "airline").equals(str(q, "airline")) && f.has("stopcity")) {
                    JsonObject jt = new JsonObject();
                    jt.addProperty("airstop", str(f, "stopcity"));
                    jt.addProperty("arrivetime", str(f, "stoparrive"));
                    jt.addProperty("flighttime", str(f, "stopflight"));
                    return ok(jt);
                }
            }
            return ok(null);
        });
        api(s, "getInsuranceRoot", q -> ok(data.getAsJsonObject("insurance").get(str(q, "type").isEmpty() ? "air" : str(q, "type"))));
        api(s, "getCommonFukuankemu", q -> ok(data.getAsJsonObject("payTypes").get(str(q, "type"))));
        api(s, "getPeisongAddr", q -> ok(data.get("peisongAddrs")));
        api(s, "getWbReason", q -> ok(data.get("wbReasons")));
        api(s, "approveAirApply", q -> ok(new JsonArray()));
        // No travel policy is set for the company: "201".
        api(s, "getPlaneNewPolicy", q -> ok("201"));
        api(s, "getPolicy", q -> ok("201"));
        api(s, "getAirCityWithAirport", q -> ok(data.get("interCities")));
        api(s, "getCities", q -> {
            JsonObject out = new JsonObject();
            out.add("allcity", data.getAsJsonObject("cities").get(str(q, "type")));
            return ok(out);
        });
        api(s, "checkAirRepeatOrder", q -> {
            for (JsonElement u : q.getAsJsonArray("users")) {
                for (JsonElement r : q.getAsJsonArray("routes")) {
                    JsonObject o = activePlaneOrder(str(u.getAsJsonObject(), "certno"), str(r.getAsJsonObject(), "airline"), str(r.getAsJsonObject(), "deptdate"));
                    if (o != null) {
                        return answer(300, str(u.getAsJsonObject(), "name") + "已有" + str(r.getAsJsonObject(), "deptdate") + " "
                                + str(o.getAsJsonArray("routes").get(0).getAsJsonObject(), "airline") + "的订单（" + str(o, "orderno") + "），请勿重复预订", null);
                    }
                }
            }
            return ok("");
        });
        api(s, "getPlaneCheckPrice", q -> {
            for (JsonElement e : q.getAsJsonArray("routes")) {
                JsonObject r = e.getAsJsonObject();
                JsonObject fare = fare(str(r, "airline"), str(r, "code"));
                if (fare == null) return answer(600, "舱位已售完，请重新预订", null);
            }
            return ok(null);
        });
        api(s, "getPlaneCreateOrder", q -> {
            JsonArray users = q.getAsJsonArray("users");
            JsonArray routes = q.getAsJsonArray("routes");
            if (users == null || users.size() == 0 || routes == null || routes.size() == 0) return answer(202, "请选择乘机人和航班", null);
            String no = "A" + (next++);
            JsonObject o = new JsonObject();
            o.addProperty("orderno", no);
            state(o, "3", "已出票");
            o.addProperty("createTime", System.currentTimeMillis());
            o.addProperty("linkName", str(q, "linkName").isEmpty() ? str(users.get(0).getAsJsonObject(), "name") : str(q, "linkName"));
            o.addProperty("linkPhone", str(q, "linkPhone").isEmpty() ? str(users.get(0).getAsJsonObject(), "mobile") : str(q, "linkPhone"));
            o.addProperty("linkEmail", str(q, "linkEmail"));
            o.addProperty("payType", str(q, "payType"));
            o.addProperty("showServiceCharge", q.has("showServiceCharge") && q.get("showServiceCharge").getAsBoolean());
            o.addProperty("totalPriceTure", q.get("totalprice").getAsDouble());
            JsonArray legs = new JsonArray();
            JsonArray pass = new JsonArray();
            for (JsonElement e : routes) {
                JsonObject leg = leg(e.getAsJsonObject(), no);
                legs.add(leg);
                for (JsonElement u : users) {
                    JsonObject p = new JsonObject();
                    p.addProperty("name", str(u.getAsJsonObject(), "name"));
                    p.addProperty("airline", str(leg, "airline"));
                    p.addProperty("deptdate", str(leg, "deptdate"));
                    p.addProperty("price", num(e.getAsJsonObject(), "price"));
                    p.addProperty("airporttax", num(e.getAsJsonObject(), "airporttax"));
                    p.addProperty("fueltax", num(e.getAsJsonObject(), "fueltax"));
                    p.addProperty("fuwufee", num(u.getAsJsonObject(), "fuwufee"));
                    pass.add(p);
                }
            }
            JsonArray psgs = new JsonArray();
            JsonArray empids = new JsonArray();
            int i = 0;
            for (JsonElement e : users) {
                JsonObject u = e.getAsJsonObject();
                empids.add(str(u, "employeeid"));
                JsonObject p = new JsonObject();
                for (String k : new String[]{"name", "certno", "certtype", "mobile", "email", "costName", "itemNumber"}) p.addProperty(k, str(u, k));
                p.addProperty("deptname", str(u, "depname"));
                p.addProperty("piaohao", "999-" + no.substring(1) + (i++));
                p.add("insureOrders", q.has("insurances") ? q.get("insurances") : new JsonArray());
                psgs.add(p);
            }
            o.add("routes", legs);
            o.add("routePass", pass);
            o.add("passengers", psgs);
            o.add("empids", empids);
            planeOrders.put(no, o);
            JsonArray nos = new JsonArray();
            nos.add(no);
            return ok(nos.toString());
        });
        api(s, "getPlaneOrderDetail", q -> {
            JsonObject o = planeOrders.get(str(q, "orderno"));
            return o == null ? answer(404, "订单不存在", null) : ok(o);
        });
        api(s, "planeAlterApply", q -> {
            JsonObject o = planeOrders.get(str(q, "orderno"));
            if (o == null) return answer(404, "订单不存在", null);
            if (!"3".equals(str(o, "status"))) return answer(300, "该订单" + str(o, "statusName") + "，不能改签", null);
            JsonObject flight = flight(str(q, "airline"));
            JsonObject fare = fare(str(q, "airline"), str(q, "code"));
            if (flight == null || fare == null) return answer(600, "舱位已售完，请重新选择", null);
            JsonObject oldLeg = o.getAsJsonArray("routes").get(0).getAsJsonObject();
            double oldPrice = o.getAsJsonArray("routePass").get(0).getAsJsonObject().get("price").getAsDouble();
            double newPrice = fare.get("price").getAsDouble();
            String no = "AG" + (next++);
            JsonObject leg = route(flight, fare, str(q, "deptdate"));
            leg.addProperty("orderno", no);
            leg.addProperty("ischange", 1);
            leg.addProperty("departCityName", str(oldLeg, "departCityName"));
            leg.addProperty("arriveCityName", str(oldLeg, "arriveCityName"));
            JsonObject a = new JsonObject();
            a.addProperty("gqorderno", no);
            a.addProperty("orderno", str(o, "orderno"));
            state(a, "2", "改签成功");
            a.addProperty("linkName", str(o, "linkName"));
            a.addProperty("linkPhone", str(o, "linkPhone"));
            a.addProperty("linkEmail", str(o, "linkEmail"));
            a.addProperty("showServiceCharge", false);
            // The change fee is the fare difference when the new fare is higher, and 5% of the old fare otherwise.
            double gq = newPrice > oldPrice ? newPrice - oldPrice : Math.round(oldPrice * 0.05);
            JsonArray routes = new JsonArray();
            routes.add(leg);
            a.add("routes", routes);
            JsonArray psgs = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("passengers")) {
                JsonObject p = new JsonObject();
                p.addProperty("name", str(e.getAsJsonObject(), "name"));
                p.addProperty("certno", str(e.getAsJsonObject(), "certno"));
                p.addProperty("gqprice", gq);
                p.addProperty("fuwufee", 0);
                p.addProperty("khYinshou", gq);
                psgs.add(p);
            }
            a.add("passengers", psgs);
            a.addProperty("totalPriceTure", gq * psgs.size());
            planeAlters.put(no, a);
            state(o, "4", "已改签");
            oldLeg.addProperty("ischange", 1);
            return ok(no);
        });
        api(s, "getPlaneAlterDetail", q -> {
            JsonObject a = planeAlters.get(str(q, "gqorderno"));
            return a == null ? answer(404, "改签单不存在", null) : ok(a);
        });
        api(s, "planeReturnApply", q -> {
            JsonObject o = planeOrders.get(str(q, "orderno"));
            if (o == null) return answer(404, "订单不存在", null);
            if (!"3".equals(str(o, "status"))) return answer(300, "该订单" + str(o, "statusName") + "，不能退票", null);
            String no = "AT" + (next++);
            double price = 0;
            for (JsonElement e : o.getAsJsonArray("routePass")) price += e.getAsJsonObject().get("price").getAsDouble();
            // Voluntary refunds pay 10% of the fare; the airline's own changes refund it all.
            double fee = str(q, "reason").startsWith("自愿") ? Math.round(price * 0.1) : 0;
            JsonObject t = new JsonObject();
            t.addProperty("tporderno", no);
            t.addProperty("orderno", str(o, "orderno"));
            t.addProperty("tpstatus", "2");
            t.addProperty("tpstatusName", "已退票");
            t.addProperty("reason", str(q, "reason") + (str(q, "desc").isEmpty() ? "" : "（" + str(q, "desc") + "）"));
            t.addProperty("tpprice", price);
            t.addProperty("tpfee", fee);
            t.addProperty("backprice", price - fee);
            t.add("routes", o.get("routes"));
            JsonArray psgs = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("passengers")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.remove("insureOrders");
                p.addProperty("certype", str(p, "certtype"));
                psgs.add(p);
            }
            t.add("tuipiaoPassengers", psgs);
            planeReturns.put(no, t);
            state(o, "5", "已退票");
            for (JsonElement e : o.getAsJsonArray("routes")) e.getAsJsonObject().addProperty("isTuiRoute", 1);
            return ok(no);
        });
        api(s, "getPlaneReturnDetail", q -> {
            JsonObject t = planeReturns.get(str(q, "tporderno"));
            return t == null ? answer(404, "退票单不存在", null) : ok(t);
        });

        // ---- international request sheets ----
        api(s, "submitInterSheet", q -> {
            JsonArray routes = q.getAsJsonArray("routes");
            if (routes == null || routes.size() == 0) return answer(300, "请填写行程", null);
            StringBuilder summary = new StringBuilder();
            for (JsonElement e : routes) {
                JsonObject r = e.getAsJsonObject();
                if (str(r, "departName").isEmpty() || str(r, "arriveName").isEmpty()) return answer(300, "请选择出发城市和到达城市", null);
                if (summary.length() > 0) summary.append("，");
                summary.append(str(r, "departName")).append("-").append(str(r, "arriveName")).append(" ").append(str(r, "departTimeStart"));
            }
            String no = "G" + (next++);
            JsonObject o = new JsonObject();
            o.addProperty("orderno", no);
            o.addProperty("empid", str(q, "empid"));
            state(o, "1", "待报价");
            o.addProperty("summary", summary.toString());
            o.add("routes", routes);
            o.addProperty("psgs", str(q, "psgs"));
            interSheets.put(no, o);
            return ok(no);
        });
        api(s, "getInterSheetList", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : interSheets.values()) if (str(o, "empid").equals(str(q, "empid"))) out.add(o);
            return ok(out);
        });
        api(s, "getInterSheetDetail", q -> {
            JsonObject o = interSheets.get(str(q, "orderno"));
            return o == null ? answer(404, "需求单不存在", null) : ok(o);
        });

        // ---- trains ----
        api(s, "getTrainList", q -> {
            JsonObject out = new JsonObject();
            out.addProperty("queryKey", "Q" + str(q, "date").replace("-", ""));
            JsonArray list = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("trains")) {
                JsonObject t = e.getAsJsonObject();
                if (place(t, "from", str(q, "from")) && place(t, "to", str(q, "to"))) list.add(t);
            }
            out.add("trains", list);
            return ok(out);
        });
        api(s, "checkTrainRepeatOrder", q -> {
            for (JsonObject o : trainOrders.values()) {
                if (!"3".equals(str(o, "orderStatus")) && !"1".equals(str(o, "orderStatus"))) continue;
                JsonObject r = o.getAsJsonObject("route");
                if (!str(r, "trainCode").equals(str(q, "trainCode")) || !str(r, "travelTime").equals(str(q, "travelTime"))) continue;
                for (JsonElement u : o.getAsJsonArray("users")) {
                    for (JsonElement id : q.getAsJsonArray("userIds")) {
                        if (str(u.getAsJsonObject(), "userIds").equals(id.getAsString())) {
                            return answer(300, str(u.getAsJsonObject(), "userName") + "已有" + str(q, "travelTime") + " " + str(q, "trainCode")
                                    + "的订单（" + str(o, "orderno") + "），请勿重复预订", null);
                        }
                    }
                }
            }
            return ok(null);
        });
        api(s, "trainSubmitOrder", q -> {
            JsonObject train = train(str(q, "trainCode"));
            JsonArray users = q.getAsJsonArray("users");
            if (train == null || users == null || users.size() == 0) return answer(300, "车次或乘车人有误", null);
            String seatCode = str(users.get(0).getAsJsonObject(), "seatCode");
            JsonObject seat = seat(train, seatCode);
            if (seat == null || seat.get("seatNum").getAsInt() < users.size()) return answer(300, "余票不足，请选择其他车次或席别", null);
            seat.addProperty("seatNum", seat.get("seatNum").getAsInt() - users.size());
            String no = "T" + (next++);
            JsonObject o = new JsonObject();
            o.addProperty("orderno", no);
            // A personal payment waits to be paid; the company's is issued at once.
            if ("2".equals(str(q, "payType"))) trainState(o, "1", "待支付");
            else trainState(o, "3", "已出票");
            o.addProperty("linkName", str(q, "linkName"));
            o.addProperty("linkPhone", str(q, "linkPhone"));
            o.addProperty("linkEmail", str(q, "linkEmail"));
            o.addProperty("payType", str(q, "payType"));
            o.addProperty("createTime", str(q, "travelTime"));
            o.addProperty("showServiceCharge", false);
            o.addProperty("totalPriceTure", seat.get("price").getAsDouble() * users.size());
            o.add("route", ride(train, seat, str(q, "travelTime")));
            o.add("users", riders(users, train, seat, no));
            JsonArray empids = new JsonArray();
            for (JsonElement u : users) empids.add(str(u.getAsJsonObject(), "userId"));
            o.add("empids", empids);
            trainOrders.put(no, o);
            JsonObject out = new JsonObject();
            JsonArray nos = new JsonArray();
            nos.add(no);
            out.add("orderNo", nos);
            return ok(out);
        });
        api(s, "getOrder", q -> {
            JsonObject o = trainOrders.get(str(q, "orderno"));
            return o == null ? answer(404, "订单不存在", null) : ok(o);
        });
        api(s, "trainAlterApply", q -> {
            JsonObject o = trainOrders.get(str(q, "orderno"));
            if (o == null) return answer(404, "订单不存在", null);
            if (!"3".equals(str(o, "orderStatus"))) return answer(300, "该订单" + str(o, "orderStatusName") + "，不能改签", null);
            JsonObject train = train(str(q, "trainCode"));
            JsonObject seat = train == null ? null : seat(train, str(q, "seatType"));
            int n = o.getAsJsonArray("users").size();
            if (seat == null || seat.get("seatNum").getAsInt() < n) return answer(300, "余票不足，请选择其他车次或席别", null);
            seat.addProperty("seatNum", seat.get("seatNum").getAsInt() - n);
            String no = "TG" + (next++);
            JsonObject a = new JsonObject();
            a.addProperty("gqorderno", no);
            a.addProperty("orderno", str(o, "orderno"));
            a.addProperty("status", "2");
            a.addProperty("statusName", "改签成功");
            a.addProperty("linkName", str(o, "linkName"));
            a.addProperty("linkPhone", str(o, "linkPhone"));
            double total = seat.get("price").getAsDouble() * n;
            a.addProperty("totalPriceTure", total);
            a.addProperty("gqprice", total - o.get("totalPriceTure").getAsDouble());
            a.add("oldRoute", o.get("route"));
            a.add("newRoute", ride(train, seat, str(q, "travelTime")));
            JsonArray users = new JsonArray();
            for (JsonElement e : riders(o.getAsJsonArray("users"), train, seat, no)) {
                JsonObject u = e.getAsJsonObject();
                u.addProperty("newPiaohao", str(u, "piaohao"));
                users.add(u);
            }
            a.add("users", users);
            trainAlters.put(no, a);
            trainState(o, "4", "已改签");
            o.addProperty("gqorderno", no);
            return ok(no);
        });
        api(s, "getAlterOrderDetail", q -> {
            JsonObject a = trainAlters.get(str(q, "gqorderno"));
            return a == null ? answer(404, "改签单不存在", null) : ok(a);
        });
        api(s, "trainReturnApply", q -> {
            JsonObject o = trainOrders.get(str(q, "orderno"));
            if (o == null) return answer(404, "订单不存在", null);
            if (!"3".equals(str(o, "orderStatus"))) return answer(300, "该订单" + str(o, "orderStatusName") + "，不能退票", null);
            String no = "TT" + (next++);
            JsonObject t = o.deepCopy();
            t.addProperty("tporderno", no);
            trainState(t, "5", "已退票");
            // The refund keeps back 5% of the fare.
            t.addProperty("totalPriceTure", Math.round(o.get("totalPriceTure").getAsDouble() * 0.95));
            trainReturns.put(no, t);
            trainState(o, "5", "已退票");
            o.addProperty("tporderno", no);
            JsonObject train = train(str(o.getAsJsonObject("route"), "trainCode"));
            JsonObject seat = train == null ? null : seat(train, str(o.getAsJsonArray("users").get(0).getAsJsonObject(), "seatCode"));
            if (seat != null) seat.addProperty("seatNum", seat.get("seatNum").getAsInt() + o.getAsJsonArray("users").size());
            return ok(no);
        });
        api(s, "getTrainReturnDetail", q -> {
            JsonObject t = trainReturns.get(str(q, "tporderno"));
            return t == null ? answer(404, "退票单不存在", null) : ok(t);
        });

        // ---- 12306 accounts ----
        api(s, "getBindingTrainAccount", q -> {
            for (JsonElement e : data.getAsJsonArray("accounts12306")) {
                JsonObject a = e.getAsJsonObject();
                if (str(a, "account").equals(str(q, "account"))) {
                    if (!str(a, "password").equals(str(q, "pass"))) break;
                    JsonObject b = new JsonObject();
                    b.addProperty("account", str(q, "account"));
                    b.addProperty("pass", str(q, "pass"));
                    data.getAsJsonObject("bound12306").add(str(q, "empid"), b);
                    return ok("12306账号绑定成功");
                }
            }
            return answer(300, "12306账号或密码错误", null);
        });
        // The booking's 12306 sign-in (the app's RetrofitUtil.login12306, form field data): a known
        // account and password get an SMS captcha issued (the user sends 666 to 12306 and gets it back);
        // type captchaLogin signs in only with the captcha last issued to that account, once.
        s.route("/login12306", r -> {
            JsonObject q = r.json("data");
            String user = str(q, "username");
            boolean known = false;
            for (JsonElement e : data.getAsJsonArray("accounts12306")) {
                JsonObject a = e.getAsJsonObject();
                known |= str(a, "account").equals(user) && str(a, "password").equals(str(q, "password"));
            }
            if (!known) return answer(300, "12306账号或密码错误", null);
            if ("captchaLogin".equals(str(q, "type"))) {
                String code = captchas.get(user);
                if (code == null || !code.equals(str(q, "captchaCode"))) return answer(300, "验证码错误", null);
                captchas.remove(user);
                return ok(null);
            }
            captchas.put(user, String.format("%06d", random.nextInt(1000000)));
            JsonObject rob = new JsonObject();
            rob.addProperty("first", "请用12306账号绑定的手机发送短信#666#至12306");
            rob.addProperty("second", "12306将回复6位验证码");
            rob.addProperty("third", "请在下方填写收到的验证码并提交");
            return ok(rob);
        });
        api(s, "getTrain12306Account", q -> {
            JsonObject b = data.getAsJsonObject("bound12306").getAsJsonObject(str(q, "empid"));
            return ok(b == null ? new JsonObject() : b);
        });
        api(s, "getUnBinding12306Account", q -> {
            if (data.getAsJsonObject("bound12306").remove(str(q, "empid")) == null) return answer(300, "未绑定12306账号", null);
            return ok("解绑成功");
        });
    }

    private static void api(StubServer s, String name, Function<JsonObject, String> answer) {
        s.route("/lib/" + name, r -> answer.apply(r.json("json")));
    }

    /** The flights from one city to another (city, airport code or name) on a day, with their fares. */
    private static JsonArray flights(String from, String to, String date) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("flights")) {
            JsonObject f = e.getAsJsonObject();
            if (!(str(f, "orgcity").equals(from) || str(f, "orgcode").equals(from))) continue;
            if (!(str(f, "arricity").equals(to) || str(f, "arricode").equals(to))) continue;
            JsonObject b = f.deepCopy();
            b.addProperty("deptdate", date);
            b.addProperty("arridate", date);
            b.addProperty("simpleQrgname", str(f, "orgname"));
            b.addProperty("simpleArriname", str(f, "arriname"));
            b.addProperty("codeShare", false);
            JsonArray cabins = new JsonArray();
            JsonObject low = null;
            for (JsonElement c : data.getAsJsonArray("cabins")) {
                JsonObject fare = fare(f, c.getAsJsonObject());
                cabins.add(fare);
                if (low == null || fare.get("price").getAsDouble() < low.get("price").getAsDouble()) low = fare;
            }
            b.add("cangweis", cabins);
            b.add("low", low);
            out.add(b);
        }
        return out;
    }

    /** A cabin's fare: full fare × class factor × discount, to the ten yuan. */
    private static JsonObject fare(JsonObject flight, JsonObject cabin) {
        JsonObject c = cabin.deepCopy();
        double price = Math.round(flight.get("yprice").getAsDouble() * cabin.get("factor").getAsDouble() * cabin.get("discount").getAsInt() / 100.0 / 10) * 10.0;
        c.remove("factor");
        c.addProperty("price", price);
        c.addProperty("initPrice", price);
        c.addProperty("isluggage", "免费托运20KG");
        c.addProperty("pfrom", "C");
        return c;
    }

    private static JsonObject fare(String airline, String code) {
        JsonObject f = flight(airline);
        if (f == null) return null;
        for (JsonElement c : data.getAsJsonArray("cabins")) {
            if (str(c.getAsJsonObject(), "code").equals(code)) return fare(f, c.getAsJsonObject());
        }
        return null;
    }

    private static JsonObject flight(String airline) {
        for (JsonElement e : data.getAsJsonArray("flights")) {
            if (str(e.getAsJsonObject(), "airline").equals(airline)) return e.getAsJsonObject();
        }
        return null;
    }

    /** An order's leg from the booked route. */
    private static JsonObject leg(JsonObject r, String orderno) {
        JsonObject f = flight(str(r, "airline"));
        JsonObject leg = route(f, fare(str(r, "airline"), str(r, "code")), str(r, "deptdate"));
        leg.addProperty("orderno", orderno);
        leg.addProperty("departCityName", str(f, "orgcity"));
        leg.addProperty("arriveCityName", str(f, "arricity"));
        return leg;
    }

    private static JsonObject route(JsonObject f, JsonObject fare, String date) {
        JsonObject leg = new JsonObject();
        for (String k : new String[]{"airline", "carriername", "depttime", "arritime", "orgname", "arriname", "deptterm", "arriterm", "mealcode", "stopnumber", "sharecarrier", "sharecarriername", "ischeap"}) {
            leg.addProperty(k, str(f, k));
        }
        leg.addProperty("stopCity", str(f, "stopcity"));
        leg.addProperty("distance", str(f, "flydistance"));
        leg.addProperty("departCityName", str(f, "orgcity"));
        leg.addProperty("arriveCityName", str(f, "arricity"));
        leg.addProperty("deptdate", date);
        leg.addProperty("arridate", date);
        for (String k : new String[]{"code", "codeDes", "disdes", "isluggage", "refundrule", "changerule", "signrule"}) leg.addProperty(k, str(fare, k));
        return leg;
    }

    /** The booked, not changed or refunded order of a passenger on a flight and day. */
    private static JsonObject activePlaneOrder(String certno, String airline, String date) {
        for (JsonObject o : planeOrders.values()) {
            if (!"3".equals(str(o, "status"))) continue;
            for (JsonElement p : o.getAsJsonArray("passengers")) {
                if (!str(p.getAsJsonObject(), "certno").equals(certno)) continue;
                for (JsonElement r : o.getAsJsonArray("routes")) {
                    // The booking page sends only the leg's dates: then any flight of that day counts.
                    boolean flight = airline.isEmpty() || str(r.getAsJsonObject(), "airline").equals(airline);
                    if (flight && str(r.getAsJsonObject(), "deptdate").equals(date)) return o;
                }
            }
        }
        return null;
    }

    private static boolean place(JsonObject train, String side, String q) {
        return str(train, side + "City").equals(q) || str(train, side + "Station").equals(q) || str(train, side + "StationCode").equals(q);
    }

    private static JsonObject train(String no) {
        for (JsonElement e : data.getAsJsonArray("trains")) {
            if (str(e.getAsJsonObject(), "trainNo").equals(no)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject seat(JsonObject train, String type) {
        for (JsonElement e : train.getAsJsonArray("seatlist")) {
            if (str(e.getAsJsonObject(), "seatType").equals(type)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject ride(JsonObject train, JsonObject seat, String date) {
        JsonObject r = new JsonObject();
        r.addProperty("trainCode", str(train, "trainNo"));
        r.addProperty("fromStation", str(train, "fromStation"));
        r.addProperty("arriveStation", str(train, "toStation"));
        r.addProperty("travelTime", date);
        r.addProperty("fromTime", str(train, "fromTime"));
        r.addProperty("arriveTime", str(train, "toTime"));
        r.addProperty("runTime", str(train, "runTime"));
        r.addProperty("seatType", str(seat, "seatName"));
        return r;
    }

    /** The riders of an order with a car, seat and ticket each. */
    private static JsonArray riders(JsonArray users, JsonObject train, JsonObject seat, String no) {
        JsonArray out = new JsonArray();
        int i = 0;
        for (JsonElement e : users) {
            JsonObject u = e.getAsJsonObject();
            JsonObject r = new JsonObject();
            r.addProperty("userName", str(u, "userName"));
            r.addProperty("userIds", str(u, "userIds"));
            r.addProperty("idsType", str(u, "idsType"));
            r.addProperty("userPhone", str(u, "userPhone"));
            r.addProperty("seatType", str(seat, "seatName"));
            r.addProperty("seatCode", str(seat, "seatType"));
            r.addProperty("trainBox", "0" + (3 + i % 5));
            r.addProperty("seatNo", String.format("%02dF", 10 + i));
            r.addProperty("piaohao", "E" + no.replaceAll("\\D", "") + i);
            r.addProperty("amount", seat.get("price").getAsDouble());
            r.addProperty("fuwufei", 0);
            r.addProperty("trainpeison", 0);
            r.addProperty("bxPayMoney", 0);
            out.add(r);
            i++;
        }
        return out;
    }

    private static void state(JsonObject o, String status, String name) {
        o.addProperty("status", status);
        o.addProperty("statusName", name);
    }

    private static void trainState(JsonObject o, String status, String name) {
        o.addProperty("orderStatus", status);
        o.addProperty("orderStatusName", name);
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static String ok(Object d) {
        return answer(200, "成功", d);
    }

    private static String answer(int status, String msg, Object d) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.add("data", d == null ? JsonNull.INSTANCE : d instanceof JsonElement ? (JsonElement) d : new JsonPrimitive(String.valueOf(d)));
        return o.toString();
    }
}
