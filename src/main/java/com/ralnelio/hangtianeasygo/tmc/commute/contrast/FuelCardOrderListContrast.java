/*
 * Pairs a view contract with a presenter contract: the view receives a FuelCarOrderListBean page
 * and a score as a double, and the presenter's single query takes paging, phone, order-number and
 * status filters plus two boolean flags.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.contrast;

import com.ralnelio.hangtianeasygo.tmc.base.mvp.IView;
import com.ralnelio.hangtianeasygo.tmc.common.loadSirCallback.StatusPageSetting;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.FuelCarOrderListBean;

public class FuelCardOrderListContrast {
    public interface V extends IView, StatusPageSetting.V {

        void getFuelCardOrderSuccess(FuelCarOrderListBean o);
        void upDataScore(double score);
    }

    public interface P {
        void getFuelCardOrder(int page, int pageSize, String phone, String orderNo, boolean hasMore,String status,boolean isShowLoading);

    }
}
