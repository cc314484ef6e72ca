/*
 * Binds a list of approval records of mixed kinds to list rows. getView reuses row views through a
 * ViewHolder kept in the view's tag. It then uses the record's type string to pick a label, a name
 * or summary line and two detail lines. Last, it sets a status text and color from a numeric
 * approval status. For taxi and hotel records that status is first copied from the string opstatus
 * field, so drawing a row also changes its bean. setRefreshDatas swaps in a new list and asks the
 * widget to redraw.
 */
package com.velratro.tmc.approve.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.bean.ApproveAllBean;
import com.velratro.tmc.utils.TimeUtils;
import com.iolll.liubo.niceutil.NiceUtil;

import java.util.List;

import net.my.lib.Utils;

/**
 * description:  审批
 */

public class ApproveAllAdapter extends BaseAdapter {


    public void setOnApproveListener(OnApproveListener listener) {
        this.listener = listener;
    }

    private OnApproveListener listener;

    private Context context;

    private List<ApproveAllBean.ListBean> list;

    private String type;

    /**
     * Creates the LayoutInflater once so getView does not look it up for each row. The list may be
     * null, and getCount treats a null list as empty.
     */
    public ApproveAllAdapter(Context context, List<ApproveAllBean.ListBean> list, String type) {
        this.context = context;
        this.list = list;
        this.type = type;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the passed list by reference. notifyDataSetChanged then makes the widget call getCount
     * and getView again, so the new rows are drawn.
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
    public Object getItem(int position) {
        return list.get(position);
    }


    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id is not tied to a record and can change when the
        // list is replaced.
        return position;
    }

    /**
     * Holds the type of the row being bound. getView overwrites it before each use, so it carries
     * nothing between rows.
     */
    private String category;

    private LayoutInflater inflater;


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no row is available for reuse. A new row is inflated, and its
        // text views are looked up once and stored in the tag so that recycled rows can reuse
        // them.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.hotel_item_approve_all_layout, null);
            holder = new ViewHolder();
            holder.tvApproveStatus =  convertView.findViewById(R.id.tv_approve_state);
            holder.chaoTv =  convertView.findViewById(R.id.chaoTv);
            holder.tvType =  convertView.findViewById(R.id.tv_type_name);
            holder.tvNames =  convertView.findViewById(R.id.tv_persion_name);
            holder.tvOne =  convertView.findViewById(R.id.tv_one);
            holder.tvTwo =  convertView.findViewById(R.id.tv_two);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ApproveAllBean.ListBean itemBean = list.get(position);
        category = itemBean.getType();

