/*
 * Robolectric tests of ParamsUtil.getConvertPsgLists. Trip-application travellers parsed from JSON
 * with Gson are turned into UserBean passengers and handed to a callback. The test captures that
 * list and waits for it with LibraryStandIn.await. A LibraryStandIn runs around each test. The
 * expected names 张三 and 李四 are not in the test JSON, which carries only ids, plus a mobile and
 * cost centre for the first traveller.
 */
package com.velratro.tmc.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velratro.tmc.LibraryStandIn;
import com.velratro.tmc.MyApplication;
import com.velratro.tmc.personalcenter.bean.trip.CrmAppformEmployee;

import net.my.lib.UserBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Booking from a trip application: its travellers become passengers, with the phone and cost centre the application gives them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ParamsUtilTest {
    private LibraryStandIn standIn;

    @Before
    public void start() throws Exception {
        standIn = new LibraryStandIn();
    }

    @After
    public void stop() {
        standIn.stop();
    }

    @Test
    public void theApplicationsTravellersBecomePassengers() throws Exception {
        List<CrmAppformEmployee> emps = new Gson().fromJson(
                "[{\"employeeid\":101,\"mobile\":\"13900000009\",\"costName\":\"研发中心\"},{\"employeeid\":102}]",
                new TypeToken<List<CrmAppformEmployee>>() {}.getType());
        Activity activity = Robolectric.setupActivity(Activity.class);
        // A one-element array lets the lambda store the list, since a lambda may only capture
        // effectively final locals. A null slot means the callback has not run yet.
        List<UserBean>[] got = new List[1];
        // The third argument holds the ids of passengers already on the booking. It is empty here,
        // so no traveller counts as already present.
        ParamsUtil.getConvertPsgLists(activity, emps, "", list -> got[0] = list);
        LibraryStandIn.await(() -> got[0] != null);
        assertEquals(2, got[0].size());
        assertEquals("张三", got[0].get(0).getName());
        assertEquals("13900000009", got[0].get(0).getMobile());
        assertEquals("李四", got[0].get(1).getName());
    }

    /** A passenger already on the booking (1010) whose id holds a traveller's (101) leaves that traveller to be converted. */
    @Test
    public void aTravellerWhoseIdIsPartOfAPassengersIdIsStillConverted() throws Exception {
        List<CrmAppformEmployee> emps = new Gson().fromJson("[{\"employeeid\":101},{\"employeeid\":102}]",
                new TypeToken<List<CrmAppformEmployee>>() {}.getType());
        List<UserBean>[] got = new List[1];
        // With 1010 already on the booking, both travellers still come back. So 101 is not treated
        // as present merely because 1010 contains it as a substring.
        ParamsUtil.getConvertPsgLists(Robolectric.setupActivity(Activity.class), emps, "1010", list -> got[0] = list);
        LibraryStandIn.await(() -> got[0] != null);
        assertEquals(2, got[0].size());
        assertEquals("张三", got[0].get(0).getName());
    }
}
