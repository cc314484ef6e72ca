/*
 * Each path is registered through data(), which checks that sign equals md5(md5(SIGN_KEY) + data)
 * before the handler reads the parsed data object. All state lives in the seeded JSON, which the
 * handlers change in place; the constructor first turns its relative day counts into dates and
 * epoch milliseconds. Booking is a chain: estimate stores each fare under an ES id, confirm turns
 * one into a model under an MS sign, and createOrder accepts only that sign with its md5 token.
 * status() settles a ride the first time it is read after the ride ends, so list, detail and
 * recharge calls can spend points. One serial counter numbers estimates, models and orders alike.
 */
package stub.backend;

import static stub.backend.TravelHandler.fail;
import static stub.backend.TravelHandler.md5;
import static stub.backend.TravelHandler.ok;
import static stub.backend.TravelHandler.same;
import static stub.backend.TravelHandler.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

/**
 * Stand-in server paths of the commute screens (see StubServer); seed data in stubs/data/commute.json.
 * Requests are the travel server's (form fields data, appid, sign; see TravelHandler); each path is the
 * call's name in RetrofitServer or RetrofitUtil. State per commuting user (their id in one company):
 * points in grants that expire, spent oldest-expiring first by fuel-card and one-card recharges (100 points
 * a yuan); rides, whose state follows the time since booking (dispatching, driver on the way, arrived, in
 * service) and which are settled in points when they end, a shortfall leaving the ride unpaid (state 9);
 * while a ride is unpaid, recharges answer 666 with its order number. Recharge orders and one-card codes.
 */
public class CommuteHandler {
    static final ZoneId ZONE = ZoneId.systemDefault();
    static final long DISPATCH_MS = 60_000, ARRIVE_MS = 240_000, BOARD_MS = 300_000;
    /** Texts sent to phones (the last one per number): the one-card extraction code goes this way. */
    static final Map<String, String> SMS = new HashMap<>();

    final JsonObject db = StubServer.seed("commute.json", JsonObject.class);
    final Map<String, JsonObject> estimates = new HashMap<>();
    final Map<String, JsonObject> models = new HashMap<>();
    final Random random = new Random();
    int serial = 1000;

    static void register(StubServer s) {
        new CommuteHandler().routes(s);
    }

    /** The last text the stand-in sent to a phone number, or null. */
    public static String sentSms(String mobile) {
        synchronized (SMS) {
            return SMS.get(mobile);
        }
    }

    CommuteHandler() {
        long now = System.currentTimeMillis();
        for (JsonElement e : db.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            for (JsonElement g : u.getAsJsonArray("grants")) {
                JsonObject grant = g.getAsJsonObject();
                grant.addProperty("sendTime", LocalDate.now().minusDays(grant.get("sentDaysAgo").getAsInt()).toString());
                grant.addProperty("validTime", LocalDate.now().plusDays(grant.get("validInDays").getAsInt()).toString());
            }
            for (JsonElement c : u.getAsJsonArray("fuelCards")) {
                JsonObject card = c.getAsJsonObject();
                card.addProperty("updateTime", now - card.get("updateDaysAgo").getAsLong() * 86_400_000L);
            }
            for (JsonElement r : u.getAsJsonArray("rides")) {
                JsonObject ride = r.getAsJsonObject();
                long at = now - ride.get("createdDaysAgo").getAsLong() * 86_400_000L;
                ride.addProperty("createdAt", at);
                ride.addProperty("settime", at);
                ride.addProperty("endedAt", at + BOARD_MS + ride.get("durationMin").getAsLong() * 60_000L);
            }
            u.add("fuelOrders", new JsonArray());
            u.add("oneCardOrders", new JsonArray());
        }
    }

