/*
 * Drives the train screens end to end under Robolectric through TravelStart, as the flight tests
 * do, and the 12306 account pages through the personal centre. committed books G1 second class up
 * to the confirm page's commit, and bookedOrder follows it through the waiting page to a ticketed
 * order, from which the change, refund and repeat tests start. Because each test starts with no
 * orders, the repeat test's only earlier order is the one it books itself. The 12306 tests read
 * the outcome from toasts and from the account stored in SPUtils under bindingaccount.
 */
package com.velratro.tmc.train;

import static com.velratro.tmc.plane.TravelStart.await;
import static com.velratro.tmc.plane.TravelStart.lastDialog;
import static com.velratro.tmc.plane.TravelStart.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.train.activity.TrainQueryActivity;
import com.velratro.tmc.plane.TravelStart;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.activity.PersonalCenterActivity;
import com.velratro.tmc.train.activity.Binding12306Activity;
import com.velratro.tmc.train.activity.Revise12306Activity;
import com.velratro.tmc.train.activity.UnBinding12306Activity;
import com.velratro.tmc.train.activity.AlterOrderDetailActivity;
import com.velratro.tmc.train.activity.TrainAlterConfirmActivity;
import com.velratro.tmc.train.activity.TrainDetailActivity;
import com.velratro.tmc.train.activity.TrainInfoConfirmActivity;
import com.velratro.tmc.train.activity.TrainListActivity;
import com.velratro.tmc.train.activity.TrainOrderDetailActivity;
import com.velratro.tmc.train.activity.TrainReturnDetailActivity;
import com.velratro.tmc.train.activity.WaitingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Trains from the launcher: the travel home's 火车 tile, the search, the train list
 * and detail, confirm, the waiting page and the order; its change and refund. G1 Beijing–Shanghai
 * second class is ¥553. The 12306 account from the personal centre's entry.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainJobsTest {
    @Before
    public void noOrdersYet() {
        // Gives every test a backend with no train orders, as in the flight tests.
        TravelStart.freshOrders();
    }

    /** Books G1 second class from the launcher and returns the confirm page once its commit is answered. */
    private static TrainInfoConfirmActivity committed() throws Exception {
        // Each booking signs in from the launcher, then taps the train tile.
        TrainQueryActivity query = TravelStart.tile(TravelStart.travelHome(), R.id.home_train, TrainQueryActivity.class);
        ((TextView) query.findViewById(R.id.train_query_from)).setText("北京");
        ((TextView) query.findViewById(R.id.train_query_to)).setText("上海");
        query.findViewById(R.id.train_query_btn).performClick();
        TrainListActivity list = next(query, TrainListActivity.class);
        ListView trains = list.findViewById(R.id.train_list_lv);
        // The train list fills from the backend after it opens, so the test waits for a row before
        // tapping row 0.
        await(() -> trains.getAdapter().getCount() > 0);
        // Row 0 of the list is G1, and row 0 of its detail list is the second-class seat the
        // method books.
        trains.performItemClick(null, 0, 0);
        TrainDetailActivity detail = next(list, TrainDetailActivity.class);
        ((ListView) detail.findViewById(R.id.train_detail_lv)).performItemClick(null, 0, 0);
        TrainInfoConfirmActivity confirm = next(detail, TrainInfoConfirmActivity.class);
        confirm.findViewById(R.id.train_info_confirm_commit).performClick();
        await(() -> confirm.isFinishing() || lastDialog().contains("请勿重复预订")); // sent (the waiting page opens) or refused
        // The helper returns in either case: bookedOrder expects the waiting page to follow, while
        // the repeat test expects the refusal dialog.
        return confirm;
    }

    /**
     * Asserts the ticketed status, so the change and refund tests always start from a ticketed
     * order.
     */
    private static TrainOrderDetailActivity bookedOrder() throws Exception {
        WaitingActivity waiting = next(committed(), WaitingActivity.class);
        waiting.findViewById(R.id.train_waiting_detail).performClick();
        TrainOrderDetailActivity order = next(waiting, TrainOrderDetailActivity.class);
        assertEquals("已出票", ((TextView) order.findViewById(R.id.train_order_detail_status)).getText().toString());
        return order;
    }

    /** The booking runs through the waiting page to the ticketed order. */
    @Test
    public void aTicketIsBookedThroughTheWaitingPageToItsOrder() throws Exception {
        WaitingActivity waiting = next(committed(), WaitingActivity.class);
        // The waiting page shows the ticketed status as soon as it is set up, with no polling.
        assertEquals("已出票", ((TextView) waiting.findViewById(R.id.train_waiting_tv)).getText().toString());
        waiting.findViewById(R.id.train_waiting_detail).performClick();
        TrainOrderDetailActivity order = next(waiting, TrainOrderDetailActivity.class);
        assertEquals("已出票", ((TextView) order.findViewById(R.id.train_order_detail_status)).getText().toString());
        assertTrue(((TextView) order.findViewById(R.id.train_order_detail_psgs)).getText().toString().startsWith("乘车人：\n张伟 "));
    }

    /** The ticket is changed to G3 first class; the change order shows the difference. */
    @Test
    public void aTicketIsChangedToAnotherTrain() throws Exception {
        TrainOrderDetailActivity order = bookedOrder();
        order.findViewById(R.id.train_order_detail_alter).performClick();
        TrainAlterConfirmActivity confirm = next(order, TrainAlterConfirmActivity.class);
        ListView trains = confirm.findViewById(R.id.alter_train_confirm_trains);
        // The adapter is only set once the trains arrive, so the null check comes before the
        // count.
        await(() -> trains.getAdapter() != null && trains.getAdapter().getCount() > 0);
        int g3 = -1;
        // Scans every row and keeps the last one that starts with G3 and offers 一等座; with no match
        // g3 stays -1.
        for (int i = 0; i < trains.getAdapter().getCount(); i++) {
            String row = trains.getAdapter().getItem(i).toString();
            if (row.startsWith("G3") && row.contains("一等座")) g3 = i;
        }
        trains.performItemClick(null, g3, g3);
        confirm.findViewById(R.id.alter_train_confirm_commit).performClick();
        AlterOrderDetailActivity changed = next(confirm, AlterOrderDetailActivity.class);
        TextView price = changed.findViewById(R.id.train_alter_order_price);
        await(() -> price.getText().length() > 0);
        // The difference is the new fare minus the booked ¥553: 933.0 − 553 = 380.0, and the order
        // total is the full new fare.
        assertEquals("改签差价：¥380.0  订单总额：¥933.0", price.getText().toString());
    }

    /** The ticket is refunded; the refund order shows the amount. */
    @Test
    public void aTicketIsRefunded() throws Exception {
        TrainOrderDetailActivity order = bookedOrder();
        // The refund is confirmed through the positive button of the dialog this tap shows.
        order.findViewById(R.id.train_order_detail_return).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TrainReturnDetailActivity refund = next(order, TrainReturnDetailActivity.class);
        TextView price = refund.findViewById(R.id.train_return_detail_price);
        await(() -> price.getText().length() > 0);
        // Of the ¥553 fare, ¥525.0 comes back, so ¥28 is kept.
        assertEquals("退款：¥525.0", price.getText().toString());
    }

    /** A second order of the same traveller on the same train and day is refused. */
    @Test
    public void aRepeatOrderIsRefused() throws Exception {
        bookedOrder();
        TrainInfoConfirmActivity again = committed();
        // The second commit ends on the refusal dialog instead of the waiting page, and the
        // confirm page starts no screen.
        assertTrue(lastDialog(), lastDialog().contains("请勿重复预订"));
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }

    /** The personal centre's 12306 entry, from the travel home's 个人中心. */
    private static android.app.Activity twelve306Entry() throws Exception {
        // Returns the centre, not the opened page, so each test calls next on it to see whether
        // the bind or the unbind page opened.
        PersonalCenterActivity centre = TravelStart.tile(TravelStart.travelHome(), R.id.home_personal, PersonalCenterActivity.class);
        centre.findViewById(R.id.persional_fragment_12306_account).performClick();
        return centre;
    }

    private static void sign(Binding12306Activity bind, String password) throws Exception {
        ((TextView) bind.findViewById(R.id.binding_12306_account_et)).setText("zhangsan12306");
        ((TextView) bind.findViewById(R.id.binding_12306_password_et)).setText(password);
        // The toast is reset first, so the wait below ends on the answer to this press and not on
        // an older toast.
        ShadowToast.reset();
        bind.findViewById(R.id.train_binding_click_confirm).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
    }

    /** A 12306 account is bound; the entry then opens its page, where it is changed and then unbound. */
    @Test
    public void a12306AccountIsBoundChangedAndUnbound() throws Exception {
        android.app.Activity centre = twelve306Entry();
        Binding12306Activity bind = next(centre, Binding12306Activity.class);
        sign(bind, "Rail2026");
        assertEquals("12306账号绑定成功", ShadowToast.getTextOfLatestToast());
        // After a successful bind, the same entry opens the unbinding page instead of the bind
        // page.
        centre.findViewById(R.id.persional_fragment_12306_account).performClick();
        UnBinding12306Activity bound = next(centre, UnBinding12306Activity.class);
        bound.findViewById(R.id.train_revise_click_confirm).performClick();
        Revise12306Activity revise = next(bound, Revise12306Activity.class);
        assertEquals("zhangsan12306", ((TextView) revise.findViewById(R.id.revise_12306_account_et)).getText().toString());
        ((TextView) revise.findViewById(R.id.revise_12306_account_et)).setText("lisi12306");
        // Reset again so that the wait ends on the answer to the revise press.
        ShadowToast.reset();
        revise.findViewById(R.id.train_revise_click_confirm).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        centre.findViewById(R.id.persional_fragment_12306_account).performClick();
        bound = next(centre, UnBinding12306Activity.class);
        // Reopening the entry shows the new account name, read back from what the revise step
        // saved.
        assertEquals("lisi12306", ((TextView) bound.findViewById(R.id.unbinding_12306_account_tv)).getText().toString());
        bound.findViewById(R.id.train_unBinding_click_confirm).performClick();
        ShadowToast.reset();
        // CarSignIn.text finds the 确定 view in the dialog's window; tapping it confirms the unbind,
        // after which the bind page opens again.
        com.velratro.tmc.usecar.CarSignIn.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        next(bound, Binding12306Activity.class);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast()); // the stand-in held the binding
        // Unbinding leaves the stored bindingaccount empty.
        assertEquals("", com.velratro.tmc.utils.SPUtils.get(bound, "bindingaccount", ""));
    }

    /** The stand-in's 12306 sign-in refuses a wrong password: nothing is bound. */
    @Test
    public void aWrong12306PasswordIsRefused() throws Exception {
        Binding12306Activity bind = next(twelve306Entry(), Binding12306Activity.class);
        sign(bind, "wrong");
        // A wrong password is refused with a toast, and no account is stored.
        assertEquals("12306账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", com.velratro.tmc.utils.SPUtils.get(bind, "bindingaccount", ""));
    }
}
