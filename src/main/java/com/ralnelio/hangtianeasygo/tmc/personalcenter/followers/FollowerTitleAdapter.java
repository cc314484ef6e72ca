/*
 * Binds each FollowerTitleBeans entry to one row of the caller's layout, showing only its name in
 * item_follower_person_info_tv.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.followers;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnelio.hangtianeasygo.R;

import java.util.List;

public class FollowerTitleAdapter extends BaseQuickAdapter<FollowerTitleBeans, BaseViewHolder> {
    public FollowerTitleAdapter(int layoutResId, @Nullable List<FollowerTitleBeans> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowerTitleBeans item) {

        // Only the name is bound; any other fields on the bean are not shown in the row.
        helper.setText(R.id.item_follower_person_info_tv, item.getName());

    }
}