    void routes(StubServer s) {
        data(s, "getTongqinMain", j -> withUser(j.get("userid"), this::main));
        data(s, "getIsPop", j -> withUser(j.get("userId"), this::pop));
        data(s, "getMyScore", j -> withUser(j.get("userId"), this::pop));
        data(s, "getOverdueScore", j -> withUser(j.get("userId"), u -> {
            JsonArray list = new JsonArray();
            for (JsonObject g : expiringGrants(u)) {
                JsonObject o = new JsonObject();
                o.addProperty("amount", String.valueOf(g.get("remaining").getAsInt()));
                o.add("name", g.get("name"));
                o.add("sendTime", g.get("sendTime"));
                o.add("validTime", g.get("validTime"));
                list.add(o);
            }
            return ok(list);
        }));
        data(s, "getCheckNotFinished", j -> withUser(j.get("userid"), u -> {
            JsonObject ride = openRide(u);
            return ride == null ? ok(null) : failWith(300, "您有一个未完成的行程（" + statusName(status(u, ride)) + "），请先处理此订单", ride.get("orderno"));
        }));
        data(s, "getCompanyAddress", j -> {
            for (JsonElement e : db.getAsJsonArray("companies")) {
                if (same(e.getAsJsonObject().get("cid"), j.get("cid"))) {
                    JsonObject o = new JsonObject();
                    o.add("companyAddressList", e.getAsJsonObject().get("addresses"));
                    return ok(o);
                }
            }
            return fail(300, "公司未设置通勤地址");
        });
        data(s, "getCommuteCarCitys", j -> {
            JsonObject o = new JsonObject();
            JsonArray all = db.getAsJsonArray("cities"), hot = new JsonArray();
            for (JsonElement c : all) {
                if (TravelHandler.has(db.getAsJsonArray("hotCities"), c.getAsJsonObject().get("code"))) hot.add(c);
            }
            o.add("allcity", all);
            o.add("hotcity", hot);
            o.add("company", new JsonArray());
            return ok(o);
        });
        data(s, "getCarEstimate", this::estimate);
        data(s, "getTqCarBook", this::confirm);
        data(s, "getCreateorder", this::createOrder);
        data(s, "getCommuteCarDetail", j -> withRide(j.get("orderno"), this::detail));
        data(s, "getCountDownInfo", j -> withRide(j.get("orderno"), (u, r) -> {
            int st = status(u, r);
            JsonObject o = new JsonObject();
            o.addProperty("showStatus", st);
            o.addProperty("showCancel", cancellable(st));
            o.addProperty("force", st == 2 || st == 7);
            return ok(o);
        }));
        data(s, "getDriverLocation", j -> withRide(j.get("orderNo"), this::driverLocation));
        data(s, "getCancelReason", j -> ok(db.get("cancelReasons")));
        data(s, "getCancelCommit", j -> withRide(j.get("orderno"), (u, r) -> cancel(u, r, j)));
        data(s, "getNewUseOrderList", j -> withUser(j.get("userid"), u -> {
            JsonArray rows = new JsonArray();
            double total = 0;
            for (JsonElement e : u.getAsJsonArray("rides")) {
                JsonObject r = e.getAsJsonObject();
                int st = status(u, r);
                long pay = st == 10 ? r.get("endedAt").getAsLong() : 0;
                if (!inRange(j, r.get("createdAt").getAsLong(), pay)) continue;
                JsonObject o = new JsonObject();
                o.add("orderno", r.get("orderno"));
                o.add("setplace", r.get("setplace"));
                o.add("arriveplace", r.get("arriveplace"));
                o.add("carType", r.get("carType"));
                o.addProperty("createtime", time(r.get("createdAt").getAsLong()));
                o.addProperty("realPayTime", pay);
                o.addProperty("showStatus", st);
                o.addProperty("totalprice", String.valueOf(price(r, st)));
                rows.add(o);
                total += price(r, st);
            }
            return ok(page(j, rows, total));
        }));
        data(s, "gefuelcarList", j -> withUser(j.get("userid"), u -> {
            JsonArray cards = new JsonArray();
            for (JsonElement c : u.getAsJsonArray("fuelCards")) {
                JsonObject card = c.getAsJsonObject().deepCopy();
                card.addProperty("fuelBalance", fuelBalance(u, card));
                cards.add(card);
            }
            JsonObject o = new JsonObject();
            o.add("carList", cards);
            return ok(o);
        }));
        data(s, "getFuelcarSelectList", j -> withUser(j.get("userid"), u -> {
            JsonObject card = fuelCard(u, j.get("fuelCardNo"));
            if (card == null) return fail(300, "未找到该加油卡");
            JsonObject o = items(u, db.getAsJsonArray("fuelItems"), true);
            o.add("carLicenseNo", card.get("carLicenseNo"));
            o.add("carCardNo", card.get("fuelCardNo"));
            o.add("masterCardNo", card.get("masterCardNo"));
            o.add("idNo", card.get("idNo"));
            return ok(o);
        }));
        data(s, "getFuelcardRecharge", j -> withUser(j.get("userid"), u -> fuelRecharge(u, j)));
        data(s, "getNewFuelCardOrderList", j -> withUser(j.get("userid"), u -> {
            JsonArray rows = new JsonArray();
            double total = 0;
            for (JsonElement e : u.getAsJsonArray("fuelOrders")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                if (!inRange(j, o.get("exchangeTime").getAsLong(), o.get("realPayTime").getAsLong())) continue;
                boolean arrived = System.currentTimeMillis() > arrival(o.get("exchangeTime").getAsLong());
                o.addProperty("rechargeStatus", arrived ? "2" : "1");
                o.addProperty("rechargeStatusValue", arrived ? "充值成功" : "充值中");
                rows.add(o);
                total += o.get("cardMoney").getAsInt();
            }
            return ok(page(j, rows, total));
        }));
        data(s, "getOnecardIteminfo", j -> withUser(j.get("userid"), u -> ok(items(u, db.getAsJsonArray("oneCardItems"), false))));
        data(s, "getOnecardRecharge", j -> withUser(j.get("userid"), u -> oneCardRecharge(u, j)));
        data(s, "getOnecardExtractcard", j -> withUser(j.get("userid"), u -> {
            JsonObject o = oneCardOrder(u, j.get("orderNo"));
            if (o == null) return fail(300, "订单不存在");
            if (o.get("activated").getAsBoolean()) return fail(300, "该充值码已提取");
            String code = String.format("%06d", random.nextInt(1_000_000));
            o.addProperty("checkCode", code);
            synchronized (SMS) {
                SMS.put(str(u.get("mobile")), "【通勤】您的一卡通充值码提取验证码为" + code + "，订单号" + str(o.get("orderNo")) + "。");
            }
            return ok(null);
        }));
        data(s, "getOnecardCommitcode", j -> withUser(j.get("userid"), u -> {
            JsonObject o = oneCardOrder(u, j.get("orderNo"));
            if (o == null) return fail(300, "订单不存在");
            if (!o.has("checkCode")) return fail(300, "请先提取充值码");
            if (!str(o.get("checkCode")).equals(str(j.get("checkCode")))) return fail(420, "验证码错误，请重新输入");
            o.addProperty("activated", true);
            return ok(oneCardAnswer(u, o));
        }));
        data(s, "getNewOnecardOrder", j -> withUser(j.get("userid"), u -> {
            JsonArray rows = new JsonArray();
            double total = 0;
            for (JsonElement e : u.getAsJsonArray("oneCardOrders")) {
                JsonObject o = e.getAsJsonObject();
                if (!inRange(j, o.get("exchangeTime").getAsLong(), o.get("realPayTime").getAsLong())) continue;
                JsonObject row = new JsonObject();
                for (String k : new String[]{"orderNo", "oneCardCode", "cardMoney", "exchangeTime", "realPayTime"}) row.add(k, o.get(k));
                rows.add(row);
                total += o.get("cardMoney").getAsInt();
            }
            return ok(page(j, rows, total));
        }));
    }

