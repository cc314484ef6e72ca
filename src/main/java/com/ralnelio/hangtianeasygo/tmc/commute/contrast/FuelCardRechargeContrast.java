/*
 * Defines the fuel-card recharge contract: P loads options for a card number and face value, and
 * submits with a face id, pay type and coupon usage id; V receives the option list, a submit
 * callback with no payload, and a raw Result for payment.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.contrast;

import com.ralnelio.hangtianeasygo.tmc.base.mvp.IView;
import com.ralnelio.hangtianeasygo.tmc.common.loadSirCallback.StatusPageSetting;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.FuelcardSelectBean;
import com.ralnelio.hangtianeasygo.tmc.net.Result;

public class FuelCardRechargeContrast {
    public interface V extends IView, StatusPageSetting.V {

        void getFuelListSuccess(FuelcardSelectBean o);

        void subSubmitSuccess();
        void payOrder(Result models);
    }

    public interface P {
        void getFuelList(String cardNo, String face);

        void getSubmit(String cardNo, String faceId, String payType,String couponAccountUsageId);

    }
}