        // A row whose type is null or empty skips this whole block. Its type, name and detail
        // texts and its over-limit marker keep whatever the recycled view last showed.
        if (category != null && !TextUtils.isEmpty(category)) {
            String name = "";
            String type = "";
            String travelPlace = "";
            String travelDateTime = "";
            // Hides the over-limit marker first. Kinds that never set it (trip applications,
            // expenses and unknown types) therefore do not inherit it from a recycled row.
            holder.chaoTv.setVisibility(View.GONE);

            // All three air type codes get the same label. The route joins each city name with the
            // second name field, e.g. city A + name X, a dash, then city B + name Y.
            if (category.equals("air") || category.equals("airgq") || category.equals("airtp")) {
                type = "飞机票";
                name = itemBean.getChencheRen();
                travelPlace = itemBean.getDepartCityName() + itemBean.getOrgname() + " — " + itemBean.getArriveCityName() + itemBean.getArriname();
                travelDateTime = "起飞时间：" + itemBean.getDeptdate() + " " + itemBean.getDepttime();
                holder.chaoTv.setVisibility(itemBean.getIsExceed() == 1 ? View.VISIBLE : View.GONE);
            }
            else if (category.equals("train") || category.equals("traintp") || category.equals("traingq")) {
                switch (category) {
                    case "train":
                        type = "火车票";
                        break;
                    case "traingq":
                        type = "火车票改签";
                        break;
                    case "traintp":
                        type = "火车票退票";
                        break;
                    default:
                        break;
                }
                holder.chaoTv.setVisibility(itemBean.getIsExceed() == 1 ? View.VISIBLE : View.GONE);
                name = itemBean.getChencheRen();
                travelPlace = itemBean.getFromStation() + " - " + itemBean.getArriveStation();
                travelDateTime = "出发时间：" + itemBean.getTravelTime() + " " + itemBean.getFromTime();
            }
            else if (category.equals("newHotel")) {
                type = "酒店";
                name = itemBean.getChencheRen();
                travelPlace = itemBean.getHotelName();
                // The check-in line shows the arrival and departure timestamps as month-day, then
                // two spaces and the day count that TimeUtils.getDayNum computes from the same two
                // values.
                travelDateTime = "入住时间：" + TimeUtils.getMMDDByTimeStamp2(itemBean.getArrivalDate()) + " 至 " + TimeUtils.getMMDDByTimeStamp2(itemBean.getDepartureDate()) + "  " +
                        TimeUtils.getDayNum(itemBean.getArrivalDate(), itemBean.getDepartureDate());
                // For hotels and taxis, the marker shows whenever the over-limit item field is
                // non-empty. Air and train rows use the isExceed flag instead.
                holder.chaoTv.setVisibility(NiceUtil.isEmpty(itemBean.getOverItem()) ? View.GONE : View.VISIBLE);
            } else if (category.equals("appform")) {
                type = "出差申请";
                name = itemBean.getEmpname();
                travelPlace = "出差日期：" + itemBean.getStarttime() + " 至 " + itemBean.getEndtime();
                travelDateTime = "出差原因：" + itemBean.getTravelreason();


            } else if ("taxi".equals(category)) {
                type = "用车";
                // Taxi rows show a dash-joined service description where other kinds show a
                // person's name.
                name = itemBean.getGeoName() + "-" + itemBean.getChannelName() + "-" + itemBean.getServiceTypeName() + "-" + itemBean.getCarTypeName();
                travelPlace = itemBean.getDepart() + "-" + itemBean.getArrive();
                travelDateTime = itemBean.getTripDate();

                holder.chaoTv.setVisibility(NiceUtil.isEmpty(itemBean.getOverItem()) ? View.GONE : View.VISIBLE);

            } else if ("expense".equals(category)) {
                type = "报销申请";
                name = itemBean.getChencheRen();
                travelPlace = "实际金额：¥" + itemBean.getTotalPrice() + "," + "单数：" + itemBean.getOrderCount();
                // createtimesort must hold a decimal long, which longToString formats as
                // yyyy-MM-dd. Long.parseLong throws NumberFormatException on anything else,
                // including null.
                travelDateTime = "申请时间：" + com.velratro.tmc.utils.blankj.TimeUtils.longToString(Long.parseLong(itemBean.getCreatetimesort()), "yyyy-MM-dd");
            }


            // A type that matches no branch arrives here with all four strings empty, so the row
            // shows blank texts.
            holder.tvType.setText(type);
            holder.tvOne.setText(travelPlace);
            holder.tvTwo.setText(travelDateTime);
            holder.tvNames.setText(name);
        }

        // Taxi rows carry their status in the string opstatus. It is parsed and written into
        // approvestatus each time the row is bound, and a non-numeric value throws
        // NumberFormatException. A taxi row is not a hotel row, so it also runs the final else
        // chain below, which sets the same text again. For example, opstatus "2" applies the veto
        // text and veto color twice.
        if ("taxi".equals(category)) {
            itemBean.setApprovestatus(Integer.parseInt(itemBean.getOpstatus()));

            if (itemBean.getApprovestatus() == 1) {
                holder.tvApproveStatus.setText("审批通过");
                holder.tvApproveStatus.setTextColor(Utils.getColor(R.color.colorPrimary));
            } else if (itemBean.getApprovestatus() == 2) {
                holder.tvApproveStatus.setText("审批否决");
                holder.tvApproveStatus.setTextColor(Utils.getColor(R.color.approveVeto));
            } else if (itemBean.getApprovestatus() == 4) {
                holder.tvApproveStatus.setText("审批中");
                holder.tvApproveStatus.setTextColor(Utils.getColor(R.color.colorPrimary));
            } else if (itemBean.getApprovestatus() == 3) {
                holder.tvApproveStatus.setText("无需审批");
                holder.tvApproveStatus.setTextColor(Utils.getColor(R.color.colorPrimary));
            } else if (itemBean.getApprovestatus() == 0) {
                holder.tvApproveStatus.setText("待审批");
                holder.tvApproveStatus.setTextColor(Utils.getColor(R.color.colorPrimary));
            }
        }

