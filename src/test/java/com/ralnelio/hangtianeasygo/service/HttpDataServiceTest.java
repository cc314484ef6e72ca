/*
 * Exercises HttpDataService's static calls against a local StubServer started afresh for each
 * test, and reads the JSON each call returns under its "result" key. start points the service at
 * the new server and logs out first; stop shuts the server. The fields checked are nRes, msg or
 * vcRes for a refusal's text, and status for session errors. In these tests nRes is 1 on success
 * and 0 on refusal.
 */
package com.ralnelio.hangtianeasygo.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import stub.backend.StubServer;

/** The rules HttpDataService and the community stand-in rest on: logins, SMS codes, sessions, network failure. */
public class HttpDataServiceTest {

    private StubServer server;

    @Before
    public void start() throws Exception {
        // Port 0 leaves the choice of a free port to the system, so parallel or repeated runs do
        // not collide.
        server = new StubServer(0).start();
        HttpDataService.setServer(server.url());
        // The service's calls are static, so a session left by an earlier test would otherwise
        // carry over into this one.
        HttpDataService.logout();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Returns null when the reply has no "result" entry, as happens after a network failure.
     */
    private static JSONObject result(Map<String, JSONObject> reply) {
        return reply.get("result");
    }

    /** The code the stand-in "sent" to the phone. */
    private String inbox(String tel) throws Exception {
        // Reads the last code the server issued for tel from its sms endpoint, as if reading the
        // phone's inbox.
        try (InputStream in = new URL(server.url() + "stub/sms.do?vcTel=" + tel).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getString("vcCode");
        }
    }

    @Test
    public void wrongPasswordIsRefusedAndTheRightOneLogsIn() {
        JSONObject refused = result(HttpDataService.login("13800000001", "000000"));
        assertEquals(0, refused.optInt("nRes"));
        assertEquals("用户名或密码错误", refused.optString("msg"));
        // Without a successful login, any session call answers with status "sessionTimeOut"
        // instead of data.
        assertEquals("sessionTimeOut", result(HttpDataService.getBindNo()).optString("status"));

        assertEquals(1, result(HttpDataService.login("13800000001", "123456")).optInt("nRes"));
        assertEquals("88881234", result(HttpDataService.getBindNo()).optJSONArray("telNoList").optJSONObject(0).optString("vcDetailNo"));
    }

    @Test
    public void registerNeedsTheSmsCodeThatWasSent() throws Exception {
        String tel = "13700000009";
        assertEquals(1, result(HttpDataService.sendSMSNew(tel, "device", null)).optInt("nRes"));
        String code = inbox(tel);
        // Chooses a code that is certain to differ from the real one, even if the real one happens
        // to be 000000.
        String wrong = code.equals("000000") ? "111111" : "000000";

        JSONObject refused = result(HttpDataService.regUserNew(tel, "pw1234", "Android", wrong));
        assertEquals(0, refused.optInt("nRes"));
        assertEquals("验证码错误", refused.optString("vcRes"));

        assertEquals(1, result(HttpDataService.regUserNew(tel, "pw1234", "Android", code)).optInt("nRes"));
        assertEquals(1, result(HttpDataService.login(tel, "pw1234")).optInt("nRes"));
        // a code is good once
        assertEquals(0, result(HttpDataService.resetPswNew(tel, "other", "Android", code)).optInt("nRes"));
    }

    @Test
    public void smsLoginNeedsARegisteredNumberAndItsCode() throws Exception {
        assertEquals("该手机号未注册", result(HttpDataService.sendSMSNew("13700000008", "device", "2")).optString("vcRes"));
        assertEquals(1, result(HttpDataService.sendSMSNew("13900000002", "device", "2")).optInt("nRes"));
        // A five-digit code can never match the code sent, so this login must be refused before
        // the real code is tried.
        assertEquals(0, result(HttpDataService.validateLogin("13900000002", "12345")).optInt("nRes"));
        assertEquals(1, result(HttpDataService.validateLogin("13900000002", inbox("13900000002"))).optInt("nRes"));
        // logged in, but with no bound phone: BaseActivity's "error" status leads to binding one
        JSONObject bills = result(HttpDataService.telFeeBills("202501"));
        // The login succeeded, but this number has no bound phone. The bill call therefore answers
        // "error" with a text asking for binding, and does not report a session timeout.
        assertEquals("error", bills.optString("status"));
        assertTrue(bills.optString("errorStr").contains("绑定"));
    }

    @Test
    public void loggingOutEndsTheSession() {
        HttpDataService.login("13800000001", "123456");
        assertEquals(1, result(HttpDataService.getSignInStates()).optInt("nRes"));
        HttpDataService.logout();
        assertEquals("sessionTimeOut", result(HttpDataService.getSignInStates()).optString("status"));
    }

    @Test
    public void aNetworkFailureGivesANullResult() {
        // The first call succeeds, which shows that the failure below comes from the stopped
        // server and not from the request itself.
        assertEquals(1, result(HttpDataService.getNews("掌上营业厅", "区域动态", "1", "5")).optInt("nRes"));
        server.stop();
        Map<String, JSONObject> reply = HttpDataService.getNews("掌上营业厅", "区域动态", "1", "5");
        // After a network failure the reply is an empty map, not null, so callers must check for a
        // missing "result" rather than a null reply.
        assertTrue(reply.isEmpty());
        assertNull(reply.get("result"));
    }
}
