/*
 * Declares the presenter and view contracts for looking up a city's code in the commute car flow.
 * P accepts a CityDTO through getCityCode. V adds location and status-page callbacks and can
 * receive the outcome as a city code, a notice that services are not offered, or an alert title.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.car.mvp;

import com.ralnelio.hangtianeasygo.tmc.car.bean.CityDTO;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.contrast.LocationContrast;
import com.ralnelio.hangtianeasygo.tmc.common.loadSirCallback.StatusPageSetting;

/**
 * 公务车
 */
public class CommuteCarContrast {
    /**
     * mvp-v
     */
    public interface V extends LocationContrast.V, StatusPageSetting.V {
        void successCityCode(CityDTO cityDTO);


        /**
         * 展示开通服务
         */

        void showNotSerVicesSupport(CityDTO cityDTO);

        /**
         * 未开通城市alert
         *
         * @param title 提示信息
         */
        void showDialogServiceNotSupport(String title);
    }

    /**
     * mvp-p
     */
    public interface P {
        /**
         * 获取城市code
         *
         * @param cityDTO
         */
        void getCityCode(CityDTO cityDTO);
    }

}
