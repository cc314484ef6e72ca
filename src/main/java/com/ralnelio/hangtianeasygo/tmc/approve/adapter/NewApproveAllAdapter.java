/*
 * Shows one approval list, for both approved and rejected entries, as ListView rows. getView fills
 * each row in three steps: a coloured label from the entry's typename, route, time and person
 * fields chosen by the entry's type, then a status badge controlled by the adapter-wide type. The
 * list and type come from the constructor or setRefreshDatas. The pass and fail buttons report the
 * row position to an optional OnApproveListener.
 */
package com.ralnelio.hangtianeasygo.tmc.approve.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.bean.ApproveAllBean;
import com.ralnelio.hangtianeasygo.tmc.utils.TimeUtils;

import java.util.List;

/**
 * description:审批通过未通过共用一个adapter
 */

public class NewApproveAllAdapter extends BaseAdapter {

    /**
     * Cached from the constructor's context so that getView does not look up an inflater for every
     * new row.
     */
    private LayoutInflater inflater;
    private Context context;
    /**
     * Held by reference, not copied, and may be null because getCount treats null as empty.
     */
    private List<ApproveAllBean.ListBean> list;
    /**
     * Compared with "0" in getView to decide whether the status badge is shown, so it must not be
     * null.
     */
    private String type;
    private OnApproveListener listener;
    /**
     * Scratch copy of the current row's type, overwritten on every getView call.
     */
    private String category;

    /**
     * The click handlers read this field when clicked, so a listener set after rows are bound
     * still receives events.
     */
    public void setOnApproveListener(OnApproveListener listener) {
        this.listener = listener;
    }

