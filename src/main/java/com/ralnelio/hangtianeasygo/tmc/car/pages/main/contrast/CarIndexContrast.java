/*
 * Declares the contract for the car home screen: the presenter fetches the services a city
 * supports, and the view, which also carries location and status-page duties, reacts by switching
 * fragments, retitling the city, moving the map or reporting that service is unavailable.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.contrast;

import com.ralnelio.hangtianeasygo.tmc.car.bean.CityDTO;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.contrast.LocationContrast;
import com.ralnelio.hangtianeasygo.tmc.common.loadSirCallback.StatusPageSetting;

public class CarIndexContrast {
    public interface V extends LocationContrast.V, StatusPageSetting.V {
        /**
         * 获取当前Fragment的索引id
         */
        int getSelectFragmentPosetion();
        void initFragments();

        void changTitleCity(CityDTO cityDTO);

        /**
         * 城市切换后显示无服务。。。
         */
        void showNotSerVicesSupport(CityDTO cityDTO);

        void showDialogServiceNotSupport(String cityName);

        void mapMove(CityDTO cityDTO);

    }

    public interface P {
        /**
         * 获取当前城市支持的服务
         */
        void getServices(CityDTO cityDTO);
    }
}
