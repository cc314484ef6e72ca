/*
 * Feeds a list view with approval entries, one row per ApproveAllBean.ListBean, recycling inflated
 * rows through a ViewHolder kept in each view's tag. getView picks the row's icon, title texts,
 * time text and person from the bean's own type string, then shows or hides the status label
 * according to the adapter-wide type string. The list and that type string are set together, by
 * the constructor or by setRefreshDatas, which also triggers a redraw. Taps on the pass and fail
 * views are forwarded with the row position to an optional OnApproveListener registered through
 * setOnApproveListener.
 */
package com.ralnelio.hangtianeasygo.tmc.approve.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.bean.ApproveAllBean;
import com.ralnelio.hangtianeasygo.tmc.utils.TimeUtils;

import java.util.List;

public class ApproveAllAdapter extends BaseAdapter {
    /**
     * The backing entries; may be null, in which case getCount reports zero rows.
     */
    private List<ApproveAllBean.ListBean> list;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Receives pass and fail taps; it stays null until setOnApproveListener is called, and taps
     * are ignored while it is null.
     */
    private OnApproveListener listener;
    /**
     * Overwritten in each getView call with the bound bean's type, so it only holds the type of
     * the last row drawn.
     */
    private String category;
    /**
     * Adapter-wide mode: "0" hides the status label on every row, and any other value shows it.
     */
    private String type;

    public void setOnApproveListener(OnApproveListener listener){
        this.listener = listener;
    }

