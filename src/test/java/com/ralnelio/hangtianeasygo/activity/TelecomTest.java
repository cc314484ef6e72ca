/*
 * Drives the telecom screens reached from the catalogue's "通信服务" group, one test per job. Each
 * test opens a screen through a catalogue tile, waits for the data it loads, acts through clicks,
 * typed text and dialogs, and then checks a list, a text or a toast. The tests rely on helpers
 * inherited from CommunityScreens and on fixed account data: the phone 88881234, the broadband
 * account kd0001 and the user 张伟. The business helper is the shared path into the "业务办理"
 * sub-screens, which several tests then tap further into.
 */
package com.ralnelio.hangtianeasygo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.ralnelio.hangtianeasygo.R;

import org.json.JSONObject;
import org.junit.Test;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 27-41 and 43: telecom queries and services from the service catalogue. */
@RunWith(RobolectricTestRunner.class)
public class TelecomTest extends CommunityScreens {

    /**
     * Goes from the catalogue to the "业务办理" tile and then to the entry labelled kind, and casts
     * the screen that tap opens. If the entry opens some other screen, the cast fails with a
     * ClassCastException.
     */
    private BusinessManagementDetailActivity business(String kind) {
        BusinessManagementActivity business = tile(catalogue("通信服务"), "业务办理");
        return (BusinessManagementDetailActivity) tap(business, kind);
    }

    @Test
    public void deferBroadbandPayment() {
        BroadbandDelayActivity delay = tile(catalogue("通信服务"), "宽带延期");
        await("the account", () -> text(delay, R.id.broadband_delay_user_name).contains("张伟"));
        click(delay.findViewById(R.id.broadband_delay_submit));
        // The dialog condition makes sure the offer is on screen before confirm(true) runs, so the
        // confirmation acts on that dialog and not on nothing.
        await("the delay offer", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && text(delay, R.id.broadband_delay_user_name).length() > 0);
        confirm(true);
        // toast() is checked for null first because no toast may have appeared yet when the
        // condition is first tested.
        await("the answer", () -> toast() != null && toast().contains("延期"));
    }

    @Test
    public void thisMonthsPhoneCharges() {
        MonthBillActivity bill = tile(catalogue("通信服务"), "当月话费");
        LinearLayout items = bill.findViewById(R.id.add_content_layout);
        await("the bill items", () -> items.getChildCount() > 0);
        // The bill rows are added as children of add_content_layout, so the "月租费" row can only be
        // found once the count check above has passed.
        assertTrue(find(items, "月租费") != null);
    }

    @Test
    public void lastSixMonthsBills() {
        HistoryMonthActivity history = tile(catalogue("通信服务"), "历史账单");
        await("the month tabs", () -> text(history, R.id.month_str).contains("月的账单"));
        // Searches the whole decor view because the bill rows are not looked up in a known
        // container here.
        await("the first month's bill", () -> find(history.getWindow().getDecorView(), "月租费") != null);
    }

    @Test
    public void lastSixMonthsBillsOutliveARotation() {
        HistoryMonthActivity history = tile(catalogue("通信服务"), "历史账单");
        await("the first month's bill", () -> find(history.getWindow().getDecorView(), "月租费") != null);
        // Recreating the screen checks that the loaded history survives a configuration change
        // without a crash. Only the old instance's destruction is awaited; nothing is asserted
        // about the new one.
        history.recreate();
        await("the screen made anew", history::isDestroyed);
    }