    /** Registers a path of the travel server: checks the request's sign, then answers from its JSON. */
    void data(StubServer s, String path, Function<JsonObject, String> answer) {
        s.route("/" + path, r -> {
            String data = r.param("data");
            if (data == null || !md5(md5(TravelHandler.SIGN_KEY) + data).equals(r.param("sign"))) return fail(401, "签名错误");
            return answer.apply(r.json("data"));
        });
    }

    /** A refusal that carries data (the order it is about). */
    static String failWith(int status, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o.toString();
    }

    interface RideAnswer {
        String apply(JsonObject user, JsonObject ride);
    }

    String withUser(JsonElement id, Function<JsonObject, String> answer) {
        JsonObject u = user(id);
        return u == null ? fail(300, "未开通通勤服务") : answer.apply(u);
    }

    String withRide(JsonElement orderno, RideAnswer answer) {
        for (JsonElement e : db.getAsJsonArray("users")) {
            for (JsonElement r : e.getAsJsonObject().getAsJsonArray("rides")) {
                if (same(r.getAsJsonObject().get("orderno"), orderno)) return answer.apply(e.getAsJsonObject(), r.getAsJsonObject());
            }
        }
        return fail(300, "订单不存在");
    }

    JsonObject user(JsonElement id) {
        for (JsonElement e : db.getAsJsonArray("users")) {
            if (same(e.getAsJsonObject().get("userid"), id)) return e.getAsJsonObject();
        }
        return null;
    }

    // ---------------------------------------------------------------- points

