package com.velratro.tmc.personalcenter.activity;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.index.fragment.PersionalFragment;

/**
 * The library's personal centre: the host of its personal-centre tab (the travel home's 个人 tile).
 */
public class PersonalCenterActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_personal_center_host;
    }

    @Override
    protected void setViews() {
        replaceFragment(R.id.personal_center_container, PersionalFragment.newInstance(), PersionalFragment.class.getName());
    }
}
