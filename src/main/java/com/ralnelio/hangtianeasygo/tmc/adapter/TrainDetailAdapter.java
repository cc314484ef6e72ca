/*
 * Drives an expandable list in which each group row is one seat entry from seatList, showing its
 * name, price, remaining-seat indicator and booking area, and each group opens into two fixed
 * child rows. Group and child views read the same seat entry by groupPosition and apply the same
 * seat-count display rules, so the two stay in step. The booking area's visibility comes from the
 * static MobileBussinessApplication.trianReserve flag, read each time a group row is built. The
 * trainCode given at construction is paired with each seat type through AppUtils.isWei to decide
 * whether the wei icon shows.
 */
package com.ralnelio.hangtianeasygo.tmc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.train.bean.TrainListBean;

import java.util.List;

public class TrainDetailAdapter extends BaseExpandableListAdapter {

    /**
     * May be null, in which case getGroupCount reports zero groups and the other methods, which
     * index seatList directly, are not asked for any row.
     */
    private List<TrainListBean.TrainsBean.SeatlistBean> seatList;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Used only by isWei, so every seat type in this adapter is judged against the same train.
     */
    private String trainCode;

    public TrainDetailAdapter(List<TrainListBean.TrainsBean.SeatlistBean> seatList, Context context, String trainCode) {
        this.seatList = seatList;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.trainCode = trainCode;
    }

    @Override
    public int getGroupCount() {
        return seatList != null ? seatList.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every seat entry gets exactly two children whatever its data; getChildView fills
        // positions 0 and 1 with the two fixed booking rows.
        return 2;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return seatList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Children carry no data bean; the child object is just its position boxed as an Integer.
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, which shift if seatList changes, so they are reported as
        // unstable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // convertView is ignored and a new row is inflated on every call, so no row inherits state
        // from another seat; that is why the gray background below is only ever set and never
        // reset.
        convertView = inflater.inflate(R.layout.item_train_detail_group, null);

        TextView seattype = convertView.findViewById(R.id.item_train_detail_group_seattype);
        TextView price = convertView.findViewById(R.id.item_train_detail_group_price);
        ImageView wei = convertView.findViewById(R.id.item_train_detail_group_wei);

        LinearLayout llbooking = convertView.findViewById(R.id.item_train_detail_book);

        TextView seatnum = convertView.findViewById(R.id.item_train_detail_seatnum);
        TextView tv2 = convertView.findViewById(R.id.item_train_detail_sub_book_tv2);
        TextView tv = convertView.findViewById(R.id.item_train_detail_sub_book_tv);
        TextView tv3 = convertView.findViewById(R.id.item_train_detail_sub_book_tv3);

        // Appending "" gives the state's string form so it can be compared with "0"; a state of 0
        // turns the booking area gray.
        String seatState = seatList.get(groupPosition).getSeatState() + "";

        if (seatState.equals("0")) {
            llbooking.setBackgroundResource(R.drawable.shape_button_gray);
        }

        // Three cases by seat count: "0" shows only tv3; a count above 10, e.g. "25", shows tv2
        // and no number; 1 to 10, e.g. "3", shows seatnum as "3张" beside tv. A value other than
        // "0" that is not a decimal integer, including null, makes parseInt throw
        // NumberFormatException.
        String seatNum = seatList.get(groupPosition).getSeats();

        if ("0".equals(seatNum)){
            tv3.setVisibility(View.VISIBLE);
            seatnum.setVisibility(View.GONE);
            tv.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);
        }else if (Integer.parseInt(seatNum) > 10) {//大于10张
            seatnum.setVisibility(View.GONE);
            tv2.setVisibility(View.VISIBLE);
            tv.setVisibility(View.GONE);
            tv3.setVisibility(View.GONE);
        } else {
            tv3.setVisibility(View.GONE);
            seatnum.setText(seatNum + "张");
            tv2.setVisibility(View.GONE);
            tv.setVisibility(View.VISIBLE);
            seatnum.setVisibility(View.VISIBLE);
        }

        if (!MobileBussinessApplication.trianReserve) {
            llbooking.setVisibility(View.GONE);
        } else {
            llbooking.setVisibility(View.VISIBLE);
        }

        seattype.setText(seatList.get(groupPosition).getSeatName());
        // String.valueOf renders the price whatever its numeric type, without formatting.
        price.setText(String.valueOf(seatList.get(groupPosition).getPrice()));

        // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not it
        // shows.
        if (isWei(seatList.get(groupPosition).getSeatType())) {
            wei.setVisibility(View.VISIBLE);
        } else {
            wei.setVisibility(View.INVISIBLE);
        }


        return convertView;
    }

    private boolean isWei(String seatType) {
        return AppUtils.isWei(seatType, trainCode);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A fresh child row is inflated each call, as in getGroupView.
        convertView = inflater.inflate(R.layout.item_train_detail_sub, null);

        ImageView imageView = convertView.findViewById(R.id.item_train_detail_sub_img);
        TextView textView = convertView.findViewById(R.id.item_train_detail_sub_tv);
        TextView textView2 = convertView.findViewById(R.id.item_train_detail_sub_tv2);

        LinearLayout llbooking = convertView.findViewById(R.id.item_train_detail_book);

        TextView seatnum = convertView.findViewById(R.id.item_train_detail_seatnum);
        TextView tv2 = convertView.findViewById(R.id.item_train_detail_sub_book_tv2);
        TextView tv = convertView.findViewById(R.id.item_train_detail_sub_book_tv);
        TextView tv3 = convertView.findViewById(R.id.item_train_detail_sub_book_tv3);

        // Only positions 0 and 1 occur, since getChildrenCount is always 2; each gets its own icon
        // and fixed label texts.
        if (childPosition == 0) {
            imageView.setImageResource(R.mipmap.e_train_yuding_icon);
            textView.setText("示例商旅预订");
            textView2.setText("7*24小时预订服务");
        }
        if (childPosition == 1) {
            imageView.setImageResource(R.mipmap.train_cangwei_icon2);
            textView.setText("12306预订");
            textView2.setText("需12306预订，出票成功率更高");
        }
        // Repeats the group row's gray-state and seat-count rules on the child's own booking
        // views, so a change to one copy must be made to the other.
        String seatState = seatList.get(groupPosition).getSeatState() + "";

        if (seatState.equals("0")) {
            llbooking.setBackgroundResource(R.drawable.shape_button_gray);
        }

        String seatNum = seatList.get(groupPosition).getSeats();

        if ("0".equals(seatNum)){
            tv3.setVisibility(View.VISIBLE);
            seatnum.setVisibility(View.GONE);
            tv.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);
        }else if (Integer.parseInt(seatNum) > 10) {//大于10张
            seatnum.setVisibility(View.GONE);
            tv2.setVisibility(View.VISIBLE);
            tv.setVisibility(View.GONE);
            tv3.setVisibility(View.GONE);
        } else {
            tv3.setVisibility(View.GONE);
            seatnum.setText(seatNum + "张");
            tv2.setVisibility(View.GONE);
            tv.setVisibility(View.VISIBLE);
            seatnum.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets taps on either booking row reach the list's child-click listener.
        return true;
    }
}
