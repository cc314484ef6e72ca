/*
 * Turns a list of TVProgram records into rows of five labelled text lines: charge style, smart
 * card number, set-top box number, program name and end date. Each getView call inflates a new row
 * without a parent and fills it from the record at that position. The list is held by reference
 * from the constructor.
 */
package com.ralnelio.hangtianeasygo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.bean.TVProgram;

import java.util.List;

/**
 * 电视节目查询 页层的 List 适配器
 */
public class TvProgramListAdapter extends BaseAdapter{

    private List<TVProgram> list;
    private Context context;

    public TvProgramListAdapter(Context context, List<TVProgram> list) {
        this.list = list;
        this.context = context;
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

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // An empty or null list returns convertView unchanged; otherwise convertView is ignored
        // and a new row is inflated.
        if(list != null && list.size() > 0) {
            TVProgram program = list.get(position);
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.activity_tv_program_list_item,null);

            TextView tvProgramListItemType = view.findViewById(R.id.tv_program_list_item_type);
            TextView tvProgramListItemIC = view.findViewById(R.id.tv_program_list_item_ic);
            TextView tvProgramListItemJDH = view.findViewById(R.id.tv_program_list_item_jdh);
            TextView tvProgramListItemMemo = view.findViewById(R.id.tv_program_list_item_memo);
            TextView tvProgramListItemEndTime = view.findViewById(R.id.tv_program_list_item_end_time);

            // Each value is joined to its fixed label by string concatenation, which calls
            // toString on objects and renders null as the text null.
            tvProgramListItemType.setText("付费类型：" + program.getVcChargeStyle());
            tvProgramListItemIC.setText("智能卡号：" + program.getVcICNo());
            tvProgramListItemJDH.setText("机顶盒号：" + program.getVcStbNo());
            tvProgramListItemMemo.setText("节目内容：" + program.getVcProgramName());
            tvProgramListItemEndTime.setText("结束时间：" + program.getDtEndDate());
        }
        return view;
    }
}
