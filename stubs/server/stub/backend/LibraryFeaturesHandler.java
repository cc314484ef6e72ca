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
        api(s, "getNewHotelBookInit", LibraryFeaturesHandler::hotelBookInit);
        api(s, "getNewHotelBookApprovePsgs", LibraryFeaturesHandler::hotelApprovers);
        api(s, "getNewHotelCheckPrice", LibraryFeaturesHandler::hotelCheckPrice);
        api(s, "getNewHotelBookConfirm", LibraryFeaturesHandler::hotelBookConfirm);
        api(s, "getHotelBookCheckCreatePrice", LibraryFeaturesHandler::hotelCheckCreatePrice);
        api(s, "getNewHotelBookCreate", LibraryFeaturesHandler::hotelBookCreate);
        api(s, "getNewHotelCreditcard", LibraryFeaturesHandler::hotelCreditCard);
        api(s, "getHotelOrderPay", LibraryFeaturesHandler::hotelOrderPay);
        api(s, "getNewHotelOrderDetail", LibraryFeaturesHandler::hotelOrderDetail);
        api(s, "getBusinessTravelList", LibraryFeaturesHandler::tripApplications);
        api(s, "getSyncLangchaoAppform", r -> ok(new JsonObject()));
        api(s, "doHotelOrderPay", LibraryFeaturesHandler::hotelCardPay);
    }

    /** Whether the card stand-in takes a card payment or guarantee; unpaid unless a test sets it. */
    public static boolean cardPaid;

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
            // Area ids nest: a city's own id (its first location) holds every area id that begins with it.
            if (!location.isEmpty() && !str(h, "locationId").startsWith(location)) continue;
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

    /** Nights between two days; a day may carry a time (a trip route's stay sends yyyy-MM-dd HH:mm:ss): its day counts. */
    static long nights(String checkIn, String checkOut) {
        try {
            return ChronoUnit.DAYS.between(LocalDate.parse(checkIn.substring(0, 10)), LocalDate.parse(checkOut.substring(0, 10)));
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
            in = LocalDate.parse(str(req, "checkIn").substring(0, 10));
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
                plan.addProperty("platform", platform(guarantee));
                plan.addProperty("bookingRuleIds", str(p, "planCode"));
                plan.addProperty("breakfast", str(p, "breakfast"));
                plan.addProperty("paymentType", "SelfPay");
                plan.addProperty("refundType", guarantee ? "NoChange" : "Free");
                plan.addProperty("refundDesc", guarantee ? "订单确认后不可取消" : "入住前一天18:00前可免费取消");
                plan.addProperty("isGuarantee", guarantee);
                plan.addProperty("guaranteeCost", guarantee ? "FirstNightCost" : "");
                plan.addProperty("instantConfirmation", p.has("instant") && p.get("instant").getAsBoolean());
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
                rules.add(platform(guarantee) + "_" + str(p, "planCode"), rule);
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

    private static JsonObject plan(JsonObject hotel, String planCode) {
        for (JsonElement r : hotel.getAsJsonArray("rooms")) {
            for (JsonElement p : r.getAsJsonObject().getAsJsonArray("plans")) {
                if (str(p.getAsJsonObject(), "planCode").equals(planCode)) {
                    JsonObject out = p.getAsJsonObject().deepCopy();
                    out.add("room", r.getAsJsonObject());
                    return out;
                }
            }
        }
        return null;
    }

    private static JsonArray nightlyRates(String checkIn, long nights, double rate) {
        JsonArray rates = new JsonArray();
        LocalDate in = LocalDate.parse(checkIn.substring(0, 10));
        for (int i = 0; i < nights; i++) {
            JsonObject n = new JsonObject();
            n.addProperty("date", in.plusDays(i).toString());
            n.addProperty("rate", rate);
            rates.add(n);
        }
        return rates;
    }

    /** Plans that need a guarantee come from the supplier ELONG, whose guarantee is paid by credit card. */
    private static String platform(boolean guarantee) {
        return guarantee ? "ELONG" : "P";
    }

    /** Bookings confirmed (getNewHotelBookConfirm) and waiting to be created, by their token. */
    private static final Map<String, JsonObject> pending = new java.util.HashMap<>();
    private static int orderSeq = 1;

    /** The booking terms of the chosen plan for the stay: hotel, room, nightly rates, guarantee rule. */
    private static String hotelBookInit(JsonObject req) {
        JsonObject h = hotel(str(req, "hotelNo"));
        JsonObject p = h == null ? null : plan(h, str(req, "planCode"));
        if (p == null) return fail(404, "房型已售完");
        long nights = nights(str(req, "checkIn"), str(req, "checkOut"));
        if (nights <= 0) return fail(400, "离店日期须晚于入住日期");
        double rate = p.get("averageRate").getAsDouble();
        boolean guarantee = p.get("guarantee").getAsBoolean();
        JsonObject book = new JsonObject();
        book.addProperty("hotelNo", str(h, "hotelNo"));
        book.addProperty("planCode", str(p, "planCode"));
        book.addProperty("planName", str(p, "planName"));
        book.addProperty("platform", platform(guarantee));
        book.addProperty("roomNo", str(p.getAsJsonObject("room"), "roomId"));
        book.addProperty("roomTypeId", str(p.getAsJsonObject("room"), "roomId"));
        book.addProperty("breakfast", str(p, "breakfast"));
        book.addProperty("paymentType", "SelfPay");
        book.addProperty("isGuarantee", guarantee);
        book.addProperty("guaranteeCost", guarantee ? "FirstNightCost" : "");
        book.addProperty("refundType", guarantee ? "NoChange" : "Free");
        book.addProperty("refundRule", guarantee ? "订单确认后不可取消" : "入住前一天18:00前可免费取消");
        book.addProperty("averageDaily", rate);
        book.addProperty("currentalloment", String.valueOf(p.get("allotment").getAsInt()));
        book.addProperty("minAmount", 1);
        book.addProperty("minDays", 1);
        book.addProperty("maxDays", 30);
        book.addProperty("start", 1800);
        book.addProperty("startTime", 1800);
        book.addProperty("endTime", 2359);
        book.addProperty("customerNo", str(req, "customerNo"));
        book.addProperty("customerType", "All");
        book.addProperty("orderSource", "3");
        book.addProperty("requestId", java.util.UUID.randomUUID().toString());
        book.addProperty("signature", "");
        book.add("rates", nightlyRates(str(req, "checkIn"), nights, rate));
        JsonObject room = new JsonObject();
        room.addProperty("rname", str(p.getAsJsonObject("room"), "name"));
        JsonObject rule = new JsonObject();
        rule.addProperty("amount", 1);
        rule.addProperty("tomorrow", true);
        JsonObject d = new JsonObject();
        d.add("detail", new com.google.gson.JsonParser().parse(hotelDetail(req)).getAsJsonObject().get("data"));
        d.add("room", room);
        d.add("bookModel", book);
        d.addProperty("cityLevel", 1);
        d.addProperty("coerceApprove", "0");
        d.add("guranteeRule", guarantee ? rule : null);
        return ok(d);
    }

    /** The approval rule of a booking above the standard (webeiflage 1): one level; none otherwise. */
    private static String hotelApprovers(JsonObject req) {
        JsonArray out = new JsonArray();
        if ("1".equals(str(req, "webeiflage"))) {
            JsonObject approver = new JsonObject();
            approver.addProperty("level", 1);
            JsonArray approvers = new JsonArray();
            approvers.add(approver);
            JsonObject level = new JsonObject();
            level.addProperty("id", 1);
            level.addProperty("name", "部门负责人审批");
            level.add("shenpirens", approvers);
            out.add(level);
        }
        return ok(out);
    }

    /** "OK" while the plan has the rooms and the total is its rate x nights x rooms; else the change. */
    private static String hotelCheckPrice(JsonObject req) {
        JsonObject h = hotel(str(req, "hotelNo"));
        JsonObject p = h == null ? null : plan(h, str(req, "planCode"));
        JsonObject d = new JsonObject();
        if (p == null) return fail(404, "房型已售完");
        int rooms = Integer.parseInt(str(req, "roomCount").isEmpty() ? "1" : str(req, "roomCount"));
        double total = p.get("averageRate").getAsDouble() * nights(str(req, "checkIn"), str(req, "checkOut")) * rooms;
        double asked = str(req, "totalPrice").isEmpty() ? 0 : Double.parseDouble(str(req, "totalPrice"));
        if (p.get("allotment").getAsInt() < rooms) {
            d.addProperty("code", "FULL");
            d.addProperty("msg", "该房型剩余房量不足，请重新选择");
        } else if (Math.abs(total - asked) > 0.01) {
            d.addProperty("code", "PRICE_CHANGED");
            d.addProperty("msg", "房价已变为¥" + total + "，请确认后重新提交");
        } else {
            d.addProperty("code", "OK");
        }
        return ok(d);
    }

    /** Keeps the booking under a new token and answers it signed, with its room. */
    private static String hotelBookConfirm(JsonObject req) {
        JsonObject h = hotel(str(req, "hotelNo"));
        JsonObject p = h == null ? null : plan(h, str(req, "planCode"));
        if (p == null) return fail(404, "房型已售完");
        if (!req.has("customersModel") || req.getAsJsonArray("customersModel").size() == 0) return fail(400, "请选择入住人");
        String token = java.util.UUID.randomUUID().toString();
        JsonObject book = req.deepCopy();
        book.addProperty("signature", "S-" + token.substring(0, 8));
        book.add("approvedReqs", new JsonArray());
        pending.put(token, book);
        JsonObject room = new JsonObject();
        room.addProperty("rname", str(p.getAsJsonObject("room"), "name"));
        JsonObject d = new JsonObject();
        d.add("bookModel", book);
        d.add("room", room);
        d.addProperty("velratro_token", token);
        return ok(d);
    }

    private static JsonObject pendingOf(JsonObject req) {
        return pending.get(str(req, "velratro_token"));
    }

    /** The confirmed booking's total priced again: status 0 when unchanged, -1 with a new signature when not. */
    private static String hotelCheckCreatePrice(JsonObject req) {
        JsonObject book = pendingOf(req);
        if (book == null) return fail(404, "预订信息已失效，请重新预订");
        JsonObject p = plan(hotel(str(book, "hotelNo")), str(book, "planCode"));
        long nights = nights(str(book, "checkIn"), str(book, "checkOut"));
        int rooms = book.has("roomCount") ? book.get("roomCount").getAsInt() : 1;
        double rate = p.get("averageRate").getAsDouble();
        double total = rate * nights * rooms;
        double asked = book.has("totalRate") ? book.get("totalRate").getAsDouble() : total;
        JsonObject d = new JsonObject();
        d.addProperty("status", Math.abs(total - asked) > 0.01 ? -1 : 0);
        d.addProperty("msg", Math.abs(total - asked) > 0.01 ? "价格已变动" : "");
        d.addProperty("totlePrice", total);
        d.add("nightlyRates", nightlyRates(str(book, "checkIn"), nights, rate));
        d.addProperty("refundDesc", str(book, "refundRule"));
        d.addProperty("signature", str(book, "signature"));
        d.addProperty("chaobiao", str(book, "overRate").isEmpty() ? false : Double.parseDouble(str(book, "overRate")) > 0);
        return ok(d);
    }

    /** Creates the order from the confirmed booking; it waits for approval when the booking asked for it. */
    private static String hotelBookCreate(JsonObject req) {
        JsonObject book = pending.remove(str(req, "velratro_token"));
        if (book == null) return fail(404, "预订信息已失效，请重新预订");
        JsonObject h = hotel(str(book, "hotelNo"));
        boolean approve = book.has("isApproved") && book.get("isApproved").getAsBoolean();
        JsonArray empids = new JsonArray();
        StringBuilder guests = new StringBuilder();
        for (JsonElement c : book.getAsJsonArray("customersModel")) {
            JsonObject g = c.getAsJsonObject();
            if (!str(g, "userId").isEmpty()) empids.add(str(g, "userId"));
            guests.append(guests.length() > 0 ? "、" : "").append(str(g, "uname"));
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", String.format("HO%04d", ++orderSeq));
        order.addProperty("hotelNo", str(h, "hotelNo"));
        order.addProperty("hotelName", str(h, "nameCn"));
        order.addProperty("checkIn", str(book, "checkIn"));
        order.addProperty("checkOut", str(book, "checkOut"));
        order.add("empids", empids);
        order.addProperty("guests", guests.toString());
        // A booking guaranteed by card: the card stand-in takes it or not; not taken, the order waits for its guarantee.
        boolean card = req.has("book") && req.getAsJsonObject("book").has("creditCard");
        boolean unpaid = card && !cardPaid;
        order.addProperty("statusName", unpaid ? "待担保" : approve ? "待审批" : "待确认");
        order.addProperty("createTime", System.currentTimeMillis());
        order.addProperty("totalPrice", book.has("totalRate") ? book.get("totalRate").getAsDouble()
                : plan(h, str(book, "planCode")).get("averageRate").getAsDouble() * nights(str(book, "checkIn"), str(book, "checkOut")));
        order.add("book", book);
        data.getAsJsonArray("hotelOrders").add(order);
        JsonObject inner = new JsonObject();
        inner.addProperty("orderNo", str(order, "orderNo"));
        inner.addProperty("enableAppro", approve);
        inner.addProperty("changeRule", str(book, "refundRule"));
        JsonObject d = new JsonObject();
        d.add("data", inner);
        if (unpaid) {
            return fail(201, "订单" + str(order, "orderNo") + "已生成，信用卡担保未成功，请在订单中重新担保");
        }
        return ok(d);
    }

    /** A card passes when its number has 13 to 19 digits and the Luhn check; the CVV is always asked. */
    private static String hotelCreditCard(JsonObject req) {
        String card = str(req, "card").replace(" ", "");
        int sum = 0;
        for (int i = 0; i < card.length(); i++) {
            int digit = card.charAt(card.length() - 1 - i) - '0';
            if (digit < 0 || digit > 9) return fail(400, "卡号有误");
            if (i % 2 == 1) digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            sum += digit;
        }
        JsonObject d = new JsonObject();
        d.addProperty("valid", card.length() >= 13 && card.length() <= 19 && sum % 10 == 0);
        d.addProperty("cvv", true);
        return ok(d);
    }

    /** The stored order's booking with a fresh signature for its card payment. */
    private static String hotelOrderPay(JsonObject req) {
        for (JsonElement e : data.getAsJsonArray("hotelOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "orderNo").equals(str(req, "orderNo"))) {
                JsonObject book = o.has("book") ? o.getAsJsonObject("book").deepCopy() : new JsonObject();
                book.addProperty("signature", "P-" + str(o, "orderNo"));
                JsonObject d = new JsonObject();
                d.add("bookModel", book);
                return ok(d);
            }
        }
        return fail(404, "订单不存在");
    }

    /** A stored order as its detail page shows it: hotel, stay, state, total and guests. */
    private static String hotelOrderDetail(JsonObject req) {
        for (JsonElement e : data.getAsJsonArray("hotelOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (!str(o, "orderNo").equals(str(req, "orderNo"))) continue;
            JsonObject d = new JsonObject();
            for (String k : new String[]{"orderNo", "hotelName", "checkIn", "checkOut", "guests", "createTime"}) d.add(k, o.get(k));
            d.addProperty("orderStatus", str(o, "statusName"));
            d.addProperty("totalPriceTure", o.has("totalPrice") ? o.get("totalPrice").getAsDouble() : 0);
            JsonArray customers = new JsonArray();
            for (String name : str(o, "guests").split("、")) {
                JsonObject c = new JsonObject();
                c.addProperty("uname", name);
                customers.add(c);
            }
            d.add("customers", customers);
            JsonObject root = new JsonObject();
            root.add("orderDetail", d);
            return ok(root);
        }
        return fail(404, "订单不存在");
    }

    /** Pays (guarantees) a stored order by card when the card stand-in takes it; unpaid otherwise. */
    private static String hotelCardPay(JsonObject req) {
        for (JsonElement e : data.getAsJsonArray("hotelOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (!str(o, "orderNo").equals(str(req, "orderNo"))) continue;
            if (!cardPaid || !req.has("creditCard")) return fail(402, "信用卡支付未完成，请稍后再试");
            o.addProperty("statusName", "待确认");
            JsonObject d = new JsonObject();
            d.addProperty("data", str(o, "orderNo"));
            return ok(d);
        }
        return fail(404, "订单不存在");
    }

    /** Whether the application's trip (days at UTC+8) covers {@code day} (yyyy-MM-dd...; another or no value sets no bound). */
    private static boolean covers(JsonObject form, String day) {
        if (!day.matches("\\d{4}-\\d{2}-\\d{2}.*")) return true;
        long at = LocalDate.parse(day.substring(0, 10)).atStartOfDay(java.time.ZoneOffset.ofHours(8)).toInstant().toEpochMilli();
        return form.get("travelstart").getAsLong() <= at && at <= form.get("travelend").getAsLong();
    }

    /** The user's approved trip applications for booking whose trip covers its dates (fromdate, backdate), latest first, one page (pageNum, pagesize). */
    private static String tripApplications(JsonObject req) {
        java.util.List<JsonObject> mine = new java.util.ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("tripApplications")) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "userid").equals(str(req, "userid")) && str(t, "cid").equals(str(req, "cid"))
                    && covers(t, str(req, "fromdate")) && covers(t, str(req, "backdate"))) mine.add(t);
        }
        mine.sort((a, b) -> Long.compare(b.get("travelstart").getAsLong(), a.get("travelstart").getAsLong()));
        int page = str(req, "pageNum").isEmpty() ? 1 : Integer.parseInt(str(req, "pageNum"));
        int size = str(req, "pagesize").isEmpty() ? 10 : Integer.parseInt(str(req, "pagesize"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) list.add(mine.get(i));
        JsonObject d = new JsonObject();
        d.add("list", list);
        return ok(d);
    }
}
