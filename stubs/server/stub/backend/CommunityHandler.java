/*
 * Serves the app's community and company-car calls from one in-memory copy of the seed data, which
 * the handlers read and change in place, so a change made by one call shows in every later answer.
 * Handlers registered through open turn their result into the response text, and those through
 * auth first look up the session that login.do or validateLogin.do stored under a random id. A
 * code must come from sendSMSNew.do before regUserNew.do, resetPswNew.do or validateLogin.do will
 * accept it, and a matching code is removed once used. The one-card pay checks only create an
 * order and hold its change back until yktpay.do pays that order, which then also adds a payment
 * log entry.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Stand-in server paths of the app's community part (see StubServer); seed data in stubs/data/community.json.
 * One path per HttpDataService method (the path part of its SinokjConstants address). The login answers a
 * sessionId that the app sends back as its JSESSIONID cookie; a call that needs a login and comes with an
 * unknown session answers status "sessionTimeOut", one that needs a bound number the user lacks answers
 * status "error". The user's phone inbox for SMS codes: /stub/sms.do?vcTel=...
 */
public class CommunityHandler {
    private static final String P = "/SinoOnlineService/";
    private static final String CAR = "/SinoCar/";
    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    /** The repair kinds by the screens' nId 1-8 (as utils.SinoUtils.PoweTrouble). */
    private static final String[] KINDS = {"", "供水", "供暖", "供电", "燃气", "楼宇", "私人维修", "公共维修", "青年公寓"};
    private static final Map<String, String> ACCOUNTS = Map.of("电话", "tel", "宽带", "bbn", "电视", "dtv");

    private final JsonObject st = StubServer.seed("community.json", JsonObject.class);
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>();
    private final Map<String, JsonObject> orders = new HashMap<>();
    private final Map<String, Runnable> effects = new HashMap<>();
    private final Random random = new Random();
    private int seq = 1000;

    static void register(StubServer s) {
        new CommunityHandler().routes(s);
    }

