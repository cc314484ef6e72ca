/*
 * Covers the numbers a user binds and the phone-number screens of the service catalogue. The first
 * test adds a phone number and a TV card, makes one number the default and unbinds another. After
 * each step it checks the server's own record through HttpDataService.getBindNo, not the screen. A
 * second user, who has no numbers, is sent to the bind screen from the monthly bill. The 掌上114
 * search and the common-number list are each checked by the number that their call button dials.
 */
package com.ralnelio.hangtianeasygo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.service.HttpDataService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 42, 44, 45: bound numbers, the 114 directory, common phone numbers. */
@RunWith(RobolectricTestRunner.class)
public class DirectoryTest extends CommunityScreens {

    /**
     * The logged-in user's bound numbers as the server now holds them. telNoList holds the
     * telephone entries.
     */
    private static JSONObject binds() {
        return HttpDataService.getBindNo().get("result");
    }

    @Test
    public void addChooseTheDefaultAndUnbindNumbers() {
        MyNumberInfoActivity mine = open(me(), R.id.me_number_info);
        NumberInfoAddActivity add = open(mine, R.id.my_number_info_add_number);
        // The type field's picker opens from a touch at its right edge, and choose picks the
        // dialog entry that begins with the given text.
        tapRightIcon(add.findViewById(R.id.bind_number_info_type));
        choose("电话");
        type(add, R.id.bind_number_info_tel, "88885678");
        type(add, R.id.bind_number_info_password, "2222");
        click(add.findViewById(R.id.bind_number_info_add_button));
        awaitToast("绑定成功");
        // A fresh add screen from the same list screen, for the second binding.
        NumberInfoAddActivity tv = open(mine, R.id.my_number_info_add_number);
        tapRightIcon(tv.findViewById(R.id.bind_number_info_type));
        choose("电视");
        type(tv, R.id.bind_number_info_tel, "ic0002");
        click(tv.findViewById(R.id.bind_number_info_add_button));
        // No toast is awaited for the TV card. The server record is polled until the card number
        // shows up.
        await("the TV card to be bound", () -> binds().toString().contains("ic0002"));

        NumberInfoChangeActivity change = open(mine, R.id.my_number_info_change_number);
        LinearLayout sections = change.findViewById(R.id.number_info_main_layout);
        await("the bound numbers", () -> find(sections, "88885678") != null);
        click(find(sections, "88885678"));
        click(change.findViewById(R.id.number_info_submit));
        // Matches the serialized JSON text, so it relies on vcDetailNo coming directly before
        // bValid within the entry.
        await("88885678 to be the default", () -> binds().optJSONArray("telNoList").toString().contains("\"vcDetailNo\":\"88885678\",\"bValid\":true"));

        NumberInfoDelActivity del = open(mine, R.id.my_number_info_del_number);
        LinearLayout delSections = del.findViewById(R.id.number_info_main_layout);
        // 88881234 is not added here, so the seed user must already have it bound.
        await("the bound numbers", () -> find(delSections, "88881234") != null);
        click(find(delSections, "88881234"));
        click(del.findViewById(R.id.number_info_submit));
        awaitToast("解绑成功");
        // After the unbind only one telephone entry remains.
        assertEquals(1, binds().optJSONArray("telNoList").length());
    }

    @Test
    public void aUserWithoutNumbersIsSentToBindOne() {
        // This user is expected to have no bound numbers, which is what makes the bill screen ask.
        logIn("13900000002", "654321");
        MonthBillActivity bill = tile(catalogue("通信服务"), "当月话费");
        // Accepts the dialog's offer, which starts the bind screen.
        confirm(true);
        assertTrue(next(bill) instanceof NumberInfoAddActivity);
    }

    @Test
    public void directorySearchAndCall() {
        // Granting CALL_PHONE up front lets the call button start a dial without a permission
        // prompt.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        SelectTeleActivity directory = tile(catalogue("通信服务"), "掌上114");
        type(directory, R.id.query_content, "幼儿园");
        click(directory.findViewById(R.id.query_image));
        tapInRow(directory, R.id.user_list, "园区幼儿园", R.id.call_image);
        // dialled takes the number from the started intent's data, the part after its scheme.
        assertEquals("88880400", dialled(directory));
    }

    @Test
    public void commonPhoneNumbers() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        CommonTelActivity tels = tile(catalogue("便民服务"), "常用电话");
        tapRow(tels, R.id.common_tel_query_gridview, "医疗卫生");
        // Tapping a category row starts the list screen, which next opens.
        CommonTelListActivity list = next(tels);
        tapInRow(list, R.id.activity_common_tel_list_view, "园区医院急诊", R.id.common_tel_call);
        assertEquals("88880120", dialled(list));
    }
}
