/*
 * Robolectric tests that walk the car-booking screens end to end against TestBackend. CarSignIn
 * signs in through the launcher and opens the car home or travel home. The tests then tap tabs,
 * answer place searches, pick list rows and submit. After each step that sends a request they call
 * TestBackend.settle, so answers land before the next step. Results are checked both in the texts
 * the next screen shows and in the order as CarSignIn reads it back from the backend. The driver
 * test swaps RxJava's computation scheduler, and the @After hook undoes that.
 */
package com.velratro.tmc.usecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.animation.Animation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralnelio.hangtianeasygo.TestBackend;
import com.velratro.tmc.R;
import com.velratro.tmc.usecar.bean.CityDTO;
import com.velratro.tmc.usecar.bean.SearchAddressBean;
import com.velratro.tmc.usecar.fragments.base.BaseCarFragment;
import com.velratro.tmc.usecar.pages.CarOrderDetailWithMapActivity;
import com.velratro.tmc.usecar.pages.orderdetail.CarOrderDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** The library's car jobs from the launcher's home and the travel sign-in, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CarJobsTest {
    @After
    public void clocks() {
        // RxJavaPlugins are static, so without this reset the TestScheduler installed by the
        // driver test would stay in place for every later test in the same run, and its intervals
        // would never fire on their own.
        RxJavaPlugins.reset();
    }

    /** Taps the car home's tab of this label and answers its fragment (the one of this service code). */
    private static BaseCarFragment tab(UseCarActivity car, String label, int code) {
        ((android.view.View) CarSignIn.text(car.getWindow().getDecorView(), label).getParent()).performClick();
        TestBackend.settle();
        // The fragment is matched on selectCode, so it does not matter in what order the fragment
        // manager lists fragments. When no fragment carries the code the result is null, and
        // callers then fail at tab.getView().
        for (androidx.fragment.app.Fragment f : car.getSupportFragmentManager().getFragments())
            if (f instanceof BaseCarFragment && ((BaseCarFragment) f).selectCode == code) return (BaseCarFragment) f;
        return null;
    }

    /**
     * Books service 1 between two places answered through place(). It then follows the started
     * screens from the car home to the booking screen to the order detail with map.
     */
    @Test
    public void aCityRideBookedOnTheCarHomeBecomesAnOrderShownWithItsPlacesAndPrice() throws Exception {
        UseCarActivity car = CarSignIn.carHome();
        BaseCarFragment tab = tab(car, "立即用车", 1);
        place(car, tab, R.id.car_location_ll_fragment, "星旅科技大厦", 39.9090, 116.3975);
        place(car, tab, R.id.car_leave_place_ll_fragment, "北京南站", 39.8652, 116.3786);
        // A second of main-looper time runs work the tab posted with a delay once both places were
        // set. Settling then lets the requests it sent be answered before the car-type rows are
        // read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TestBackend.settle();
        // The estimate of the stand-in for 5.13 km: 经济型 10 + 2/km.
        CarSignIn.row(car.findViewById(R.id.servicesRecyclerView), 0).performClick();
        // This button on the car home starts the booking screen. CarSignIn.next builds whatever
        // activity was started last.
        car.findViewById(R.id.btn_submit_2).performClick();
        Activity book = CarSignIn.next(car);
        TestBackend.settle();
        // Settling lets the order request be answered before next() looks for the screen the
        // booking then started.
        book.findViewById(R.id.submit_btn).performClick();
        TestBackend.settle();

        Activity order = CarSignIn.next(book);
        TestBackend.settle();
        assertEquals(CarOrderDetailWithMapActivity.class, order.getClass());
        List<String> shown = TestBackend.texts(order);
        // The order number is taken as the text right after the 刷新 label, so this depends on the
        // detail's view order. If 刷新 were missing, indexOf gives -1 and this would read the first
        // text shown instead.
        String orderNo = shown.get(shown.indexOf("刷新") + 1);
        // New orders are expected to be numbered from YC3, apart from the seeded YC2024… ones. The
        // price follows the note above: 10 + 2 × 5.13 = 20.26, shown as "¥ 20.26 " with its
        // trailing space.
        assertTrue(shown.toString(), orderNo.startsWith("YC3") && shown.contains("星旅科技大厦") && shown.contains("北京南站") && shown.contains("¥ 20.26 "));
        // 1001 is the travel employee that CarSignIn signs in as, so the order was placed for the
        // signed-in user.
        assertEquals("1001", CarSignIn.order(orderNo).get("loginuserid").getAsString());
    }

    /** The 接送站 tab (service 5, pick-up at a station): places, the time picked on its wheels, a car type, the order. */
    @Test
    public void aStationTransferBookedOnItsTabBecomesAnOrder() throws Exception {
        UseCarActivity car = CarSignIn.carHome();
        BaseCarFragment tab = tab(car, "接送站", 5);
        place(car, tab, R.id.car_location_ll_fragment, "北京南站", 39.8652, 116.3786);
        place(car, tab, R.id.car_leave_place_ll_fragment, "星旅科技大厦", 39.9090, 116.3975);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TestBackend.settle();
        androidx.recyclerview.widget.RecyclerView types = car.findViewById(R.id.servicesRecyclerView);
        assertTrue("no car types before a time is picked", types.getAdapter() == null || types.getAdapter().getItemCount() == 0);
        // The start-time row opens a dialog with time wheels.
        tab.getView().findViewById(R.id.car_start_time_ll_fragment).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the wheels turn to the first time they offer
        // Confirming the latest dialog sets the time. Only after this does the car-type list get
        // rows, which the assert above checked were absent.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit_btn).performClick();
        TestBackend.settle();
        // The chosen time is read back from the tab's label so it can be compared with the order's
        // stored startTime at the end.
        String picked = ((android.widget.TextView) tab.getView().findViewById(R.id.car_start_time_tv_fragment)).getText().toString();
        CarSignIn.row(types, 0).performClick();
        car.findViewById(R.id.btn_submit_2).performClick();
        Activity book = CarSignIn.next(car);
        TestBackend.settle();
        book.findViewById(R.id.submit_btn).performClick();
        TestBackend.settle();

        Activity order = CarSignIn.next(book);
        TestBackend.settle();
        List<String> shown = TestBackend.texts(order);
        String orderNo = shown.get(shown.indexOf("刷新") + 1);
        assertTrue(shown.toString(), shown.contains("北京南站") && shown.contains("星旅科技大厦"));
        assertEquals(5, CarSignIn.order(orderNo).get("serviceType").getAsInt());
        // The label only has to be a prefix of the stored startTime. The isEmpty check keeps a
        // blank label from passing that prefix test vacuously.
        assertTrue(picked, !picked.isEmpty() && CarSignIn.order(orderNo).get("startTime").getAsString().startsWith(picked));
    }

    /** The answer of the place search (AMap's online search, not reachable here) for the row clicked. */
    private static void place(UseCarActivity car, BaseCarFragment tab, int row, String title, double lat, double lng) {
        tab.getView().findViewById(row).performClick();
        // The row's click starts the address search for a result. The search intent's code and
        // cityname extras go into the answer's CityDTO, so the place keeps the city the screen
        // asked for.
        ShadowActivity.IntentForResult search = shadowOf(car).getNextStartedActivityForResult();
        SearchAddressBean found = new SearchAddressBean(new com.amap.api.maps.model.LatLng(lat, lng));
        found.setTitle(title);
        found.setDesc("北京市" + title);
        found.setCityDTO(new CityDTO(search.intent.getStringExtra("code"), search.intent.getStringExtra("cityname"), true));
        // Delivers the answer as the search screen would: result code 160 and the place under
        // searchWhere. Settling then lets the fragment's follow-up work finish.
        shadowOf(car).receiveResult(search.intent, 160, new Intent().putExtra("searchWhere", found));
        TestBackend.settle();
    }

    @Test
    public void myRunningOrderFollowsTheDriverAndIsCancelledWithAReason() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Installed before the car home starts, so the polling interval the detail creates runs on
        // this clock. It only ticks when advanceTimeBy moves it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        UseCarActivity car = CarSignIn.carHome();
        car.findViewById(R.id.my_trip_btn).performClick();
        Activity orders = CarSignIn.next(car);
        TestBackend.settle();
        // Both seeded orders must be listed. Opening row 0 and expecting YC20240001 relies on the
        // list showing that order first.
        assertTrue(TestBackend.texts(orders).containsAll(List.of("YC20240001", "YC20240002")));
        CarSignIn.row(orders.findViewById(R.id.carOrderRecyclerView), 0).performClick();
        Activity detail = CarSignIn.next(orders);
        TestBackend.settle();
        // A second of looper time runs the detail's delayed start-up work before polling is
        // driven.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(TestBackend.texts(detail).contains("YC20240001"));

        // The driver's position is asked every 10 s; the stand-in walks its track one point per ask.
        for (int i = 0; i < 2; i++) {
            clock.advanceTimeBy(10, TimeUnit.SECONDS);
            TestBackend.settle();
        }
        // The screen asked twice: the stand-in's next point is the track's third.
        assertEquals(39.9070, CarSignIn.ask("taxiOrderDriverLocation", "YC20240001").get("latitude").getAsDouble(), 1e-6);

        // This button on the car detail starts the cancel screen, which next() then builds from
        // the detail's started intent.
        detail.findViewById(R.id.hotel_book_commit2).performClick();
        Activity cancel = CarSignIn.next(detail);
        TestBackend.settle();
        // The reason in row 1 is the one expected to be stored as the order's remark, 司机迟迟不来.
        CarSignIn.row(cancel.findViewById(R.id.reason_rv), 1).performClick();
        cancel.findViewById(R.id.submit_btn).performClick();
        TestBackend.settle();
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertTrue(cancel.isFinishing());
        assertEquals(6, CarSignIn.order("YC20240001").get("showStatus").getAsInt());
        assertEquals("司机迟迟不来", CarSignIn.order("YC20240001").get("remark").getAsString());
    }

    /** Turned with the opinion dialog open, the screen shows no dialog that could not submit; the button opens it again. */
    @Test
    public void theApproverApprovesAPendingCarOrder() throws Exception {
        Activity travel = CarSignIn.travelHome();
        // launchByOrderNo only starts an intent from the travel activity. Building an
        // ActivityController from that intent lets the test call recreate() later.
        CarOrderDetailActivity.launchByOrderNo(travel, "YC20240003", "", CarOrderDetailActivity.PageType.APPROVE);
        ActivityController<CarOrderDetailActivity> screen = Robolectric.buildActivity(CarOrderDetailActivity.class, shadowOf(travel).getNextStartedActivity()).setup();
        Activity approval = screen.get();
        TestBackend.settle();
        assertTrue(TestBackend.texts(approval).contains("审批详情"));
        // The first tap opens the opinion dialog.
        approval.findViewById(R.id.submitBtn).performClick();
        ShadowLooper.idleMainLooper();
        // recreate() destroys and rebuilds the activity as a configuration change would. The
        // dialog left from the old instance must not be showing afterwards.
        approval = screen.recreate().get();
        TestBackend.settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Tapping on the new instance must open a working dialog again.
        approval.findViewById(R.id.submitBtn).performClick();
        ShadowLooper.idleMainLooper();
        Dialog reason = ShadowDialog.getLatestDialog();
        // The opinion goes into the first EditText in the dialog's view tree. android.R.id.button1
        // is the positive button of an AlertDialog.
        CarSignIn.field(reason.getWindow().getDecorView()).setText("同意");
        reason.findViewById(android.R.id.button1).performClick();
        TestBackend.settle();
        assertEquals("审批通过", ShadowToast.getTextOfLatestToast());
        assertTrue(approval.isFinishing());
        assertEquals(1, CarSignIn.order("YC20240003").get("showStatus").getAsInt());
    }

    /** Offline, the pull sends no request; the spinner it started stops anyway. */
    @Test
    public void anOfflinePullToRefreshOnTheOrderDetailStopsItsSpinner() throws Exception {
        Activity travel = CarSignIn.travelHome();
        CarOrderDetailActivity.launchByOrderNo(travel, "YC20240003", "", CarOrderDetailActivity.PageType.APPROVE);
        Activity detail = CarSignIn.next(travel);
        TestBackend.settle();
        // A null active NetworkInfo is how Robolectric's ConnectivityManager shadow reports that
        // there is no connection.
        shadowOf(detail.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SwipeRefreshLayout refresh = detail.findViewById(R.id.orderDetailRefreshLayout);
        long t = SystemClock.uptimeMillis();
        // A finger pulled down 500 px from near the top, then lifted.
        for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 150}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}})
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 160, e[1], 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Still refreshing here: the drag from y 100 to 600 was taken as a pull and the spinner
        // started.
        assertTrue(refresh.isRefreshing());
        // Robolectric plays the spinner's move but, not drawing, never tells the layout it ended: its own end handler, as a draw would.
        java.lang.reflect.Field end = SwipeRefreshLayout.class.getDeclaredField("mRefreshListener");
        end.setAccessible(true);
        ((Animation.AnimationListener) end.get(refresh)).onAnimationEnd(null);
        assertFalse(refresh.isRefreshing());
    }
}
