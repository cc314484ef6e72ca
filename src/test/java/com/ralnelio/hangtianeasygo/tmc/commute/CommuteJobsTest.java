package com.ralnelio.hangtianeasygo.tmc.commute;

import static com.ralnelio.hangtianeasygo.tmc.commute.CommuteStandIn.await;
import static com.ralnelio.hangtianeasygo.tmc.commute.CommuteStandIn.click;
import static com.ralnelio.hangtianeasygo.tmc.commute.CommuteStandIn.dialogWith;
import static com.ralnelio.hangtianeasygo.tmc.commute.CommuteStandIn.shown;
import static com.ralnelio.hangtianeasygo.tmc.commute.CommuteStandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.CarEstimateBean;
import com.ralnelio.hangtianeasygo.tmc.commute.car.CancelUseReasonActivity;
import com.ralnelio.hangtianeasygo.tmc.commute.car.CommuteCarSelectActivity;
import com.ralnelio.hangtianeasygo.tmc.commute.car.UseCarInfoSubmitActivity;
import com.ralnelio.hangtianeasygo.tmc.commute.car.UseCarOrderActivity;
import com.ralnelio.hangtianeasygo.tmc.commute.car.UseOrderInfoActivity;
import com.ralnelio.hangtianeasygo.tmc.commute.common.RechargeSuccessActivity;
import com.ralnelio.hangtianeasygo.tmc.commute.feedback.FeedbackActivity;
import com.ralnelio.hangtianeasygo.tmc.commute.fuelcard.FuelCardOrderListActivity;
import com.ralnelio.hangtianeasygo.tmc.commute.fuelcard.ReChangeFuelCardActivity;
import com.ralnelio.hangtianeasygo.tmc.commute.onecard.OneCardRechargeActivity;
import com.ralnelio.hangtianeasygo.tmc.commute.personal.CommutePersonalActivity;
import com.ralnelio.hangtianeasygo.tmc.commute.point.ExpireThirtyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.backend.CommuteHandler;

