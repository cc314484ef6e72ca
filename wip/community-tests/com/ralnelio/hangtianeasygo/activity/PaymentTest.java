package com.ralnelio.hangtianeasygo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.service.HttpDataService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 21: pay the phone bill with the one-card account. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest extends CommunityScreenTest {

    @Test
    public void phoneBillIsPaidWithTheOneCard() throws Exception {
        loggedIn();
        PaymentActivity payment = open(PaymentActivity.class, null);
        payment.findViewById(R.id.payment_main_tel).performClick();
        PaymentDetailActivity detail = follow(payment, PaymentDetailActivity.class);
        waitFor(() -> text(detail, R.id.tel_payment_num).equals("88881234"));
        detail.findViewById(R.id.payment_detail_query_text).performClick();
        waitFor(() -> text(detail, R.id.payment_detail_name).equals("张伟"));
        type(detail, R.id.payment_detail_fee_edit, "50");
        detail.findViewById(R.id.tel_payment_submit).performClick();
        PaymentMethodActivity method = follow(detail, PaymentMethodActivity.class);
        waitFor(() -> text(method, R.id.payment_method_real_fee).contains("元"));
        method.findViewById(R.id.payment_method_submit).performClick();
        PaymentMethodOneCardActivity card = follow(method, PaymentMethodOneCardActivity.class);
        type(card, R.id.payment_one_card_name, "100002");
        type(card, R.id.payment_one_card_password, "000000");
        card.findViewById(R.id.payment_one_card_submit).performClick();
        waitFor(() -> "一卡通余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("一卡通余额不足", ShadowToast.getTextOfLatestToast());

        type(card, R.id.payment_one_card_name, "100001");
        type(card, R.id.payment_one_card_password, "123456");
        card.findViewById(R.id.payment_one_card_submit).performClick();
        follow(card, PaymentResultActivity.class);
        String balance = HttpDataService.getTelPayInfo("88881234").get("result").optJSONObject("objects").optString("mBalance");
        assertTrue(balance, Double.parseDouble(balance) > 0);
    }
}
