/*
 * Builds the seat-class rows of a train detail list used when changing a ticket: seat name, price,
 * tickets left, and a mark when the seat class falls outside travel policy for this train. getView
 * inflates each row, picks sold-out or available styling from the remaining-seat string, then asks
 * isWei, which hands off to AppUtils.isWei with the train code fixed at construction. setStates
 * holds all the colouring, so both states restyle the same five views.
 */
package com.ralnelio.hangtianeasygo.tmc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.train.bean.TrainListBean;

import java.util.List;

public class AlterTrainDetailAdapter extends BaseAdapter {
   private List<TrainListBean.TrainsBean.SeatlistBean> seatList;
   private Context context;
   /**
    * The same train code is used in the policy check for every row.
    */
   private String trainCode;
   

    public AlterTrainDetailAdapter(Context context, List<TrainListBean.TrainsBean.SeatlistBean> list,String trainCode) {
        this.seatList = list;
        this.context = context;
        this.trainCode = trainCode;
    }

    @Override
    public int getCount() {
        return seatList.size();
    }

    @Override
    public Object getItem(int position) {
        return seatList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated per call, so each view's visibility and colour come only from
        // the branches below.
        convertView = View.inflate(context, R.layout.item_train_detail_group, null);
        TextView seattype = convertView.findViewById(R.id.item_train_detail_group_seattype);
        TextView lastnum = convertView.findViewById(R.id.item_train_detail_group_lastnum);
        TextView price = convertView.findViewById(R.id.item_train_detail_group_price);
        ImageView wei = convertView.findViewById(R.id.item_train_detail_group_wei);
        TextView flag = convertView.findViewById(R.id.item_alter_flag);
        TextView price_flag = convertView.findViewById(R.id.item_alter_price_flag);
        LinearLayout bg = convertView.findViewById(R.id.item_alter_bg);

        seattype.setText(seatList.get(position).getSeatName());
        price.setText(String.valueOf(seatList.get(position).getPrice()));
        String seats = seatList.get(position).getSeats();

        // Seats arrive as a string and "0" means sold out: the count is hidden but keeps its space
        // (INVISIBLE), the flag label is shown, and the row is greyed.
        if("0".equals(seats)){
            lastnum.setVisibility(View.INVISIBLE);
            flag.setVisibility(View.VISIBLE);
            setStates(true,bg,seattype,lastnum,price,price_flag);
        }else{
            // Any other value is parsed as an int: more than 10 hides the count entirely, while 10
            // or fewer shows it, e.g. "7" gives "7张" and "15" shows nothing.
            if(Integer.parseInt(seats)>10){
                lastnum.setVisibility(View.GONE);
                flag.setVisibility(View.GONE);
            }else {
                lastnum.setVisibility(View.VISIBLE);
                lastnum.setText(seats + "张");
                flag.setVisibility(View.GONE);
            }
            setStates(false,bg,seattype,lastnum,price,price_flag);
        }

        String st = seatList.get(position).getSeatType();
        // INVISIBLE rather than GONE, so the row keeps the icon's space whether or not the mark
        // shows.
        if(isWei(st,trainCode)){
            wei.setVisibility(View.VISIBLE);
        }else{
            wei.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * b true gives the sold-out look, a light grey background with grey text everywhere; false
     * gives a white background, a dark seat name, and count and prices in the theme colour.
     * Colours are resolved from the context on each call.
     */
    private void setStates(boolean b,LinearLayout bg,TextView seattype,TextView lastnum,TextView price,TextView price_flag){
        if(b){
            bg.setBackgroundColor(ContextCompat.getColor(context,R.color.color_f6f6));
            seattype.setTextColor(ContextCompat.getColor(context,R.color.color_999));
            lastnum.setTextColor(ContextCompat.getColor(context,R.color.color_999));
            price.setTextColor(ContextCompat.getColor(context,R.color.color_999));
            price_flag.setTextColor(ContextCompat.getColor(context,R.color.color_999));
        }else{
            bg.setBackgroundColor(ContextCompat.getColor(context,R.color.color_fff));
            seattype.setTextColor(ContextCompat.getColor(context,R.color.color_333));
            lastnum.setTextColor(ContextCompat.getColor(context,R.color.appTheme2));
            price.setTextColor(ContextCompat.getColor(context,R.color.appTheme2));
            price_flag.setTextColor(ContextCompat.getColor(context,R.color.appTheme2));
        }
    }

    /**
     * 返回该座位类型是否不在当前车次类型的差旅政策允许范围内
     */
    private boolean isWei(String type,String trainCode){
        // Thin wrapper; trainCode here is the constructor value, shared by every row.
        return AppUtils.isWei(type, trainCode);
    }
}
