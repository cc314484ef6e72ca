/*
 * Wraps each backend endpoint in a static method that lays out its arguments as name, value pairs
 * and hands them to post, the only method that opens a connection. post builds a URL-encoded form,
 * rewrites the address through address once setServer has given a base, adds the session cookie
 * when one is held, and parses a 200 reply as a JSON object. All calls share two static fields:
 * server, read on every request, and session, written from any reply with sessionId and cleared by
 * logout. Uploads first pass through withFiles, and map-based calls through pairs.
 */
package com.ralnelio.hangtianeasygo.service;

import com.ralnelio.hangtianeasygo.constants.SinokjConstants;
import com.ralnelio.hangtianeasygo.constants.SinokjConstants.UseCar;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 掌上营业厅的后台接口：每个方法同步POST（表单参数）到SinokjConstants里的地址，
 * 返回的Map中"result"为服务器的应答；网络异常时Map为空，取"result"得null。登录后服务器应答里的sessionId
 * 作为会话随后续请求发送。
 */
public class HttpDataService {

    /**
     * Base that replaces each endpoint's scheme-and-host prefix; null sends requests to the
     * address as given. It is volatile so a change made on one thread is seen by requests running
     * on others.
     */
    private static volatile String server;
    /**
     * Session id sent as the JSESSIONID cookie, with null meaning no cookie header. post writes it
     * and logout clears it, possibly on different threads, hence volatile.
     */
    private static volatile String session;

    /** 把地址中的服务器前缀（http(s)://主机/）换成baseUrl（以/结尾）；null恢复原地址。 */
    public static void setServer(String baseUrl) {
        server = baseUrl;
    }

    private static String address(String url) {
        // Everything up to and including the first '/' after "//" is dropped, and the rest is
        // appended to server. For example, an endpoint whose host is followed by the path a/b
        // becomes server + "a/b", so baseUrl needs its trailing slash.
        return server == null ? url : server + url.substring(url.indexOf('/', url.indexOf("//") + 2) + 1);
    }

    /** 参数按名、值成对给出，值为null的不发送。 */
    private static Map<String, JSONObject> post(String url, Object... params) {
        Map<String, JSONObject> map = new HashMap<>();
        // Stays null unless a 200 reply parses as a JSON object; every other outcome falls through
        // to the empty map.
        JSONObject reply = null;
        try {
            StringBuilder form = new StringBuilder();
            // Walks the params two at a time. The test i + 1 < length drops a trailing name that
            // has no value, so an odd count of params loses its last element.
            for (int i = 0; i + 1 < params.length; i += 2) {
                // A null value leaves out the whole pair, name included, rather than sending an
                // empty field; withFiles relies on this for files it could not read.
                if (params[i + 1] == null) continue;
                if (form.length() > 0) form.append('&');
                // Only values are URL-encoded as UTF-8: "a b" goes out as "a+b", and each Chinese
                // character as three %XX bytes. Names are appended raw. Values become text through
                // String.valueOf, so an int such as nId arrives as its decimal digits.
                form.append(params[i]).append('=').append(URLEncoder.encode(String.valueOf(params[i + 1]), "UTF-8"));
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(address(url)).openConnection();
            // The request blocks the calling thread for up to 10 s to connect and 30 s per read; a
            // timeout throws and ends in the empty map.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            // The charset in this header matches the UTF-8 used both for encoding values and for
            // writing the body.
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // The cookie is set only while a session is held, so calls made before any login go
            // out without it.
            if (session != null) conn.setRequestProperty("Cookie", "JSESSIONID=" + session);
            // Closing the stream completes the body before getResponseCode waits for the answer.
            try (OutputStream out = conn.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            // Any status other than 200 skips reading the body, leaving reply null and the map
            // empty.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (InputStream in = conn.getInputStream()) {
                    byte[] buf = new byte[4096];
                    // Reads in 4 KB chunks until end of stream and decodes only the whole body, so
                    // a multi-byte UTF-8 character split across two chunks still decodes
                    // correctly.
                    for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
                }
                // A body that is not a JSON object, such as an array or plain text, throws here
                // and is caught below, giving the empty map.
                reply = new JSONObject(bytes.toString("UTF-8"));
                // Any reply carrying sessionId replaces the held session, not only login's reply,
                // and every later request sends the new value.
                if (reply.has("sessionId")) session = reply.optString("sessionId");
            }
            conn.disconnect();
        } catch (Exception e) {
            // Every failure, whether network, encoding or parsing, is only printed; callers never
            // see an exception and must inspect the map instead.
            e.printStackTrace();
        }
        // BaseActivity reads the first value's status, so a failed call leaves the map empty.
        if (reply != null) map.put(SinokjConstants.RESULT, reply);
        return map;
    }

