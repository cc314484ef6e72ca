package com.ralnelio.hangtianeasygo.tmc.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.ralnelio.hangtianeasygo.tmc.common.bean.PayTypeResultBean;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ResponseOuterBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import stub.backend.StubServer;

/** The callback client against the stand-in server: the sign-in chain's payment-setting call. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RetrofitUtilTest {
    private StubServer server;
    private final AtomicReference<Object[]> answer = new AtomicReference<>();

    @Before
    public void start() throws Exception {
        server = new StubServer(0).start();
        RetrofitUtil.setUrl(server.url());
    }

    @After
    public void stop() {
        server.stop();
    }

    private final RetrofitUtil.OnResponse record = new RetrofitUtil.OnResponse() {
        @Override
        public boolean onSuccess(ResponseOuterBean outerBean, int code, String msg, Object data) {
            answer.set(new Object[]{code, msg, data, outerBean});
            return false;
        }

        @Override
        public boolean onFailed(Throwable e) {
            answer.set(new Object[]{e});
            return false;
        }
    };

    private Object[] await() throws InterruptedException {
        for (int i = 0; i < 500 && answer.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer.get();
    }

    @Test
    public void payTypeOfACompanyComesBackAsItsBean() throws Exception {
        RetrofitUtil.getPayType(RuntimeEnvironment.getApplication(), "{\"cid\":\"101\"}", PayTypeResultBean.class, record);
        Object[] a = await();
        assertEquals(200, a[0]);
        assertTrue(a[2] instanceof PayTypeResultBean);
    }

    @Test
    public void companyWithoutPaySettingAnswersItsMessageAndNoData() throws Exception {
        RetrofitUtil.getPayType(RuntimeEnvironment.getApplication(), "{\"cid\":\"102\"}", PayTypeResultBean.class, record);
        Object[] a = await();
        assertEquals(300, a[0]);
        assertEquals("未配置支付方式", a[1]);
        assertNull(a[2]);
        assertEquals("null", ((ResponseOuterBean) a[3]).getData());
    }

    @Test
    public void unreachableServerReachesOnFailedAndToasts() throws Exception {
        server.stop();
        RetrofitUtil.getPayType(RuntimeEnvironment.getApplication(), "{\"cid\":\"101\"}", PayTypeResultBean.class, record);
        Object[] a = await();
        assertTrue(a[0] instanceof Throwable);
        assertEquals("网络不给力", ShadowToast.getTextOfLatestToast());
        server = new StubServer(0).start();
    }
}
