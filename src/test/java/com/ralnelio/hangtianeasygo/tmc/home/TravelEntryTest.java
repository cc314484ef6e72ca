package com.ralnelio.hangtianeasygo.tmc.home;

import static com.ralnelio.hangtianeasygo.tmc.TmcStart.click;
import static com.ralnelio.hangtianeasygo.tmc.TmcStart.dialogWith;
import static com.ralnelio.hangtianeasygo.tmc.TmcStart.enter;
import static com.ralnelio.hangtianeasygo.tmc.TmcStart.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.TestBackend;
import com.ralnelio.hangtianeasygo.activity.MainActivity;
import com.ralnelio.hangtianeasygo.tasktravel.JoinTeamActivity;
import com.ralnelio.hangtianeasygo.tmc.TmcStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The home's travel tiles, their sign-in chain (user, pay type, module name) and the travel home. */
@RunWith(RobolectricTestRunner.class)
public class TravelEntryTest {

    /** 出差 signs 13800000001 in and opens the travel home with the coming trips and the overdue-reimbursement reminder. */
    @Test
    public void theTravelTileOpensTheTravelHomeWithTripsAndTheReimbursementReminder() {
        HomeActivity home = enter(R.id.main_travel_layout);
        List<String> shown = TestBackend.texts(home);
        assertTrue(shown.contains("示例商旅"));
        assertTrue(shown.contains("示例航空SL1234"));
        assertTrue(shown.contains("出差单"));
        assertNotNull(dialogWith("您有1张出差单结束已超过30天未提交报销：CC20240301"));
    }

    /** The company label opens the chooser; picking the other company reopens the home as that company's. */
    @Test
    public void switchingCompanyReopensTheHomeForThatCompany() {
        HomeActivity home = enter(R.id.main_travel_layout);
        Dialog overdue = dialogWith("知道了");
        click(overdue, "知道了");
        assertFalse(overdue.isShowing());
        home.findViewById(R.id.home_company_name_tv).performClick();
        ChooseCompanyActivity choose = next(home);
        RecyclerView rows = choose.findViewById(R.id.choose_company_rv);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        choose.findViewById(R.id.choose_company_tv).performClick();
        HomeActivity other = next(choose);
        List<String> shown = TestBackend.texts(other);
        assertEquals("示例物流", ((TextView) other.findViewById(R.id.home_company_name_tv)).getText().toString());
        assertTrue(shown.contains("暂无行程"));
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d.isShowing() && TmcStart.texts(d).contains("未提交报销"));
        }
    }

    /** 测试团队 for a team member: the travel home in task mode (its own title, leave-team instead of trip forms). */
    @Test
    public void theTestTeamTileOpensTheTaskHomeForAMember() {
        HomeActivity home = enter(R.id.main_test_team_layout);
        List<String> shown = TestBackend.texts(home);
        assertTrue(shown.contains("任务出行"));
        assertTrue(shown.contains("离队"));
        assertFalse(shown.contains("出差单"));
    }

    /** 测试团队 for someone in no team: no home; a dialog offers to join, which opens the join screen. */
    @Test
    public void theTestTeamTileOffersOthersToJoinATeam() {
        MainActivity main = TmcStart.home();
        TmcStart.signInAndTap(main, R.id.main_test_team_layout, "13900000002", "654321");
        click(dialogWith("立即入队"), "立即入队");
        assertEquals(JoinTeamActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** A company with no payment setting stops the chain with the message and opens nothing. */
    @Test
    public void aCompanyWithoutPaymentSettingStopsTheChainWithItsMessage() {
        MainActivity main = TmcStart.home();
        TmcStart.signInAndTap(main, R.id.main_travel_layout, "13900000002", "654321");
        assertEquals("获取支付配置失败", ShadowToast.getTextOfLatestToast());
        for (Intent i = shadowOf(main).getNextStartedActivity(); i != null; i = shadowOf(main).getNextStartedActivity()) {
            assertNull(i.getComponent());
        }
    }
}
