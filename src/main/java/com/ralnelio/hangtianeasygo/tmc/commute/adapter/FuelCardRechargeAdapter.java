/*
 * Binds fuel-card recharge options into grid cells, each showing an amount and a description, and
 * turns the cell whose position is the last index of the list given to setData into a free-amount
 * input. Typing in that input clears any selected preset, caps the number at mMoneys, posts the
 * text as a JykNumBus through EventBus and rewrites the cell's description as points. setData
 * should receive a list parallel to the adapter's data before binding: the input cell is only
 * recognised when it is non-null, and the watcher reads descriptions from it by index. mMoneys is
 * shared state, set when the input cell binds and read by every watcher.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.FuelcardSelectBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bus.JykNumBus;
import com.ralnelio.hangtianeasygo.tmc.utils.StringToUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 油卡列表
 */
public class FuelCardRechargeAdapter extends BaseQuickAdapter<FuelcardSelectBean.CardItemsBean,BaseViewHolder> {


    /**
     * Parallel list whose size locates the input cell and whose descriptions are restored onto
     * deselected presets; null until setData is called.
     */
    private List<FuelcardSelectBean.CardItemsBean> mData;
    /**
     * Upper limit for a typed amount, copied from the input cell's card money when that cell
     * binds; 0 before then.
     */
    private int mMoneys;
    public FuelCardRechargeAdapter(int layoutResId, @Nullable List<FuelcardSelectBean.CardItemsBean> data) {
        super(layoutResId, data);
    }
    /**
     * Stores the reference only and does not notify, so call it before items bind or refresh
     * afterwards.
     */
    public void setData(List<FuelcardSelectBean.CardItemsBean> data) {
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, FuelcardSelectBean.CardItemsBean item) {

        helper.setText(R.id.item_one_card_money_tv,item.getCardMoney()+"元");
        LinearLayout bg_ll = helper.getView(R.id.item_one_card_bg_ll);
        LinearLayout fuel_input_ll = helper.getView(R.id.fuel_input_ll);
        TextView item_one_card_money_tv = helper.getView(R.id.item_one_card_money_tv);
        TextView item_one_card_integral_tv = helper.getView(R.id.item_one_card_integral_tv);
        helper.setText(R.id.item_one_card_integral_tv,item.getCardDesc());


        EditText use_car_info_new_num_ed = helper.getView(R.id.use_car_info_new_num_ed);
        // Views are recycled, so the watcher from an earlier bind is kept as a tag and removed
        // first; otherwise the setText below would fire it with a stale item, and watchers would
        // pile up on the field.
        Object oldWatcher = use_car_info_new_num_ed.getTag(R.id.use_car_info_new_num_ed);
        if (oldWatcher instanceof TextWatcher) {
            use_car_info_new_num_ed.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        String shownText = use_car_info_new_num_ed.getText().toString();
        use_car_info_new_num_ed.setText(item.getEditInfo());
        // No watcher is attached here, so a bind that changes the text posts it itself.
        if (!shownText.equals(use_car_info_new_num_ed.getText().toString())) {
            EventBus.getDefault().post(new JykNumBus(use_car_info_new_num_ed.getText().toString()));
        }

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-empty input deselects presets and is capped; an empty field still posts
                // an empty string below.
                if (s.toString().length()>0){
                    for (int i = 0; i <getData().size(); i++) {
                        if (getData().get(i).isIsselect()){
                            getData().get(i).setIsselect(false);
                            // Resets the description from the same index in mData, and the payload
                            // "d" rebinds just that cell.
                            getData().get(i).setCardDesc(mData.get(i).getCardDesc());
                            notifyItemChanged(i,"d");
                        }
                    }
                    // With a limit of 500, typing 800 sets the text to "500" and moves the cursor
                    // to its end; that setText re-enters this watcher with 500, which passes the
                    // check.
                    int i = StringToUtils.stringToInt(s.toString());
                    if (i>mMoneys){
                        use_car_info_new_num_ed.setText(mMoneys+"");
                        use_car_info_new_num_ed.setSelection(String.valueOf(mMoneys).length());
                    }
                }
                // Posts whatever the field holds after capping, then shows the amount times 100 as
                // points, e.g. 50 gives "5000积分兑换".
                JykNumBus jykNumBus = new JykNumBus(use_car_info_new_num_ed.getText().toString());
                EventBus.getDefault().post(jykNumBus);
                helper.setText(R.id.item_one_card_integral_tv,StringToUtils.stringToInt(use_car_info_new_num_ed.getText().toString())*100+"积分兑换");
            }
        };
        // Attached only after the bind's own setText, so binding does not trigger it; tagged so
        // the next bind can remove it.
        use_car_info_new_num_ed.addTextChangedListener(watcher);
        use_car_info_new_num_ed.setTag(R.id.use_car_info_new_num_ed, watcher);

        // Only status 1 leaves the background clickable; every other status disables it.
        if (item.getCardNumStatus()==1){
            bg_ll.setEnabled(true);
        }else {
            bg_ll.setEnabled(false);
        }

        // Three styles: selected and available, unselected and available, or unavailable for any
        // status other than 1.
        if (item.getCardNumStatus()==1){
            if (item.isIsselect()){
                bg_ll.setBackground(mContext.getResources().getDrawable(R.drawable.commute_card_selct_bg));
                item_one_card_money_tv.setTextColor(mContext.getResources().getColor(R.color.white));
                item_one_card_integral_tv.setTextColor(mContext.getResources().getColor(R.color.white));
            }else {
                bg_ll.setBackground(mContext.getResources().getDrawable(R.drawable.commute_card_enabled_bg));
                item_one_card_money_tv.setTextColor(mContext.getResources().getColor(R.color.color_999));
                item_one_card_integral_tv.setTextColor(mContext.getResources().getColor(R.color.color_999));
            }
        }else {
            bg_ll.setBackground(mContext.getResources().getDrawable(R.drawable.commute_card_focused_fasle));
            item_one_card_money_tv.setTextColor(mContext.getResources().getColor(R.color.white));
            item_one_card_integral_tv.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        // Runs after the styling above so the input cell overrides background and colours; with
        // mData null, neither branch runs and visibility stays as the recycled view left it.
        if (mData!=null){
            if (mData.size()==helper.getLayoutPosition()+1){
                fuel_input_ll.setVisibility(View.VISIBLE);
                item_one_card_money_tv.setVisibility(View.GONE);
                use_car_info_new_num_ed.setHint("限额"+item.getCardMoney()+"元");
                bg_ll.setBackground(mContext.getResources().getDrawable(R.drawable.commute_input_more_bg));
                item_one_card_money_tv.setTextColor(mContext.getResources().getColor(R.color.color_999));
                item_one_card_integral_tv.setTextColor(mContext.getResources().getColor(R.color.color_999));
                // Becomes the cap used by every watcher.
                mMoneys = item.getCardMoney();
            }else {
                // Recycled views may have been the input cell, so the amount is shown again and
                // the description reset.
                fuel_input_ll.setVisibility(View.GONE);
                item_one_card_money_tv.setVisibility(View.VISIBLE);
                helper.setText(R.id.item_one_card_integral_tv,item.getCardDesc());
            }
        }

    }

}
