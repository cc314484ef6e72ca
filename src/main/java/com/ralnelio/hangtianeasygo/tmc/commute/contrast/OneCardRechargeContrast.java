/*
 * Defines the one-card recharge contract: P loads card options with no arguments and submits by an
 * int order number; V receives the OneCardBean options, the submit result, and that result again
 * with a pay-way string for payment.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.contrast;

import com.ralnelio.hangtianeasygo.tmc.base.mvp.IView;
import com.ralnelio.hangtianeasygo.tmc.common.loadSirCallback.StatusPageSetting;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.OneCardBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.OneCardRechageSubmitBean;

public class OneCardRechargeContrast {
    public interface V extends IView, StatusPageSetting.V {


        void getCarTypeSueccess(OneCardBean o);
        void getChargeSuccess(OneCardRechageSubmitBean o);
        void payOrder(OneCardRechageSubmitBean o, String payWayStr);
    }
    public interface P {
        void getSubmit(int orderNo);
        void getCarType();
    }
}