    List<JsonObject> validGrants(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement g : u.getAsJsonArray("grants")) {
            if (!LocalDate.parse(str(g.getAsJsonObject().get("validTime"))).isBefore(LocalDate.now())) out.add(g.getAsJsonObject());
        }
        out.sort((a, b) -> str(a.get("validTime")).compareTo(str(b.get("validTime"))));
        return out;
    }

    List<JsonObject> expiringGrants(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : validGrants(u)) {
            if (g.get("remaining").getAsInt() > 0 && !LocalDate.parse(str(g.get("validTime"))).isAfter(LocalDate.now().plusDays(30))) out.add(g);
        }
        return out;
    }

    int balance(JsonObject u) {
        int sum = 0;
        for (JsonObject g : validGrants(u)) sum += g.get("remaining").getAsInt();
        return sum;
    }

    int expiring(JsonObject u) {
        int sum = 0;
        for (JsonObject g : expiringGrants(u)) sum += g.get("remaining").getAsInt();
        return sum;
    }

    /** Spends up to {@code points} from the grants that expire first; returns what was spent. */
    int spend(JsonObject u, int points) {
        int left = points;
        for (JsonObject g : validGrants(u)) {
            int take = Math.min(left, g.get("remaining").getAsInt());
            g.addProperty("remaining", g.get("remaining").getAsInt() - take);
            left -= take;
        }
        return points - left;
    }

    String main(JsonObject u) {
        int month = 0, used = 0;
        for (JsonElement e : u.getAsJsonArray("grants")) {
            JsonObject g = e.getAsJsonObject();
            if (LocalDate.parse(str(g.get("sendTime"))).withDayOfMonth(1).equals(LocalDate.now().withDayOfMonth(1))) {
                month += g.get("amount").getAsInt();
                used += g.get("amount").getAsInt() - g.get("remaining").getAsInt();
            }
        }
        List<JsonObject> expiring = expiringGrants(u);
        JsonObject o = new JsonObject();
        o.add("empId", u.get("userid"));
        o.add("empName", u.get("name"));
        o.addProperty("headImg", "");
        o.addProperty("balanceScore", balance(u));
        o.addProperty("monthScore", month);
        o.addProperty("usedMonthScore", used);
        o.addProperty("expireScore", expiring(u));
        o.addProperty("expireDateStr", expiring.isEmpty() ? "" : str(expiring.get(0).get("validTime")));
        o.addProperty("expireScoreDate", expiring.isEmpty() ? 0 : LocalDate.parse(str(expiring.get(0).get("validTime"))).atStartOfDay(ZONE).toInstant().toEpochMilli());
        o.addProperty("existFuelCard", u.getAsJsonArray("fuelCards").size() > 0 ? "1" : "0");
        JsonObject wrap = new JsonObject();
        wrap.add("userScoreInfo", o);
        return ok(wrap);
    }

    String pop(JsonObject u) {
        int expiring = expiring(u);
        JsonObject o = new JsonObject();
        o.addProperty("balance", balance(u));
        o.addProperty("overdueScore", expiring);
        o.addProperty("isPop", expiring > 0);
        o.addProperty("msg", expiring > 0 ? "您有" + expiring + "积分将在30天内过期，请尽快使用" : "");
        return ok(o);
    }

    /** Recharge items with the points each needs; an item is open (1) when the usable points cover it. */
    JsonObject items(JsonObject u, JsonArray preset, boolean withCustom) {
        int usable = balance(u), per = db.get("pointsPerYuan").getAsInt();
        JsonArray list = new JsonArray();
        for (JsonElement e : preset) {
            JsonObject i = e.getAsJsonObject().deepCopy();
            int points = i.get("cardMoney").getAsInt() * per;
            i.addProperty("cardDesc", points + "积分兑换");
            i.addProperty("cardNumStatus", usable >= points ? 1 : 0);
            i.addProperty("scoreMultiple", String.valueOf(per));
            i.addProperty("editInfo", "");
            list.add(i);
        }
        if (withCustom) {
            JsonObject i = new JsonObject();
            int limit = Math.min(db.get("fuelCustomLimit").getAsInt(), usable / per);
            i.addProperty("cardId", 0);
            i.addProperty("cardMoney", limit);
            i.addProperty("cardDesc", "自定义金额");
            i.addProperty("cardNumStatus", limit > 0 ? 1 : 0);
            i.addProperty("scoreMultiple", String.valueOf(per));
            i.addProperty("editInfo", "");
            list.add(i);
        }
        JsonObject o = new JsonObject();
        o.addProperty("balanceScore", balance(u));
        o.addProperty("cardUseAbleScore", usable);
        o.add("cardItems", list);
        return o;
    }

    JsonObject unpaidRide(JsonObject u) {
        for (JsonElement e : u.getAsJsonArray("rides")) {
            if (status(u, e.getAsJsonObject()) == 9) return e.getAsJsonObject();
        }
        return null;
    }

    String unpaid(JsonObject ride, JsonElement data) {
        return failWith(666, "您有一笔用车订单（" + str(ride.get("orderno")) + "）尚有" + str(ride.get("owed")) + "元未支付，请支付后再充值", data);
    }

    String fuelRecharge(JsonObject u, JsonObject j) {
        JsonObject ride = unpaidRide(u);
        if (ride != null) return unpaid(ride, ride.get("orderno"));
        JsonObject card = fuelCard(u, j.get("fuelCardNo"));
        if (card == null) return fail(300, "未找到该加油卡");
        int money = 0;
        for (JsonElement e : db.getAsJsonArray("fuelItems")) {
            if (same(e.getAsJsonObject().get("cardId"), j.get("cardId"))) money = e.getAsJsonObject().get("cardMoney").getAsInt();
        }
        if (money == 0) {
            try {
                money = Integer.parseInt(str(j.get("cardId")));
            } catch (NumberFormatException e) {
                money = 0;
            }
            if (money <= 0 || money > db.get("fuelCustomLimit").getAsInt()) return fail(300, "请选择或输入充值金额");
        }
        int points = money * db.get("pointsPerYuan").getAsInt();
        if (balance(u) < points) return fail(300, "积分不足，当前可用" + balance(u) + "积分");
        spend(u, points);
        long now = System.currentTimeMillis();
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", "JYK" + (++serial) + now % 100000);
        o.add("carCardNo", card.get("fuelCardNo"));
        o.add("carLicenseNo", card.get("carLicenseNo"));
        o.addProperty("cardMoney", money);
        o.addProperty("exchangeTime", now);
        o.addProperty("realPayTime", now);
        o.addProperty("rejectReason", "");
        u.getAsJsonArray("fuelOrders").add(o);
        return ok(null);
    }

    /** A fuel-card recharge arrives by 23:59 of the next day. */
    static long arrival(long at) {
        return Instant.ofEpochMilli(at).atZone(ZONE).toLocalDate().plusDays(2).atStartOfDay(ZONE).toInstant().toEpochMilli() - 60_000;
    }

    int fuelBalance(JsonObject u, JsonObject card) {
        int b = card.get("fuelBalance").getAsInt();
        for (JsonElement e : u.getAsJsonArray("fuelOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (same(o.get("carCardNo"), card.get("fuelCardNo")) && System.currentTimeMillis() > arrival(o.get("exchangeTime").getAsLong())) b += o.get("cardMoney").getAsInt();
        }
        return b;
    }

    JsonObject fuelCard(JsonObject u, JsonElement no) {
        for (JsonElement c : u.getAsJsonArray("fuelCards")) {
            if (same(c.getAsJsonObject().get("fuelCardNo"), no)) return c.getAsJsonObject();
        }
        return null;
    }

    String oneCardRecharge(JsonObject u, JsonObject j) {
        JsonObject ride = unpaidRide(u);
        if (ride != null) {
            JsonObject d = new JsonObject();
            d.add("orderNo", ride.get("orderno"));
            return unpaid(ride, d);
        }
        JsonObject item = null;
        for (JsonElement e : db.getAsJsonArray("oneCardItems")) {
            if (same(e.getAsJsonObject().get("cardId"), j.get("cardId"))) item = e.getAsJsonObject();
        }
        if (item == null) return fail(300, "请选择充值金额");
        int points = item.get("cardMoney").getAsInt() * db.get("pointsPerYuan").getAsInt();
        if (balance(u) < points) return fail(300, "积分不足，当前可用" + balance(u) + "积分");
        spend(u, points);
        long now = System.currentTimeMillis();
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", "YKT" + (++serial) + now % 100000);
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 16; i++) code.append(random.nextInt(10));
        o.addProperty("oneCardCode", code.toString());
        o.add("cardMoney", item.get("cardMoney"));
        o.addProperty("exchangeTime", now);
        o.addProperty("realPayTime", now);
        o.addProperty("activated", false);
        u.getAsJsonArray("oneCardOrders").add(o);
        return ok(oneCardAnswer(u, o));
    }

    JsonObject oneCardAnswer(JsonObject u, JsonObject o) {
        JsonObject d = new JsonObject();
        d.add("orderNo", o.get("orderNo"));
        d.add("oneCardCode", o.get("oneCardCode"));
        d.add("codeCardNo", u.get("oneCardNo"));
        d.add("cardCallCenter", db.get("cardCallCenter"));
        return d;
    }

    JsonObject oneCardOrder(JsonObject u, JsonElement no) {
        for (JsonElement e : u.getAsJsonArray("oneCardOrders")) {
            if (same(e.getAsJsonObject().get("orderNo"), no)) return e.getAsJsonObject();
        }
        return null;
    }

    // ---------------------------------------------------------------- rides

    static double km(String lat1, String lng1, String lat2, String lng2) {
        double a1 = Math.toRadians(Double.parseDouble(lat1)), a2 = Math.toRadians(Double.parseDouble(lat2));
        double dl = Math.toRadians(Double.parseDouble(lng2) - Double.parseDouble(lng1));
        double h = Math.pow(Math.sin((a2 - a1) / 2), 2) + Math.cos(a1) * Math.cos(a2) * Math.pow(Math.sin(dl / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    static double round1(double d) {
        return Math.round(d * 10) / 10.0;
    }

    /** Fares of each car group and platform for the trip: road distance 1.3 times the straight line, 30 km/h. */
    String estimate(JsonObject j) {
        for (String k : new String[]{"slat", "slng", "elat", "elng"}) {
            if (str(j.get(k)).isEmpty()) return fail(300, "请选择上车地点和目的地");
        }
        double dist = round1(km(str(j.get("slat")), str(j.get("slng")), str(j.get("elat")), str(j.get("elng"))) * 1.3);
        double dur = Math.max(1, Math.round(dist * 2));
        if (dist < 0.1) return fail(300, "上车地点与目的地太近");
        JsonArray groups = new JsonArray();
        for (JsonElement ge : db.getAsJsonArray("carGroups")) {
            JsonObject g = ge.getAsJsonObject().deepCopy();
            double factor = db.getAsJsonObject("groupFactor").get(str(g.get("code"))).getAsDouble();
            JsonArray prices = new JsonArray();
            for (JsonElement pe : db.getAsJsonArray("platforms")) {
                JsonObject p = pe.getAsJsonObject().deepCopy();
                double price = round1(factor * (p.get("startPrice").getAsDouble() + p.get("perKilometrePrice").getAsDouble() * dist + p.get("perTimePrice").getAsDouble() * dur));
                String id = "ES" + (++serial);
                p.addProperty("price", price);
                p.addProperty("estimateId", id);
                p.add("carGroupId", g.get("id"));
                p.addProperty("bookShow", true);
                prices.add(p);
                JsonObject est = new JsonObject();
                est.addProperty("price", price);
                est.add("channel", p.get("platform"));
                est.add("channelName", p.get("platformName"));
                est.addProperty("carTypeName", str(p.get("platformName")) + "-" + str(p.get("name")));
                est.add("carType", g.get("nameCn"));
                est.addProperty("distanceKm", dist);
                est.addProperty("durationMin", dur);
                est.add("trip", j);
                estimates.put(id, est);
            }
            g.add("cityCode", j.get("cityCode"));
            g.addProperty("dataStatus", true);
            g.add("prices", prices);
            groups.add(g);
        }
        JsonObject o = new JsonObject();
        o.addProperty("distance", dist);
        o.addProperty("duration", dur);
        o.addProperty("content", "预估里程" + dist + "公里，约" + (int) dur + "分钟");
        o.add("carGroups", groups);
        return ok(o);
    }

    /** Confirms one estimate: the booking model (signed) that the order is then created from. */
    String confirm(JsonObject j) {
        JsonObject est = estimates.get(str(j.get("estimateId")));
        if (est == null) return fail(300, "预估价已失效，请重新选择车型");
        String sign = "MS" + (++serial);
        JsonObject route = j.has("route") ? j.getAsJsonObject("route").deepCopy() : new JsonObject();
        route.add("eprice", est.get("price"));
        route.add("edistance", est.get("distanceKm"));
        route.add("eduration", est.get("durationMin"));
        JsonObject model = new JsonObject();
        model.add("channel", est.get("channel"));
        model.add("companyid", j.get("companyid"));
        model.add("orderFrom", j.get("orderFrom"));
        model.add("serviceId", j.get("serviceId"));
        model.add("estimateId", j.get("estimateId"));
        model.add("route", route);
        model.addProperty("modelSign", sign);
        model.addProperty("ewanyuan_token", md5(sign));
        JsonObject stored = est.deepCopy();
        stored.add("route", route);
        stored.add("loginuserid", j.get("loginuserid"));
        models.put(sign, stored);
        JsonObject o = new JsonObject();
        o.add("model", model);
        return ok(o);
    }

    String createOrder(JsonObject j) {
        JsonObject m = models.get(str(j.get("modelSign")));
        if (m == null || !md5(str(j.get("modelSign"))).equals(str(j.get("ewanyuan_token")))) return fail(300, "订单信息已失效，请重新选择车型");
        JsonObject u = user(j.get("tjempid"));
        if (u == null) return fail(300, "未开通通勤服务");
        JsonObject open = openRide(u);
        if (open != null) return fail(300, "您有一个未完成的行程（" + str(open.get("orderno")) + "），请先处理此订单");
        long now = System.currentTimeMillis();
        JsonObject route = m.getAsJsonObject("route");
        JsonObject r = new JsonObject();
        r.addProperty("orderno", "TQ" + (++serial) + now % 100000);
        r.add("channel", m.get("channel"));
        r.add("channelName", m.get("channelName"));
        r.add("carType", m.get("carType"));
        r.add("carTypeName", m.get("carTypeName"));
        r.addProperty("setplace", str(j.get("setplace")).isEmpty() ? str(route.get("startName")) : str(j.get("setplace")));
        r.addProperty("arriveplace", str(j.get("arriveplace")).isEmpty() ? str(route.get("endName")) : str(j.get("arriveplace")));
        r.add("route", route);
        r.add("price", m.get("price"));
        r.add("distanceKm", m.get("distanceKm"));
        r.add("durationMin", m.get("durationMin"));
        r.add("linkName", j.get("linkName"));
        r.add("linkPhone", j.get("linkPhone"));
        r.addProperty("createdAt", now);
        // A reserved ride (its estimate had a departure time) starts then; any other ride now.
        String departure = str(route.get("departureTime"));
        long settime = departure.isEmpty() ? now
                : LocalDateTime.parse(departure, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).atZone(ZONE).toInstant().toEpochMilli();
        r.addProperty("settime", Math.max(now, settime));
        r.addProperty("settled", false);
        r.addProperty("cancelled", false);
        r.addProperty("driver", u.getAsJsonArray("rides").size() % db.getAsJsonArray("drivers").size());
        u.getAsJsonArray("rides").add(r);
        JsonObject info = new JsonObject();
        info.add("orderNo", r.get("orderno"));
        JsonObject o = new JsonObject();
        o.add("orderInfo", info);
        return ok(o);
    }

    /**
     * The ride's state now: 4 booked for later, 3 dispatching, 2 driver on the way, 7 driver arrived, 8 in
     * service, then settled: 10 paid in points, 9 unpaid (points fell short); 6 cancelled. A ride that has
     * just ended is settled here.
     */
    int status(JsonObject u, JsonObject r) {
        if (r.has("cancelled") && r.get("cancelled").getAsBoolean()) return 6;
        if (!r.get("settled").getAsBoolean()) {
            long now = System.currentTimeMillis(), start = r.get("settime").getAsLong();
            if (now < start) return 4;
            long t = now - start;
            if (t < DISPATCH_MS) return 3;
            if (t < ARRIVE_MS) return 2;
            if (t < BOARD_MS) return 7;
            if (t < BOARD_MS + r.get("durationMin").getAsLong() * 60_000L) return 8;
            int points = (int) Math.round(r.get("price").getAsDouble() * db.get("pointsPerYuan").getAsInt());
            int used = spend(u, points);
            r.addProperty("pointsUsed", used);
            r.addProperty("owed", round1((points - used) / (double) db.get("pointsPerYuan").getAsInt()));
            r.addProperty("endedAt", start + BOARD_MS + r.get("durationMin").getAsLong() * 60_000L);
            r.addProperty("settled", true);
        }
        return r.get("owed").getAsDouble() > 0 ? 9 : 10;
    }

    static boolean cancellable(int st) {
        return st == 2 || st == 3 || st == 4 || st == 7;
    }

    static String statusName(int st) {
        switch (st) {
            case 2: return "已派单";
            case 3: return "派单中";
            case 4: return "待预约";
            case 7: return "司机已到达";
            case 8: return "服务中";
            case 9: return "待支付";
            default: return "进行中";
        }
    }

    /** A ride not yet over or not yet paid: it blocks a new booking. */
    JsonObject openRide(JsonObject u) {
        for (JsonElement e : u.getAsJsonArray("rides")) {
            int st = status(u, e.getAsJsonObject());
            if (st != 6 && st != 10) return e.getAsJsonObject();
        }
        return null;
    }

    double price(JsonObject r, int st) {
        if (st == 6) return r.has("cancelFee") ? r.get("cancelFee").getAsDouble() : 0;
        return r.get("price").getAsDouble();
    }

    String detail(JsonObject u, JsonObject r) {
        int st = status(u, r);
        JsonObject o = new JsonObject();
        o.add("orderno", r.get("orderno"));
        o.addProperty("showStatus", st);
        o.addProperty("showCancel", cancellable(st));
        o.add("channel", r.get("channel"));
        o.add("channelName", r.get("channelName"));
        o.add("carTypeName", r.get("carTypeName"));
        o.add("setPlace", r.get("setplace"));
        o.add("arrivePlace", r.get("arriveplace"));
        o.add("route", r.get("route"));
        o.addProperty("price", price(r, st));
        long left = DISPATCH_MS - (System.currentTimeMillis() - r.get("settime").getAsLong());
        o.addProperty("countDown", st == 3 ? Math.max(0, left) : 0);
        o.addProperty("carUseScorePrice", r.has("pointsUsed") ? str(r.get("pointsUsed")) : "0");
        o.addProperty("nextMonthShow", false);
        o.addProperty("nextMonthScorePrice", "0");
        if (st == 2 || st == 7 || st == 8 || st == 9 || st == 10) {
            JsonObject d = db.getAsJsonArray("drivers").get(r.get("driver").getAsInt()).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : d.entrySet()) o.add(e.getKey(), e.getValue());
        }
        return ok(o);
    }

    /** The driver comes from 2 km north of the pick-up point to it, then drives the passenger to the destination. */
    String driverLocation(JsonObject u, JsonObject r) {
        int st = status(u, r);
        if (st != 2 && st != 7 && st != 8) return fail(300, "暂无司机位置");
        JsonObject route = r.getAsJsonObject("route");
        double slat = Double.parseDouble(str(route.get("slat"))), slng = Double.parseDouble(str(route.get("slng")));
        double elat = Double.parseDouble(str(route.get("elat"))), elng = Double.parseDouble(str(route.get("elng")));
        long t = System.currentTimeMillis() - r.get("settime").getAsLong();
        double lat, lng;
        if (st == 2) {
            double f = (t - DISPATCH_MS) / (double) (ARRIVE_MS - DISPATCH_MS);
            lat = slat + 0.018 * (1 - f);
            lng = slng;
        } else if (st == 7) {
            lat = slat;
            lng = slng;
        } else {
            double f = (t - BOARD_MS) / (r.get("durationMin").getAsDouble() * 60_000);
            lat = slat + (elat - slat) * f;
            lng = slng + (elng - slng) * f;
        }
        JsonObject loc = new JsonObject();
        loc.addProperty("latitude", lat);
        loc.addProperty("longitude", lng);
        JsonObject o = new JsonObject();
        o.add("driverLoc", loc);
        return ok(o);
    }

    /** Free before a driver takes the ride; after that only as a forced cancel, which costs 5 yuan in points. */
    String cancel(JsonObject u, JsonObject r, JsonObject j) {
        int st = status(u, r);
        if (!cancellable(st)) return fail(300, st == 6 ? "订单已取消" : "行程已开始，无法取消");
        if ((st == 2 || st == 7) && !j.get("force").getAsBoolean()) return fail(300, "司机已接单，取消将扣除费用");
        double fee = st == 2 || st == 7 ? 5 : 0;
        if (fee > 0) spend(u, (int) (fee * db.get("pointsPerYuan").getAsInt()));
        r.addProperty("cancelled", true);
        r.addProperty("cancelFee", fee);
        r.add("cancelReason", j.get("reason"));
        JsonObject o = new JsonObject();
        o.add("orderno", r.get("orderno"));
        o.addProperty("cancelFee", fee);
        return ok(o);
    }

    // ---------------------------------------------------------------- lists

    static String time(long ms) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZONE).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    /**
     * Whether an order falls in the request's range: months (queryMonth..queryMonthEnd, yyyy-MM) or days
     * (startQueryTimeStr..endQueryTimeStr, yyyy-MM-dd), by creation time (queryTimeType 1) or payment
     * time (2); no range given takes all.
     */
    static boolean inRange(JsonObject j, long created, long paid) {
        long at = "2".equals(str(j.get("queryTimeType"))) ? paid : created;
        LocalDate from, to;
        if (!str(j.get("queryMonth")).isEmpty()) {
            from = LocalDate.parse(str(j.get("queryMonth")) + "-01");
            to = LocalDate.parse((str(j.get("queryMonthEnd")).isEmpty() ? str(j.get("queryMonth")) : str(j.get("queryMonthEnd"))) + "-01").plusMonths(1).minusDays(1);
        } else if (!str(j.get("startQueryTimeStr")).isEmpty()) {
            from = LocalDate.parse(str(j.get("startQueryTimeStr")));
            to = str(j.get("endQueryTimeStr")).isEmpty() ? from : LocalDate.parse(str(j.get("endQueryTimeStr")));
        } else {
            return true;
        }
        if (at == 0) return false;
        LocalDate d = Instant.ofEpochMilli(at).atZone(ZONE).toLocalDate();
        return !d.isBefore(from) && !d.isAfter(to);
    }

    /** One page of the rows, newest first, with the total count and the total amount of the range. */
    static JsonObject page(JsonObject j, JsonArray rows, double total) {
        int page = Math.max(1, j.has("page") ? j.get("page").getAsInt() : 1);
        int size = Math.max(1, j.has("pageSize") ? j.get("pageSize").getAsInt() : 10);
        JsonArray records = new JsonArray();
        for (int i = rows.size() - 1 - (page - 1) * size; i >= 0 && records.size() < size; i--) records.add(rows.get(i));
        JsonObject p = new JsonObject();
        p.add("records", records);
        p.addProperty("total", rows.size());
        p.addProperty("current", String.valueOf(page));
        p.addProperty("size", String.valueOf(size));
        JsonObject o = new JsonObject();
        o.add("pageData", p);
        o.addProperty("totalPrice", round1(total));
        return o;
    }
}
