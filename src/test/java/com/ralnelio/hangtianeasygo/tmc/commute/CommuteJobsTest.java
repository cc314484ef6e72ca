package com.ralnelio.hangtianeasygo.tmc.commute;

import static com.ralnelio.hangtianeasygo.tmc.TmcStart.back;
import static com.ralnelio.hangtianeasygo.tmc.TmcStart.click;
import static com.ralnelio.hangtianeasygo.tmc.TmcStart.dialogWith;
import static com.ralnelio.hangtianeasygo.tmc.TmcStart.next;
import static com.ralnelio.hangtianeasygo.tmc.TmcStart.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.TestBackend;
import com.ralnelio.hangtianeasygo.tmc.TmcStart;
import com.ralnelio.hangtianeasygo.tmc.commute.car.UseOrderInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.backend.CommuteHandler;

/**
 * The commute jobs from the launcher's 通勤 tile, signed in as 13800000001 (commute user 1001:
 * 35000 points, 5000 of them expiring), on a device whose location is on and allowed.
 */
@RunWith(RobolectricTestRunner.class)
public class CommuteJobsTest {
    private CommuteMainActivity home;

    @Before
    public void start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        home = TmcStart.enter(R.id.main_tongqin_layout);
    }

    private static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void tapRow(Activity a, int listId, int position) {
        RecyclerView rv = a.findViewById(listId);
        TmcStart.await(() -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The commute home shows the points and reminds of the points expiring within 30 days. */
    @Test
    public void homeShowsPointsAndExpiringReminder() {
        assertEquals("35000", shown(home, R.id.commute_home_all_balance_tv));
        assertEquals("5000积分即将到期", shown(home, R.id.commute_home_all_time_tv));
        assertNotNull(dialogWith("积分到期提醒"));
    }

    /** To work: the company is the end, the start is searched in a picked city, a car type is chosen and the ride is ordered. */
    @Test
    public void bookingARideToWorkOpensItsOrder() {
        UseOrderInfoActivity order = bookRideToWork();
        assertNotNull(text(order.getWindow().getDecorView(), "北京市海淀区示例路1号"));
        assertNotNull(text(order.getWindow().getDecorView(), "派单中...."));
    }

    /** An open ride blocks a second booking (its dialog leads to it); cancelling needs a reason and shows in the orders. */
    @Test
    public void anOpenRideBlocksBookingAndIsCancelledWithAReason() {
        bookRideToWork();
        home.findViewById(R.id.home_commute_go_work_rl).performClick();
        click(dialogWith("查看此订单"), "查看此订单");
        UseOrderInfoActivity order = next(home);
        order.findViewById(R.id.use_order_info_cancel_order_tv).performClick();
        Activity cancel = next(order);
        cancel.findViewById(R.id.cancel_use_reason_btn).performClick();
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        tapRow(cancel, R.id.cancel_use_reason_rv, 0);
        cancel.findViewById(R.id.cancel_use_reason_btn).performClick();
        TmcStart.await(cancel::isFinishing);
        home.findViewById(R.id.commute_home_personal).performClick();
        Activity me = next(home);
        me.findViewById(R.id.commute_personal_used_car_ll).performClick();
        Activity orders = next(me);
        TmcStart.await(() -> text(orders.getWindow().getDecorView(), "已取消") != null);
        assertNotNull(text(orders.getWindow().getDecorView(), "已取消"));
    }

    /** A fuel-card recharge spends the points and shows in the fuel-card orders as being recharged. */
    @Test
    public void fuelCardRechargeSpendsPoints() {
        home.findViewById(R.id.home_commute_jyk_rl).performClick();
        Activity recharge = next(home);
        TmcStart.await(() -> shown(recharge, R.id.fuel_integral_now_tv).contains("35000"));
        tapRow(recharge, R.id.recharge_fuel_rv, 0);
        recharge.findViewById(R.id.fuel_submit_btn).performClick();
        click(dialogWith("是否确认充值?"), "确定");
        assertNotNull(next(recharge));
        home.findViewById(R.id.commute_home_personal).performClick();
        Activity me = next(home);
        TmcStart.await(() -> shown(me, R.id.person_my_integration_tv).equals("25000"));
        assertEquals("25000", shown(me, R.id.person_my_integration_tv));
        me.findViewById(R.id.commute_personal_oil_card_ll).performClick();
        Activity orders = next(me);
        TmcStart.await(() -> text(orders.getWindow().getDecorView(), "充值中") != null);
        assertNotNull(text(orders.getWindow().getDecorView(), "充值中"));
    }

    /** In the other company (picked on the commute home) a ride is unpaid: a recharge answers 666 and the dialog offers that ride. */
    @Test
    public void unpaidRideStopsARecharge() {
        home.findViewById(R.id.home_company_name_tv).performClick();
        Activity choose = next(home);
        tapRow(choose, R.id.choose_company_rv, 1);
        choose.findViewById(R.id.choose_company_tv).performClick();
        CommuteMainActivity other = next(choose);
        other.findViewById(R.id.home_commute_ykt_rl).performClick();
        Activity recharge = next(other);
        tapRow(recharge, R.id.one_card_recharge_rv, 0);
        recharge.findViewById(R.id.one_card_submit_btn).performClick();
        click(dialogWith("是否确认充值?"), "确定");
        click(dialogWith("查看用车订单"), "查看用车订单");
        UseOrderInfoActivity order = next(recharge);
        assertEquals("TQ20000002", order.getIntent().getStringExtra("orderno"));
    }

    /** A one-card recharge gives a code; extracting it asks for the six-digit code sent by text. */
    @Test
    public void oneCardCodeIsExtractedWithTheTextedCheckCode() {
        home.findViewById(R.id.home_commute_ykt_rl).performClick();
        Activity recharge = next(home);
        tapRow(recharge, R.id.one_card_recharge_rv, 0);
        recharge.findViewById(R.id.one_card_submit_btn).performClick();
        click(dialogWith("是否确认充值?"), "确定");
        Activity feedback = next(recharge);
        feedback.findViewById(R.id.feedback_finish_tv).performClick();
        click(dialogWith("您的一卡通充值码已到账"), "提取");
        Dialog code = dialogWith("请输入提取验证码");
        EditText input = code.findViewById(R.id.dialog_one_passwordview);
        input.setText("12345");
        click(code, "确认提取");
        assertEquals("请输入六位验证码", ShadowToast.getTextOfLatestToast());
        input.setText(CommuteHandler.sentSms("13800000001").replaceAll(".*验证码为(\\d{6}).*", "$1"));
        click(code, "确认提取");
        assertNotNull(dialogWith("复制充值码"));
    }

    /** The personal screen shows my points and the points expiring within 30 days. */
    @Test
    public void pointsAndPointsExpiringSoon() {
        home.findViewById(R.id.commute_home_personal).performClick();
        Activity me = next(home);
        TmcStart.await(() -> shown(me, R.id.person_my_integration_tv).equals("35000"));
        assertEquals("35000", shown(me, R.id.person_my_integration_tv));
        assertEquals("5000", shown(me, R.id.person_my_expire_tv));
    }

    /** The personal screen's expiring points open their list: the grant, its 5000 points left. */
    @Test
    public void expiringPointsOpenTheirList() {
        home.findViewById(R.id.commute_home_personal).performClick();
        Activity me = next(home);
        me.findViewById(R.id.person_my_integration_expire_ll).performClick();
        Activity expiring = next(me);
        TmcStart.await(() -> text(expiring.getWindow().getDecorView(), "上月通勤积分") != null);
        assertNotNull(text(expiring.getWindow().getDecorView(), "5000"));
    }

    /** Starts picked on two visits, the city chosen again on each, both stay in the start history. */
    @Test
    public void choosingTheCityAgainKeepsTheStartHistory() {
        home.findViewById(R.id.home_commute_go_work_rl).performClick();
        Activity use = next(home);
        startSearched(use, "中关村");
        startSearched(use, "天安门");
        use.findViewById(R.id.commute_start_address_rl).performClick();
        Activity place = next(use);
        assertTrue(TestBackend.texts(place).contains("天安门"));
        assertTrue(TestBackend.texts(place).contains("中关村"));
    }

    /** 上班通勤 to the order screen: start searched as 中关村 in 北京 (picked from the city list), the first car type. */
    private UseOrderInfoActivity bookRideToWork() {
        home.findViewById(R.id.home_commute_go_work_rl).performClick();
        Activity use = next(home);
        assertTrue(TestBackend.texts(use).contains("示例科技园区"));
        startSearched(use, "中关村");
        use.findViewById(R.id.commute_use_car_btn).performClick();
        Activity select = next(use);
        RecyclerView prices = select.findViewById(R.id.commute_car_type_list_rv);
        TmcStart.await(() -> prices.findViewHolderForAdapterPosition(0) != null);
        prices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.car_select_btn).performClick();
        Activity submit = next(select);
        submit.findViewById(R.id.use_car_info_confirm_btn).performClick();
        return next(submit);
    }

    /** The start searched as {@code where} in 北京, picked from the city list again, on the start screen. */
    private void startSearched(Activity use, String where) {
        use.findViewById(R.id.commute_start_address_rl).performClick();
        Activity place = next(use);
        place.findViewById(R.id.use_car_search_cityname).performClick();
        Activity city = next(place);
        ((AdapterView<?>) city.findViewById(R.id.hotel_city_list_lv)).performItemClick(null, 1, 0);
        back(place, city);
        ((EditText) place.findViewById(R.id.use_car_search_et)).setText(where);
        TestBackend.settle();
        RecyclerView found = place.findViewById(R.id.use_search_content_rv);
        found.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item).performClick();
        back(use, place);
    }
}
