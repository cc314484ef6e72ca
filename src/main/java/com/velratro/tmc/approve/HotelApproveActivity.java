package com.velratro.tmc.approve;

import com.velratro.tmc.R;
import com.velratro.tmc.utils.RetrofitUtil;

/**
 * The approval of a hotel order, by its number.
 */
public class HotelApproveActivity extends BaseApproveActivity {

    @Override
    protected int getTitleId() {
        return R.string.pc_approve_hotel;
    }

    @Override
    protected void submit(String json, RetrofitUtil.OnResponse onResponse) {
        RetrofitUtil.doHotelCommitApprove(context, json, null, onResponse);
    }
}
