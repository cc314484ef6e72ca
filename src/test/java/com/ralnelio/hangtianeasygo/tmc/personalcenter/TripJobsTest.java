package com.ralnelio.hangtianeasygo.tmc.personalcenter;

import static com.ralnelio.hangtianeasygo.tmc.common.TravelDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Trip forms, reimbursements and the personal centre (t6–t11, t25) from the travel home; seed form CC20991001 is approved. */
@RunWith(RobolectricTestRunner.class)
public class TripJobsTest {
    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** t6: the trip application opens with the signed-in traveller; sending it without dates is refused. */
    @Test
    public void aTripApplicationNeedsItsDates() throws Exception {
        Activity home = travelHome();
        home.findViewById(R.id.home_chuchai_apply).performClick();
        Activity start = next(home);
        start.findViewById(R.id.start_stroke_sub_tv).performClick();
        Activity apply = next(start);
        assertNotNull(text(root(apply), "张伟"));
        apply.findViewById(R.id.submit_chuchai_apply).performClick();
        assertEquals("您还未选择开始时间或者结束时间", ShadowToast.getTextOfLatestToast());
    }

    /** t7: a trip form's detail shows its number, dates and state. */
    @Test
    public void aTripFormShowsItsDetail() throws Exception {
        Activity home = travelHome();
        home.findViewById(R.id.home_apply_layout).performClick();
        Activity list = next(home);
        rowWith(list.findViewById(R.id.business_rv), "出差单号: CC20991001");
        Activity info = next(list);
        assertNotNull(text(root(info), "2099-10-01至2099-10-03"));
        assertNotNull(text(root(info), "已通过"));
    }

    /** t8: reimbursing an approved form opens its reimbursement with the traveller. */
    @Test
    public void anApprovedFormOpensItsReimbursement() throws Exception {
        Activity home = travelHome();
        home.findViewById(R.id.home_bxsq_layout).performClick();
        tap(dialog(), "我知道了");
        Activity list = next(home);
        rowWith(list.findViewById(R.id.business_rv), "出差单号: CC20991001");
        Activity apply = next(list);
        assertEquals(com.ralnelio.hangtianeasygo.tmc.personalcenter.business.apply.ReimbursementApplyActivity.class, apply.getClass());
        await(() -> text(root(apply), "选择报销原因") != null);
        assertNotNull(text(root(apply), "张伟"));
    }

    /** t10: reimbursement management opens from the home after its reminder. */
    @Test
    public void reimbursementManagementOpensAfterTheReminder() throws Exception {
        Activity home = travelHome();
        home.findViewById(R.id.home_reim_manager_ll).performClick();
        tap(dialog(), "我知道了");
        Activity manage = next(home);
        assertEquals(com.ralnelio.hangtianeasygo.tmc.reimmanager.TabReimManageActivity.class, manage.getClass());
    }

    private static Activity fromPersonalCentre(int item) throws InterruptedException {
        Activity home = travelHome();
        home.findViewById(R.id.home_personal).performClick();
        Activity centre = next(home);
        centre.findViewById(item).performClick();
        return next(centre);
    }

    /** t11: my reimbursement payees start with myself. */
    @Test
    public void myPayeesListMyself() throws Exception {
        Activity payees = fromPersonalCentre(R.id.pc_item_bx_person);
        await(() -> text(root(payees), "13800000001") != null);
        assertNotNull(text(root(payees), "张伟"));
    }

    /** t25: the own-expense orders show their four tabs. */
    @Test
    public void ownExpenseOrdersShowTheirTabs() throws Exception {
        Activity orders = fromPersonalCentre(R.id.pc_item_zf_order);
        for (String tab : new String[]{"火车票", "机票", "出租车", "补助"}) assertNotNull(tab, text(root(orders), tab));
    }
}
