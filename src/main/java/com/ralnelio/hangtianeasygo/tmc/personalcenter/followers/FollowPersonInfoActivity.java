/*
 * A screen that inflates follow_person_info through BaseActivity's layout hook; its view, data and
 * setup hooks are empty, so nothing is bound or loaded.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.followers;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;

public class FollowPersonInfoActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.follow_person_info;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setViews() {

    }

}