    /** 上传：文件内容以Base64放在file0、file1…参数中，文件名在fileName0…中。 */
    private static Object[] withFiles(List<String> files, Object... params) {
        // The given pairs are copied first, so the file fields follow them in the form.
        List<Object> all = new ArrayList<>(Arrays.asList(params));
        // For two files the added names are file0, fileName0, file1, fileName1, each index
        // matching the file's position in the list.
        for (int i = 0; i < files.size(); i++) {
            File file = new File(files.get(i));
            try {
                all.add("file" + i);
                // NO_WRAP keeps the Base64 text on one line; post then URL-encodes it, turning its
                // '+', '/' and '=' into %XX escapes.
                all.add(android.util.Base64.encodeToString(Files.readAllBytes(file.toPath()), android.util.Base64.NO_WRAP));
                all.add("fileName" + i);
                all.add(file.getName());
            } catch (Exception e) {
                e.printStackTrace();
                // A file that cannot be read gets a null value after its fileN name, which post
                // drops, and no fileNameN is added. The pairs stay aligned, so the remaining files
                // are still sent.
                all.add(null);
            }
        }
        // The result goes to post as its varargs, so it must keep a strict name, value order.
        return all.toArray();
    }

    /**
     * Flattens the map into name, value pairs in the map's own iteration order; post later skips
     * any entry whose value is null.
     */
    private static Object[] pairs(Map<String, String> args) {
        List<Object> params = new ArrayList<>();
        for (Map.Entry<String, String> arg : args.entrySet()) {
            params.add(arg.getKey());
            params.add(arg.getValue());
        }
        return params.toArray();
    }

    // ---- 账号与推送 ----
    public static Map<String, JSONObject> login(String vcUserId, String vcPsw) {
        // A session held from an earlier login is still sent with this request; the reply's
        // sessionId, if it has one, replaces it.
        return post(SinokjConstants.LOGIN_SERVER, "vcUserId", vcUserId, "vcPsw", vcPsw);
    }

    public static Map<String, JSONObject> logout() {
        // The logout request is sent while the session is still set, so it carries the cookie; the
        // session is cleared afterwards whatever the reply.
        Map<String, JSONObject> result = post(SinokjConstants.LOGOUT_SERVER);
        session = null;
        return result;
    }

    public static Map<String, JSONObject> update(String vcVersion) {
        // vcSystem is fixed to "Android" here, while most other methods take it from the caller.
        return post(SinokjConstants.UPDATE_SERVER, "vcVersion", vcVersion, "vcSystem", "Android");
    }

    public static Map<String, JSONObject> sendSMSNew(String vcTel, String vcDeviceId, String nType) {
        // Like every wrapper here, a null argument leaves its field out of the form instead of
        // sending it empty.
        return post(SinokjConstants.SEND_SMS_NEW, "vcTel", vcTel, "vcDeviceId", vcDeviceId, "nType", nType);
    }

    public static Map<String, JSONObject> regUserNew(String vcTel, String vcPsw, String vcSystem, String vcCode) {
        return post(SinokjConstants.REG_USER_NEW, "vcTel", vcTel, "vcPsw", vcPsw, "vcSystem", vcSystem, "vcCode", vcCode);
    }

    public static Map<String, JSONObject> resetPswNew(String vcTel, String vcPsw, String vcSystem, String vcCode) {
        return post(SinokjConstants.RESET_PSW_NEW, "vcTel", vcTel, "vcPsw", vcPsw, "vcSystem", vcSystem, "vcCode", vcCode);
    }

    public static Map<String, JSONObject> validateLogin(String vcTel, String vcCode) {
        return post(SinokjConstants.VALIDATE_LOGIN, "vcTel", vcTel, "vcCode", vcCode);
    }

    public static Map<String, JSONObject> modiPsw(String vcOldPsw, String vcNewPsw) {
        return post(SinokjConstants.MODI_PSW, "vcOldPsw", vcOldPsw, "vcNewPsw", vcNewPsw);
    }

    public static Map<String, JSONObject> bindPushInfo(String vcPushId, String vcAppKey, String vcApp, String vcSystem) {
        return post(SinokjConstants.BIND_PUSH_INFO, "vcPushId", vcPushId, "vcAppKey", vcAppKey, "vcApp", vcApp, "vcSystem", vcSystem);
    }

