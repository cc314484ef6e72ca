package com.ralnelio.hangtianeasygo.tmc.car;

import static com.ralnelio.hangtianeasygo.tmc.common.TravelDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.TestBackend;
import com.ralnelio.hangtianeasygo.tmc.TmcStart;
import com.ralnelio.hangtianeasygo.tmc.car.bean.CarCitiesBean;
import com.ralnelio.hangtianeasygo.tmc.utils.SPUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.FastClickUtils;
import com.ralnelio.hangtianeasygo.tmc.views.ItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;

import java.util.List;

/** Car jobs from the travel home's 用车 tile; the seed user 张伟 has a dispatching order ZC901 and one awaiting approval ZC902. */
@RunWith(RobolectricTestRunner.class)
public class CarJobsTest {
    /** The car home, which the travel home's 用车 tile opens once location may be used. */
    static Activity carHome() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity home = travelHome();
        home.findViewById(R.id.home_yongche).performClick();
        return next(home);
    }

    /** My orders filtered to 派单中 hold ZC901 alone; its detail cancels it with a chosen reason and then shows it cancelled. */
    @Test
    public void aDispatchingOrderFoundByTheFilterIsCancelledWithAReason() throws Exception {
        Activity car = carHome();
        car.findViewById(R.id.car_home_myorder).performClick();
        Activity list = next(car);
        ListView rows = list.findViewById(R.id.car_order_list_refreshListView);
        await(() -> TestBackend.texts(list).contains("审批中") && TestBackend.texts(list).contains("派单中"));

        list.findViewById(R.id.car_order_list_search).performClick();
        Activity filter = next(list);
        filter.findViewById(R.id.order_filter_status).performClick();
        Dialog picker = dialog();
        in(picker.getWindow().getDecorView(), ListView.class).setItemChecked(2, true);
        tap(picker, "确定");
        filter.findViewById(R.id.order_filter_query).performClick();
        TmcStart.back(list, filter);
        await(() -> !TestBackend.texts(list).contains("审批中"));
        List<String> shown = TestBackend.texts(list);
        assertTrue(shown.toString(), shown.contains("派单中") && shown.contains("北京南站"));

        row(rows, 0);
        Activity detail = next(list);
        await(() -> TestBackend.texts(detail).contains("ZC901"));
        detail.findViewById(R.id.car_order_detail_button2).performClick();
        Activity reason = next(detail);
        row((ListView) reason.findViewById(R.id.wb_reason_listview), 1);
        reason.findViewById(R.id.car_wb_click_submit).performClick();
        await(reason::isFinishing);
        TmcStart.back(detail, reason);
        await(() -> TestBackend.texts(detail).contains("已取消"));
        assertTrue(TestBackend.texts(detail).contains("订单已取消"));
    }

    /**
     * 北京 picked on the car home, 北京站 as the drop-off, the 立即用车 query prices the ride from the distance
     * (经济型 10 + 2.5/km over 2.2 km); the form, sent without a trip reason, is stopped; with the trip form number
     * typed in and a reason, it creates the order, whose detail opens.
     */
    @Test
    public void aRidePricedFromTheDistanceIsBookedOnceItHasATripReason() throws Exception {
        Activity book = bookingForm("立即用车", "carImmediatelyFragment", "北京站");
        List<String> shown = TestBackend.texts(book);
        assertTrue(shown.toString(), shown.containsAll(List.of("示例约车(经济型)", "15.51", "北京站", "北京市东城区星旅科技大厦", "张伟")));
        tap(book, "提交申请");
        await(() -> "出差事由不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(book).peekNextStartedActivity());

        submit(book, "CC20991001", "拜访客户");
        Activity detail = next(book);
        assertEquals(CarOrderDetailActivity.class, detail.getClass());
        await(() -> TestBackend.texts(detail).contains("北京站"));
        assertTrue(TestBackend.texts(detail).toString(), TestBackend.texts(detail).contains("15.51"));
        assertTrue(TestBackend.texts(detail).toString(), TestBackend.texts(detail).stream().anyMatch(t -> t.startsWith(java.time.LocalDate.now().toString())));
    }

    /**
     * A ride to the airport (87.63) on trip form CC20991001, whose budget is 80: the budget check's refusal is shown and no
     * order is made. The airport is picked again from the history shown once a search for 天安门 has answered and been cleared.
     */
    @Test
    public void aRideOverTheTripFormsBudgetIsRefused() throws Exception {
        Activity car = carHome();
        androidx.fragment.app.Fragment tab = tab(car, "立即用车", "carImmediatelyFragment");
        dropOff(car, tab, "首都国际机场");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // a second tap within 300 ms counts as a double tap
        tab.getView().findViewById(R.id.ll_leave_place_fragment).performClick();
        Activity search = next(car);
        android.widget.EditText typed = search.findViewById(R.id.car_search_et);
        typed.setText("天安门");
        await(() -> TestBackend.texts(search).contains("北京市东城区东长安街"));
        typed.setText("");
        RecyclerView shown = search.findViewById(R.id.search_content_rv);
        await(() -> shown.getChildCount() == 1 && text(shown.getChildAt(0), "首都国际机场T3航站楼") != null);
        shown.getChildAt(0).findViewById(R.id.ll_item).performClick();
        TmcStart.back(car, search);
        assertEquals("首都国际机场T3航站楼", ((android.widget.TextView) tab.getView().findViewById(R.id.car_leave_place_fragment)).getText().toString());
        Activity book = cheapest(car, tab);
        submit(book, "CC20991001", "拜访客户");
        Dialog refusal = dialog();
        String said = TmcStart.texts(refusal);
        assertTrue(said, java.util.regex.Pattern.compile("预算余额不足，当前剩余预算\\d+\\.\\d\\d元").matcher(said).find());
        assertNull(shadowOf(book).peekNextStartedActivity());
        assertTrue(book.findViewById(R.id.car_book_commit).isClickable());
    }

    /** On the 预约用车 tab: with a time picked on its wheels the ride is booked for that time. */
    @Test
    public void aReservedRideIsBookedForThePickedTime() throws Exception {
        Activity book = bookingForm("预约用车", "bookCarFragment", "北京站");
        String when = TestBackend.texts(book).stream().filter(t -> t.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:00")).findFirst().orElse("no time shown");
        submit(book, "CC20991001", "拜访客户");
        Activity detail = next(book);
        await(() -> TestBackend.texts(detail).contains("北京站"));
        assertTrue(when + " " + TestBackend.texts(detail), TestBackend.texts(detail).contains(when.substring(0, 16)));
    }

    /**
     * On the 接送机 tab: flight MU5102, looked up by number for the day picked, lands at 首都国际机场T2航站楼; the
     * pickup from that terminal to 北京站 is booked on trip form CC20240301 and its detail shows the terminal.
     */
    @Test
    public void aPickupFromTheLookedUpFlightsTerminalIsBooked() throws Exception {
        Activity car = carHome();
        androidx.fragment.app.Fragment tab = tab(car, "接送机", "airportTransferFragment");
        android.widget.TextView query = tab.getView().findViewById(R.id.car_bottom_query_tv);
        await(() -> "查询航班".contentEquals(query.getText()));
        ((android.widget.TextView) tab.getView().findViewById(R.id.car_flight_number_fragment)).setText("mu5102");
        tab.getView().findViewById(R.id.car_start_time_ll_fragment).performClick();
        tap(car, "确定");
        query.performClick();
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && in(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class) != null);
        RecyclerView flights = in(dialog().getWindow().getDecorView(), RecyclerView.class);
        rowWith(flights, "首都国际机场T2航站楼");
        await(() -> "立即查询".contentEquals(query.getText()));
        dropOff(car, tab, "北京站");
        Activity book = cheapest(car, tab);
        assertTrue(TestBackend.texts(book).toString(), TestBackend.texts(book).contains("首都国际机场T2航站楼"));
        submit(book, "CC20240301", "拜访客户");
        Activity detail = next(book);
        await(() -> TestBackend.texts(detail).contains("北京站"));
        assertTrue(TestBackend.texts(detail).toString(), TestBackend.texts(detail).contains("首都国际机场T2航站楼"));
    }

    /** The drop-off search, switched to 上海 twice: the second place picked there joins the first in that city's history. */
    @Test
    public void aPlacePickedAfterSwitchingCityKeepsThatCitysHistory() throws Exception {
        Activity car = carHome();
        androidx.fragment.app.Fragment tab = tab(car, "立即用车", "carImmediatelyFragment");
        for (String place : new String[]{"人民广场", "虹桥火车站"}) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the user's pause between taps
            dropOffIn(car, tab, "上海", place);
        }
        String history = (String) SPUtils.get(car, CarSearchForGDActivity.CARPOINTBACK + "上海", "");
        assertTrue(history, history.contains("人民广场") && history.contains("虹桥火车站"));
    }

    /**
     * A ride from 北京 to 上海's 人民广场: the price list, a vertical list, draws its divider in the gap
     * kept under each row, and the booking form matches the trip form with 上海 as the arrival city.
     */
    @Test
    public void aRideToAnotherCityIsMatchedWithThatCity() throws Exception {
        Activity car = carHome();
        androidx.fragment.app.Fragment tab = tab(car, "立即用车", "carImmediatelyFragment");
        String shanghai = dropOffIn(car, tab, "上海", "人民广场");
        tab.getView().findViewById(R.id.car_bottom_query_tv).performClick();
        Activity types = next(car);
        RecyclerView prices = types.findViewById(R.id.servicesRecyclerView);
        await(() -> prices.findViewHolderForAdapterPosition(0) != null);
        RecyclerView.ItemDecoration divider = prices.getItemDecorationAt(0);
        divider.onDraw(new android.graphics.Canvas(), prices, new RecyclerView.State());
        View row = prices.getChildAt(prices.getChildCount() - 1);
        android.graphics.Rect line = ((android.graphics.drawable.Drawable) ReflectionHelpers.getField(divider, "mDivider")).getBounds();
        assertEquals(row.getBottom() + ((RecyclerView.LayoutParams) row.getLayoutParams()).bottomMargin, line.top);
        prices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnAction).performClick();
        assertEquals(shanghai, ReflectionHelpers.getField(next(types), "arrivecode"));
    }

    /** Picks {@code place} as the tab's drop-off in the search switched to {@code city}; returns that city's code. */
    static String dropOffIn(Activity car, androidx.fragment.app.Fragment tab, String city, String place) throws Exception {
        tab.getView().findViewById(R.id.ll_leave_place_fragment).performClick();
        Activity search = next(car);
        search.findViewById(R.id.car_search_cityname).performClick();
        Activity cities = next(search);
        List<CarCitiesBean.CityBean> hot = ReflectionHelpers.getField(cities, "hotCities");
        await(() -> !hot.isEmpty());
        int i = 0;
        while (!hot.get(i).getName().equals(city)) i++;
        ((android.widget.GridView) ReflectionHelpers.getField(cities, "gv_hot")).performItemClick(null, i, 0);
        TmcStart.back(search, cities);
        RecyclerView found = search.findViewById(R.id.search_content_rv);
        await(() -> placeRow(found, place) != null);
        placeRow(found, place).findViewById(R.id.ll_item).performClick();
        TmcStart.back(car, search);
        return hot.get(i).getCode();
    }

    private static View placeRow(RecyclerView rv, String title) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (text(rv.getChildAt(i), title) != null) return rv.getChildAt(i);
        }
        return null;
    }

    /**
     * The booking form of the cheapest ride on the car home's tab {@code label} (the presenter's {@code field}) from the
     * 北京 location to the first place found for {@code dropOff}; a tab with a time field gets the first time its wheels offer.
     */
    static Activity bookingForm(String label, String field, String dropOff) throws Exception {
        Activity car = carHome();
        androidx.fragment.app.Fragment tab = tab(car, label, field);
        dropOff(car, tab, dropOff);
        View time = tab.getView().findViewById(R.id.car_start_time_ll_fragment);
        if (time.getVisibility() == View.VISIBLE) {
            time.performClick();
            tap(car, "确定");
        }
        return cheapest(car, tab);
    }

    /** The car home's tab {@code label} (of the class of the presenter's {@code field}) once 北京 is picked and the location is known. */
    static androidx.fragment.app.Fragment tab(Activity car, String label, String field) throws Exception {
        car.findViewById(R.id.car_index_change_city).performClick();
        Activity cities = next(car);
        rowWith(cities.findViewById(R.id.task_select_rc), "北京");
        TmcStart.back(car, cities);
        await(() -> ReflectionHelpers.getField(ReflectionHelpers.getField(car, "presenter"), "geocodeSearch") != null);
        regeocoded(car, "北京市东城区星旅科技大厦");
        tap(car, label);
        // the tab shown: the presenter may have replaced the fragment its field holds with a new one in its list
        Object presenter = ReflectionHelpers.getField(car, "presenter");
        Class<?> type = ReflectionHelpers.getField(presenter, field).getClass();
        for (Object f : (List<?>) ReflectionHelpers.getField(presenter, "fragments")) {
            if (type.isInstance(f)) return (androidx.fragment.app.Fragment) f;
        }
        return null;
    }

    /** Picks the first place found for {@code place} as the tab's drop-off. */
    static void dropOff(Activity car, androidx.fragment.app.Fragment tab, String place) throws Exception {
        tab.getView().findViewById(R.id.ll_leave_place_fragment).performClick();
        Activity search = next(car);
        ((android.widget.EditText) search.findViewById(R.id.car_search_et)).setText(place);
        RecyclerView found = search.findViewById(R.id.search_content_rv);
        await(() -> found.findViewHolderForAdapterPosition(0) != null);
        found.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item).performClick();
        TmcStart.back(car, search);
    }

    /** The tab's query, then the booking form of the cheapest ride offered. */
    static Activity cheapest(Activity car, androidx.fragment.app.Fragment tab) throws Exception {
        tab.getView().findViewById(R.id.car_bottom_query_tv).performClick();
        Activity types = next(car);
        RecyclerView prices = types.findViewById(R.id.servicesRecyclerView);
        await(() -> prices.findViewHolderForAdapterPosition(0) != null);
        prices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnAction).performClick();
        return next(types);
    }

    /** Types the trip form number and reason into the booking form and sends it. */
    static void submit(Activity book, String tripForm, String reason) {
        ((ItemView) book.findViewById(R.id.car_book_applyNo)).setContent(tripForm);
        ((ItemView) book.findViewById(R.id.car_send_detail_reason)).setContent(reason);
        // the double-press guard reads the wall clock, which stands still here; the user's press comes later
        ReflectionHelpers.setStaticField(FastClickUtils.class, "lastClickTime", 0L);
        tap(book, "提交申请");
        TestBackend.settle();
    }

    /** AMap's reverse geocoding answer (its online service, not reachable here) to the car home's last ask. */
    static void regeocoded(Activity car, String address) throws Exception {
        Object search = ReflectionHelpers.getField(ReflectionHelpers.getField(car, "presenter"), "geocodeSearch");
        Object delegate = ReflectionHelpers.getField(search, "a");
        GeocodeSearch.OnGeocodeSearchListener listener = null;
        for (Class<?> c = delegate.getClass(); c != null && listener == null; c = c.getSuperclass()) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                if (f.getType() == GeocodeSearch.OnGeocodeSearchListener.class) {
                    f.setAccessible(true);
                    listener = (GeocodeSearch.OnGeocodeSearchListener) f.get(delegate);
                }
            }
        }
        RegeocodeAddress found = new RegeocodeAddress();
        found.setFormatAddress(address);
        listener.onRegeocodeSearched(new RegeocodeResult(null, found), 1000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
