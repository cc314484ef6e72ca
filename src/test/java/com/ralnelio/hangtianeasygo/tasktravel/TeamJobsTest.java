package com.ralnelio.hangtianeasygo.tasktravel;

import static com.ralnelio.hangtianeasygo.tmc.common.TravelDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The test team (t17, t18) from the home's 测试团队 tile; the seed user 张伟 dispatches a team that 赵敏 asked to join. */
@RunWith(RobolectricTestRunner.class)
public class TeamJobsTest {
    /** The dispatcher's request screen of the first pending join request, from the tile through the task home's 审批. */
    private static Activity firstRequest() throws InterruptedException {
        Activity main = mainSignedIn();
        main.findViewById(R.id.main_test_team_layout).performClick();
        Activity home = next(main);
        home.findViewById(R.id.home_approve).performClick();
        Activity approvals = next(home);
        assertNotNull(text(approvals.getWindow().getDecorView(), "待我处理的(1)"));
        row((RecyclerView) approvals.findViewById(R.id.team_approve_rv), 0);
        return next(approvals);
    }

    /** t17: the dispatcher admits 赵敏; the request leaves the pending list. */
    @Test
    public void theDispatcherAdmitsAJoinRequest() throws Exception {
        Activity info = firstRequest();
        assertNotNull(text(info.getWindow().getDecorView(), "13800000003"));
        info.findViewById(R.id.apply_team_agree_btn).performClick();
        TestBackend.settle();
        await(() -> text(info.getWindow().getDecorView(), "审核通过") != null);
    }

    /** A refusal needs a reason; with one it is sent and the screen closes. */
    @Test
    public void aRefusalNeedsItsReason() throws Exception {
        Activity info = firstRequest();
        info.findViewById(R.id.apply_team_disagree_btn).performClick();
        Activity confirm = next(info);
        confirm.findViewById(R.id.confirm_disagree_tv).performClick();
        assertEquals("请输入驳回原因", ShadowToast.getTextOfLatestToast());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); // the button takes a tap again
        ((EditText) confirm.findViewById(R.id.confirm_ed)).setText("团队已满");
        confirm.findViewById(R.id.confirm_disagree_tv).performClick();
        await(confirm::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    /** t18: a member leaves the team from the task home. */
    @Test
    public void aMemberLeavesTheTeam() throws Exception {
        Activity main = mainSignedIn();
        main.findViewById(R.id.main_test_team_layout).performClick();
        Activity home = next(main);
        home.findViewById(R.id.leave_team_ll).performClick();
        tap(dialog(), "确认");
        TestBackend.settle();
        await(home::isFinishing);
        assertEquals("离队成功", ShadowToast.getTextOfLatestToast());
    }
}
