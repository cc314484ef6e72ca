/*
 * Lists approval levels to choose from, each with a check mark when selected and a "see" link that
 * opens a dialog naming that level's approvers. Selection lives in each bean's check flag, so
 * whoever changes it must refresh the adapter. setList swaps the backing list without notifying,
 * so notifyDataSetChanged must follow it. getContent turns a level's approver list into the dialog
 * text.
 */
package com.ralnelio.hangtianeasygo.tmc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ApproveLevelBean;
import com.ralnelio.hangtianeasygo.tmc.views.MyDialog;

import java.util.List;

public class ChoseApproveLevelAdapter extends BaseAdapter {
    private List<ApproveLevelBean> list;
    private LayoutInflater inflater;
    private Context context;

    public ChoseApproveLevelAdapter(Context context,List<ApproveLevelBean> list) {
        super();
        this.list = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Returns the live list, so callers can change check flags on its beans directly.
     */
    public List<ApproveLevelBean> getList() {
        return list;
    }

    /**
     * Does not call notifyDataSetChanged; callers must do so for the list view to redraw.
     */
    public void setList(List<ApproveLevelBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = inflater.inflate(R.layout.item_approve_chose,null);
        TextView name = convertView.findViewById(R.id.item_approve_chose_name);
        TextView see = convertView.findViewById(R.id.item_approve_chose_see);
        ImageView flag = convertView.findViewById(R.id.item_approve_chose_flag);
        // Declared final so the click listener below can capture this row's bean.
        final ApproveLevelBean bean = list.get(position);

        name.setText(bean.getName());
        see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is built at click time, so it reflects the approvers on the bean when
                // the link is tapped.
                String s = getContent(bean.getShenpirens());
                new MyDialog(context,"审批人","","关闭",s,null).show();

            }
        });

        // INVISIBLE keeps the mark's space either way, so the row's layout does not shift when
        // selection changes.
        if(bean.isCheck()){
            flag.setVisibility(View.VISIBLE);
        }else{
            flag.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    /**
     * Each approver becomes "N级审批  name" on its own line; e.g. level 1 A and level 2 B give "1级审批
     * A\n2级审批  B". A null or empty list yields an empty string.
     */
    private String getContent(List<ApproveLevelBean.ShenpirensBean> list){
        StringBuilder builder = new StringBuilder();
        if(list==null)return builder.toString();
        for(int i =0; i<list.size();i++){
            ApproveLevelBean.ShenpirensBean bean = list.get(i);
            builder.append(bean.getLevel())
                    .append("级审批")
                    .append("  ")
                    .append(bean.getName());
            // Skipping the last index keeps a trailing newline out of the dialog text.
            if(i!=list.size()-1)
            builder.append("\n");

        }
        return builder.toString();
    }
}
