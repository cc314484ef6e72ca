package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in server paths of the travel library's hotels, flights, trains and cars (see StubServer);
 * seed data in stubs/data/library-features.json. Each answer is computed from the request and the
 * state kept here (orders with their state, 12306 accounts per user).
 */
public class LibraryFeaturesHandler {
    private static JsonObject data;

    public static void register(StubServer s) {
        data = StubServer.seed("library-features.json", JsonObject.class);
        api(s, "getNewHotelCityList", LibraryFeaturesHandler::hotelCities);
        api(s, "autoCompleteHotel", LibraryFeaturesHandler::autoCompleteHotel);
        api(s, "getNewHotelList", LibraryFeaturesHandler::hotelList);
        api(s, "getNewHotelBookApprove", LibraryFeaturesHandler::hotelApprove);
        api(s, "getNewHotelDetail", LibraryFeaturesHandler::hotelDetail);
        api(s, "getNewHotelRoomRate", LibraryFeaturesHandler::hotelRoomRate);
        api(s, "getHotelLocations", LibraryFeaturesHandler::hotelLocations);
        api(s, "checkHotelRepeatOrder", LibraryFeaturesHandler::hotelRepeatOrder);
    }

    /** A path of the library's RetrofitServer and RetrofitUtil: "lib/" and the method's name; the request JSON in its first field. */
    private static void api(StubServer s, String method, Function<JsonObject, String> answer) {
        s.route("/lib/" + method, r -> answer.apply(in(r)));
    }