    public static Map<String, JSONObject> joinWYCL(String vcPushId, String vcMemo) {
        return post(SinokjConstants.JOIN_WYCL, "vcPushId", vcPushId, "vcMemo", vcMemo);
    }

    // ---- 资讯 ----
    public static Map<String, JSONObject> getLicenceInfo() {
        // Passes no pairs, so the body is empty and only the cookie, when held, goes along with
        // the request.
        return post(SinokjConstants.GET_LICENCE_INFO);
    }

    public static Map<String, JSONObject> getNews(String vcApp, String vcType, String nPageNo, String nCount) {
        // Page number and count are strings formatted by the caller; null for either leaves that
        // field out.
        return post(SinokjConstants.GET_NEWS, "vcApp", vcApp, "vcType", vcType, "nPageNo", nPageNo, "nCount", nCount);
    }

    public static Map<String, JSONObject> getImgs(String vcApp, String vcType) {
        return post(SinokjConstants.GET_IMGS, "vcApp", vcApp, "vcType", vcType);
    }

    // ---- 绑定号码 ----
    public static Map<String, JSONObject> getBindNo() {
        return post(SinokjConstants.GET_BIND_NO);
    }

    public static Map<String, JSONObject> setBindNo(String vcTel, String vcAccNo, String vcICNo) {
        return post(SinokjConstants.SET_BIND_NO, "vcTel", vcTel, "vcAccNo", vcAccNo, "vcICNo", vcICNo);
    }

    public static Map<String, JSONObject> bindUserInfo(String vcDetailType, String vcDetailNo, String vcPsw, String vcSystem) {
        return post(SinokjConstants.BIND_USER_INFO, "vcDetailType", vcDetailType, "vcDetailNo", vcDetailNo, "vcPsw", vcPsw, "vcSystem", vcSystem);
    }

    public static Map<String, JSONObject> unBindUserInfo(String vcTels, String vcAccNos, String vcICNos) {
        // Each plural field carries several numbers in one string; post sends that string
        // unchanged, so the caller sets the separator.
        return post(SinokjConstants.UN_BIND_USER_INFO, "vcTels", vcTels, "vcAccNos", vcAccNos, "vcICNos", vcICNos);
    }

    public static Map<String, JSONObject> getBindICNo() {
        return post(SinokjConstants.GET_BIND_IC_NO);
    }

    public static Map<String, JSONObject> getBindInfo(String vcType) {
        return post(SinokjConstants.GET_BIND_INFO, "vcType", vcType);
    }

    // ---- 账单与记录 ----
    public static Map<String, JSONObject> getInfo() {
        return post(SinokjConstants.GET_INFO);
    }

    public static Map<String, JSONObject> telFeeBills(String vcPeriod) {
        // vcPeriod is sent exactly as the caller formats it; no date handling happens on this
        // side.
        return post(SinokjConstants.TEL_FEE_BILLS, "vcPeriod", vcPeriod);
    }

    public static Map<String, JSONObject> telDetailLog(String vcPeriod, String dtDate, String dtLastBegin) {
        return post(SinokjConstants.TEL_DETAIL_LOG, "vcPeriod", vcPeriod, "dtDate", dtDate, "dtLastBegin", dtLastBegin);
    }

    public static Map<String, JSONObject> bbnDetailLog(String vcPeriod, String dtDate, String dtLastBegin) {
        return post(SinokjConstants.BBN_DETAIL_LOG, "vcPeriod", vcPeriod, "dtDate", dtDate, "dtLastBegin", dtLastBegin);
    }

    public static Map<String, JSONObject> telPayLog(String dtBegin, String dtEnd) {
        return post(SinokjConstants.TEL_PAY_LOG, "dtBegin", dtBegin, "dtEnd", dtEnd);
    }

    public static Map<String, JSONObject> getJobLog(String dtBegin, String dtEnd, String vcJobKind) {
        return post(SinokjConstants.JOB_SEARCH, "dtBegin", dtBegin, "dtEnd", dtEnd, "vcJobKind", vcJobKind);
    }

    public static Map<String, JSONObject> getJobLogDetail(String vcJobKind, int nId) {
        // nId is an int and cannot be null, so unlike the String parameters it is always sent, as
        // decimal text.
        return post(SinokjConstants.JOB_SEARCH_DETAIL, "vcJobKind", vcJobKind, "nId", nId);
    }

    public static Map<String, JSONObject> query114(String vcKey) {
        return post(SinokjConstants.QUERY_114, "vcKey", vcKey);
    }

