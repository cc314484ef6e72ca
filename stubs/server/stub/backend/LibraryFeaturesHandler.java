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
    }

    /** A path of the library's RetrofitServer: the method's name; the request JSON in its first field. */
    private static void api(StubServer s, String method, Function<JsonObject, String> answer) {
        s.route("/" + method, r -> answer.apply(in(r)));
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
}
