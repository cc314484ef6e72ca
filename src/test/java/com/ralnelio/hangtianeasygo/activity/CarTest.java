/*
 * Drives the company-car flow from the transport category of the service tab, with the local clock
 * moved to a chosen hour. localHour swaps the JVM-wide default time zone, so that the hour checks
 * on the request screens see that hour, and restoreZone puts the old zone back after each test. An
 * hour of 10 leads to the request form, the place picker and a submitted order that the server
 * then lists. An hour of 22 gives a call dialog instead of a screen. Orders are seen and cancelled
 * through the 我的订单 tile.
 */
package com.ralnelio.hangtianeasygo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.AbsListView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import com.amap.api.services.help.Tip;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import android.content.DialogInterface;
import java.util.ArrayList;
import java.util.Collections;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** Jobs 59-60: the company car (requests are taken 07:00-20:00 by the stand-in's rules). */
@RunWith(RobolectricTestRunner.class)
public class CarTest extends CommunityScreens {

    /**
     * Read when each test instance is built, before any test changes the default, so restoreZone
     * has the zone to return to.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        // TimeZone.setDefault is global to the JVM, so without this a moved clock would carry into
        // later tests.
        TimeZone.setDefault(zone);
    }

    /** Moves the local clock so that it reads this hour now. */
    private static void localHour(int hour) {
        // Only the hour is shifted. When UTC reads 03:40 and hour is 10, the offset is +7 hours
        // and the local clock reads 10:40. When UTC reads 15:40, it is -5 hours.
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        int offset = hour - utc.get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(new SimpleTimeZone(offset * 3600 * 1000, "test"));
    }

    private ServiceActivity transport() {
        // catalogue finds this label's index in SinoUtils.serviceType and taps the radio button
        // tagged with that index.
        return catalogue("交通出行");
    }

    @Test
    public void requestACarInsideTheWindow() {
        // The test expects requests to be taken at this hour.
        localHour(10);
        ServiceActivity service = transport();
        tapRow(service, R.id.service_query_gridview, "我要用车");
        // awaitNext polls, because the form opens only after the tile's request has returned.
        UseCarsActivity form = awaitNext(service);
        // Each field opens a dialog, and 确定 keeps its preset choice. The purpose check below shows
        // that the preset for purpose is 公务出行.
        click(form.findViewById(R.id.rl_car_type));
        click(find(form.getWindow().getDecorView(), "确定"));
        click(form.findViewById(R.id.rl_peoplecount));
        click(find(form.getWindow().getDecorView(), "确定"));
        click(form.findViewById(R.id.tv_purpose));
        click(find(form.getWindow().getDecorView(), "确定"));
        assertEquals("公务出行", text(form, R.id.tv_purpose));
        click(form.findViewById(R.id.btn_next));
        ChoosePlaceActivity place = next(form);
        assertEquals("地图", text(place, R.id.title));
        // Passes window focus to the screen by hand.
        place.onWindowFocusChanged(true);
        pickPlace(place, R.id.tv_now_place, "航天路1号");
        pickPlace(place, R.id.tv_to_place, "科技园");
        click(place.findViewById(R.id.start_time));
        // Accepts the start time the dialog already shows.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        click(place.findViewById(R.id.topbar_right_text));
        awaitToast("申请已提交，请等待审核");
        // Reads the seed user's first page of 10 requests back from the server, to prove the order
        // was stored with its destination.
        assertTrue(HttpDataService.getApplyList("13800000001", 1, 10).get("result").toString().contains("科技园"));
    }

    /**
     * Searches a place in the picker; the test answers for the map's search service with one tip. The
     * served search SDK's own (offline, empty) answer may land whenever the looper runs, so the tip
     * and the tap on its row go in one step.
     */
    private static void pickPlace(ChoosePlaceActivity place, int field, String name) {
        click(place.findViewById(field));
        type(place, R.id.et_place, name);
        Tip tip = new Tip();
        tip.setName(name);
        // Delivers the tip straight to the screen's search callback, standing in for the map
        // search service's reply.
        place.onGetInputtips(new ArrayList<>(Collections.singletonList(tip)), 1000);
        AbsListView list = place.findViewById(R.id.lv_place);
        // The row view comes from the adapter because the list has not been laid out, so no child
        // rows exist to tap.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, list.getAdapter().getItemId(0));
        // Runs the queued main-thread work, so the field shows the chosen place before it is
        // compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(name, text(place, field));
    }

    @Test
    public void carRequestOutsideTheWindowOffersACall() {
        // An hour the test expects to fall outside the request window.
        localHour(22);
        ServiceActivity service = transport();
        tapRow(service, R.id.service_query_gridview, "我要用车");
        // The dialog is identified by its tv_person1 view, which holds the number offered to call.
        await("the call dialog", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.tv_person1) != null;
        });
        // peek leaves the queue as it is, so this only checks that no screen was started.
        assertTrue(org.robolectric.Shadows.shadowOf(service).peekNextStartedActivity() == null);
    }

    @Test
    public void seeAndCancelMyCarOrders() {
        localHour(10);
        ServiceActivity service = transport();
        tapRow(service, R.id.service_query_gridview, "我要用车");
        // Takes the form's start intent off the queue. Otherwise the awaitNext below would find
        // that intent and open the form instead of the orders screen.
        awaitNext(service);
        tapRow(service, R.id.service_query_gridview, "我的订单");
        CarOrdersActivity orders = awaitNext(service);
        androidx.recyclerview.widget.RecyclerView list = orders.findViewById(R.id.rv_view);
        // The server's seed data gives the first user exactly one car order.
        await("my order", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // A RecyclerView creates its rows only when laid out, so without measure and layout find
        // would see no rows.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        assertTrue(find(list, "01-05 09:00——01-05 12:00") != null);
        click(find(list, "取消订单"));
        await("the cancel question", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        awaitToast("取消成功");
    }
}
