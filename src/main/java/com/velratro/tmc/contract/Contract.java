package com.velratro.tmc.contract;

import com.velratro.tmc.index.bean.EveryDayTagBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.usecar.bean.TaxiOrderListBean;

import net.my.lib.ComSettingBean;

/**
 * The views the library's presenters talk to.
 */
public interface Contract {

    /** The flight confirm page: price check, travel policy and order creation answers. */
    interface PlaneCheckInfoView {
        void planePolicySuccess(ResponseOuterBean bean, int code, String msg);

        void planeCheckPriceBaiMingDan(ResponseOuterBean data, int code, String msg);

        void planeCheckPriceFailed(ResponseOuterBean bean, int code, String msg);

        void planeCreateOrderSuccess(ResponseOuterBean bean, int code, String msg);
    }

    /** The train confirm page: repeat-order check, travel policy and order submission answers. */
    interface TrainInfoConfirmView {
        void TrainSubmitOrderSuccess(Object entity);

        void TrainSubmitOrderPayFailed(String desc);

        void TrainSubmitOrderPayOtherFailed(String desc);

        void TrainCheckRepeatOrderFail(String desc);

        void TrainPolicySuccess(ResponseOuterBean rpb, int result, String desc);

        void TrainCommonRequestFail(String desc);
    }

    /** The car order list: one page of orders, or the failure of its request. */
    interface TaxiOrdersView {
        void taxiOrderListSuccess(TaxiOrderListBean orderBean);

        void taxiOrderListFailed();
    }

    /** The personal centre: the company settings (with the entry that asked for them) and the day's sign card. */
    interface PersionalView {
        void companySettingSuccess(ComSettingBean bean, int jumpType);

        void companySettingFailed(String errorMsg);

        void tagEveryDaySuccess(EveryDayTagBean bean);

        void tagEveryDayFailed(String errorMsg);
    }
}