      // Hotel rows parse opstatus the same way. This chain has no case for 5, so a hotel status of
      // 5, or any other unlisted value, leaves the status text from the recycled row.
      if ("newHotel".equals(category)) {
          itemBean.setApprovestatus(Integer.parseInt(itemBean.getOpstatus()));

          if (itemBean.getApprovestatus() == 1) {
              holder.tvApproveStatus.setText("审批通过");
              holder.tvApproveStatus.setTextColor(Utils.getColor(R.color.colorPrimary));
          } else if (itemBean.getApprovestatus() == 2) {
              holder.tvApproveStatus.setText("审批否决");
              holder.tvApproveStatus.setTextColor(Utils.getColor(R.color.approveVeto));
          } else if (itemBean.getApprovestatus() == 4) {
              holder.tvApproveStatus.setText("审批中");
              holder.tvApproveStatus.setTextColor(Utils.getColor(R.color.colorPrimary));
          } else if (itemBean.getApprovestatus() == 3) {
              holder.tvApproveStatus.setText("无需审批");
              holder.tvApproveStatus.setTextColor(Utils.getColor(R.color.colorPrimary));
          } else if (itemBean.getApprovestatus() == 0) {
              holder.tvApproveStatus.setText("待审批");
              holder.tvApproveStatus.setTextColor(Utils.getColor(R.color.colorPrimary));
          }
        }else {
          // Every non-hotel row uses the stored approvestatus. Only this chain maps 5 to the
          // awaiting-submission text. Status 2 uses the veto color, and every other listed status
          // uses the primary color.
          if (itemBean.getApprovestatus() == 1) {
              holder.tvApproveStatus.setText("审批通过");
              holder.tvApproveStatus.setTextColor(Utils.getColor(R.color.colorPrimary));
          } else if (itemBean.getApprovestatus() == 2) {
              holder.tvApproveStatus.setText("审批否决");
              holder.tvApproveStatus.setTextColor(Utils.getColor(R.color.approveVeto));
          } else if (itemBean.getApprovestatus() == 4) {
              holder.tvApproveStatus.setText("审批中");
              holder.tvApproveStatus.setTextColor(Utils.getColor(R.color.colorPrimary));
          } else if (itemBean.getApprovestatus() == 3) {
              holder.tvApproveStatus.setText("无需审批");
              holder.tvApproveStatus.setTextColor(Utils.getColor(R.color.colorPrimary));
          } else if (itemBean.getApprovestatus() == 0) {
              holder.tvApproveStatus.setText("待审批");
              holder.tvApproveStatus.setTextColor(Utils.getColor(R.color.colorPrimary));
          }else if (itemBean.getApprovestatus() == 5) {
              holder.tvApproveStatus.setText("待送审");
              holder.tvApproveStatus.setTextColor(Utils.getColor(R.color.colorPrimary));
          }
        }

        return convertView;
    }

    /**
     * Caches a row's text views so that findViewById runs only once per inflated row.
     */
    class ViewHolder {
        TextView tvApproveStatus;//审批状态

        TextView chaoTv;
        TextView tvType;
        TextView tvNames;

        /**
         * Depending on the row type, tvOne holds the route, hotel, dates or amount line, and tvTwo
         * holds the time or reason line.
         */
        TextView tvOne;
        TextView tvTwo;

    }

    public interface OnApproveListener {

        void onPassApprove(int position);

        void onFailApprove(int position);
    }
}