    public ApproveAllAdapter(Context context, List<ApproveAllBean.ListBean> list, String type){
        this.context = context;
        this.list = list;
        this.type = type;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces both the entries and the mode, then calls notifyDataSetChanged so the list view
     * asks for every visible row again.
     */
    public void setRefreshDatas(List<ApproveAllBean.ListBean> list,String type){
        this.list = list;
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return null!=list?list.size():0;
    }

    @Override
    public Object getItem(int i) {
        // Indexes straight into the list; unlike getCount it does not check for null.
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id follows the row slot rather than the entry
        // after a refresh.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means no recycled row is available, so a fresh one is inflated and its child
        // views are looked up once and cached in the holder tag; recycled rows reuse that holder.
        if (view == null) {
            view = inflater.inflate(R.layout.item_approve_all_layout, null);
            holder = new ViewHolder();
            holder.approveIv = view.findViewById(R.id.approve_all_iv);
            holder.ivPlaneArrow = view.findViewById(R.id.approve_all_plane_arrow);
            holder.tvTitle = view.findViewById(R.id.approve_all_type_title);
            holder.tvTitle2 = view.findViewById(R.id.approve_all_type_title_second);
            holder.tvPersion = view.findViewById(R.id.approve_all_persion);
            holder.tvTime = view.findViewById(R.id.approve_all_time);
            holder.tvApproveStatus = view.findViewById(R.id.approve_state);
            holder.tvPass = view.findViewById(R.id.approve_pass);
            holder.tvFail = view.findViewById(R.id.approve_fail);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ApproveAllBean.ListBean bean = list.get(position);

        category = bean.getType();

        // A null or empty type, or one matching none of the branches, skips all content binding,
        // so such a row keeps whatever a recycled view last showed.
        if (null != category && !TextUtils.isEmpty(category)) {
            if (category.equals("air") || category.equals("airgq")) {
                // Both flight types share one layout: origin and arrival names joined by the
                // arrow, with departure date and time joined by a space.
                holder.tvTitle2.setVisibility(View.VISIBLE);
                holder.ivPlaneArrow.setVisibility(View.VISIBLE);
                holder.tvTitle.setText(bean.getOrgname());
                holder.tvTitle2.setText(bean.getArriname());
                holder.tvTime.setText(bean.getDeptdate() + " " + bean.getDepttime());
                holder.approveIv.setImageResource(R.mipmap.e_approve_plane_icon);
                holder.tvPersion.setText(bean.getChencheRen());

            } else if (category.equals("train")) {
                holder.tvTitle2.setVisibility(View.VISIBLE);
                holder.ivPlaneArrow.setVisibility(View.VISIBLE);
                holder.tvTitle.setText(bean.getFromStation());
                holder.tvTitle2.setText(bean.getArriveStation());
                holder.tvTime.setText(bean.getTravelTime() + " " + bean.getFromTime());
                holder.approveIv.setImageResource(R.mipmap.e_approve_train_icon);
                holder.tvPersion.setText(bean.getChencheRen());
            } else if (category.equals("hotel")) {
                holder.tvTitle.setText(bean.getHotelName());
                // Hiding the second title and arrow here is why the route branches set them back
                // to VISIBLE, since a recycled hotel row would otherwise keep them hidden.
                holder.tvTitle2.setVisibility(View.GONE);
                holder.ivPlaneArrow.setVisibility(View.GONE);
                holder.approveIv.setImageResource(R.mipmap.e_approve_hotel_icon);
                // Hotel rows show arrival and departure formatted from timestamps, followed by the
                // day count from getDayNum.
                holder.tvTime.setText(TimeUtils.getMMDDByTimeStamp2(bean.getArrivalDate()) +
                        " 至 " + TimeUtils.getMMDDByTimeStamp2(bean.getDepartureDate()) + "  " +
                        TimeUtils.getDayNum(bean.getArrivalDate(), bean.getDepartureDate()));

                holder.tvPersion.setText(bean.getChencheRen());
            }else if (category.equals("appform")) {
                // Application rows use the date range as title, put the travel reason in the time
                // slot and take the person from getEmpname instead of getChencheRen.
                holder.tvTitle.setText(bean.getStarttime() + " 至 " + bean.getEndtime());
                holder.tvTitle2.setVisibility(View.GONE);
                holder.ivPlaneArrow.setVisibility(View.GONE);
                holder.approveIv.setImageResource(R.mipmap.e_approve_chuchai_icon);
                holder.tvTime.setText(bean.getTravelreason());
                holder.tvPersion.setText(bean.getEmpname());
            }else if(category.equals("taxi")){
                // Taxi rows reuse the route layout with pickup and arrival places and a single
                // time value.
                holder.tvTitle2.setVisibility(View.VISIBLE);
                holder.ivPlaneArrow.setVisibility(View.VISIBLE);
                holder.tvTitle.setText(bean.getSetplace());
                holder.tvTitle2.setText(bean.getArriveplace());
                holder.tvTime.setText(bean.getSettime());
                holder.approveIv.setImageResource(R.mipmap.e_car_approve_img);
                holder.tvPersion.setText(bean.getChencheRen());
            }

        }
        // In mode "0" all three status views are hidden; otherwise only the status label is shown.
        if (type.equals("0")) {
            holder.tvPass.setVisibility(View.GONE);
            holder.tvFail.setVisibility(View.GONE);
            holder.tvApproveStatus.setVisibility(View.GONE);
        } else {
            // The pass and fail views are hidden here too, so with this code both stay hidden in
            // either mode.
            holder.tvPass.setVisibility(View.GONE);
            holder.tvFail.setVisibility(View.GONE);
            holder.tvApproveStatus.setVisibility(View.VISIBLE);
            // Codes 0 to 5 each set a fixed label; only code 2 gets a distinct color, the rest use
            // #333333. Any other code leaves the label text and color from the recycled row.
            if (bean.getApprovestatus() == 1) {
                holder.tvApproveStatus.setText("审批通过");
                holder.tvApproveStatus.setTextColor(Color.parseColor("#333333"));
            } else if (bean.getApprovestatus() == 2) {
                holder.tvApproveStatus.setText("审批否决");
                holder.tvApproveStatus.setTextColor(Color.parseColor("#d10773"));
            }else if (bean.getApprovestatus() == 4) {
                holder.tvApproveStatus.setText("审批中");
                holder.tvApproveStatus.setTextColor(Color.parseColor("#333333"));
            }
            else if (bean.getApprovestatus() == 3) {
                holder.tvApproveStatus.setText("无需审批");
                holder.tvApproveStatus.setTextColor(Color.parseColor("#333333"));
            }
            else if (bean.getApprovestatus() == 0) {
                holder.tvApproveStatus.setText("未送审");
                holder.tvApproveStatus.setTextColor(Color.parseColor("#333333"));
            }else if (bean.getApprovestatus() == 5) {
                holder.tvApproveStatus.setText("待送审");
                holder.tvApproveStatus.setTextColor(Color.parseColor("#333333"));
            }
        }
        // Listeners are set again on every bind so that the captured position matches the row now
        // shown, not the one the view was first created for.
        holder.tvPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    listener.onPassApprove(position);
                }
            }
        });
        holder.tvFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    listener.onFailApprove(position);
                }
            }
        });
        return view;
    }

    /**
     * Caches the child views of one inflated row so rebinding avoids repeated findViewById
     * lookups.
     */
    class ViewHolder {
        ImageView approveIv;
        TextView tvTitle;
        TextView tvTitle2;
        TextView tvTime;
        TextView tvPersion;
        ImageView ivPlaneArrow;
        TextView tvPass;
        TextView tvFail;
        TextView tvApproveStatus;
    }

    /**
     * Callback for the pass and fail views; the position indexes into the adapter's current list.
     */
    public interface OnApproveListener {
        void onPassApprove(int position);

        void onFailApprove(int position);
    }
}
