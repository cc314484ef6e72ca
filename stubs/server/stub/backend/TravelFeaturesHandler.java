package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.function.Function;

/**
 * Stand-in server paths of the travel part's feature screens (commute points, fuel cards and rides; see
 * StubServer); seed data in stubs/data/travel-features.json. Same conventions as TravelHandler: each path is
 * the RetrofitServer call's name, the request posts data (its JSON), appid and sign, the answer is
 * {status, msg, data}. Points are kept per user and spent by recharges; a user with an unpaid ride gets
 * 666 and the ride's order number instead.
 */
public class TravelFeaturesHandler {
    /** The state: the seed, changed by the requests. */
    final JsonObject db = StubServer.seed("travel-features.json", JsonObject.class);

    static void register(StubServer s) {
        new TravelFeaturesHandler().routes(s);
    }

    void routes(StubServer s) {
        data(s, "getTongqinMain", j -> {
            JsonObject c = commuter(j.get("userid"));
            if (c == null) return TravelHandler.fail(300, "未开通通勤服务");
            JsonObject info = new JsonObject();
            info.add("empId", c.get("userid"));
            info.add("empName", c.get("empName"));
            info.add("balanceScore", c.get("balance"));
            info.add("monthScore", c.get("monthScore"));
            info.add("usedMonthScore", c.get("usedMonthScore"));
            info.addProperty("expireScore", expiring(c));
            info.addProperty("existFuelCard", fuelCard(c.get("userid")) == null ? "0" : "1");
            JsonObject o = new JsonObject();
            o.add("userScoreInfo", info);
            return TravelHandler.ok(o);
        });
        Function<JsonObject, String> score = j -> {
            JsonObject c = commuter(j.get("userId"));
            if (c == null) return TravelHandler.fail(300, "未开通通勤服务");
            JsonObject o = new JsonObject();
            o.add("balance", c.get("balance"));
            int expiring = expiring(c);
            o.addProperty("overdueScore", expiring);
            o.addProperty("isPop", expiring > 0);
            o.addProperty("msg", expiring > 0 ? "您有" + expiring + "积分将在30天内过期" : "");
            return TravelHandler.ok(o);
        };
        data(s, "getIsPop", score);
        data(s, "getMyScore", score);
        data(s, "getOverdueScore", j -> {
            JsonObject c = commuter(j.get("userId"));
            JsonArray list = new JsonArray();
            if (c != null) {
                for (JsonElement e : c.getAsJsonArray("scores")) {
                    JsonObject sc = e.getAsJsonObject();
                    LocalDate valid = validUntil(sc);
                    if (!valid.isAfter(LocalDate.now().plusDays(30))) {
                        JsonObject o = new JsonObject();
                        o.add("name", sc.get("name"));
                        o.addProperty("amount", String.valueOf(sc.get("amount").getAsInt()));
                        o.add("sendTime", sc.get("sendTime"));
                        o.addProperty("validTime", valid.toString());
                        list.add(o);
                    }
                }
            }
            return TravelHandler.ok(list);
        });
        data(s, "getCheckNotFinished", j -> {
            JsonObject ride = openRide(j.get("userid"));
            if (ride == null) return TravelHandler.ok(null);
            JsonObject o = new JsonObject();
            o.addProperty("status", 300);
            o.addProperty("msg", "您有未完成的订单");
            o.add("data", ride.get("orderno"));
            return o.toString();
        });
        data(s, "gefuelcarList", j -> {
            JsonArray cards = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("fuelCards")) {
                if (same(e.getAsJsonObject().get("userid"), j.get("userid"))) cards.add(e);
            }
            JsonObject o = new JsonObject();
            o.add("carList", cards);
            return TravelHandler.ok(o);
        });
        data(s, "getFuelcarSelectList", j -> {
            JsonObject c = commuter(j.get("userid"));
            JsonObject card = fuelCard(j.get("userid"));
            if (c == null || card == null || !TravelHandler.str(j.get("fuelCardNo")).equals(TravelHandler.str(card.get("fuelCardNo")))) {
                return TravelHandler.fail(300, "未找到该加油卡");
            }
            int balance = c.get("balance").getAsInt();
            JsonArray items = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("fuelItems")) {
                JsonObject it = e.getAsJsonObject().deepCopy();
                it.addProperty("cardNumStatus", it.get("score").getAsInt() <= balance ? 1 : 0);
                it.addProperty("scoreMultiple", "1");
                items.add(it);
            }
            JsonObject o = new JsonObject();
            o.addProperty("balanceScore", balance);
            o.addProperty("cardUseAbleScore", balance);
            o.add("carLicenseNo", card.get("carLicenseNo"));
            o.add("carCardNo", card.get("fuelCardNo"));
            o.add("masterCardNo", card.get("masterCardNo"));
            o.add("idNo", card.get("idNo"));
            o.add("cardItems", items);
            return TravelHandler.ok(o);
        });
        data(s, "getFuelcardRecharge", j -> {
            JsonObject c = commuter(j.get("userid"));
            JsonObject card = fuelCard(j.get("userid"));
            if (c == null || card == null) return TravelHandler.fail(300, "未找到该加油卡");
            JsonObject ride = openRide(j.get("userid"));
            if (ride != null && "unpaid".equals(TravelHandler.str(ride.get("state")))) {
                JsonObject o = new JsonObject();
                o.addProperty("status", 666);
                o.addProperty("msg", "您有未支付的用车订单，请先支付");
                o.add("data", ride.get("orderno"));
                return o.toString();
            }
            JsonObject item = null;
            for (JsonElement e : db.getAsJsonArray("fuelItems")) {
                if (TravelHandler.str(e.getAsJsonObject().get("cardId")).equals(TravelHandler.str(j.get("cardId")))) item = e.getAsJsonObject();
            }
            if (item == null) return TravelHandler.fail(300, "充值面额不存在");
            int cost = item.get("score").getAsInt();
            int balance = c.get("balance").getAsInt();
            if (cost > balance) return TravelHandler.fail(300, "积分不足");
            c.addProperty("balance", balance - cost);
            card.addProperty("fuelBalance", card.get("fuelBalance").getAsInt() + item.get("cardMoney").getAsInt());
            JsonObject order = new JsonObject();
            order.addProperty("orderNo", "JY" + System.nanoTime());
            order.add("userid", c.get("userid"));
            order.add("fuelCardNo", card.get("fuelCardNo"));
            order.add("rechargeMoney", item.get("cardMoney"));
            order.addProperty("score", cost);
            order.addProperty("createTime", System.currentTimeMillis());
            if (!db.has("fuelOrders")) db.add("fuelOrders", new JsonArray());
            db.getAsJsonArray("fuelOrders").add(order);
            return TravelHandler.ok(order);
        });
    }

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

    JsonObject commuter(JsonElement userid) {
        return find("commuters", "userid", userid);
    }

    JsonObject fuelCard(JsonElement userid) {
        return find("fuelCards", "userid", userid);
    }

    /** The user's ride that is not finished (unpaid or under way), if any. */
    JsonObject openRide(JsonElement userid) {
        for (JsonElement e : db.getAsJsonArray("rides")) {
            JsonObject ride = e.getAsJsonObject();
            String state = TravelHandler.str(ride.get("state"));
            if (same(ride.get("userid"), userid) && !"finished".equals(state) && !"cancelled".equals(state)) return ride;
        }
        return null;
    }

    /** Points of the user that expire within 30 days. */
    static int expiring(JsonObject commuter) {
        int sum = 0;
        for (JsonElement e : commuter.getAsJsonArray("scores")) {
            if (!validUntil(e.getAsJsonObject()).isAfter(LocalDate.now().plusDays(30))) sum += e.getAsJsonObject().get("amount").getAsInt();
        }
        return sum;
    }

    /** A grant of points is valid for validDays from today (the seed's dates lie ahead, so this keeps the 30-day window meaningful). */
    static LocalDate validUntil(JsonObject score) {
        return LocalDate.now().plusDays(score.get("validDays").getAsInt());
    }

    JsonObject find(String table, String key, JsonElement value) {
        for (JsonElement e : db.getAsJsonArray(table)) {
            if (same(e.getAsJsonObject().get(key), value)) return e.getAsJsonObject();
        }
        return null;
    }

    static boolean same(JsonElement a, JsonElement b) {
        return a != null && b != null && TravelHandler.str(a).equals(TravelHandler.str(b));
    }
}
