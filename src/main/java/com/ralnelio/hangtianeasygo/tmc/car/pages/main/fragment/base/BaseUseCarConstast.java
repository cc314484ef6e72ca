/*
 * Declares the contracts between the car-booking fragment and its presenter: the view reports city
 * changes, exposes its selection code and tag, and shows car-policy results, while the presenter
 * takes the start and end addresses, the departure time and the passengers.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.base;

import com.ralnelio.hangtianeasygo.tmc.base.mvp.IFragment;
import com.ralnelio.hangtianeasygo.tmc.car.bean.CityDTO;
import com.ralnelio.hangtianeasygo.tmc.car.bean.SearchAddressBean;
import com.ralnelio.hangtianeasygo.tmc.car.bean.ShowCarPolicyBean;
import com.ralnelio.hangtianeasygo.tmc.car.uibean.CityChangeType;

import java.util.ArrayList;

import net.my.lib.UserBean;

public class BaseUseCarConstast {

    public interface V extends IFragment {

        void cityChange(CityDTO cityDTO, CityChangeType cityChangeType);

        int getSelectCode();

        int getTags();

        void getcarPolicySuccess(ArrayList<ShowCarPolicyBean> showCarPolicyBeans);
    }

    public interface P {
        void setEndAddress(SearchAddressBean from);

        void setStartAddress(SearchAddressBean to);

        void setDepartureTime(String time);

        void getCarPolicy(ArrayList<UserBean> userBeans);

    }

}
