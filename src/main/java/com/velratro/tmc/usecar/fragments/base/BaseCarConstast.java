package com.velratro.tmc.usecar.fragments.base;

import android.content.Context;

import com.velratro.tmc.usecar.bean.AirStopoverDTO;
import com.velratro.tmc.usecar.bean.BookBookRequest;
import com.velratro.tmc.usecar.bean.CarPolicy;
import com.velratro.tmc.usecar.bean.CityDTO;
import com.velratro.tmc.usecar.bean.EstimatePriceRequest;
import com.velratro.tmc.usecar.bean.LocationDTO;
import com.velratro.tmc.usecar.bean.SearchAddressBean;
import com.iolll.liubo.niceutil.NiceUtil;

import java.util.ArrayList;

import net.my.lib.UserBean;

/** The contracts of the car service tabs (BaseCarFragment), their host screen and their presenter. */
public class BaseCarConstast {

    /** What the host may call on a tab. */
    public interface In {
    }

    /** What a tab asks of its host screen: the map, the city, the next steps of a booking. */
    public interface Out {
        void moveToUserLocation();

        CityDTO getCity();

        LocationDTO getLocation();

        void moveToLocation(SearchAddressBean addressDTO);

        void moveToLocation(SearchAddressBean addressDTO, AirStopoverDTO airStopoverDTO);

        void startMyOrder();

        void startTypeList(NiceUtil.IOZip<BookBookRequest, EstimatePriceRequest> iOZip);

        void startProblem();

        void showTravelPolicy(ArrayList<CarPolicy> policy);

        void getService();

        /** False while the host has a state of its own to close first. */
        boolean keyBack();
    }

    public interface V {
        Context getContext();

        void getcarPolicySuccess(ArrayList<CarPolicy> carPolicies);

        int getSelectCode();

        int getTags();
    }

    public interface P {
        void getCarPolicy(ArrayList<UserBean> userList);

        void setDepartureTime(String time);

        void setStartAddress(SearchAddressBean searchAddressBean);

        void setEndAddress(SearchAddressBean searchAddressBean);
    }
}
