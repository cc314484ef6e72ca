/*
 * Groups the contracts shared by car booking screens. V is what a fragment exposes: policy
 * results, select code and tags. P takes the presenter inputs: a policy lookup for a user list,
 * departure and flight-delay times, and start and end addresses. Out covers map-facing calls that
 * move to a searched address or the user's location and read the current location and city. In
 * declares no methods.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.fragments.base;

import com.ralnelio.hangtianeasygo.tmc.base.mvp.IFragment;
import com.ralnelio.hangtianeasygo.tmc.car.bean.CityDTO;
import com.ralnelio.hangtianeasygo.tmc.car.bean.LocationDTO;
import com.ralnelio.hangtianeasygo.tmc.car.bean.SearchAddressBean;
import com.ralnelio.hangtianeasygo.tmc.car.bean.ShowCarPolicyBean;

import java.util.ArrayList;

import net.my.lib.UserBean;

public class BaseCarConstast {

    public interface In{

    }

    public interface Out{
        void moveToLocation(SearchAddressBean searchAddressBean);

        void moveToUserLocation();

        LocationDTO getLocation();

        CityDTO getCity();
    }

    public interface V extends IFragment{

        void getcarPolicySuccess(ArrayList<ShowCarPolicyBean> carPolicyBean);

        int getSelectCode();

        int getTags();
    }

    public interface P{
        void getCarPolicy(ArrayList<UserBean> userList);

        void setDepartureTime(String time);

        void setFlightDelayTime(int time);

        void setStartAddress(SearchAddressBean searchAddressBean);

        void setEndAddress(SearchAddressBean searchAddressBean);

    }
}
