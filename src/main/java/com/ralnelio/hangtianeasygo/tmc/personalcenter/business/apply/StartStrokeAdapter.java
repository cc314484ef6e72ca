/*
 * Adapter that renders selectable start-trip options, each with a title and a description. The
 * card background and the checkbox both follow the bean's select flag, so any code that changes
 * that flag must refresh the row before the change shows.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.business.apply;

import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnelio.hangtianeasygo.R;

import java.util.List;

class StartStrokeAdapter extends BaseQuickAdapter<StartStrokeBean, BaseViewHolder> {
    public StartStrokeAdapter(int layoutResId, @Nullable @org.jetbrains.annotations.Nullable List<StartStrokeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StartStrokeBean item) {
        LinearLayout itemLL = helper.getView(R.id.item_start_stroke_bg);
        CheckBox cb = helper.getView(R.id.item_start_stroke_cb);

        // Both branches set the background and the check state because rows are recycled; setting
        // only the selected case would leave a reused row looking checked.
        if (item.isSelect()) {
            itemLL.setBackgroundResource(R.drawable.item_start_select_stroke_shape_bg);
            cb.setChecked(true);
        } else {
            itemLL.setBackgroundResource(R.drawable.item_start_stroke_shape_bg);
            cb.setChecked(false);
        }
        helper.setText(R.id.item_start_stroke_title_tv, item.getTitle());
        helper.setText(R.id.item_start_stroke_info_tv, item.getTitleInfo());
    }

}
