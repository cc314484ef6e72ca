/*
 * Declares the contract between a car-selection view and its presenter: P takes a CarEstimateBean
 * or a ConfirmSubUesCarBean request, and V receives the matching CarSelectTypeBean or
 * ConfirmSuccessBean result, along with the base view and status-page callbacks it extends.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.contrast;

import com.ralnelio.hangtianeasygo.tmc.base.mvp.IView;
import com.ralnelio.hangtianeasygo.tmc.common.loadSirCallback.StatusPageSetting;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.CarEstimateBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.CarSelectTypeBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.ConfirmSubUesCarBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.ConfirmSuccessBean;

public class CommuteCarSelectContrast {
    public interface V extends IView, StatusPageSetting.V {

        void getCarTypesSuccess(CarSelectTypeBean o);

        void getConfirmSeccess(ConfirmSuccessBean o);

    }

    public interface P {
        void getCarTypes(CarEstimateBean param);

        void getConfirmSubUse(ConfirmSubUesCarBean param);

    }
}