    private void routes(StubServer s) {
        // ---- account and push ----
        open(s, "login.do", r -> {
            JsonObject u = find("users", "vcUserId", r.param("vcUserId"));
            if (u == null || !str(u, "vcPsw").equals(r.param("vcPsw"))) return o("nRes", 0, "vcRes", "用户名或密码错误", "msg", "用户名或密码错误");
            return session(u);
        });
        open(s, "logout.do", r -> {
            sessions.remove(sessionId(r));
            return ok("退出成功");
        });
        open(s, "update.do", r -> {
            JsonObject v = st.getAsJsonObject("version");
            boolean newer = compareVersion(r.param("vcVersion"), str(v, "vcVersion")) < 0 && !str(v, "link").isEmpty();
            return o("checkResult", String.valueOf(newer), "link", newer ? str(v, "link") : "");
        });
        open(s, "sendSMSNew.do", r -> {
            String tel = r.param("vcTel");
            if (tel == null || !tel.matches("1[3-9]\\d{9}")) return no("手机号码格式不正确");
            if ("2".equals(r.param("nType")) && find("users", "vcUserId", tel) == null) return no("该手机号未注册");
            sms.put(tel, String.format("%06d", random.nextInt(1000000)));
            return ok("验证码已发送");
        });
        s.route("/stub/sms.do", r -> o("vcTel", r.param("vcTel"), "vcCode", sms.get(r.param("vcTel"))).toString());
        open(s, "regUserNew.do", r -> {
            String tel = r.param("vcTel");
            if (find("users", "vcUserId", tel) != null) return no("该手机号已注册");
            if (!code(tel, r.param("vcCode"))) return no("验证码错误");
            if (empty(r.param("vcPsw"))) return no("请输入密码");
            JsonArray push = new JsonArray();
            for (String t : new String[]{"缴费提醒", "停机通知", "社区资讯"}) push.add(o("vcMsgType", t, "vcPermission", "1"));
            st.getAsJsonArray("users").add(o("vcUserId", tel, "vcPsw", r.param("vcPsw"), "vcNickName", "", "nAge", 0, "vcLinkTel", tel,
                    "vcAddr", "", "nCreditPoint", 0, "vcAvatarPath", "未查到相关信息", "binds", new JsonArray(), "push", push));
            return ok("注册成功");
        });
        open(s, "resetPswNew.do", r -> {
            JsonObject u = find("users", "vcUserId", r.param("vcTel"));
            if (u == null) return no("该手机号未注册");
            if (!code(r.param("vcTel"), r.param("vcCode"))) return no("验证码错误");
            if (empty(r.param("vcPsw"))) return no("请输入密码");
            u.addProperty("vcPsw", r.param("vcPsw"));
            return ok("密码重置成功");
        });
        open(s, "validateLogin.do", r -> {
            JsonObject u = find("users", "vcUserId", r.param("vcTel"));
            if (u == null) return no("该手机号未注册");
            if (!code(r.param("vcTel"), r.param("vcCode"))) return no("验证码错误");
            return session(u);
        });
        auth(s, "modiPsw.do", (r, u) -> {
            if (!str(u, "vcPsw").equals(r.param("vcOldPsw"))) return no("原密码错误");
            if (empty(r.param("vcNewPsw"))) return no("请输入新密码");
            u.addProperty("vcPsw", r.param("vcNewPsw"));
            return ok("密码修改成功");
        });
        auth(s, "bindPushInfo.do", (r, u) -> {
            u.addProperty("vcPushId", r.param("vcPushId"));
            return ok("绑定成功");
        });
        auth(s, "joinWYCL.do", (r, u) -> u.has("tmc")
                ? o("nRes", 1, "vcRes", "成功", "returnData", o("status", 200, "data", u.get("tmc").toString()))
                : no("您还没有开通万源差旅"));

        // the convalescence login (new interface service): the user's companies that offer it
        s.route("/getNewLogin", r -> {
            JsonObject u = find("users", "vcUserId", r.param("mobile"));
            if (u == null) return o("status", 300, "msg", "用户不存在").toString();
            return o("status", 200, "msg", "成功", "data", o("comList", u.has("conCompanies") ? u.get("conCompanies") : new JsonArray())).toString();
        });

        // ---- content ----
        open(s, "getLicenceInfo.do", r -> {
            JsonArray a = new JsonArray();
            Calendar c = Calendar.getInstance();
            for (int i = 0; i < 7; i++, c.add(Calendar.DATE, 1)) {
                int d = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
                a.add(o("week", WEEK[d], "status", st.getAsJsonArray("licence").get(d).getAsString()));
            }
            return objs(a);
        });
        open(s, "getNews.do", r -> objs(page(filter(arr("news"), n -> str(n, "vcType").equals(r.param("vcType"))), r.param("nPageNo"), r.param("nCount"))));
        open(s, "getImgs.do", r -> objs(st.getAsJsonObject("imgs").has(r.param("vcType")) ? st.getAsJsonObject("imgs").get(r.param("vcType")) : new JsonArray()));

        // ---- bound numbers ----
        auth(s, "getBindNo.do", (r, u) -> {
            JsonObject out = o("nRes", 1);
            String[][] keys = {{"电话", "telNoList"}, {"宽带", "accNoList"}, {"电视", "dtvNoList"}};
            for (String[] k : keys) {
                JsonArray a = filter(u.getAsJsonArray("binds"), b -> str(b, "vcDetailType").equals(k[0]));
                if (a.size() > 0) out.add(k[1], a);
            }
            return out;
        });
        auth(s, "setBindNo.do", (r, u) -> {
            String[][] keys = {{"电话", "vcTel"}, {"宽带", "vcAccNo"}, {"电视", "vcICNo"}};
            for (String[] k : keys) {
                if (empty(r.param(k[1]))) continue;
                for (JsonObject b : each(u.getAsJsonArray("binds")))
                    if (str(b, "vcDetailType").equals(k[0])) b.addProperty("bValid", str(b, "vcDetailNo").equals(r.param(k[1])));
            }
            return ok("设置成功");
        });
        auth(s, "bindUserInfo.do", (r, u) -> {
            String type = r.param("vcDetailType"), no = r.param("vcDetailNo");
            JsonObject a = ACCOUNTS.containsKey(type) ? find(ACCOUNTS.get(type), "no", no) : null;
            if (a == null) return no("号码不存在");
            if (!type.equals("电视") && !str(a, "psw").equals(r.param("vcPsw"))) return no("密码错误");
            if (find(u.getAsJsonArray("binds"), "vcDetailNo", no) != null) return no("该号码已绑定");
            u.getAsJsonArray("binds").add(o("vcDetailType", type, "vcDetailNo", no, "bValid", bound(u, type) == null));
            return ok("绑定成功");
        });
        auth(s, "unBindUserInfo.do", (r, u) -> {
            List<String> nos = new ArrayList<>();
            for (String k : new String[]{"vcTels", "vcAccNos", "vcICNos"})
                if (!empty(r.param(k))) nos.addAll(Arrays.asList(r.param(k).split(",")));
            JsonArray binds = u.getAsJsonArray("binds");
            int before = binds.size();
            u.add("binds", filter(binds, b -> !nos.contains(str(b, "vcDetailNo"))));
            if (u.getAsJsonArray("binds").size() == before) return no("请选择要解绑的号码");
            for (String type : ACCOUNTS.keySet()) {
                JsonArray left = filter(u.getAsJsonArray("binds"), b -> str(b, "vcDetailType").equals(type));
                if (left.size() > 0 && bound(u, type) == null) left.get(0).getAsJsonObject().addProperty("bValid", true);
            }
            return ok("解绑成功");
        });
        auth(s, "getBindICNo.do", (r, u) -> bound(u, "电视") == null ? no("您还没有绑定电视") : o("nRes", 1, "vcICNo", bound(u, "电视")));
        auth(s, "getBindInfo.do", (r, u) -> withBound(u, r.param("vcType"), a -> objs(o("vcName", str(a, "vcName"),
                "vcAddr", str(u, "vcAddr"), "vcLinkNo", str(u, "vcLinkTel"), "vcBindNo", str(a, "no")))));

        // ---- bills and logs ----
        auth(s, "getInfo.do", (r, u) -> {
            JsonArray a = new JsonArray();
            for (JsonObject b : each(u.getAsJsonArray("binds"))) {
                String type = str(b, "vcDetailType");
                JsonObject acct = find(ACCOUNTS.get(type), "no", str(b, "vcDetailNo"));
                String pkg = type.equals("电话") ? str(acct, "Package") : type.equals("宽带") ? str(style(str(acct, "vcUserStyle")), "vcName") : "数字电视";
                // broadband and TV: the end date in mBalance, the fee (broadband) or the account (TV) in vcMemo
                String end = type.equals("宽带") ? str(acct, "dtAccEnd") : "";
                if (type.equals("电视")) for (JsonObject p : each(acct.getAsJsonArray("programs"))) if (str(p, "dtEnd").compareTo(end) > 0) end = str(p, "dtEnd");
                a.add(o("vcDetailType", type, "vcDetailNO", str(acct, "no"), "Package", pkg,
                        "mBalance", type.equals("电话") ? str(acct, "mBalance") : end.isEmpty() ? "" : end.substring(0, 10),
                        "vcMemo", type.equals("宽带") ? str(style(str(acct, "vcUserStyle")), "mFee") : type.equals("电视") ? str(acct, "no") : "", "vcStbNo", ""));
            }
            return a.size() == 0 ? error("您还没有绑定号码") : o("nRes", 1, "objects", a.toString());
        });
        auth(s, "telFeeBills.do", (r, u) -> withBound(u, "电话", a -> {
            JsonArray items = new JsonArray();
            for (Map.Entry<String, JsonElement> e : a.getAsJsonObject("bills").entrySet()) items.add(o(e.getKey(), e.getValue().getAsString()));
            double calls = 0;
            for (JsonObject c : each(calls(a, r.param("vcPeriod"), false))) calls += Double.parseDouble(str(c, "mTotal"));
            items.add(o("通话费", money(calls)));
            return objs(items);
        }));
        auth(s, "telDetailLog.do", (r, u) -> withBound(u, "电话", a -> objs(details(calls(a, r.param("vcPeriod"), false), r))));
        auth(s, "bbnTicket.do", (r, u) -> withBound(u, "宽带", a -> objs(details(calls(a, r.param("vcPeriod"), true), r))));
        auth(s, "telPayLog.do", (r, u) -> objs(inRange(filter(arr("payLogs"), p -> mine(u, str(p, "vcAccNo"))), "dtPay", r)));
        auth(s, "GetJobList.do", (r, u) -> objs(inRange(filter(arr("jobs"), j -> mine(u, str(j, "vcTel"))
                && str(j, "vcJobKind").equals(r.param("vcJobKind"))), "dtReg", r)));
        auth(s, "GetJobInfo.do", (r, u) -> {
            JsonObject j = find("jobs", "nId", r.param("nId"));
            if (j == null || !mine(u, str(j, "vcTel"))) return o("vcJobNum", "", "data", new JsonArray());
            return o("vcJobNum", "GD" + str(j, "nId"), "vcCurDept", str(j, "vcCurDept"), "vcJobStatus", str(j, "vcJobStatus"),
                    "vcJobType", str(j, "vcJobType"), "data", j.get("logs"));
        });
        open(s, "query114.do", r -> objs(filter(arr("dir114"), d -> !empty(r.param("vcKey"))
                && (str(d, "vcName") + str(d, "vcDept1") + str(d, "vcTel")).contains(r.param("vcKey")))));
        auth(s, "getInvoiceNo.do", (r, u) -> objs(filter(arr("payLogs"), p -> mine(u, str(p, "vcAccNo"))
                && ("2".equals(r.param("nPrinted")) || str(p, "nPrinted").equals(r.param("nPrinted"))))));

        // ---- phone-line jobs ----
        auth(s, "GetTelFunc.do", (r, u) -> withBound(u, "电话", a -> objs(o("vcOldFunc", str(a, "func1") + (empty(str(a, "func2")) ? "" : "，" + str(a, "func2")),
                "vcOldFunc1", str(a, "func1"), "vcOldFunc2", str(a, "func2"),
                "vcAllFunc1", str(st.getAsJsonObject("telFuncs"), "vcAllFunc1"), "vcAllFunc2", str(st.getAsJsonObject("telFuncs"), "vcAllFunc2")))));
        auth(s, "VerifyTelJob.do", (r, u) -> withBound(u, "电话", a -> objs(verifyTelJob(a, r.param("vcJobType")))));
        auth(s, "SaveTelFunc.do", (r, u) -> withBound(u, "电话", a -> {
            List<String> f = Arrays.asList(r.param("vcNewFunc").split(","));
            JsonObject all = st.getAsJsonObject("telFuncs");
            if (!Arrays.asList(str(all, "vcAllFunc1").split(",")).contains(f.get(0))
                    || !Arrays.asList(str(all, "vcAllFunc2").split(",")).containsAll(f.subList(1, f.size())))
                return objs(o("nRes", -1, "vcRes", "功能不存在"));
            a.addProperty("func1", f.get(0));
            a.addProperty("func2", String.join(",", f.subList(1, f.size())));
            return objs(job("电话业务", "修改功能", a, u));
        }));
        auth(s, "GetTelFreshFunc.do", (r, u) -> withBound(u, "电话", a -> objs(o("nStatus", a.get("nStatus").getAsInt(), "vcTel", str(a, "no")))));
        auth(s, "SaveTelFreshFunc.do", (r, u) -> withBound(u, "电话", a -> {
            a.addProperty("nStatus", Integer.parseInt(r.param("nStatus")));
            return objs(job("电话业务", "1".equals(r.param("nStatus")) ? "开通来电显示" : "取消来电显示", a, u));
        }));
        auth(s, "GetTelStop.do", (r, u) -> withBound(u, "电话", a -> objs(o("vcTel", str(a, "no"), "vcStatus", str(a, "vcStatus")))));
        auth(s, "SaveTelStatus.do", (r, u) -> withBound(u, "电话", a -> {
            JsonObject v = verifyTelJob(a, r.param("vcStatus"));
            if (v.get("nRes").getAsInt() != 1) return objs(v);
            a.addProperty("vcStatus", "正常");
            return objs(job("电话业务", r.param("vcStatus"), a, u));
        }));
        open(s, "getSmDict.do", r -> objs(st.getAsJsonObject("smDict").has(r.param("vcType")) ? st.getAsJsonObject("smDict").get(r.param("vcType")) : new JsonArray()));
        auth(s, "faultReg.do", (r, u) -> {
            if (empty(r.param("vcContent"))) return no("请填写内容");
            String type = r.param("vcType");
            JsonObject a = o("no", empty(r.param("vcNum")) ? str(u, "vcLinkTel") : r.param("vcNum"), "vcName", r.param("vcLinkMan"), "vcAddr", r.param("vcAddr"));
            job(type.endsWith("故障") ? "故障业务" : "其他业务", type + (empty(r.param("vcFaultType")) ? "" : "：" + r.param("vcFaultType")), a, u);
            return ok("提交成功");
        });

        // ---- broadband ----
        auth(s, "queryBBNInfo.do", (r, u) -> withBound(u, "宽带", a -> {
            JsonArray one = new JsonArray();
            one.add(o("vcName", str(a, "vcName"), "vcUserId", str(a, "no"), "vcUserStyle", str(a, "vcUserStyle"), "vcNo", str(a, "vcUserStyle"),
                    "vcUserStyleName", str(style(str(a, "vcUserStyle")), "vcName"), "vcUserStatus", str(a, "vcUserStatus"),
                    "dtAccEnd", str(a, "dtAccEnd"), "vcChargeStyle", str(a, "vcChargeStyle"), "bSelfStop", a.get("bSelfStop").getAsBoolean()));
            return objs(one);
        }));
        open(s, "querybbnuserstyle.do", r -> objs(arr("styles")));
        auth(s, "verifyBBNPsw.do", (r, u) -> withBound(u, "宽带", a -> {
            if (empty(r.param("vcOldPsw")) && empty(r.param("vcNewPsw"))) {
                a.addProperty("psw", "888888");
                job("宽带业务", "重置密码", a, u);
                return ok("密码已重置为888888");
            }
            if (!str(a, "psw").equals(r.param("vcOldPsw"))) return no("原密码错误");
            if (empty(r.param("vcNewPsw"))) return no("请输入新密码");
            a.addProperty("psw", r.param("vcNewPsw"));
            job("宽带业务", "修改密码", a, u);
            return ok("密码修改成功");
        }));
        auth(s, "BBNLock.do", (r, u) -> withBound(u, "宽带", a -> {
            boolean lock = "锁定".equals(r.param("vcJobType"));
            if (a.get("bSelfStop").getAsBoolean() == lock) return no("宽带已是" + r.param("vcJobType") + "状态");
            a.addProperty("bSelfStop", lock);
            job("宽带业务", "家长控制" + r.param("vcJobType"), a, u);
            return ok(r.param("vcJobType") + "成功");
        }));
        auth(s, "verifyBBNDelay.do", (r, u) -> withBound(u, "宽带", a -> a.get("bDelayed").getAsBoolean()
                ? no("本期已申请过延期") : o("nRes", 1, "vcRes", "可延期7天", "nDays", "7")));
        auth(s, "BBNDelay.do", (r, u) -> withBound(u, "宽带", a -> {
            if (a.get("bDelayed").getAsBoolean()) return no("本期已申请过延期");
            a.addProperty("dtAccEnd", add(str(a, "dtAccEnd"), Calendar.DATE, Integer.parseInt(r.param("nDays"))));
            a.addProperty("bDelayed", true);
            a.addProperty("vcUserStatus", "正常开通");
            job("宽带业务", "宽带延期", a, u);
            return ok("延期成功，到期日期为" + str(a, "dtAccEnd").substring(0, 10));
        }));
        auth(s, "getBBNJobFee.do", (r, u) -> withBound(u, "宽带", a -> bbnJob(a, r)));
        auth(s, "bbnJobPayCheck.do", (r, u) -> withBound(u, "宽带", a -> {
            JsonObject fee = bbnJob(a, r);
            if (fee.get("nRes").getAsInt() != 1) return objs(fee);
            return objs(order(r.param("vcJobType"), str(fee, "mRealFee"), a, () -> {
                a.addProperty("vcUserStyle", r.param("vcUserStyle"));
                a.addProperty("dtAccEnd", str(fee, "dtAccEnd"));
                a.addProperty("vcUserStatus", "正常开通");
                job("宽带业务", r.param("vcJobType"), a, u);
            }));
        }));
        auth(s, "bbnJobAliPayCheck.do", (r, u) -> withBound(u, "宽带", a -> {
            JsonObject fee = bbnJob(a, r);
            return fee.get("nRes").getAsInt() != 1 ? fee : aliPay(r.param("vcJobType"), str(fee, "mRealFee"));
        }));

        // ---- payments ----
        open(s, "getTelPayInfo.do", r -> payInfo("tel", r.param("vcTel"), a -> o("mBalance", str(a, "mBalance"), "mFee", str(a, "mFee"))));
        open(s, "getBBNPayInfo.do", r -> payInfo("bbn", r.param("vcAccNo"), a -> o("mBalance", "0.00", "mFee", str(style(str(a, "vcUserStyle")), "mFee"),
                "vcUserStyleName", str(style(str(a, "vcUserStyle")), "vcName"), "vcUserStyleNo", str(a, "vcUserStyle"), "dtAccEnd", str(a, "dtAccEnd"))));
        open(s, "queryDTVInfo.do", r -> payInfo("dtv", r.param("vcICNo"), a -> o("mBalance", str(a, "mBalance"), "vcICNo", str(a, "no"))));
        open(s, "bbnVerifyBBNJob.do", r -> {
            JsonObject a = find("bbn", "no", r.param("vcAccNo")), style = style(r.param("vcUserStyleNo"));
            if (a == null || style == null) return o("nRes", -1, "vcRes", "宽带账号不存在");
            return o("nRes", 1, "mFee", str(style, "mFee"), "dtAccEnd", renew(str(a, "dtAccEnd"), style.get("nMonthLen").getAsInt()));
        });
        open(s, "getDiscountPolicy.do", r -> st.getAsJsonObject("discounts").has(r.param("vcPayType"))
                ? ok(str(st.getAsJsonObject("discounts").getAsJsonObject(r.param("vcPayType")), "vcRes")) : no("暂无优惠活动"));
        open(s, "getDiscountMoney.do", r -> o("nRes", 1, "mRealPay", money(Double.parseDouble(r.param("mFee")) * rate(r.param("vcPayType")))));
        open(s, "telPayCheck.do", r -> objs(telPay(r, false)));
        open(s, "telAliPayCheck.do", r -> telPay(r, true));
        open(s, "bbnPayCheck.do", r -> objs(bbnPay(r, false)));
        open(s, "bbnAliPayCheck.do", r -> bbnPay(r, true));
        open(s, "dtvPayCheck.do", r -> objs(dtvPay(r, false)));
        open(s, "dtvAliPayCheck.do", r -> objs(dtvPay(r, true)));
        open(s, "checkReturnInfo.do", r -> no("未查询到支付结果"));
        open(s, "yktpay.do", r -> {
            JsonObject ord = orders.get(r.param("out_trade_no"));
            if (ord == null || !str(ord, "sign").equals(r.param("sign"))) return no("订单无效");
            if (ord.get("paid").getAsBoolean()) return no("订单已支付");
            JsonObject card = find("cards", "no", r.param("vcCardNo"));
            if (card == null || !str(card, "psw").equals(r.param("vcCardPsw"))) return no("一卡通卡号或密码错误");
            double fee = Double.parseDouble(str(ord, "total_fee"));
            if (card.get("balance").getAsDouble() < fee) return no("一卡通余额不足");
            card.addProperty("balance", card.get("balance").getAsDouble() - fee);
            ord.addProperty("paid", true);
            effects.get(str(ord, "out_trade_no")).run();
            return ok("支付成功");
        });

        // ---- TV ----
        open(s, "getDTVAuth.do", r -> {
            JsonObject a = find("dtv", "no", r.param("vcICNo"));
            JsonArray out = new JsonArray();
            if (a != null) for (JsonObject p : each(a.getAsJsonArray("programs"))) {
                JsonObject pkg = find("packages", "vcProgramId", str(p, "vcProgramId"));
                out.add(o("vcProgramId", str(p, "vcProgramId"), "vcProgramName", str(pkg, "vcProgramName"), "mFee", pkg.get("mFee"), "dtEnd", str(p, "dtEnd"), "vcICNo", str(a, "no")));
            }
            return objs(out);
        });
        open(s, "getDTVProgramPkg.do", r -> {
            JsonObject a = find("dtv", "no", r.param("vcICNo"));
            return objs(filter(arr("packages"), p -> !"disney".equals(str(p, "vcProgramId"))
                    && (a == null || find(a.getAsJsonArray("programs"), "vcProgramId", str(p, "vcProgramId")) == null)));
        });
        open(s, "getDTVDisneyPrice.do", r -> objs(st.get("disney")));
        open(s, "disneyPayCheck.do", r -> disneyPay(r, false));
        open(s, "disneyAliPayCheck.do", r -> disneyPay(r, true));
        open(s, "dtvProgramInfo.do", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : each(arr("packages")))
                out.add(o("nID", out.size() + 1, "vcProgramID", str(p, "vcProgramId"), "vcProgramName", str(p, "vcProgramName"), "vcMemo1", money(p.get("mFee").getAsDouble()) + "元/月"));
            return objs(out);
        });

        // ---- carpool and housekeeping ----
        open(s, "getCarOwnerInfo.do", r -> objs(page(filter(arr("owners"), x -> x.get("bValid").getAsBoolean()), r.param("nPageNo"), r.param("nCount"))));
        open(s, "getCarLineInfo.do", r -> objs(page(filter(arr("乘客".equals(r.param("vcType")) ? "owners" : "passengers"), x -> x.get("bValid").getAsBoolean()
                && str(x, "vcStartPoint").contains(nz(r.param("vcStartPoint"))) && str(x, "vcEndPoint").contains(nz(r.param("vcEndPoint")))
                && str(x, "dtStartTime").startsWith(nz(r.param("dtBegin"))) && inTimeType(str(x, "dtStartTime"), r.param("dtType"))), r.param("nPageNo"), r.param("nCount"))));
        open(s, "getTimeType.do", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement t : arr("timeTypes")) out.add(o("dtType", t.getAsString()));
            return objs(out);
        });
        auth(s, "addCarOwnerInfo.do", (r, u) -> ride(r, u, "owners", "nRouteID", null));
        auth(s, "addPassengerDemand.do", (r, u) -> ride(r, u, "passengers", "nDemandID", null));
        auth(s, "editCarOwnerInfo.do", (r, u) -> ride(r, u, "owners", "nRouteID", r.param("nRouteID")));
        auth(s, "editPassengerInfo.do", (r, u) -> ride(r, u, "passengers", "nDemandID", r.param("nDemandID")));
        auth(s, "getMyInfo.do", (r, u) -> {
            boolean valid = "1".equals(r.param("bValid"));
            String type = r.param("vcType");
            JsonArray a = type.equals("车主信息") ? filter(arr("owners"), x -> str(x, "vcUserId").equals(str(u, "vcUserId")) && x.get("bValid").getAsBoolean() == valid)
                    : type.equals("乘客信息") ? filter(arr("passengers"), x -> str(x, "vcUserId").equals(str(u, "vcUserId")) && x.get("bValid").getAsBoolean() == valid)
                    : filter(arr("houseKeeping"), x -> str(x, "userId").equals(str(u, "vcUserId")) && str(x, "vcDCClass").equals(type) && x.get("bValid").getAsBoolean() == valid);
            return a.size() == 0 ? o("nRes", 1, "objects", "暂无信息") : objs(a);
        });
        auth(s, "editMyInfoStatus.do", (r, u) -> {
            String type = r.param("vcType");
            JsonObject x = type.equals("车主信息") ? find("owners", "nRouteID", r.param("nId"))
                    : type.equals("乘客信息") ? find("passengers", "nDemandID", r.param("nId")) : find("houseKeeping", "nId", r.param("nId"));
            if (x == null || !(str(x, "vcUserId") + str(x, "userId")).equals(str(u, "vcUserId"))) return no("信息不存在");
            x.addProperty("bValid", "1".equals(r.param("bValid")));
            return ok("修改成功");
        });
        open(s, "getHouseKeeping.do", r -> {
            JsonArray a = page(filter(arr("houseKeeping"), x -> x.get("bValid").getAsBoolean() && str(x, "vcDCClass").equals(r.param("vcType"))), r.param("nPageNo"), r.param("nCount"));
            return a.size() == 0 && "1".equals(r.param("nPageNo")) ? o("nRes", 1, "objects", "暂无信息") : objs(a);
        });
        open(s, "getServeList.do", r -> {
            JsonArray out = new JsonArray();
            JsonObject all = st.getAsJsonObject("serveList");
            if (all.has(r.param("vcType"))) for (JsonElement t : all.getAsJsonArray(r.param("vcType"))) out.add(o("vcName", t.getAsString()));
            return objs(out);
        });
        auth(s, "addHouseKeeping.do", (r, u) -> {
            if (empty(r.param("vcType")) || empty(r.param("vcTelNo"))) return no("请填写服务类型和联系电话");
            JsonObject x = o("nId", ++seq, "userId", str(u, "vcUserId"), "vcDCClass", r.param("vcHouseKeepingType"), "dtRegist", now(), "bValid", true);
            arr("houseKeeping").add(houseKeeping(x, r));
            return ok("发布成功");
        });
        auth(s, "editHouseKeeping.do", (r, u) -> {
            JsonObject x = find("houseKeeping", "nId", r.param("nId"));
            if (x == null || !str(x, "userId").equals(str(u, "vcUserId"))) return o("nRes", 0, "objects", "信息不存在");
            houseKeeping(x, r);
            return o("nRes", 1, "objects", "修改成功");
        });

        // ---- convenience ----
        open(s, "getCommonTel.do", r -> objs(filter(arr("commonTels"), t -> str(t, "vcClass").equals(r.param("vcTitle")))));
        open(s, "getCommonTelByKey.do", r -> objs(filter(arr("commonTels"), t -> !empty(r.param("vcKey"))
                && (str(t, "vcName") + str(t, "vcTel") + str(t, "vcClass")).contains(r.param("vcKey")))));
        open(s, "getJoke.do", r -> o("showapi_res_code", 0, "showapi_res_body", o("allNum", arr("jokes").size(), "contentlist", page(arr("jokes"), r.param("nPage"), "20"))));
        open(s, "getDeliveryCompany.do", r -> objs(arr("deliveryCompanies")));
        open(s, "getDelivery.do", r -> {
            for (JsonObject p : each(arr("parcels")))
                if (str(p, "order").equals(r.param("vcOrderNo")) && str(p, "company").equals(r.param("vcCompanyNo")))
                    return o("status", p.get("status"), "updateTime", str(p, "updateTime"), "data", p.get("data"));
            return o("status", 0, "updateTime", "", "data", new JsonArray());
        });
        open(s, "getWeatherInfo.do", r -> {
            JsonObject w = st.getAsJsonObject("weather"), city = city(r.param("lng"), r.param("lat"));
            if (city == null) return o("showapi_res_code", -1, "showapi_res_error", "无法确定您的位置");
            JsonObject body = o("cityInfo", o("c3", str(city, "c3"), "c5", str(city, "c5")));
            JsonArray days = w.getAsJsonArray("days");
            Calendar c = Calendar.getInstance();
            for (int i = 1; i <= 7; i++, c.add(Calendar.DATE, 1)) {
                JsonObject d = days.get(c.get(Calendar.DAY_OF_YEAR) % days.size()).getAsJsonObject().deepCopy();
                d.addProperty("day", new SimpleDateFormat("yyyyMMdd").format(c.getTime()));
                body.add("f" + i, d);
            }
            JsonObject now = w.getAsJsonObject("now").deepCopy(), today = body.getAsJsonObject("f1");
            now.addProperty("temperature", str(today, "day_air_temperature"));
            now.addProperty("weather", str(today, "day_weather"));
            body.add("now", now);
            return o("showapi_res_code", 0, "showapi_res_error", "", "showapi_res_body", body);
        });
        s.route("/geocoder", r -> {
            String[] ll = nz(r.param("location")).split(",");
            JsonObject city = ll.length == 2 ? city(ll[1], ll[0]) : null;
            return (city == null ? o("status", 1) : o("status", 0, "result", o("formatted_address", str(city, "address")))).toString();
        });

        // ---- children ----
        open(s, "getDiet.do", r -> {
            Calendar c = Calendar.getInstance();
            try {
                c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(r.param("dtSupply")));
            } catch (ParseException | NullPointerException e) {
                return o("nId", 0);
            }
            int dow = c.get(Calendar.DAY_OF_WEEK);
            if (dow == Calendar.SATURDAY || dow == Calendar.SUNDAY) return o("nId", 0, "dtSupply", r.param("dtSupply") + " 00:00:00");
            JsonObject d = arr("diet").get(c.get(Calendar.DAY_OF_YEAR) % arr("diet").size()).getAsJsonObject().deepCopy();
            d.addProperty("dtSupply", r.param("dtSupply") + " 00:00:00");
            return d;
        });
        open(s, "getKindInfo.do", r -> objs(filter(arr("kind"), k -> str(k, "nPid").equals(r.param("nId")))));

        // ---- repairs ----
        auth(s, "getPower_UserInfo.do", (r, u) -> objs(o("vcAddr", str(u, "vcAddr"), "vcLinkMan", str(u, "vcNickName"), "vcLinkTel", str(u, "vcLinkTel"))));
        open(s, "getPower_FaultType.do", r -> {
            String id = r.param("nId");
            switch (nz(r.param("vcLevel"))) {
                case "jobtype": return objs(filter(arr("jobTypes"), t -> str(t, "nKind").equals(id)));
                case "failuretype": return objs(filter(arr("faultTypes"), t -> str(t, "nJobTypeId").equals(id)));
                case "faultprompt": return objs(filter(arr("faultPrompts"), t -> str(t, "nFaultTypeId").equals(id)));
                default: return objs(new JsonArray());
            }
        });
        auth(s, "power_FaultReg.do", (r, u) -> {
            int kind = Integer.parseInt(nz(r.param("nId")).isEmpty() ? "0" : r.param("nId"));
            if (kind < 1 || kind >= KINDS.length || empty(r.param("vcJobType")) || empty(r.param("vcLinkTel"))) return o("result", "uploadFail");
            int photos = 0;
            while (r.param("file" + photos) != null) photos++;
            arr("faults").add(o("nId", ++seq, "vcUserId", str(u, "vcUserId"), "vcJobKind", KINDS[kind], "vcJobType", r.param("vcJobType"),
                    "vcFailureType", r.param("vcFaultType"), "vcAddr", r.param("vcAddr"), "vcLinkMan", r.param("vcLinkMan"), "vcLinkTel", r.param("vcLinkTel"),
                    "vcJobMemo", r.param("vcJobMemo"), "vcJobStatus", "待处理", "dtReg", now(), "nSurvey", 0, "nPhotos", photos));
            return o("result", "uploadSuccess");
        });
        auth(s, "getPower_Fault.do", (r, u) -> objs(filter(arr("faults"), f -> str(f, "vcUserId").equals(str(u, "vcUserId"))
                && str(f, "vcJobKind").equals(r.param("vcJobKind")) && "已完工".equals(str(f, "vcJobStatus")) == "1".equals(r.param("nState")))));
        auth(s, "delPower_Fault.do", (r, u) -> {
            JsonObject f = find("faults", "nId", r.param("nId"));
            if (f == null || !str(f, "vcUserId").equals(str(u, "vcUserId"))) return objs(no("记录不存在"));
            arr("faults").remove(f);
            return objs(ok("删除成功"));
        });
        auth(s, "power_Survey.do", (r, u) -> {
            JsonObject f = find("faults", "nId", r.param("nId"));
            if (f == null || !str(f, "vcUserId").equals(str(u, "vcUserId"))) return objs(no("记录不存在"));
            if (!"已完工".equals(str(f, "vcJobStatus"))) return objs(no("维修完成后才能评价"));
            if (f.get("nSurvey").getAsInt() > 0) return objs(no("您已评价过"));
            int stars = Integer.parseInt(r.param("nSurvey"));
            if (stars < 1 || stars > 5) return objs(no("请选择评分"));
            f.addProperty("nSurvey", stars);
            f.addProperty("vcSurvey", r.param("vcSurvey"));
            return objs(ok("评价成功"));
        });

        // ---- me ----
        auth(s, "getPushPermission.do", (r, u) -> objs(u.get("push")));
        auth(s, "setPushPermission.do", (r, u) -> {
            String[] v = nz(r.param("vcPermissions")).split(",");
            JsonArray push = u.getAsJsonArray("push");
            if (v.length != push.size()) return no("设置有误");
            for (int i = 0; i < v.length; i++) push.get(i).getAsJsonObject().addProperty("vcPermission", "1".equals(v[i]) ? "1" : "0");
            return ok("设置成功");
        });
        auth(s, "getSignInStates.do", (r, u) -> o("nRes", 1, "nCreditPoint", u.get("nCreditPoint"), "bState", !today().equals(str(u, "dtSignIn"))));
        auth(s, "signIn.do", (r, u) -> {
            if (today().equals(str(u, "dtSignIn"))) return no("今天已经签到过了");
            u.addProperty("dtSignIn", today());
            u.addProperty("nCreditPoint", u.get("nCreditPoint").getAsInt() + 5);
            return o("nRes", 1, "nCreditPoint", u.get("nCreditPoint"), "vcRes", "签到成功，积分+5");
        });
        auth(s, "queryMyInfo.do", (r, u) -> objs(o("nAge", u.get("nAge"), "vcLinkTel", str(u, "vcLinkTel"), "vcNickName", str(u, "vcNickName"), "vcAvatarPath", str(u, "vcAvatarPath"))));
        auth(s, "uploadMyInfo.do", (r, u) -> {
            if (!empty(r.param("vcLinkTel")) && !r.param("vcLinkTel").matches("1[3-9]\\d{9}")) return o("result", "uploadFail");
            for (String k : new String[]{"vcLinkTel", "vcNickName"}) if (r.param(k) != null) u.addProperty(k, r.param(k));
            if (r.param("nAge") != null) u.addProperty("nAge", Integer.parseInt(r.param("nAge")));
            if (r.param("file0") != null) u.addProperty("vcAvatarPath", "avatar/" + str(u, "vcUserId") + "/" + r.param("fileName0"));
            return o("result", "uploadSuccess");
        });

        // ---- company cars ----
        s.route(CAR + "app_carUtil/checkUser.do", r -> {
            JsonObject cu = find("carUsers", "vcUserId", r.param("vcUserId"));
            if (cu == null) return o("nRes", 0, "msg", "您没有用车权限").toString();
            JsonObject car = st.getAsJsonObject("car");
            JsonObject obj = o("beginTime", str(car, "beginTime"), "endTime", str(car, "endTime"), "carType_bz", car.get("carType_bz"),
                    "carType_sh", car.get("carType_sh"), "refuse", car.get("refuse"));
            for (String belong : new String[]{"bz", "sh"}) {
                JsonArray nums = new JsonArray();
                for (Map.Entry<String, JsonElement> e : car.getAsJsonObject("counts_" + belong).entrySet())
                    nums.add(o("vcCarType", e.getKey(), "nCount", e.getValue(), "used", filter(arr("applies"), a -> str(a, "vcCarType").equals(e.getKey())
                            && str(a, "vcCarBelong").equals(belong.equals("bz") ? "保障用车" : "社会化用车") && a.get("nStatus").getAsInt() <= 1 && str(a, "dtBeginTime").startsWith(today())).size()));
                obj.add("carNum_" + belong, nums);
            }
            return o("nRes", 1, "boss", cu.get("boss"), "objects", obj).toString();
        });
        s.route(CAR + "app_carApply/apply.do", r -> {
            JsonObject cu = find("carUsers", "vcUserId", r.param("vcApplyUserId"));
            if (cu == null) return o("nRes", 0, "msg", "您没有用车权限").toString();
            if (empty(r.param("vcCarType")) || empty(r.param("dtBeginTime")) || empty(r.param("vcBeginAddress")) || empty(r.param("vcEndAddress")))
                return o("nRes", 0, "msg", "请填写完整的用车信息").toString();
            JsonObject a = o("vcId", "YC" + (++seq), "nStatus", 0, "dtApplyTime", now());
            for (String k : new String[]{"vcApplyUserId", "nSeatNum", "vcCarType", "dtBeginTime", "dtEndTime", "vcBeginAddress", "vcEndAddress",
                    "vcReason", "vcCarBelong", "vcMemo", "nGoBack"}) a.addProperty(k, r.param(k));
            a.addProperty("vcApplyUserName", str(find("users", "vcUserId", r.param("vcApplyUserId")), "vcNickName"));
            arr("applies").add(a);
            return o("nRes", 1, "msg", "申请已提交，请等待审核").toString();
        });
        s.route(CAR + "app_carApply/getApplyList.do", r -> {
            JsonArray mine = filter(arr("applies"), a -> str(a, "vcApplyUserId").equals(r.param("vcApplyUserId")));
            JsonArray newest = new JsonArray();
            for (int i = mine.size() - 1; i >= 0; i--) newest.add(mine.get(i));
            return o("nRes", 1, "objects", page(newest, r.param("nPage"), r.param("nSize"))).toString();
        });
        s.route(CAR + "app_carApply/cancelApply.do", r -> {
            JsonObject a = find("applies", "vcId", r.param("vcId"));
            if (a == null || a.get("nStatus").getAsInt() > 1) return o("nRes", 0, "msg", "该申请不能取消").toString();
            a.addProperty("nStatus", 4);
            return o("nRes", 1, "msg", "取消成功").toString();
        });
    }

    // ---- the community's rules ----

    private JsonObject verifyTelJob(JsonObject a, String type) {
        if (type.contains("复机") && "正常".equals(str(a, "vcStatus"))) return o("nRes", -1, "vcRes", "您的电话状态正常，无需复机");
        if (type.contains("复机") && Double.parseDouble(str(a, "mBalance")) < 0) return o("nRes", -1, "vcRes", "您的电话已欠费，请先缴费");
        if (type.equals("开通来电显示") && a.get("nStatus").getAsInt() == 1) return o("nRes", -1, "vcRes", "您已开通来电显示");
        return o("nRes", 1, "vcRes", "可以办理");
    }

    /** A broadband job's fee and new end date: 复机 or 宽带改资费 with the style and when it starts (0 this month, 2 next). */
    private JsonObject bbnJob(JsonObject a, StubServer.Request r) {
        JsonObject style = style(r.param("vcUserStyle"));
        if (style == null) return no("请选择资费类型");
        if ("复机".equals(r.param("vcJobType")) && "正常开通".equals(str(a, "vcUserStatus"))) return no("您的宽带状态正常，无需复机");
        int months = style.get("nMonthLen").getAsInt();
        String next = add(today().substring(0, 8) + "01 00:00:00", Calendar.MONTH, 1), old = str(a, "dtAccEnd");
        String end = "2".equals(r.param("nUpdateStyle")) ? add(old.compareTo(next) > 0 ? old : next, Calendar.MONTH, months) : add(today() + " 00:00:00", Calendar.MONTH, months);
        double fee = Double.parseDouble(str(style, "mFee"));
        return o("nRes", 1, "vcRes", "", "dtAccEnd", end, "mFee", money(fee), "mRealFee", money(fee * rate("宽带缴费")));
    }

    private JsonObject payInfo(String list, String no, Function<JsonObject, JsonObject> more) {
        JsonObject a = find(list, "no", no);
        if (a == null) return objs(o("nRes", -1, "vcRes", "号码不存在"));
        JsonObject out = more.apply(a);
        for (String k : new String[]{"vcName", "vcChargeStyle"}) out.addProperty(k, str(a, k));
        out.addProperty("nRes", 1);
        out.addProperty("vcAccNo", no);
        return objs(out);
    }

    private JsonObject telPay(StubServer.Request r, boolean ali) {
        JsonObject a = find("tel", "no", r.param("vcTel"));
        double fee = parse(r.param("mFee"));
        if (a == null || fee <= 0) return o("nRes", -1, "vcRes", a == null ? "号码不存在" : "请输入正确的金额");
        String real = money(fee * rate("固话缴费"));
        if (ali) return aliPay("固话缴费", real);
        return order("固话缴费", real, a, () -> a.addProperty("mBalance", money(Double.parseDouble(str(a, "mBalance")) + fee)));
    }

    private JsonObject bbnPay(StubServer.Request r, boolean ali) {
        JsonObject a = find("bbn", "no", r.param("vcAccNo")), style = style(r.param("vcUserStyleNo"));
        if (a == null || style == null) return o("nRes", -1, "vcRes", "宽带账号不存在");
        String real = money(Double.parseDouble(str(style, "mFee")) * rate("宽带缴费"));
        if (ali) return aliPay("宽带缴费", real);
        return order("宽带缴费", real, a, () -> {
            a.addProperty("dtAccEnd", renew(str(a, "dtAccEnd"), style.get("nMonthLen").getAsInt()));
            a.addProperty("vcUserStyle", r.param("vcUserStyleNo"));
            a.addProperty("vcUserStatus", "正常开通");
            a.addProperty("bDelayed", false);
        });
    }

    private JsonObject dtvPay(StubServer.Request r, boolean ali) {
        JsonObject a = find("dtv", "no", r.param("vcICNo")), pkg = find("packages", "vcProgramId", r.param("vcProgramId"));
        int months = (int) parse(r.param("nMonth"));
        if (a == null || pkg == null || months <= 0) return o("nRes", -1, "vcRes", a == null ? "智能卡号不存在" : "请选择节目和月数");
        String subject = "电视" + nz(r.param("vcBizType")), real = money(pkg.get("mFee").getAsDouble() * months * rate(subject));
        if (ali) return aliPay(subject, real);
        return order(subject, real, a, () -> program(a, str(pkg, "vcProgramId"), months));
    }

    private JsonObject disneyPay(StubServer.Request r, boolean ali) {
        JsonObject a = find("dtv", "no", r.param("vcICNo"));
        if (a == null) return no("智能卡号不存在");
        if (find(a.getAsJsonArray("programs"), "vcProgramId", "disney") != null) return ok("您已订购迪士尼频道");
        String fee = money(st.getAsJsonObject("disney").get("mPrice").getAsDouble());
        JsonObject out = ali ? aliPay("迪士尼频道", fee) : order("迪士尼频道", fee, a, () -> program(a, "disney", 12));
        out.addProperty("nRes", 2);
        return out;
    }

    private void program(JsonObject a, String id, int months) {
        JsonObject p = find(a.getAsJsonArray("programs"), "vcProgramId", id);
        if (p == null) a.getAsJsonArray("programs").add(p = o("vcProgramId", id, "dtEnd", today() + " 00:00:00"));
        p.addProperty("dtEnd", renew(str(p, "dtEnd"), months));
    }

    /** A one-card payment order: yktpay pays it, then runs the effect and logs the payment. */
    private JsonObject order(String subject, String fee, JsonObject acct, Runnable effect) {
        String id = "YKT" + (++seq);
        JsonObject ord = o("nRes", 1, "vcRes", "请使用一卡通支付", "out_trade_no", id, "subject", subject, "body", subject + "：" + str(acct, "no"),
                "total_fee", fee, "tradeTime", now(), "sign_type", "MD5", "_input_charset", "utf-8",
                "sign", Integer.toHexString((id + fee).hashCode()), "paid", false);
        orders.put(id, ord);
        effects.put(id, () -> {
            effect.run();
            arr("payLogs").add(o("vcAccNo", str(acct, "no"), "vcTel", str(acct, "no"), "vcJobKind", subject.substring(0, 2), "vcJobType", subject,
                    "vcPayType", "一卡通", "mReceive", Double.parseDouble(fee), "mRealReceive", Double.parseDouble(fee), "dtPay", now(), "vcPayNo", id, "nPrinted", 0));
        });
        return ord;
    }

    /** The Alipay stand-in never confirms a payment, so nothing changes. */
    private static JsonObject aliPay(String subject, String fee) {
        return o("nRes", 1, "vcRes", "请使用支付宝支付", "payInfo", "subject=" + subject + "&total_fee=" + fee);
    }

    private JsonObject ride(StubServer.Request r, JsonObject u, String list, String idKey, String id) {
        if (empty(r.param("vcStartPoint")) || empty(r.param("vcEndPoint")) || empty(r.param("dtStartTime"))) return no("请填写起点、终点和出发时间");
        if (!nz(r.param("vcMobile")).matches("1[3-9]\\d{9}")) return no("请输入正确的手机号码");
        JsonObject x = id == null ? o(idKey, ++seq, "vcUserId", str(u, "vcUserId"), "dtReg", now(), "bValid", true) : find(list, idKey, id);
        if (x == null || !str(x, "vcUserId").equals(str(u, "vcUserId"))) return no("信息不存在");
        String time = r.param("dtStartTime");
        x.addProperty("dtStartTime", time.length() == 16 ? time + ":00" : time);
        for (String k : new String[]{"vcStartPoint", "vcEndPoint", "vcCarType", "vcCarOwner", "vcName", "vcMobile", "vcMessage", "vcPassStasion"})
            if (r.param(k) != null) x.addProperty(k, r.param(k));
        if (r.param("nPerson") != null) x.addProperty("nPerson", (int) parse(r.param("nPerson")));
        if (id == null) arr(list).add(x);
        return ok(id == null ? "发布成功" : "修改成功");
    }

    private static JsonObject houseKeeping(JsonObject x, StubServer.Request r) {
        for (String k : new String[]{"vcType", "vcBriefIntro", "vcServeIntro", "vcPriceInfo", "vcRegister", "vcTelNo"}) x.addProperty(k, nz(r.param(k)));
        return x;
    }

    private JsonObject job(String kind, String type, JsonObject acct, JsonObject u) {
        int id = ++seq;
        JsonArray logs = new JsonArray();
        logs.add(o("vcLogType", "受理", "vcLogInfo", "掌上营业厅受理：" + type, "dtLog", now(), "vcDept", "营业厅", "vcJobKind", kind));
        arr("jobs").add(o("nId", id, "vcJobKind", kind, "vcJobType", type, "vcTel", str(acct, "no"), "vcName", str(acct, "vcName"),
                "vcAddr", acct.has("vcAddr") ? str(acct, "vcAddr") : str(u, "vcAddr"), "dtReg", now(), "vcCurDept", "营业厅", "vcJobStatus", "已受理", "logs", logs));
        return o("nRes", 1, "vcRes", "办理成功，工单号GD" + id);
    }

    /** Call (or broadband session) records of one month, generated from the seed's call list up to today. */
    private JsonArray calls(JsonObject a, String period, boolean bbn) {
        JsonArray out = new JsonArray();
        Calendar c = Calendar.getInstance(), now = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat("yyyyMM").parse(period));
        } catch (ParseException | NullPointerException e) {
            return out;
        }
        int month = c.get(Calendar.MONTH);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (; c.get(Calendar.MONTH) == month && !c.after(now); c.add(Calendar.DATE, 1)) {
            JsonArray tpl = arr("calls");
            for (int i = 0; i < (bbn ? 1 : tpl.size()); i++) {
                JsonObject t = tpl.get(i).getAsJsonObject();
                int sec = bbn ? 5400 : t.get("sec").getAsInt();
                Calendar b = (Calendar) c.clone();
                b.set(Calendar.HOUR_OF_DAY, 9 + 4 * i);
                b.set(Calendar.MINUTE, (c.get(Calendar.DATE) * 7) % 60);
                Calendar e = (Calendar) b.clone();
                e.add(Calendar.SECOND, sec);
                out.add(o("dtBegin", f.format(b.getTime()), "dtEnd", f.format(e.getTime()), "vcHhnnss", String.format("%02d:%02d:%02d", sec / 3600, sec / 60 % 60, sec % 60),
                        "vcTel", str(a, "no"), "vcAccNo", str(a, "no"), "vcState", bbn ? "上网" : "主叫", "vcCaller", str(a, "no"),
                        "vcCalled", bbn ? "" : str(t, "vcCalled"), "vcCalledAddr", bbn ? "" : str(t, "vcCalledAddr"), "mTotal", bbn ? "0.00" : str(t, "mTotal")));
            }
        }
        return out;
    }

    /** A day's or month's records after the last one shown (dtLastBegin), ten at a time. */
    private static JsonArray details(JsonArray all, StubServer.Request r) {
        String day = r.param("dtDate"), last = r.param("dtLastBegin");
        return page(filter(all, x -> (empty(day) || str(x, "dtBegin").startsWith(day)) && (empty(last) || str(x, "dtBegin").compareTo(last) > 0)), "1", "10");
    }

    // ---- state helpers ----

    private void open(StubServer s, String name, Function<StubServer.Request, Object> f) {
        s.route(P + name, r -> String.valueOf(f.apply(r)));
    }

    private void auth(StubServer s, String name, BiFunction<StubServer.Request, JsonObject, Object> f) {
        open(s, name, r -> {
            JsonObject u = sessions.get(sessionId(r));
            return u == null ? o("status", "sessionTimeOut", "vcRes", "登录已失效") : f.apply(r, u);
        });
    }

    private JsonObject session(JsonObject u) {
        String id = UUID.randomUUID().toString();
        sessions.put(id, u);
        return o("nRes", 1, "vcRes", "登录成功", "msg", "登录成功", "sessionId", id);
    }

    private static String sessionId(StubServer.Request r) {
        for (String c : nz(r.headers.get("cookie")).split(";\\s*")) if (c.startsWith("JSESSIONID=")) return c.substring(11);
        return "";
    }

    private boolean code(String tel, String code) {
        boolean ok = code != null && !code.isEmpty() && code.equals(sms.get(tel));
        if (ok) sms.remove(tel);
        return ok;
    }

    /** The user's default bound number of a type (电话, 宽带, 电视), or null. */
    private static String bound(JsonObject u, String type) {
        for (JsonObject b : each(u.getAsJsonArray("binds")))
            if (str(b, "vcDetailType").equals(type) && b.get("bValid").getAsBoolean()) return str(b, "vcDetailNo");
        return null;
    }

    private Object withBound(JsonObject u, String type, Function<JsonObject, Object> f) {
        String no = bound(u, type);
        return no == null || !ACCOUNTS.containsKey(type) ? error("您还没有绑定" + type + "号码") : f.apply(find(ACCOUNTS.get(type), "no", no));
    }

    private static boolean mine(JsonObject u, String no) {
        return find(u.getAsJsonArray("binds"), "vcDetailNo", no) != null;
    }

    private JsonObject style(String vcNo) {
        return find("styles", "vcNo", vcNo);
    }

    private double rate(String kind) {
        JsonObject d = st.getAsJsonObject("discounts");
        return d.has(kind) ? d.getAsJsonObject(kind).get("rate").getAsDouble() : 1;
    }

    private JsonObject city(String lng, String lat) {
        double x = parse(lng), y = parse(lat), best = Double.MAX_VALUE;
        if (Double.isNaN(x) || Double.isNaN(y)) return null;
        JsonObject found = null;
        for (JsonObject c : each(st.getAsJsonObject("weather").getAsJsonArray("cities"))) {
            double d = Math.hypot(c.get("lng").getAsDouble() - x, c.get("lat").getAsDouble() - y);
            if (d < best) {
                best = d;
                found = c;
            }
        }
        return found;
    }

    private JsonArray inRange(JsonArray a, String key, StubServer.Request r) {
        String end = add(nz(r.param("dtEnd")) + " 00:00:00", Calendar.DATE, 1);
        return filter(a, x -> str(x, key).compareTo(nz(r.param("dtBegin"))) >= 0 && str(x, key).compareTo(end) < 0);
    }

    private JsonArray arr(String name) {
        return st.getAsJsonArray(name);
    }

    private JsonObject find(String list, String key, String value) {
        return find(arr(list), key, value);
    }

    private static JsonObject find(JsonArray a, String key, String value) {
        for (JsonObject x : each(a)) if (str(x, key).equals(value)) return x;
        return null;
    }

    private static List<JsonObject> each(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonArray filter(JsonArray a, Predicate<JsonObject> p) {
        JsonArray out = new JsonArray();
        for (JsonObject x : each(a)) if (p.test(x)) out.add(x);
        return out;
    }

    private static JsonArray page(JsonArray a, String page, String count) {
        int n = (int) parse(count), from = ((int) parse(page) - 1) * n;
        JsonArray out = new JsonArray();
        for (int i = Math.max(from, 0); i < a.size() && i < from + n; i++) out.add(a.get(i));
        return out;
    }

    private static boolean inTimeType(String time, String type) {
        int h = time.length() >= 13 ? Integer.parseInt(time.substring(11, 13)) : 0;
        return "上午".equals(type) ? h < 12 : "下午".equals(type) ? h >= 12 && h < 18 : !"晚上".equals(type) || h >= 18;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String today() {
        return now().substring(0, 10);
    }

    private static String add(String date, int field, int amount) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date));
        } catch (ParseException e) {
            throw new IllegalArgumentException("bad date " + date);
        }
        c.add(field, amount);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime());
    }

    /** Renewing adds the months to the end date, or to today when it has passed. */
    private static String renew(String end, int months) {
        String from = end.compareTo(today()) < 0 ? today() + " 00:00:00" : end;
        return add(from, Calendar.MONTH, months);
    }

    private static int compareVersion(String a, String b) {
        String[] x = nz(a).split("\\."), y = nz(b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? (int) parse(x[i]) : 0, i < y.length ? (int) parse(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : o.get(key).toString();
    }

    private static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) j.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) j.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) j.addProperty((String) kv[i], (Boolean) v);
            else if (v != null) j.addProperty((String) kv[i], v.toString());
        }
        return j;
    }

    private static JsonObject objs(Object v) {
        return o("nRes", 1, "objects", v instanceof JsonElement ? v : new JsonPrimitive(String.valueOf(v)));
    }

    private static JsonObject ok(String msg) {
        return o("nRes", 1, "vcRes", msg);
    }

    private static JsonObject no(String msg) {
        return o("nRes", 0, "vcRes", msg);
    }

    private static JsonObject error(String msg) {
        return o("status", "error", "errorStr", msg + "，是否去绑定？");
    }
}