    static JsonObject in(StubServer.Request r) {
        String b = r.body.trim();
        if (b.startsWith("{")) {
            return StubServer.GSON.fromJson(b, JsonObject.class);
        }
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (e.getValue() != null && e.getValue().trim().startsWith("{")) {
                return StubServer.GSON.fromJson(e.getValue(), JsonObject.class);
            }
        }
        return new JsonObject();
    }

    static String ok(JsonElement d) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.addProperty("msg", "成功");
        o.add("data", d);
        return o.toString();
    }

    static String fail(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        return o.toString();
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    // ---- hotels ----

    private static String hotelCities(JsonObject req) {
        JsonArray all = new JsonArray();
        JsonArray hot = new JsonArray();
        for (JsonElement c : data.getAsJsonArray("hotelCities")) {
            JsonObject city = c.getAsJsonObject().deepCopy();
            boolean isHot = city.remove("hot").getAsBoolean();
            all.add(city);
            if (isHot) hot.add(city);
        }
        JsonObject d = new JsonObject();
        d.add("allcity", all);
        d.add("hotcity", hot);
        return ok(d);
    }

    /** Hotels of the city whose name, brand or address holds the word, then the city's areas that do. */
    private static String autoCompleteHotel(JsonObject req) {
        String word = str(req, "keyWord");
        String city = str(req, "cityCode");
        JsonArray out = new JsonArray();
        if (word.isEmpty()) return ok(out);
        for (JsonElement e : data.getAsJsonArray("hotels")) {
            JsonObject h = e.getAsJsonObject();
            if (!city.isEmpty() && !city.equals(str(h, "cityCode"))) continue;
            if (str(h, "nameCn").contains(word) || str(h, "brand").contains(word) || str(h, "addressCn").contains(word)) {
                JsonObject n = new JsonObject();
                n.addProperty("name", str(h, "nameCn"));
                n.addProperty("category", "0");
                n.addProperty("hotelNo", str(h, "hotelNo"));
                out.add(n);
            }
        }
        for (JsonElement c : data.getAsJsonArray("hotelCities")) {
            if (!city.isEmpty() && !city.equals(str(c.getAsJsonObject(), "cityCode"))) continue;
            for (JsonElement l : c.getAsJsonObject().getAsJsonArray("locations")) {
                if (str(l.getAsJsonObject(), "nameCn").contains(word)) {
                    JsonObject n = new JsonObject();
                    n.addProperty("name", str(l.getAsJsonObject(), "nameCn"));
                    n.addProperty("category", "3");
                    out.add(n);
                }
            }
        }
        return ok(out);
    }

    /** The city's hotels matching area, keyword and star level, each with its lowest nightly rate. */
    private static String hotelList(JsonObject req) {
        String city = str(req, "geoCode");
        String location = str(req, "locationId");
        String key = str(req, "keyValue");
        String star = str(req, "starRate");
        String sort = str(req, "sort");
        long nights = nights(str(req, "checkIn"), str(req, "checkOut"));
        if (nights <= 0) return fail(400, "离店日期须晚于入住日期");
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("hotels")) {
            JsonObject h = e.getAsJsonObject();
            if (!city.equals(str(h, "cityCode"))) continue;
            if (!location.isEmpty() && !location.equals(str(h, "locationId"))) continue;
            if (!key.isEmpty() && !(str(h, "nameCn").contains(key) || str(h, "brand").contains(key)
                    || str(h, "addressCn").contains(key) || areaName(h).contains(key))) continue;
            if (!star.isEmpty() && !("," + star + ",").contains("," + h.get("starRate").getAsInt() + ",")) continue;
            JsonObject dto = new JsonObject();
            for (String k : new String[]{"hotelNo", "nameCn", "addressCn", "starRate", "category", "brand"}) {
                dto.add(k, h.get(k));
            }
            dto.addProperty("lowRate", lowRate(h));
            list.add(dto);
        }
        if ("price".equals(sort)) list.sort((a, b) -> Double.compare(a.get("lowRate").getAsDouble(), b.get("lowRate").getAsDouble()));
        if ("star".equals(sort)) list.sort((a, b) -> b.get("starRate").getAsInt() - a.get("starRate").getAsInt());
        int size = req.has("pageSize") ? req.get("pageSize").getAsInt() : 20;
        int page = req.has("pageIndex") ? req.get("pageIndex").getAsInt() : 1;
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) out.add(list.get(i));
        return ok(out);
    }

    private static String areaName(JsonObject hotel) {
        for (JsonElement c : data.getAsJsonArray("hotelCities")) {
            for (JsonElement l : c.getAsJsonObject().getAsJsonArray("locations")) {
                if (str(l.getAsJsonObject(), "id").equals(str(hotel, "locationId"))) return str(l.getAsJsonObject(), "nameCn");
            }
        }
        return "";
    }

    private static double lowRate(JsonObject hotel) {
        double low = Double.MAX_VALUE;
        for (JsonElement r : hotel.getAsJsonArray("rooms")) {
            for (JsonElement p : r.getAsJsonObject().getAsJsonArray("plans")) {
                low = Math.min(low, p.getAsJsonObject().get("averageRate").getAsDouble());
            }
        }
        return low;
    }

    static long nights(String checkIn, String checkOut) {
        try {
            return ChronoUnit.DAYS.between(LocalDate.parse(checkIn), LocalDate.parse(checkOut));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * The hotel standard of the guests: the rules of the strictest guest's level. approveType is
     * "-1" when the nightly price keeps to every rule, else "1" (approval needed).
     */
    private static String hotelApprove(JsonObject req) {
        JsonObject standards = data.getAsJsonObject("hotelStandards");
        JsonArray rules = standards.getAsJsonArray("default");
        for (String guest : str(req, "empidLenvel").split(",")) {
            String[] p = guest.split("-");
            if (p.length > 1 && standards.has(p[1])) {
                rules = standards.getAsJsonArray(p[1]);
            }
        }
        double price = str(req, "price").isEmpty() ? 0 : Double.parseDouble(str(req, "price"));
        boolean over = false;
        for (JsonElement r : rules) {
            if (price > Double.parseDouble(r.getAsString().split("-")[0])) over = true;
        }
        JsonObject d = new JsonObject();
        d.addProperty("approveType", over ? "1" : "-1");
        d.add("empApproveType", rules);
        return ok(d);
    }

    static JsonObject hotel(String hotelNo) {
        for (JsonElement e : data.getAsJsonArray("hotels")) {
            if (str(e.getAsJsonObject(), "hotelNo").equals(hotelNo)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The hotel's description: names, address, phone, facilities, one photo and its position. */
    private static String hotelDetail(JsonObject req) {
        JsonObject h = hotel(str(req, "hotelNo"));
        if (h == null) return fail(404, "酒店不存在");
        JsonObject d = new JsonObject();
        for (String k : new String[]{"hotelNo", "nameCn", "addressCn", "starRate", "category", "brand", "facilities", "phone"}) {
            d.add(k, h.get(k));
        }
        d.addProperty("introEditorCn", str(h, "brand") + "旗下酒店，位于" + areaName(h) + "。");
        d.addProperty("arrivalTime", "14:00");
        d.addProperty("departureTime", "12:00");
        d.addProperty("creditCards", "Visa, MasterCard, 银联");
        JsonObject loc = new JsonObject();
        loc.addProperty("url", "http://127.0.0.1/img/" + str(h, "hotelNo") + ".jpg");
        JsonArray locs = new JsonArray();
        locs.add(loc);
        JsonObject img = new JsonObject();
        img.add("imageLocations", locs);
        JsonArray imgs = new JsonArray();
        imgs.add(img);
        d.add("images", imgs);
        return ok(d);
    }

    /**
     * The hotel's rooms for the stay: each plan priced per night (its average rate on every night),
     * its total for the stay, bookable while rooms are left; the lowest nightly rate per room.
     */
    private static String hotelRoomRate(JsonObject req) {
        JsonObject h = hotel(str(req, "hotelNo"));
        if (h == null) return fail(404, "酒店不存在");
        LocalDate in;
        long nights;
        try {
            in = LocalDate.parse(str(req, "checkIn"));
            nights = nights(str(req, "checkIn"), str(req, "checkOut"));
        } catch (RuntimeException e) {
            return fail(400, "入住日期有误");
        }
        if (nights <= 0) return fail(400, "离店日期须晚于入住日期");
        JsonArray rooms = new JsonArray();
        JsonObject rules = new JsonObject();
        for (JsonElement re : h.getAsJsonArray("rooms")) {
            JsonObject r = re.getAsJsonObject();
            JsonObject room = new JsonObject();
            room.addProperty("rname", str(r, "name"));
            room.addProperty("area", str(r, "area"));
            room.addProperty("bedDesc", str(r, "bedType"));
            room.addProperty("floor", str(r, "floor"));
            room.addProperty("capacity", str(r, "capacity"));
            room.addProperty("broadNet", "免费".equals(str(r, "wifi")) ? "1" : "0");
            room.addProperty("windows", "1");
            double low = Double.MAX_VALUE;
            boolean anyLeft = false;
            JsonArray plans = new JsonArray();
            for (JsonElement pe : r.getAsJsonArray("plans")) {
                JsonObject p = pe.getAsJsonObject();
                double rate = p.get("averageRate").getAsDouble();
                int left = p.get("allotment").getAsInt();
                boolean guarantee = p.get("guarantee").getAsBoolean();
                JsonObject plan = new JsonObject();
                plan.addProperty("hotelNo", str(h, "hotelNo"));
                plan.addProperty("roomNo", str(r, "roomId"));
                plan.addProperty("roomTypeId", str(r, "roomId"));
                plan.addProperty("planId", str(p, "planCode"));
                plan.addProperty("planCode", str(p, "planCode"));
                plan.addProperty("planName", str(p, "planName"));
                plan.addProperty("platform", "P");
                plan.addProperty("bookingRuleIds", str(p, "planCode"));
                plan.addProperty("breakfast", str(p, "breakfast"));
                plan.addProperty("paymentType", "SelfPay");
                plan.addProperty("refundType", guarantee ? "NoChange" : "Free");
                plan.addProperty("refundDesc", guarantee ? "订单确认后不可取消" : "入住前一天18:00前可免费取消");
                plan.addProperty("isGuarantee", guarantee);
                plan.addProperty("guaranteeCost", guarantee ? "FirstNightCost" : "");
                plan.addProperty("averageRate", rate);
                plan.addProperty("totalRate", rate * nights);
                plan.addProperty("currentalloment", left);
                plan.addProperty("status", left > 0);
                JsonArray rates = new JsonArray();
                for (int i = 0; i < nights; i++) {
                    JsonObject n = new JsonObject();
                    n.addProperty("date", in.plusDays(i).toString());
                    n.addProperty("member", rate);
                    n.addProperty("cost", rate);
                    n.addProperty("rateCode", str(p, "planCode"));
                    rates.add(n);
                }
                plan.add("rates", rates);
                plans.add(plan);
                low = Math.min(low, rate);
                anyLeft |= left > 0;
                JsonObject rule = new JsonObject();
                rule.addProperty("typeCode", guarantee ? "Guarantee" : "None");
                rule.addProperty("description", guarantee ? "需信用卡担保首晚房费" : "无需担保");
                rules.add("P_" + str(p, "planCode"), rule);
            }
            room.addProperty("lowAverage", low);
            room.addProperty("outOfStock", !anyLeft);
            room.add("rateplans", plans);
            rooms.add(room);
        }
        JsonObject d = new JsonObject();
        d.add("rooms", rooms);
        d.add("bookingRules", rules);
        return ok(d);
    }

    /** The city's areas, as the hotel list's location filter shows them (one category). */
    private static String hotelLocations(JsonObject req) {
        String city = str(req, "cityid");
        JsonArray positions = new JsonArray();
        for (JsonElement c : data.getAsJsonArray("hotelCities")) {
            if (!city.equals(str(c.getAsJsonObject(), "cityCode"))) continue;
            for (JsonElement l : c.getAsJsonObject().getAsJsonArray("locations")) {
                JsonObject p = new JsonObject();
                p.addProperty("name", str(l.getAsJsonObject(), "nameCn"));
                p.addProperty("id", str(l.getAsJsonObject(), "id"));
                positions.add(p);
            }
        }
        JsonObject area = new JsonObject();
        area.addProperty("name", "商圈");
        area.add("positions", positions);
        JsonArray weizhi = new JsonArray();
        weizhi.add(area);
        JsonObject d = new JsonObject();
        d.add("weizhi", weizhi);
        return ok(d);
    }

    /**
     * The stored hotel orders (not cancelled) of any of the guests whose nights overlap the stay:
     * none answers 200, some answer 601 with them. empids holds the guests' ids (any separators).
     */
    private static String hotelRepeatOrder(JsonObject req) {
        java.util.Set<String> ids = new java.util.HashSet<>(java.util.Arrays.asList(str(req, "empids").split("\\D+")));
        ids.remove("");
        String in = str(req, "checkIn");
        String out = str(req, "checkOut");
        if (nights(in, out) <= 0) return fail(400, "离店日期须晚于入住日期");
        JsonArray similar = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("hotelOrders")) {
            JsonObject o = e.getAsJsonObject();
            if ("已取消".equals(str(o, "statusName"))) continue;
            boolean sameGuest = false;
            for (JsonElement id : o.getAsJsonArray("empids")) sameGuest |= ids.contains(id.getAsString());
            boolean overlaps = str(o, "checkIn").compareTo(out) < 0 && in.compareTo(str(o, "checkOut")) < 0;
            if (sameGuest && overlaps) {
                JsonObject m = new JsonObject();
                for (String k : new String[]{"orderNo", "hotelName", "checkIn", "checkOut", "guests", "statusName"}) m.add(k, o.get(k));
                similar.add(m);
            }
        }
        if (similar.size() == 0) return ok(new JsonArray());
        JsonObject o = new JsonObject();
        o.addProperty("status", 601);
        o.addProperty("msg", "存在相似订单");
        o.add("data", similar);
        return o.toString();
    }
}