/** The commute jobs (t19–t24) from their screens against the stand-in; user 1001 has 35000 points, 5000 expiring. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = CommuteTestApp.class)
public class CommuteJobsTest {
    private CommuteStandIn standIn;

    @After
    public void stop() {
        if (standIn != null) standIn.stop();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was opened", next);
        return next;
    }

    private static void tapRow(Activity a, int listId, int position) throws InterruptedException {
        RecyclerView rv = a.findViewById(listId);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position && rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** t19: the commute home shows the points and reminds of the points expiring within 30 days. */
    @Test
    public void homeShowsPointsAndExpiringReminder() throws Exception {
        standIn = new CommuteStandIn();
        CommuteMainActivity home = open(CommuteMainActivity.class, new Intent());
        await(() -> shown(home, R.id.commute_home_all_balance_tv).equals("35000"));
        assertEquals("5000积分即将到期", shown(home, R.id.commute_home_all_time_tv));
        assertNotNull(dialogWith("积分到期提醒"));
    }

    /** t20: pick a car type and fare, confirm the passenger, and the ride is created and opened. */
    @Test
    public void bookingARideOpensItsOrder() throws Exception {
        standIn = new CommuteStandIn();
        CarEstimateBean trip = CommuteStandIn.fromJson("{\"cityCode\":\"110100\",\"serviceId\":1,\"slat\":\"39.990\",\"slng\":\"116.330\","
                + "\"startName\":\"示例小区\",\"startAddress\":\"北京市海淀区示例小区\",\"elat\":\"39.983\",\"elng\":\"116.310\","
                + "\"endName\":\"示例科技园区\",\"endAddress\":\"北京市海淀区示例路1号\"}", CarEstimateBean.class);
        CommuteCarSelectActivity select = open(CommuteCarSelectActivity.class, new Intent().putExtra("CarEstimateBean", trip));
        RecyclerView prices = select.findViewById(R.id.commute_car_type_list_rv);
        await(() -> prices.findViewHolderForAdapterPosition(0) != null);
        prices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.car_select_btn).performClick();
        CommuteStandIn.await(() -> shadowOf(select).peekNextStartedActivity() != null);
        UseCarInfoSubmitActivity submit = open(UseCarInfoSubmitActivity.class, started(select));
        submit.findViewById(R.id.use_car_info_confirm_btn).performClick();
        await(() -> shadowOf(submit).peekNextStartedActivity() != null);
        Intent order = started(submit);
        assertEquals(UseOrderInfoActivity.class.getName(), order.getComponent().getClassName());
        assertTrue(order.getStringExtra("orderno").startsWith("TQ"));
    }

    /** t21: cancelling a ride needs a reason; with one the ride is cancelled and the order list shows it so. */
    @Test
    public void cancelARideWithAReasonAndSeeItInTheOrders() throws Exception {
        standIn = new CommuteStandIn();
        String orderno = bookedRide();
        CancelUseReasonActivity cancel = open(CancelUseReasonActivity.class, new Intent().putExtra("orderno", orderno));
        cancel.findViewById(R.id.cancel_use_reason_btn).performClick();
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        tapRow(cancel, R.id.cancel_use_reason_rv, 0);
        cancel.findViewById(R.id.cancel_use_reason_btn).performClick();
        await(cancel::isFinishing);
        UseCarOrderActivity orders = open(UseCarOrderActivity.class, new Intent());
        await(() -> text(orders.getWindow().getDecorView(), "订单号 " + orderno) != null);
        assertNotNull(text(orders.getWindow().getDecorView(), "已取消"));
    }

    /** t22: a fuel-card recharge spends the points and shows in the fuel-card orders as being recharged. */
    @Test
    public void fuelCardRechargeSpendsPoints() throws Exception {
        standIn = new CommuteStandIn();
        ReChangeFuelCardActivity recharge = open(ReChangeFuelCardActivity.class, new Intent());
        await(() -> shown(recharge, R.id.fuel_integral_now_tv).contains("35000"));
        tapRow(recharge, R.id.recharge_fuel_rv, 0);
        recharge.findViewById(R.id.fuel_submit_btn).performClick();
        click(dialogWith("是否确认充值?"), "确定");
        await(() -> shadowOf(recharge).peekNextStartedActivity() != null);
        assertEquals(RechargeSuccessActivity.class.getName(), started(recharge).getComponent().getClassName());
        FuelCardOrderListActivity orders = open(FuelCardOrderListActivity.class, new Intent());
        await(() -> text(orders.getWindow().getDecorView(), "充值中") != null);
        CommutePersonalActivity me = open(CommutePersonalActivity.class, new Intent());
        await(() -> shown(me, R.id.person_my_integration_tv).equals("25000"));
    }

    /** While a ride is unpaid a recharge answers 666: the dialog offers that ride's order. */
    @Test
    public void unpaidRideStopsARecharge() throws Exception {
        standIn = new CommuteStandIn(102);
        CommuteMainActivity home = open(CommuteMainActivity.class, new Intent());
        OneCardRechargeActivity recharge = open(OneCardRechargeActivity.class, new Intent());
        tapRow(recharge, R.id.one_card_recharge_rv, 0);
        recharge.findViewById(R.id.one_card_submit_btn).performClick();
        click(dialogWith("是否确认充值?"), "确定");
        Dialog unpaid = dialogWith("查看用车订单");
        assertNotNull(unpaid);
        click(unpaid, "查看用车订单");
        Intent order = started(recharge);
        assertEquals("TQ20000002", order.getStringExtra("orderno"));
    }

    /** t23: a one-card recharge gives a code; extracting it asks for the six-digit code sent by text. */
    @Test
    public void oneCardCodeIsExtractedWithTheTextedCheckCode() throws Exception {
        standIn = new CommuteStandIn();
        CommuteMainActivity home = open(CommuteMainActivity.class, new Intent());
        OneCardRechargeActivity recharge = open(OneCardRechargeActivity.class, new Intent());
        tapRow(recharge, R.id.one_card_recharge_rv, 0);
        recharge.findViewById(R.id.one_card_submit_btn).performClick();
        click(dialogWith("是否确认充值?"), "确定");
        await(() -> shadowOf(recharge).peekNextStartedActivity() != null);
        FeedbackActivity feedback = open(FeedbackActivity.class, started(recharge));
        feedback.findViewById(R.id.feedback_finish_tv).performClick();
        click(dialogWith("您的一卡通充值码已到账"), "提取");
        Dialog code = dialogWith("请输入提取验证码");
        EditText input = code.findViewById(R.id.dialog_one_passwordview);
        input.setText("12345");
        click(code, "确认提取");
        assertEquals("请输入六位验证码", ShadowToast.getTextOfLatestToast());
        String sms = CommuteHandler.sentSms(CommuteStandIn.MOBILE);
        input.setText(sms.replaceAll(".*验证码为(\\d{6}).*", "$1"));
        click(code, "确认提取");
        assertNotNull(dialogWith("复制充值码"));
    }

    /** t24: my points and the points expiring within 30 days. */
    @Test
    public void pointsAndPointsExpiringSoon() throws Exception {
        standIn = new CommuteStandIn();
        CommutePersonalActivity me = open(CommutePersonalActivity.class, new Intent());
        await(() -> shown(me, R.id.person_my_integration_tv).equals("35000"));
        assertEquals("5000", shown(me, R.id.person_my_expire_tv));
        // The personal screen's expiring row opens nothing (its click only builds parameters), so
        // the list screen is opened as the manifest declares it.
        ExpireThirtyActivity expiring = open(ExpireThirtyActivity.class, new Intent());
        await(() -> text(expiring.getWindow().getDecorView(), "上月通勤积分") != null);
    }

    /** Books a ride through the screens (as t20) and returns its order number. */
    private String bookedRide() throws Exception {
        CarEstimateBean trip = CommuteStandIn.fromJson("{\"cityCode\":\"110100\",\"serviceId\":1,\"slat\":\"39.990\",\"slng\":\"116.330\","
                + "\"startName\":\"示例小区\",\"elat\":\"39.983\",\"elng\":\"116.310\",\"endName\":\"示例科技园区\"}", CarEstimateBean.class);
        CommuteCarSelectActivity select = open(CommuteCarSelectActivity.class, new Intent().putExtra("CarEstimateBean", trip));
        RecyclerView prices = select.findViewById(R.id.commute_car_type_list_rv);
        await(() -> prices.findViewHolderForAdapterPosition(0) != null);
        prices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.car_select_btn).performClick();
        await(() -> shadowOf(select).peekNextStartedActivity() != null);
        UseCarInfoSubmitActivity submit = open(UseCarInfoSubmitActivity.class, started(select));
        submit.findViewById(R.id.use_car_info_confirm_btn).performClick();
        await(() -> shadowOf(submit).peekNextStartedActivity() != null);
        return started(submit).getStringExtra("orderno");
    }
}