    public static Map<String, JSONObject> getInvoiceNo(String nPrinted) {
        return post(SinokjConstants.GET_INVOICE_NO, "nPrinted", nPrinted);
    }

    // ---- 固话业务 ----
    public static Map<String, JSONObject> GetTelFunc() {
        return post(SinokjConstants.GET_TEL_FUNC);
    }

    public static Map<String, JSONObject> VerifyTelJob(String vcJobType) {
        return post(SinokjConstants.VERIFY_TEL_JOB, "vcJobType", vcJobType);
    }

    public static Map<String, JSONObject> SaveTelFunc(String vcNewFunc, String vcSystem) {
        // vcSystem comes from the caller here, unlike update, which fixes it.
        return post(SinokjConstants.SAVE_TEL_FUNC, "vcNewFunc", vcNewFunc, "vcSystem", vcSystem);
    }

    public static Map<String, JSONObject> GetTelFreshFunc() {
        return post(SinokjConstants.GET_TEL_FRESH_FUNC);
    }

    public static Map<String, JSONObject> SaveTelFreshFunc(String nStatus, String vcSystem) {
        return post(SinokjConstants.SAVE_TEL_FRESH_FUNC, "nStatus", nStatus, "vcSystem", vcSystem);
    }

    public static Map<String, JSONObject> GetTelStop() {
        return post(SinokjConstants.GET_TEL_STOP);
    }

    public static Map<String, JSONObject> SaveTelStatus(String vcStatus, String vcSystem) {
        return post(SinokjConstants.SAVE_TEL_STATUS, "vcStatus", vcStatus, "vcSystem", vcSystem);
    }

    public static Map<String, JSONObject> getSmDict(String vcType) {
        return post(SinokjConstants.GET_SM_DICT, "vcType", vcType);
    }

    public static Map<String, JSONObject> faultReg(String vcType, String vcLinkMan, String vcLinkTel, String vcNum,
                                                   String vcAddr, String vcFaultType, String vcContent, String vcSystem) {
        // Eight pairs make sixteen elements, an even count, so post's pairing drops none of them.
        return post(SinokjConstants.FAULT_REG, "vcType", vcType, "vcLinkMan", vcLinkMan, "vcLinkTel", vcLinkTel, "vcNum", vcNum,
                "vcAddr", vcAddr, "vcFaultType", vcFaultType, "vcContent", vcContent, "vcSystem", vcSystem);
    }

    // ---- 宽带 ----
    public static Map<String, JSONObject> queryBBNInfo() {
        return post(SinokjConstants.QUERY_BBN_INFO);
    }

    public static Map<String, JSONObject> querybbnuserstyle() {
        return post(SinokjConstants.QUERY_BBN_USER_STYLE);
    }

    public static Map<String, JSONObject> verifyBBNPsw(String vcOldPsw, String vcNewPsw, String vcSystem) {
        return post(SinokjConstants.VERIFY_BBN_PSW, "vcOldPsw", vcOldPsw, "vcNewPsw", vcNewPsw, "vcSystem", vcSystem);
    }

    public static Map<String, JSONObject> BBNLock(String vcJobType) {
        return post(SinokjConstants.BBN_LOCK, "vcJobType", vcJobType);
    }

    public static Map<String, JSONObject> verifyBBNDelay(String vcJobType, String vcUserStyleNo) {
        return post(SinokjConstants.VERIFY_BBN_DELAY, "vcJobType", vcJobType, "vcUserStyleNo", vcUserStyleNo);
    }

    public static Map<String, JSONObject> BBNDelay(String nDays) {
        return post(SinokjConstants.BBN_DELAY, "nDays", nDays);
    }

    public static Map<String, JSONObject> getBBNJobFee(String vcJobType, String vcUserStyle, String nUpdateStyle) {
        return post(SinokjConstants.GET_BBN_JOB_FEE, "vcJobType", vcJobType, "vcUserStyle", vcUserStyle, "nUpdateStyle", nUpdateStyle);
    }

    public static Map<String, JSONObject> bbnJobPayCheck(String vcJobType, String vcAccNo, String vcUserStyle, String nUpdateStyle, String vcSystem) {
        return post(SinokjConstants.BBN_JOB_PAY_CHECK, "vcJobType", vcJobType, "vcAccNo", vcAccNo, "vcUserStyle", vcUserStyle,
                "nUpdateStyle", nUpdateStyle, "vcSystem", vcSystem);
    }

