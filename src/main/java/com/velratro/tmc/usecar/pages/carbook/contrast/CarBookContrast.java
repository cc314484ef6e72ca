/*
 * Defines the car-booking page's view and presenter contracts. The presenter loads state from an
 * Intent, fetches policy and approver data and builds the order. The view receives those results
 * and can close itself.
 */
package com.velratro.tmc.usecar.pages.carbook.contrast;

import android.content.Intent;

import com.velratro.tmc.base.mvp.IView;
import com.velratro.tmc.common.loadSirCallback.StatusPageSetting;
import com.velratro.tmc.hotel.bean.HotelNewApprovePsgsBean;
import com.velratro.tmc.usecar.bean.BookMatchPolicyBean;
import com.velratro.tmc.usecar.bean.CarBookBean;
import com.velratro.tmc.usecar.bean.TaxiBookModel;

import java.util.ArrayList;
import java.util.List;

import net.my.lib.UserBean;

public class CarBookContrast
{
    /**
     * finish is called when the policy lookup fails and the user dismisses the blocking dialog.
     */
    public interface V extends IView, StatusPageSetting.V
    {
        void onCarBookPolicyInfoSuccess(BookMatchPolicyBean bean);

        void finish();

        void onCarBookApprovePsgSuccess(List<HotelNewApprovePsgsBean> list);
    }

    public interface P
    {
        void initData(Intent intent);

        CarBookBean.OrderBean getOrder(TaxiBookModel bean);

        void getCarPolicy(ArrayList<UserBean> psgsList);

        void getApprovalPsg();
    }
}