    public NewApproveAllAdapter(Context context, List<ApproveAllBean.ListBean> list, String type) {
        this.context = context;
        this.list = list;
        this.type = type;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Swaps in the new list and mode, then asks the ListView to rebind every visible row through
     * getView.
     */
    public void setRefreshDatas(List<ApproveAllBean.ListBean> list, String type) {
        this.list = list;
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the ID, so IDs follow row order rather than the entry.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Standard holder pattern: a new row is inflated and its child views looked up once, and
        // recycled rows reuse them through the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.item_new_approve_all_layout, null);
            holder = new ViewHolder();
            holder.approveIv = view.findViewById(R.id.approve_all_iv);
            holder.ivPlaneArrow = view.findViewById(R.id.approve_all_plane_arrow);
            holder.tvTitle = view.findViewById(R.id.new_approve_all_type_title);
            holder.tvTitle2 = view.findViewById(R.id.approve_all_type_title_second);
            holder.tvPersion = view.findViewById(R.id.approve_all_persion);
            holder.tvTime = view.findViewById(R.id.approve_all_time);
            holder.tvApproveStatus = view.findViewById(R.id.approve_state);
            holder.tvPass = view.findViewById(R.id.approve_pass);
            holder.tvFail = view.findViewById(R.id.approve_fail);
            holder.approveAllTimeTv = view.findViewById(R.id.approve_all_type_time_tv);
            holder.newApproveCcNumTv = view.findViewById(R.id.new_approve_cc_num_tv);
            holder.approveStatusTv = view.findViewById(R.id.item_new_approve_status_tv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ApproveAllBean.ListBean bean = list.get(i);

        // Label colour depends on typename: "出差申请" (travel application) is blue, "修改申请"
        // (modification application) is green, any other text is red. An empty typename shows
        // "超标申请" (over-standard application) in red.
        if (!StringUtils.isEmpty(bean.getTypename())) {
            holder.approveStatusTv.setText(bean.getTypename());
            if (bean.getTypename().equals("出差申请")) {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_sp_arrow_blue);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.approveStatusTv.setCompoundDrawables(null, null, drawable, null);
                holder.approveStatusTv.setTextColor(context.getResources().getColor(R.color.travel_colors_blue_f6));
            } else if (bean.getTypename().equals("修改申请"))  {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_sp_arrow_gren);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.approveStatusTv.setCompoundDrawables(null, null, drawable, null);
                holder.approveStatusTv.setTextColor(context.getResources().getColor(R.color.travel_colors_gren_37));
            }
            else {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_sp_arrow_red);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.approveStatusTv.setCompoundDrawables(null, null, drawable, null);
                holder.approveStatusTv.setTextColor(context.getResources().getColor(R.color.travel_colors_red_f7));
            }
        } else {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_sp_arrow_red);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.approveStatusTv.setCompoundDrawables(null, null, drawable, null);
            holder.approveStatusTv.setTextColor(context.getResources().getColor(R.color.travel_colors_red_f7));
            holder.approveStatusTv.setText("超标申请");
        }


        category = bean.getType();

        // Only rows with a non-empty type get their order number, title, time and person fields
        // set here.
        if (category != null && !TextUtils.isEmpty(category)) {
            // Sets the default order-number line with the busTripFormNum prefix. The air, train,
            // hotel and taxi branches replace it with a "订单号" (order number) prefix when an order
            // number exists, while appform keeps this default.
            if (!StringUtils.isEmpty(bean.getOrderno())) {
                holder.newApproveCcNumTv.setText(MobileBussinessApplication.busTripFormNum + ": " + bean.getOrderno());
            } else {
                holder.newApproveCcNumTv.setText("");
            }
            // "air" and "airgq" share one layout: the origin name, a plane arrow, the arrival
            // name, and the departure date in the time line.
            if (category.equals("air") || category.equals("airgq")) {
                holder.tvTitle2.setVisibility(View.VISIBLE);
                holder.ivPlaneArrow.setVisibility(View.VISIBLE);
                holder.tvTitle.setText(bean.getOrgname());
                holder.tvTitle2.setText(bean.getArriname());
                holder.tvTime.setVisibility(View.GONE);
                holder.approveAllTimeTv.setText(bean.getDeptdate());
                holder.tvPersion.setText(bean.getChencheRen());

                if (!StringUtils.isEmpty(bean.getOrderno())) {
                    holder.newApproveCcNumTv.setText("订单号: " + bean.getOrderno());
                }
            } else if (category.equals("train")) {
                holder.tvTitle2.setVisibility(View.VISIBLE);
                holder.ivPlaneArrow.setVisibility(View.VISIBLE);
                holder.tvTitle.setText(bean.getFromStation());
                holder.tvTitle2.setText(bean.getArriveStation());
                holder.tvTime.setVisibility(View.GONE);
                // The time line joins travelTime and fromTime with "至" ("to").
                holder.approveAllTimeTv.setText(bean.getTravelTime() + " 至 " + bean.getFromTime());
                if (!StringUtils.isEmpty(bean.getOrderno())) {
                    holder.newApproveCcNumTv.setText("订单号: " + bean.getOrderno());
                }
                holder.tvPersion.setText(bean.getChencheRen());
            } else if (category.equals("hotel")) {
                holder.tvTitle.setText(bean.getHotelName());
                holder.tvTitle2.setVisibility(View.GONE);
                holder.ivPlaneArrow.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(bean.getOrderno())) {
                    holder.newApproveCcNumTv.setText("订单号: " + bean.getOrderno());
                }
                // Both hotel timestamps are formatted by TimeUtils into month-day text and shown
                // as arrival to departure.
                holder.approveAllTimeTv.setText(TimeUtils.getMMDDByTimeStamp2(bean.getArrivalDate()) + " 至 " + TimeUtils.getMMDDByTimeStamp2(bean.getDepartureDate()));
                holder.tvTime.setVisibility(View.GONE);
                holder.tvPersion.setText(bean.getChencheRen());
            } else if (category.equals("appform")) {
                holder.tvTitle2.setVisibility(View.GONE);
                holder.ivPlaneArrow.setVisibility(View.GONE);
                holder.tvTitle.setText(bean.getTargetwhere());
                // Each date string is converted to a long and then back into display form. For
                // example, a three-day trip shows "start 至 end   (3天)".
                String startTime = TimeUtils.getYYMMDDByStamp(TimeUtils.getyyMMddToLong(bean.getStarttime()));
                String endTime = TimeUtils.getYYMMDDByStamp(TimeUtils.getyyMMddToLong(bean.getEndtime()));
                holder.approveAllTimeTv.setText(startTime + " 至 " + endTime + "   (" + bean.getTraveldays() + "天)");
                // Overrides the typename label set earlier with the application-wide busTrip text.
                holder.approveStatusTv.setText(MobileBussinessApplication.busTrip);
                // recycled views may have tvTime hidden by another category
                holder.tvTime.setVisibility(View.VISIBLE);
                holder.tvTime.setText(bean.getTravelreason());
                holder.tvPersion.setText(bean.getEmpname());
            } else if (category.equals("taxi")) {
                holder.tvTitle2.setVisibility(View.VISIBLE);
                holder.ivPlaneArrow.setVisibility(View.VISIBLE);
                holder.tvTitle.setText(bean.getSetplace());
                holder.tvTitle2.setText(bean.getArriveplace());
                holder.tvTime.setVisibility(View.VISIBLE);
                holder.tvTime.setText(bean.getSettime());
                // The taxi pickup time goes in tvTime, so the shared time line is cleared so that
                // text from a recycled row does not remain.
                holder.approveAllTimeTv.setText("");
                if (!StringUtils.isEmpty(bean.getOrderno())) {
                    holder.newApproveCcNumTv.setText("订单号: " + bean.getOrderno());
                }
                holder.tvPersion.setText(bean.getChencheRen());
            }
        }

        // Mode "0" hides the status badge. Any other mode shows it. The pass and fail buttons are
        // hidden in both branches.
        if (type.equals("0")) {
            holder.tvPass.setVisibility(View.GONE);
            holder.tvFail.setVisibility(View.GONE);
            holder.tvApproveStatus.setVisibility(View.GONE);
        } else {
            holder.tvPass.setVisibility(View.GONE);
            holder.tvFail.setVisibility(View.GONE);
            holder.tvApproveStatus.setVisibility(View.VISIBLE);
            // An opstatus of 1 shows "审批通过" (approved) in white. Any other value shows "审批否决"
            // (rejected) in red.
            if(bean.getOpstatus()==1){
                holder.tvApproveStatus.setText("审批通过");
                holder.tvApproveStatus.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvApproveStatus.setBackgroundResource(R.drawable.item_dbx_status);
            }else {
                holder.tvApproveStatus.setText("审批否决");
                holder.tvApproveStatus.setTextColor(context.getResources().getColor(R.color.travel_colors_red_f7));
                holder.tvApproveStatus.setBackgroundResource(R.drawable.item_spbh_status);
            }
        }

        // Handlers are reattached on every bind so that the captured position matches the row now
        // shown, replacing the handler a recycled view carried.
        holder.tvPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onPassApprove(i);
                }
            }
        });
        holder.tvFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onFailApprove(i);
                }
            }
        });
        return view;
    }

    /**
     * Child views of one row, cached once and stored on the row with setTag.
     */
    class ViewHolder {
        ImageView approveIv;
        ImageView ivPlaneArrow;
        TextView tvTitle;
        TextView tvTitle2; //火车票和机票填到站
        TextView tvPersion;
        TextView tvTime;
        TextView tvApproveStatus;
        TextView tvPass;
        TextView tvFail;
        TextView approveAllTimeTv;
        TextView newApproveCcNumTv;//订单号
        TextView approveStatusTv;

    }

    /**
     * Both callbacks receive the adapter position, which indexes the list last passed in.
     */
    public interface OnApproveListener {
        void onPassApprove(int position);

        void onFailApprove(int position);
    }
}
