/*
 * Pairs a view contract with a presenter contract: the view receives a NewOneCradBean order page
 * and a double score, and the presenter's single query takes paging, phone, order number, an
 * end-time string and two flags.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.contrast;

import com.ralnelio.hangtianeasygo.tmc.base.mvp.IView;
import com.ralnelio.hangtianeasygo.tmc.common.loadSirCallback.StatusPageSetting;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.NewOneCradBean;

public class OneCardOrderContrast {
    public interface V extends IView, StatusPageSetting.V {

        void getOneCardOrderSuccess(NewOneCradBean o);
        void upDataScore(double score);
    }

    public interface P {
        void getOneCardOrder(int page, int pageSize, String phone, String orderNo, boolean hasMore,String endAt,boolean isShowLoading);

    }
}