    /**
     * Each PayCheck method and its AliPayCheck partner send the same fields and differ only in the
     * endpoint constant.
     */
    public static Map<String, JSONObject> bbnJobAliPayCheck(String vcJobType, String vcAccNo, String vcUserStyle, String nUpdateStyle, String vcSystem) {
        return post(SinokjConstants.BBN_JOB_ALI_PAY_CHECK, "vcJobType", vcJobType, "vcAccNo", vcAccNo, "vcUserStyle", vcUserStyle,
                "nUpdateStyle", nUpdateStyle, "vcSystem", vcSystem);
    }

    // ---- 缴费 ----
    public static Map<String, JSONObject> getTelPayInfo(String vcTel) {
        return post(SinokjConstants.GET_TEL_PAY_INFO, "vcTel", vcTel);
    }

    public static Map<String, JSONObject> getBBNPayInfo(String vcAccNo) {
        return post(SinokjConstants.GET_BBN_PAY_INFO, "vcAccNo", vcAccNo);
    }

    public static Map<String, JSONObject> queryDTVInfo(String vcICNo) {
        return post(SinokjConstants.QUERY_DTV_INFO, "vcICNo", vcICNo);
    }

    public static Map<String, JSONObject> bbnVerifyBBNJob(String vcAccNo, String vcUserStyleNo) {
        return post(SinokjConstants.BBN_VERIFY_BBN_JOB, "vcAccNo", vcAccNo, "vcUserStyleNo", vcUserStyleNo);
    }

    public static Map<String, JSONObject> getDiscountPolicy(String vcPayType, String vcSystem) {
        return post(SinokjConstants.GET_DISCOUNT_POLICY, "vcPayType", vcPayType, "vcSystem", vcSystem);
    }

    public static Map<String, JSONObject> getDiscountMoney(String vcPayType, String mFee, String vcSystem) {
        return post(SinokjConstants.GET_DISCOUNT_MONEY, "vcPayType", vcPayType, "mFee", mFee, "vcSystem", vcSystem);
    }

    public static Map<String, JSONObject> telPayCheck(String vcTel, String mFee, String mRealFee, String vcSystem) {
        // mFee and mRealFee are both passed through as strings; no arithmetic on the amounts
        // happens here.
        return post(SinokjConstants.TEL_PAY_CHECK, "vcTel", vcTel, "mFee", mFee, "mRealFee", mRealFee, "vcSystem", vcSystem);
    }

    public static Map<String, JSONObject> telAliPayCheck(String vcTel, String mFee, String mRealFee, String vcSystem) {
        return post(SinokjConstants.TEL_ALI_PAY_CHECK, "vcTel", vcTel, "mFee", mFee, "mRealFee", mRealFee, "vcSystem", vcSystem);
    }

    public static Map<String, JSONObject> bbnPayCheck(String vcAccNo, String vcUserStyleNo, String dtAccEnd, String vcSystem) {
        return post(SinokjConstants.BBN_PAY_CHECK, "vcAccNo", vcAccNo, "vcUserStyleNo", vcUserStyleNo, "dtAccEnd", dtAccEnd, "vcSystem", vcSystem);
    }

    public static Map<String, JSONObject> bbnAliPayCheck(String vcAccNo, String vcUserStyleNo, String dtAccEnd, String vcSystem) {
        return post(SinokjConstants.BBN_ALI_PAY_CHECK, "vcAccNo", vcAccNo, "vcUserStyleNo", vcUserStyleNo, "dtAccEnd", dtAccEnd, "vcSystem", vcSystem);
    }

    public static Map<String, JSONObject> dtvPayCheck(String vcBizType, String vcICNo, String vcProgramId, String nMonth,
                                                      String mFee, String mRealFee, String vcSystem) {
        return post(SinokjConstants.DTV_PAY_CHECK, "vcBizType", vcBizType, "vcICNo", vcICNo, "vcProgramId", vcProgramId,
                "nMonth", nMonth, "mFee", mFee, "mRealFee", mRealFee, "vcSystem", vcSystem);
    }

    public static Map<String, JSONObject> dtvAliPayCheck(String vcBizType, String vcICNo, String vcProgramId, String nMonth,
                                                         String mFee, String mRealFee, String vcSystem) {
        return post(SinokjConstants.DTV_ALI_PAY_CHECK, "vcBizType", vcBizType, "vcICNo", vcICNo, "vcProgramId", vcProgramId,
                "nMonth", nMonth, "mFee", mFee, "mRealFee", mRealFee, "vcSystem", vcSystem);
    }

    public static Map<String, JSONObject> checkReturnInfo(String vcReturnInfo) {
        return post(SinokjConstants.CHECK_RETURN_INFO, "vcReturnInfo", vcReturnInfo);
    }

