/*
 * Robolectric tests of the telecom payment and business screens: phone, broadband and TV bills,
 * programme and channel orders, and plan changes. Most flows go from a detail screen to a
 * payment-method screen, and then to the one-card screen where payment is made. Each step waits
 * for its asynchronous fee or account reply before moving on. payments() counts the phone payment
 * log entries, so a test can take the count before and after paying and compare them.
 */
package com.ralnelio.hangtianeasygo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.RadioGroup;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.service.HttpDataService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** Jobs 21-26: payments from the service catalogue (充值缴费, 业务办理). */
@RunWith(RobolectricTestRunner.class)
public class TelecomPaymentTest extends CommunityScreens {

    /**
     * tap returns the activity started by tapping the labelled item, and the cast assumes the
     * 电话/宽带/电视 tiles all open PaymentDetailActivity.
     */
    private PaymentDetailActivity detail(String tile) {
        PaymentActivity payment = tile(catalogue("通信服务"), "充值缴费");
        return (PaymentDetailActivity) tap(payment, tile);
    }

    private static void alipay(Activity method) {
        RadioGroup group = method.findViewById(R.id.payment_method_group);
        // The second radio child is the option these tests treat as Alipay, and clicking it
        // selects that method.
        group.getChildAt(1).performClick();
    }

    /** The one-card path refuses a wrong password, then pays and logs the payment. */
    @Test
    public void payPhoneBillWithOneCard() {
        PaymentDetailActivity detail = detail("电话缴费");
        // The bound account must load before an amount is typed, or the reply could overwrite the
        // form.
        await("the bound phone's account", () -> text(detail, R.id.payment_detail_name).contains("张伟"));
        type(detail, R.id.payment_detail_fee_edit, "50");
        PaymentMethodActivity method = (PaymentMethodActivity) tap(detail, "下一步");
        // The "元" unit appears only after the discounted fee has been computed by the server
        // reply.
        await("the discounted fee", () -> text(method, R.id.payment_method_real_fee).contains("元"));
        click(method.findViewById(R.id.payment_method_submit));
        // awaitNext waits until the method screen has started the next activity and returns it.
        PaymentMethodOneCardActivity card = awaitNext(method);
        type(card, R.id.payment_one_card_name, "100001");
        type(card, R.id.payment_one_card_password, "999999");
        click(card.findViewById(R.id.payment_one_card_submit));
        // The wrong password is refused with a toast, and the card screen stays open for another
        // try.
        awaitToast("一卡通卡号或密码错误");
        // The count is taken after the refusal, so the +1 below proves that only the accepted
        // payment was logged.
        int paid = payments();
        type(card, R.id.payment_one_card_password, "123456");
        click(card.findViewById(R.id.payment_one_card_submit));
        assertTrue(awaitNext(card) instanceof PaymentResultActivity);
        assertEquals(paid + 1, payments());
    }

    private static int payments() {
        // The date range is wide enough to include every logged phone payment.
        return HttpDataService.telPayLog("2000-01-01", "2099-12-31").get("result").optJSONArray("objects").length();
    }

    @Test
    public void phoneBillNeedsAnAmount() {
        PaymentDetailActivity detail = detail("电话缴费");
        await("the bound phone's account", () -> text(detail, R.id.payment_detail_name).contains("张伟"));
        click(detail.findViewById(R.id.tel_payment_submit));
        // The toast is read at once, so the amount check runs on submit without a request.
        assertEquals("请输入金额", toast());
    }

    @Test
    public void payBroadbandWithAlipayStaysUnpaid() {
        PaymentDetailActivity detail = detail("宽带缴费");
        await("the bound broadband account", () -> text(detail, R.id.payment_detail_name).contains("张伟"));
        // The screen's requests share one result field: let the discount reply land before the next request.
        await("the broadband discount", () -> text(detail, R.id.tel_payment_discount).contains("九折"));
        click(detail.findViewById(R.id.tel_payment_submit));
        PaymentMethodActivity method = awaitNext(detail);
        await("the discounted fee", () -> text(method, R.id.payment_method_real_fee).contains("元"));
        alipay(method);
        click(method.findViewById(R.id.payment_method_submit));
        // The second payment option ends in a failure toast, while the method screen stays open.
        awaitToast("支付失败");
        assertTrue(!method.isFinishing());
    }

    @Test
    public void renewTvProgramme() {
        PaymentDetailActivity detail = detail("电视缴费");
        await("the bound IC card", () -> text(detail, R.id.payment_detail_name).contains("张伟"));
        PaymentTVInfoActivity tv = (PaymentTVInfoActivity) tap(detail, "下一步");
        click(tv.findViewById(R.id.tv_program_dtv_name_query));
        // The query fills in the card's only programme without a choice dialog.
        await("the one programme of the card", () -> text(tv, R.id.tv_program_dtv_name).contains("基本收视包"));
        click(tv.findViewById(R.id.tv_program_dtv_submit));
        PaymentMethodActivity method = awaitNext(tv);
        // Both the base fee and the discounted fee are awaited, because they arrive in separate
        // updates.
        await("the fee", () -> text(method, R.id.payment_method_fee).contains("26"));
        await("the discounted fee", () -> text(method, R.id.payment_method_real_fee).contains("元"));
        click(method.findViewById(R.id.payment_method_submit));
        assertTrue(awaitNext(method) instanceof PaymentMethodOneCardActivity);
    }

