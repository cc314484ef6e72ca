/*
 * Defines the order-detail contract: P fetches a UseOrderInfoBean by an order-number string, and V
 * receives it; V also extends LocationContrast.V, so an implementing view must supply the location
 * callbacks too.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.contrast;

import com.ralnelio.hangtianeasygo.tmc.base.mvp.IView;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.contrast.LocationContrast;
import com.ralnelio.hangtianeasygo.tmc.common.loadSirCallback.StatusPageSetting;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.UseOrderInfoBean;

public class UseOrderInfoContrast {
    public interface V extends LocationContrast.V, IView, StatusPageSetting.V {

        void getOrderInfoSueccess(UseOrderInfoBean info);
    }

    public interface P {
        void getOrderInfo(String orderNo);

    }
}