    public static Map<String, JSONObject> yktpay(String _input_charset, String out_trade_no, String subject, String total_fee,
                                                 String body, String sign, String sign_type, String vcCardNo,
                                                 String tradeTime, String vcCardPsw) {
        // The names go out exactly as written, underscores included; post does not encode names,
        // so they must stay plain form-safe text.
        return post(SinokjConstants.YKT_PAY, "_input_charset", _input_charset, "out_trade_no", out_trade_no, "subject", subject,
                "total_fee", total_fee, "body", body, "sign", sign, "sign_type", sign_type, "vcCardNo", vcCardNo,
                "tradeTime", tradeTime, "vcCardPsw", vcCardPsw);
    }

    // ---- 数字电视 ----
    public static Map<String, JSONObject> getDTVAuth(String vcICNo) {
        return post(SinokjConstants.GET_DTV_AUTH, "vcICNo", vcICNo);
    }

    public static Map<String, JSONObject> getDTVProgramPkg(String vcICNo) {
        return post(SinokjConstants.GET_DTV_PROGRAM_PKG, "vcICNo", vcICNo);
    }

    public static Map<String, JSONObject> getDTVDisneyPrice() {
        return post(SinokjConstants.GET_DTV_DISNEY_PRICE);
    }

    public static Map<String, JSONObject> disneyPayCheck(String vcICNo, String vcSystem) {
        return post(SinokjConstants.DISNEY_PAY_CHECK, "vcICNo", vcICNo, "vcSystem", vcSystem);
    }

    public static Map<String, JSONObject> disneyAliPayCheck(String vcICNo, String vcSystem) {
        return post(SinokjConstants.DISNEY_ALI_PAY_CHECK, "vcICNo", vcICNo, "vcSystem", vcSystem);
    }

    public static Map<String, JSONObject> dtvProgramInfo() {
        return post(SinokjConstants.DTV_PROGRAM_INFO);
    }

    // ---- 顺风车与家政 ----
    public static Map<String, JSONObject> getCarOwnerInfo(String nPageNo, String nCount) {
        return post(SinokjConstants.GET_CAR_OWNER_INFO, "nPageNo", nPageNo, "nCount", nCount);
    }

    public static Map<String, JSONObject> getCarLineInfo(String nPageNo, String nCount, String vcType, String vcStartPoint,
                                                         String vcEndPoint, String dtBegin, String dtType) {
        // Seven pairs, of which only the non-null ones reach the form, so a search can leave out
        // any filter by passing null for it.
        return post(SinokjConstants.GET_CAR_LINE_INFO, "nPageNo", nPageNo, "nCount", nCount, "vcType", vcType,
                "vcStartPoint", vcStartPoint, "vcEndPoint", vcEndPoint, "dtBegin", dtBegin, "dtType", dtType);
    }

    public static Map<String, JSONObject> getTimeType() {
        return post(SinokjConstants.GET_TIME_TYPE);
    }

    public static Map<String, JSONObject> addCarOwnerInfo(String vcStartPoint, String vcEndPoint, String dtStartTime, String vcCarType,
                                                          String nPerson, String vcCarOwner, String vcMobile, String vcMessage,
                                                          String vcPassStasion) {
        return post(SinokjConstants.ADD_CAR_OWNER_INFO, "vcStartPoint", vcStartPoint, "vcEndPoint", vcEndPoint, "dtStartTime", dtStartTime,
                "vcCarType", vcCarType, "nPerson", nPerson, "vcCarOwner", vcCarOwner, "vcMobile", vcMobile, "vcMessage", vcMessage,
                "vcPassStasion", vcPassStasion);
    }

    public static Map<String, JSONObject> addPassengerDemand(String vcStartPoint, String vcEndPoint, String dtStartTime, String vcName,
                                                             String vcMobile, String vcMessage) {
        return post(SinokjConstants.ADD_PASSENGER_DEMAND, "vcStartPoint", vcStartPoint, "vcEndPoint", vcEndPoint, "dtStartTime", dtStartTime,
                "vcName", vcName, "vcMobile", vcMobile, "vcMessage", vcMessage);
    }

