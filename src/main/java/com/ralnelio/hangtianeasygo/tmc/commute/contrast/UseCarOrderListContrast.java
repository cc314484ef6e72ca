/*
 * Pairs a view contract with a presenter contract: the view receives a CarOrderBean page and a
 * double score, and the presenter has one filtered order query.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.contrast;

import com.ralnelio.hangtianeasygo.tmc.base.mvp.IView;
import com.ralnelio.hangtianeasygo.tmc.common.loadSirCallback.StatusPageSetting;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.CarOrderBean;

public class UseCarOrderListContrast {
    public interface V extends IView, StatusPageSetting.V {

        void getUseCarSuccess(CarOrderBean o);
        void upDataScore(double score);
    }

    public interface P {
        /**
         * Argument order differs from the fuel-card and one-card order queries: status comes
         * before phone and orderNo after hasMore, so calls written for those must be reordered.
         */
        void getUseCardOrder(int page, int pageSize, String status, String phone, boolean hasMore,String orderNo,boolean isShowLoading);

    }
}
