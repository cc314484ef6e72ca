/*
 * Robolectric tests of utility fault reports, private property repairs, and the tracking, rating,
 * calling and deletion of finished heating repairs. addPhoto chains two activities: the report
 * screen starts the photo picker for a result, and the picker is built from that intent and fed a
 * gallery answer. Its own result is then handed back to the report screen. finishedRepairs lets
 * the screen's first load finish before switching tabs, and the tests that list repairs start from
 * it.
 */
package com.ralnelio.hangtianeasygo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.service.HttpDataService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** Jobs 56-58: utility faults and property repairs, reported, tracked, rated. */
@RunWith(RobolectricTestRunner.class)
public class RepairTest extends CommunityScreens {

    /** Adds a photo through the picture grid: the photo picker copies the gallery's pick and answers its path. */
    private static void addPhoto(Activity register) throws Exception {
        // The picture grid shares its id with the water report layout, so the register activity
        // passed in must contain it.
        android.widget.GridView grid = register.findViewById(R.id.power_trouble_register_picture);
        // A click at position 0, with a view taken from the adapter, starts the picker for a
        // result.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Intent pick = shadowOf(register).getNextStartedActivityForResult().intent;
        // The picker is built from the exact intent the report screen started, so it sees the same
        // extras.
        SelectPhotoActivity picker = Robolectric.buildActivity(SelectPhotoActivity.class, pick).setup().get();
        Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
        // The gallery request may be wrapped in a chooser, so the inner EXTRA_INTENT is unwrapped
        // before its action is checked.
        Intent asked = Intent.ACTION_CHOOSER.equals(gallery.getAction()) ? gallery.getParcelableExtra(Intent.EXTRA_INTENT) : gallery;
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        File photo = File.createTempFile("fault", ".jpg");
        // The three bytes give the copy a known size to check below.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(picker.isFinishing());
        Intent answer = shadowOf(picker).getResultIntent();
        // The file named by "photo_path" must be 3 bytes long, which shows that the picker copied
        // the gallery file's content.
        assertTrue(new File(answer.getStringExtra("photo_path")).length() == 3);
        // The picker's result is delivered against the original pick intent, so the report screen
        // matches it to its own request.
        shadowOf(register).receiveResult(pick, shadowOf(picker).getResultCode(), answer);
        // After one photo the grid's adapter holds 2 items.
        assertEquals(2, grid.getAdapter().getCount());
    }

    /** The heating repairs' finished tab, once the screen's first load (the open ones) has answered: the screen keeps one reply at a time. */
    private PowerTroubleListActivity finishedRepairs(PowerTroubleActivity kinds) {
        PowerTroubleListActivity faults = open(kinds, R.id.power_trouble_warm);
        // The list has no adapter until the open repairs have answered; clicking the finished tab
        // earlier would overlap two replies.
        await("the open repairs", () -> ((ListView) faults.findViewById(R.id.power_trouble_list)).getAdapter() != null);
        click(faults.findViewById(R.id.power_trouble_list_finish));
        return faults;
    }

    @Test
    public void reportAWaterFaultWithAPhoto() throws Exception {
        PowerTroubleActivity kinds = tile(catalogue("水电服务"), "故障申报");
        PowerTroubleRegisterActivity register = open(kinds, R.id.power_trouble_water);
        // The address is filled from the user's data asynchronously and must be present before the
        // form is used.
        await("the user's address", () -> text(register, R.id.power_trouble_register_addr).length() > 0);
        // The job type is chosen before the fault type.
        click(register.findViewById(R.id.power_trouble_register_job_type_query));
        choose("水管漏水");
        click(register.findViewById(R.id.power_trouble_register_fault_type_query));
        choose("接口滴水");
        // the screen keeps one reply at a time, so the user waits for the fault's prompt before going on
        await("the fault's prompt", () -> text(register, R.id.power_trouble_register_emotion).contains("水阀"));
        addPhoto(register);
        click(register.findViewById(R.id.power_trouble_register_submit));
        awaitToast("提交成功");
        // The report must be listed by the power-fault query for 供水 with "0".
        assertTrue(HttpDataService.getPowerFault("供水", "0").get("result").toString().contains("接口滴水"));
    }

    @Test
    public void reportAPrivateRepair() {
        PropertyTroubleActivity kinds = tile(catalogue("物业服务"), "维修申报");
        PropertyTroubleRegisterActivity register = open(kinds, R.id.property_private);
        // The private-repair screen asks for confirmation on opening, and that dialog must be
        // accepted before the form loads the address.
        confirm(true);
        await("the user's address", () -> text(register, R.id.power_trouble_register_addr).length() > 0);
        click(register.findViewById(R.id.power_trouble_register_job_type_query));
        choose("门窗维修");
        // Here the fault is typed in freely instead of being chosen from a list.
        type(register, R.id.power_trouble_register_fault_type, "卧室窗户关不严");
        click(register.findViewById(R.id.power_trouble_register_submit));
        awaitToast("提交成功");
    }

    @Test
    public void trackRateAndCallTheRepairman() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        PowerTroubleActivity kinds = tile(catalogue("水电服务"), "故障查询");
        PowerTroubleListActivity faults = finishedRepairs(kinds);
        // The survey view in the finished row opens the rating screen for that repair.
        tapInRow(faults, R.id.power_trouble_list, "整屋不热", R.id.power_trouble_list_item_servey);
        PowerTroubleRateActivity rate = next(faults);
        // The fourth rating image sets the score before the comment is typed.
        click(rate.findViewById(R.id.power_trouble_rate_img4));
        type(rate, R.id.power_trouble_rate_edit, "来得很快");
        click(rate.findViewById(R.id.power_trouble_rate_submit));
        awaitToast("评价成功");

        // The same faults list is used again after rating, and the contact view in the row opens
        // the repairman's screen.
        tapInRow(faults, R.id.power_trouble_list, "整屋不热", R.id.power_trouble_list_item_contact);
        PowerContactRepairManActivity repairman = next(faults);
        click(repairman.findViewById(R.id.power_contact_repair_call));
        assertEquals("13600000004", dialled(repairman));
    }

    @Test
    public void deleteARepair() {
        PowerTroubleActivity kinds = tile(catalogue("水电服务"), "故障查询");
        PowerTroubleListActivity faults = finishedRepairs(kinds);
        ListView list = faults.findViewById(R.id.power_trouble_list);
        await("the repair", () -> row(list, "整屋不热") >= 0);
        // The long click is invoked on the list's listener directly, with row 0's view. The
        // deletion is then confirmed, and the row must disappear.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(0, null, list), 0, 0);
        confirm(true);
        await("the list to empty", () -> row(list, "整屋不热") < 0);
    }
}