    public static Map<String, JSONObject> editCarOwnerInfo(String vcStartPoint, String vcEndPoint, String dtStartTime, String vcCarType,
                                                           String nPerson, String vcCarOwner, String vcMobile, String vcMessage,
                                                           String vcPassStasion, String nRouteID) {
        // Sends the same fields as addCarOwnerInfo with nRouteID added last; the order of the
        // pairs only sets their order in the form.
        return post(SinokjConstants.EDIT_CAR_OWNER_INFO, "vcStartPoint", vcStartPoint, "vcEndPoint", vcEndPoint, "dtStartTime", dtStartTime,
                "vcCarType", vcCarType, "nPerson", nPerson, "vcCarOwner", vcCarOwner, "vcMobile", vcMobile, "vcMessage", vcMessage,
                "vcPassStasion", vcPassStasion, "nRouteID", nRouteID);
    }

    public static Map<String, JSONObject> editPassengerInfo(String vcStartPoint, String vcEndPoint, String dtStartTime, String vcName,
                                                            String vcMobile, String vcMessage, String nDemandID) {
        return post(SinokjConstants.EDIT_PASSENGER_INFO, "vcStartPoint", vcStartPoint, "vcEndPoint", vcEndPoint, "dtStartTime", dtStartTime,
                "vcName", vcName, "vcMobile", vcMobile, "vcMessage", vcMessage, "nDemandID", nDemandID);
    }

    public static Map<String, JSONObject> getMyInfo(String vcType, String bValid) {
        return post(SinokjConstants.GET_MY_INFO, "vcType", vcType, "bValid", bValid);
    }

    public static Map<String, JSONObject> editMyInfoStatus(String vcType, String nId, String bValid) {
        return post(SinokjConstants.EDIT_MY_INFO_STATUS, "vcType", vcType, "nId", nId, "bValid", bValid);
    }

    public static Map<String, JSONObject> getHouseKeeping(String nPageNo, String nCount, String vcType) {
        return post(SinokjConstants.GET_HOUSE_KEEPING, "nPageNo", nPageNo, "nCount", nCount, "vcType", vcType);
    }

    public static Map<String, JSONObject> getServeList(String vcType) {
        return post(SinokjConstants.GET_SERVE_LIST, "vcType", vcType);
    }

    public static Map<String, JSONObject> addHouseKeeping(String vcHouseKeepingType, String vcType, String vcBriefIntro, String vcServeIntro,
                                                          String vcPriceInfo, String vcRegister, String vcTelNo) {
        return post(SinokjConstants.ADD_HOUSE_KEEPING, "vcHouseKeepingType", vcHouseKeepingType, "vcType", vcType,
                "vcServeIntro", vcBriefIntro, "vcBriefIntro", vcServeIntro, "vcPriceInfo", vcPriceInfo,
                "vcRegister", vcRegister, "vcTelNo", vcTelNo);
    }

    public static Map<String, JSONObject> editHouseKeeping(String vcType, String vcBriefIntro, String vcServeIntro, String vcPriceInfo,
                                                           String vcRegister, String vcTelNo, String nId) {
        return post(SinokjConstants.EDIT_HOUSE_KEEPING, "vcType", vcType, "vcServeIntro", vcBriefIntro, "vcBriefIntro", vcServeIntro,
                "vcPriceInfo", vcPriceInfo, "vcRegister", vcRegister, "vcTelNo", vcTelNo, "nId", nId);
    }

    // ---- 便民 ----
    public static Map<String, JSONObject> getCommonTel(String vcTitle) {
        return post(SinokjConstants.GET_COMMON_TEL, "vcTitle", vcTitle);
    }

    public static Map<String, JSONObject> getCommonTelByKey(String vcKey) {
        return post(SinokjConstants.GET_COMMON_TEL_BY_KEY, "vcKey", vcKey);
    }

    public static Map<String, JSONObject> getJoke(String nPage) {
        // nPage is a string here, while getApplyList takes int paging; both reach the form as
        // decimal text.
        return post(SinokjConstants.GET_JOKE, "nPage", nPage);
    }

    public static Map<String, JSONObject> getDeliveryCompany() {
        return post(SinokjConstants.GET_DELIVERY_COMPANY);
    }

    public static Map<String, JSONObject> getDelivery(String vcOrderNo, String vcCompanyNo) {
        return post(SinokjConstants.GET_DELIVERY, "vcOrderNo", vcOrderNo, "vcCompanyNo", vcCompanyNo);
    }

    public static Map<String, JSONObject> getWeatherInfo(String lng, String lat) {
        // The coordinates go out as two separate fields, lng before lat, whereas getBaiduMap joins
        // them into one.
        return post(SinokjConstants.GET_WEATHER_INFO, "lng", lng, "lat", lat);
    }

    // ---- 幼儿 ----
    public static Map<String, JSONObject> getDiet(String dtSupply) {
        return post(SinokjConstants.GET_DIET, "dtSupply", dtSupply);
    }