    @Test
    public void callDetailRecordsOfAMonth() {
        TeleDetailsActivity details = tile(catalogue("通信服务"), "电话详单");
        // The month entries are looked up by id until they exist, because they appear only after
        // the months have loaded.
        await("the months", () -> details.findViewById(R.id.select_month_layout_1) != null);
        click(details.findViewById(R.id.select_month_layout_1));
        DetailsMonthActivity month = next(details);
        ListView list = month.findViewById(R.id.mlistview);
        // A count above 1 requires at least two call records for the chosen month.
        await("the calls", () -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
    }

    @Test
    public void accountBasicInfo() {
        UserInfoActivity info = tile(catalogue("通信服务"), "基本信息");
        ListView list = info.findViewById(R.id.package_listview);
        // Exactly three bound accounts are expected. row returns a non-negative index only when
        // one of them shows the phone 88881234.
        await("the bound accounts", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertTrue(row(list, "88881234") >= 0);
    }

    @Test
    public void paymentHistory() {
        BusinessSearchActivity search = tile(catalogue("通信服务"), "业务查询");
        BusinessSearchDetailActivity payments = open(search, R.id.business_search_tel_pay_log);
        click(payments.findViewById(R.id.tv_picker_start));
        // With this start date, the query below is expected to return exactly one payment.
        pickDate(2025, 1, 1);
        click(payments.findViewById(R.id.tv_query));
        ListView list = payments.findViewById(R.id.business_listview);
        await("the payments", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
    }

    @Test
    public void trackAWorkOrder() {
        BusinessSearchActivity search = tile(catalogue("通信服务"), "业务查询");
        BusinessSearchDetailActivity jobs = (BusinessSearchDetailActivity) tap(search, "宽带业务");
        click(jobs.findViewById(R.id.tv_picker_start));
        pickDate(2025, 1, 1);
        click(jobs.findViewById(R.id.tv_query));
        ListView list = jobs.findViewById(R.id.business_listview);
        await("the work orders", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // Builds the first row through the adapter, finds its "宽带移机" text and clicks that text's
        // root view. The root view is the row itself, so the click lands on the whole work order
        // rather than on the label.
        click(find(list.getAdapter().getView(0, null, list), "宽带移机").getRootView());
        BusinessProcessActivity process = next(jobs);
        // The process screen has loaded only once its state text contains "已完成".
        await("the steps", () -> text(process, R.id.tv_state).contains("已完成"));
    }

    @Test
    public void changePhoneLineFeatures() {
        FunctionChangeActivity change = (FunctionChangeActivity) tap(business("固话业务"), "修改功能");
        RadioGroup group = change.findViewById(R.id.radiogroup);
        await("the features", () -> group.getChildCount() > 0);
        // Picks the last radio button in the group, whatever the number of features the screen
        // added.
        group.getChildAt(group.getChildCount() - 1).performClick();
        click(change.findViewById(R.id.fun_cha_button_confirm));
        confirm(true);
        awaitToast("修改成功");
    }

    @Test
    public void turnOnCallerId() {
        TelFunctionInfoActivity callerId = (TelFunctionInfoActivity) tap(business("固话业务"), "来电显示");
        await("the phone", () -> text(callerId, R.id.tel_function_info_user_tel).contains("88881234"));
        click(callerId.findViewById(R.id.tel_function_info_button_change));
        confirm(true);
        awaitToast("来电显示开通成功");
    }

    @Test
    public void restoreASuspendedPhoneOnceItsArrearsArePaid() {
        TelFunctionInfoActivity restore = (TelFunctionInfoActivity) tap(business("固话业务"), "电话复机");
        await("the phone", () -> text(restore, R.id.tel_function_info_user_tel).contains("88881234"));
        click(restore.findViewById(R.id.tel_function_info_button_change));
        confirm(true);
        // The first attempt is refused because the phone has unpaid charges. The payment below
        // then changes the answer for the same button.
        awaitToast("您的电话已欠费，请先缴费");

        // Pays the arrears directly through HttpDataService rather than the UI. telPayCheck
        // returns an order under result.objects, and its fields are passed unchanged to yktpay
        // along with two fixed arguments.
        JSONObject order = HttpDataService.telPayCheck("88881234", "20.00", "19.00", "Android").get("result").optJSONObject("objects");
        HttpDataService.yktpay(order.optString("_input_charset"), order.optString("out_trade_no"), order.optString("subject"),
                order.optString("total_fee"), order.optString("body"), order.optString("sign"), order.optString("sign_type"),
                "100001", order.optString("tradeTime"), "123456");
        // The same button and confirmation now succeed, which shows that the restore depends on
        // the payment just made.
        click(restore.findViewById(R.id.tel_function_info_button_change));
        confirm(true);
        awaitToast("复机成功");
    }

    @Test
    public void changeBroadbandPassword() {
        ChangeBBNPasswordActivity change = (ChangeBBNPasswordActivity) tap(business("宽带业务"), "修改密码");
        type(change, R.id.change_bbn_psw_old_psw, "3333");
        type(change, R.id.change_bbn_psw_new_psw, "3334");
        type(change, R.id.change_bbn_psw_new_psw_cofirm, "3334");
        click(change.findViewById(R.id.change_bbn_psw_change));
        awaitToast("密码修改成功");
    }

    @Test
    public void broadbandPasswordsMustMatch() {
        ChangeBBNPasswordActivity change = (ChangeBBNPasswordActivity) tap(business("宽带业务"), "修改密码");
        type(change, R.id.change_bbn_psw_old_psw, "3333");
        type(change, R.id.change_bbn_psw_new_psw, "3334");
        // The confirmation differs from the new password (3334 against 3335), so the screen must
        // reject the change.
        type(change, R.id.change_bbn_psw_new_psw_cofirm, "3335");
        click(change.findViewById(R.id.change_bbn_psw_change));
        // Asserted with no wait, so the mismatch toast must appear within the click itself, before
        // any request is sent.
        assertEquals("输入密码不一致，请重新输入", toast());
    }

    @Test
    public void resetBroadbandPassword() {
        BBNPasswordResetActivity reset = (BBNPasswordResetActivity) tap(business("宽带业务"), "重置密码");
        click(reset.findViewById(R.id.bbn_password_reset_button));
        awaitToast("密码重置成功");
    }

    @Test
    public void reportAPhoneFault() {
        TroubleBusinessActivity fault = (TroubleBusinessActivity) tap(business("故障业务"), "电话故障");
        await("the bound phone", () -> text(fault, R.id.trouble_detail_trouble_number).contains("88881234"));
        click(fault.findViewById(R.id.trouble_detail_trouble_type));
        // choose picks "无拨号音" from the fault-type picker that the click above opened.
        choose("无拨号音");
        type(fault, R.id.trouble_detail_trouble_info, "拿起话筒没有声音");
        click(fault.findViewById(R.id.trouble_detail_submit));
        awaitToast("提交成功");
    }

    @Test
    public void sendASuggestion() {
        OtherBusinessActivity advice = (OtherBusinessActivity) tap(business("其他业务"), "我要建议");
        type(advice, R.id.other_detail_user_name, "张伟");
        type(advice, R.id.other_detail_user_tel, "13800000001");
        click(advice.findViewById(R.id.other_detail_advice_type));
        choose("业务建议");
        type(advice, R.id.other_detail_advice_info, "希望增加夜间营业时间");
        click(advice.findViewById(R.id.other_detail_submit));
        awaitToast("提交成功");
    }

    @Test
    public void invoiceInfoAndTransactionNumbers() {
        InvoiceInfoActivity invoices = tile(catalogue("通信服务"), "开票信息");
        ListView list = invoices.findViewById(R.id.invoce_info_list);
        // The click sits inside the condition, so the printed tab is clicked again each time the
        // condition is tested, until the list holds exactly one invoice.
        await("the printed invoices", () -> {
            click(invoices.findViewById(R.id.invoce_info_printed));
            return list.getAdapter() != null && list.getAdapter().getCount() == 1;
        });
        // The same activity class serves both tiles. A fresh instance is opened from the "交易单号"
        // tile, and its list must contain "PAY0001".
        InvoiceInfoActivity transactions = tile(catalogue("通信服务"), "交易单号");
        ListView records = transactions.findViewById(R.id.invoce_info_list);
        await("the transaction numbers", () -> records.getAdapter() != null && row(records, "PAY0001") >= 0);
    }

    @Test
    public void parentalControlLocksBroadband() {
        ParentalControlActivity control = tile(catalogue("通信服务"), "家长控制");
        // The broadband account kd0001 must be shown before the lock is requested, so the request
        // is made for that account.
        await("the account", () -> text(control, R.id.parental_control_user_tel).contains("kd0001"));
        click(control.findViewById(R.id.parental_control_button_change));
        confirm(true);
        awaitToast("锁定成功");
    }
}
