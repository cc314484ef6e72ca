package com.velratro.tmc.contract;

import com.velratro.tmc.usecar.bean.TaxiOrderListBean;

/** The views of the library's BaseMvpActivity screens, one interface each. */
public class Contract {

    /** The car order list: one page of orders, or the failure of its request. */
    public interface TaxiOrdersView {
        void taxiOrderListSuccess(TaxiOrderListBean orderBean);

        void taxiOrderListFailed();
    }
}