    public static Map<String, JSONObject> getKindInfo(int nId) {
        return post(SinokjConstants.GET_KIND_INFO, "nId", nId);
    }

    // ---- 报修 ----
    public static Map<String, JSONObject> getPowerUserInfo() {
        return post(SinokjConstants.GET_POWER_USER_INFO);
    }

    public static Map<String, JSONObject> getPowerFaultType(String vcLevel, String nId) {
        return post(SinokjConstants.GET_POWER_FAULT_TYPE, "vcLevel", vcLevel, "nId", nId);
    }

    public static Map<String, JSONObject> powerFaultReg(String nId, String vcJobType, String vcFaultType, String vcAddr,
                                                        String vcLinkMan, String vcLinkTel, String vcJobMemo, List<String> files) {
        // The seven named pairs come first and the files follow through withFiles; an empty files
        // list sends only the pairs.
        return post(SinokjConstants.POWER_FAULT_REG, withFiles(files, "nId", nId, "vcJobType", vcJobType, "vcFaultType", vcFaultType,
                "vcAddr", vcAddr, "vcLinkMan", vcLinkMan, "vcLinkTel", vcLinkTel, "vcJobMemo", vcJobMemo));
    }

    public static Map<String, JSONObject> getPowerFault(String vcJobKind, String nState) {
        return post(SinokjConstants.GET_POWER_FAULT, "vcJobKind", vcJobKind, "nState", nState);
    }

    public static Map<String, JSONObject> delPowerFault(String nId) {
        return post(SinokjConstants.DEL_POWER_FAULT, "nId", nId);
    }

    public static Map<String, JSONObject> powerSurvey(String nId, String nSurvey, String vcSurvey) {
        return post(SinokjConstants.POWER_SURVEY, "nId", nId, "nSurvey", nSurvey, "vcSurvey", vcSurvey);
    }

    // ---- 我的 ----
    public static Map<String, JSONObject> getPushPermission() {
        return post(SinokjConstants.GET_PUSH_PERMISSION);
    }

    public static Map<String, JSONObject> setPushPermission(String vcPermissions) {
        // All permissions travel in the single vcPermissions string, sent unchanged.
        return post(SinokjConstants.SET_PUSH_PERMISSION, "vcPermissions", vcPermissions);
    }

    public static Map<String, JSONObject> getSignInStates() {
        return post(SinokjConstants.GET_SIGN_IN_STATES);
    }

    public static Map<String, JSONObject> signIn(String vcAddr, String vcSystem) {
        return post(SinokjConstants.SIGN_IN, "vcAddr", vcAddr, "vcSystem", vcSystem);
    }

    public static Map<String, JSONObject> getBaiduMap(double lat, double lng) {
        // location joins lat and lng with a comma, each printed by Java's double-to-text rules:
        // 39.9 and 116.4 give "39.9,116.4", which URL encoding sends as 39.9%2C116.4.
        return post(SinokjConstants.GET_BAI_DU_MAP, "location", lat + "," + lng, "output", "json");
    }

    public static Map<String, JSONObject> queryMyInfo() {
        return post(SinokjConstants.QUERY_MY_INFO);
    }

    public static Map<String, JSONObject> uploadMyInfo(List<String> files, Map<String, String> args) {
        // pairs turns args into an Object[] that withFiles takes as its varargs, so the map's
        // fields come before file0, fileName0 and so on.
        return post(SinokjConstants.UPLOAD_MY_INFO, withFiles(files, pairs(args)));
    }

    // ---- 公务用车 ----
    public static Map<String, JSONObject> checkUses(String vcUserId) {
        // The official-car endpoints come from SinokjConstants.UseCar but pass through the same
        // address rewrite and session cookie as every other call.
        return post(UseCar.CHECK_USE, "vcUserId", vcUserId);
    }

    public static Map<String, JSONObject> carApply(Map<String, String> args) {
        // The map sets both the field names and their order; any null value in it is dropped.
        return post(UseCar.APPLY, pairs(args));
    }

    public static Map<String, JSONObject> getApplyList(String vcApplyUserId, int nPage, int nSize) {
        // nPage and nSize are ints, so they are always sent.
        return post(UseCar.GET_APPLYLIST, "vcApplyUserId", vcApplyUserId, "nPage", nPage, "nSize", nSize);
    }

    public static Map<String, JSONObject> cancelApply(String vcId) {
        return post(UseCar.CANCEL_APPLY, "vcId", vcId);
    }
}
