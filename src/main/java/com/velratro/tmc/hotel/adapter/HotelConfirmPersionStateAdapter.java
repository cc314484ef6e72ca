package com.velratro.tmc.hotel.adapter;

import android.content.Context;

import com.velratro.tmc.approve.adapter.HotelApprovePersionStateAdapter;
import com.velratro.tmc.hotel.bean.newbean.OrderApproval;

import java.util.List;
import java.util.Map;

/** The approvers of a booking on its confirmation page, one group per approval level. */
public class HotelConfirmPersionStateAdapter extends HotelApprovePersionStateAdapter {

    public HotelConfirmPersionStateAdapter(Context context, Map<Integer, List<OrderApproval>> approversByLevel) {
        super(context, approversByLevel);
    }
}
