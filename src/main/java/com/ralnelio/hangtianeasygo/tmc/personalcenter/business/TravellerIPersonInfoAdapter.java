/*
 * Supplies rows for a list of travellers from AppFormEmpListBean entries, showing each person's
 * name and the value of getCertNoMask. The list passed in is kept by reference, so count and items
 * reflect whatever that list holds whenever the list view asks.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.business;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;

import java.util.List;

public class TravellerIPersonInfoAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private List<ApproverInfoBean.CrmAppformBean.AppFormEmpListBean> list;

    public TravellerIPersonInfoAdapter(Context context, List<ApproverInfoBean.CrmAppformBean.AppFormEmpListBean> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Reads the list's size on every call; a null list passed to the constructor would fail
        // here with a NullPointerException.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so ids stay tied to a row only while the list order
        // is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View layout;
        TextView tips_name;
        TextView tips_id_number;
        // Inflates item_traveller_info_list with no parent on every call, then fills its two text
        // views from the entry at position.
        layout = inflater.inflate(R.layout.item_traveller_info_list, null);
        tips_name = layout.findViewById(R.id.item_train_book_psg_name);
        tips_id_number = layout.findViewById(R.id.item_train_book_psg_no);
        final ApproverInfoBean.CrmAppformBean.AppFormEmpListBean emp = list.get(position);
        tips_name.setText(emp.getName());
        tips_id_number.setText(emp.getCertNoMask());
        return layout;
    }

    public interface OnPsgChangeListener {
        void onPsgChange();
    }

}