    /** An emptied month field and a tap on plus count on from the last month, without a crash. */
    @Test
    public void tvMonthPlusAfterClearingTheField() {
        PaymentDetailActivity detail = detail("电视缴费");
        await("the bound IC card", () -> text(detail, R.id.payment_detail_name).contains("张伟"));
        PaymentTVInfoActivity tv = (PaymentTVInfoActivity) tap(detail, "下一步");
        // An empty string clears the month field, so plus has no number in the text to parse.
        type(tv, R.id.tv_program_dtv_month, "");
        click(tv.findViewById(R.id.tv_program_dtv_month_add));
        assertEquals("2", text(tv, R.id.tv_program_dtv_month));
    }

    @Test
    public void orderTvProgrammePackage() {
        BusinessManagementActivity business = tile(catalogue("通信服务"), "业务办理");
        BusinessManagementDetailActivity tvBusiness = (BusinessManagementDetailActivity) tap(business, "电视业务");
        PaymentTVInfoActivity tv = (PaymentTVInfoActivity) tap(tvBusiness, "节目订购");
        click(tv.findViewById(R.id.tv_program_dtv_name_query));
        // The chosen label must match the dialog item text exactly, prefix included.
        choose("电视节目：高清影视包");
        click(tv.findViewById(R.id.tv_program_dtv_submit));
        PaymentMethodActivity method = awaitNext(tv);
        await("the discounted fee", () -> text(method, R.id.payment_method_real_fee).contains("元"));
        click(method.findViewById(R.id.payment_method_submit));
        assertTrue(awaitNext(method) instanceof PaymentMethodOneCardActivity);
    }

    @Test
    public void orderDisneyChannel() {
        BusinessManagementActivity business = tile(catalogue("通信服务"), "业务办理");
        BusinessManagementDetailActivity tvBusiness = (BusinessManagementDetailActivity) tap(business, "电视业务");
        PaymentDisneyActivity disney = (PaymentDisneyActivity) tap(tvBusiness, "迪士尼频道");
        await("the price", () -> text(disney, R.id.disney_program_price).contains("120"));
        // Submit is clicked repeatedly inside the wait. The screen moves on only once the bound IC
        // card has loaded, and finishing marks that it did.
        await("the bound IC card", () -> {
            click(disney.findViewById(R.id.disney_program_submit));
            return disney.isFinishing();
        });
        // The Disney order uses its own method screen, which needs no fee wait before submit.
        PaymentMethod3Activity method = next(disney);
        click(method.findViewById(R.id.payment_method_submit));
        assertTrue(awaitNext(method) instanceof PaymentMethodOneCardActivity);
    }

    @Test
    public void changeBroadbandPlan() {
        BusinessManagementActivity business = tile(catalogue("通信服务"), "业务办理");
        BusinessManagementDetailActivity bbn = (BusinessManagementDetailActivity) tap(business, "宽带业务");
        BroadbandBusinessActivity resume = (BroadbandBusinessActivity) tap(bbn, "复机");
        // The resume action shows the plan-style row and hides the note, while the plan change
        // shows the note.
        assertEquals(View.VISIBLE, resume.findViewById(R.id.broadband_detail_update_style).getVisibility());
        assertEquals(View.GONE, resume.findViewById(R.id.broadband_detail_emotion).getVisibility());
        BroadbandBusinessActivity plan = (BroadbandBusinessActivity) tap(bbn, "修改资费");
        await("the account", () -> text(plan, R.id.broadband_detail_user_name).contains("张伟"));
        assertTrue(text(plan, R.id.broadband_detail_emotion).contains("下月1日"));
        tapRightIcon(plan.findViewById(R.id.broadband_detail_user_style));
        choose("名称：50M包年");
        click(plan.findViewById(R.id.broadband_detail_submit));
        // Submitting a new plan asks for confirmation, and accepting it opens the method screen.
        confirm(true);
        PaymentMethod2Activity method = awaitNext(plan);
        // The expected expiry is the first of the current month plus 13 months, a year and a month
        // ahead, in the yyyy年MM月dd日 format.
        assertEquals("缴费后到期日期：" + LocalDate.now().withDayOfMonth(1).plusMonths(13).format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")),
                text(method, R.id.payment_method_new_date));
        click(method.findViewById(R.id.payment_method_submit));
        assertTrue(awaitNext(method) instanceof PaymentMethodOneCardActivity);
    }
}
