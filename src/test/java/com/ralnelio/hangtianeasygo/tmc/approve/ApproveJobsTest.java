package com.ralnelio.hangtianeasygo.tmc.approve;

import static com.ralnelio.hangtianeasygo.tmc.common.TravelDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;


import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.TestBackend;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.activity.ApplyNoDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Approvals from the travel home's 审批: the approver 张伟 has a flight, a train, a hotel order, a trip form and a car order (ZC902) pending. */
@RunWith(RobolectricTestRunner.class)
public class ApproveJobsTest {
    /** The pending list holds the five items; the trip form's approval shows the form and, refused with a reason, leaves the list. */
    @Test
    public void aPendingTripFormIsRefusedWithAReason() throws Exception {
        Activity home = travelHome();
        Activity form = pendingRow(home, 5, 3);
        assertEquals(ApplyNoDetailActivity.class, form.getClass());
        await(() -> text(form.getWindow().getDecorView(), "单号：CC20990002") != null);
        tap(form, "拒绝");
        Dialog opinion = dialog();
        field(opinion.getWindow().getDecorView()).setText("行程取消");
        tap(opinion, "提交");
        tap(dialog(), "确定");
        await(() -> ShadowDialog.getLatestDialog() != null && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已拒绝申请") != null);
        home.findViewById(R.id.home_approve).performClick();
        assertEquals(4, pending(next(home)));
    }

    /** The car order's approval shows the ride; 同意 and its confirmation send the order on to dispatch, off the pending list and into the 已审批 tab. */
    @Test
    public void aPendingCarOrderIsApproved() throws Exception {
        Activity home = travelHome();
        Activity order = pendingRow(home, 5, 4);
        assertEquals(CarApproveActivity.class, order.getClass());
        await(() -> TestBackend.texts(order).contains("首都机场T3"));
        order.findViewById(R.id.car_order_detail_button1).performClick();
        tap(dialog(), "确定");
        await(() -> ShadowDialog.getLatestDialog() != null && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已同意申请") != null);
        home.findViewById(R.id.home_approve).performClick();
        Activity list = next(home);
        assertEquals(4, pending(list));
        tap(list, "已审批");
        ListView lv = list.findViewById(R.id.approve_all_lv);
        await(() -> lv.getAdapter().getCount() - lv.getFooterViewsCount() - lv.getHeaderViewsCount() == 1);
        assertEquals("ZC902", ((com.ralnelio.hangtianeasygo.tmc.bean.ApproveAllBean.ListBean) lv.getItemAtPosition(lv.getHeaderViewsCount())).getOrderno());
    }

    /**
     * The flight order's approval (the library's screen) shows the flight; 同意 passes it. The train order's 否决 needs an
     * opinion, then refuses it. Each decision is the order's new state and takes it off the pending list.
     */
    @Test
    public void aFlightOrderIsApprovedAndATrainOrderRefused() throws Exception {
        Activity home = travelHome();
        Activity plane = pendingRow(home, 5, 0);
        assertEquals(PlaneApproveActivity.class, plane.getClass());
        await(() -> status(plane).equals("待审批"));
        assertTrue(detail(plane).contains("北京 → 上海 中国国际航空CA1501"));
        plane.findViewById(R.id.order_approve_agree).performClick();
        await(plane::isFinishing);
        assertEquals("已同意申请", ShadowToast.getTextOfLatestToast());
        Activity planeAgain = Robolectric.buildActivity(PlaneApproveActivity.class, plane.getIntent()).setup().get();
        await(() -> status(planeAgain).equals("审批通过"));

        Activity train = pendingRow(home, 4, 0);
        assertEquals(TrainApproveActivity.class, train.getClass());
        await(() -> detail(train).contains("G1 北京南 → 上海虹桥"));
        train.findViewById(R.id.order_approve_refuse).performClick();
        assertEquals("请填写否决原因", ShadowToast.getTextOfLatestToast());
        ((EditText) train.findViewById(R.id.order_approve_reason)).setText("改乘飞机");
        train.findViewById(R.id.order_approve_refuse).performClick();
        await(train::isFinishing);
        assertEquals("已拒绝申请", ShadowToast.getTextOfLatestToast());
        Activity trainAgain = Robolectric.buildActivity(TrainApproveActivity.class, train.getIntent()).setup().get();
        await(() -> status(trainAgain).equals("审批否决"));
        home.findViewById(R.id.home_approve).performClick();
        assertEquals(3, pending(next(home)));
    }

    /** An approval chain given without its levels (a flight's chosen rule can come so) still draws its header row. */
    @Test
    public void aChainWithoutLevelsStillShowsItsHeader() {
        android.content.Context c = org.robolectric.RuntimeEnvironment.getApplication();
        assertNotNull(text(new com.velratro.tmc.approve.adapter.HotelApprovePersionStateAdapterNew(c, null, "研发部审批")
                .getGroupView(0, true, null, new android.widget.FrameLayout(c)), "研发部审批"));
        assertNotNull(text(new com.velratro.tmc.approve.adapter.HotelApprovePersionStateAdapterNew2(c, null, "研发部审批")
                .getGroupView(0, true, null, new android.widget.FrameLayout(c)), "研发部审批"));
    }

    private static String status(Activity order) {
        return ((TextView) order.findViewById(R.id.order_approve_status)).getText().toString();
    }

    private static String detail(Activity order) {
        return ((TextView) order.findViewById(R.id.order_approve_detail)).getText().toString();
    }

    /** The travel home's 审批 list, which holds {@code count} items; its row {@code row} opened. */
    private static Activity pendingRow(Activity home, int count, int row) throws InterruptedException {
        home.findViewById(R.id.home_approve).performClick();
        Activity list = next(home);
        assertEquals(count, pending(list));
        row((ListView) list.findViewById(R.id.approve_all_lv), row);
        return next(list);
    }

    /** The rows the approval list shows, once its first page has come. */
    private static int pending(Activity list) throws InterruptedException {
        ListView lv = list.findViewById(R.id.approve_all_lv);
        await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() - lv.getFooterViewsCount() - lv.getHeaderViewsCount() > 0);
        return lv.getAdapter().getCount() - lv.getFooterViewsCount() - lv.getHeaderViewsCount();
    }

    private static EditText field(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = field(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }
}
