/*
 * Binds a car-order detail item into a bottom-dialog layout. On each bind it fills the header
 * card, driver block, passenger list, travel and approval sections, remark, cancel button and
 * price from the item's TaxiOrderDetail. Passengers are shown in a nested RecyclerView driven by a
 * MultiTypeAdapter and an ExpandHelper, where each customer row can open into label/value child
 * rows. The adapter, helper and item list are fields of the binder, so every holder it binds
 * shares one passenger list, and each bind replaces that list's contents. setData must run before
 * the first passenger is expanded, because expansion reads the refreshed list.
 */
package com.velratro.tmc.usecar.pages.orderdetail;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.velratro.tmc.R;
import com.velratro.tmc.approve.adapter.HotelApprovePersionStateAdapter;
import com.velratro.tmc.usecar.bean.TaxiOrderCustomer;
import com.velratro.tmc.usecar.bean.TaxiOrderDetail;
import com.velratro.tmc.usecar.pages.orderdetail.dialogcard.CarOrderDetailCardViewBinder;
import com.velratro.tmc.utils.AdminViewRuleUtil;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.SpanUtils;
import com.velratro.tmc.utils.StringUtil;
import com.velratro.tmc.utils.blankj.TimeUtils;
import com.velratro.tmc.views.MyExpandableListView;
import com.iolll.liubo.ifunction.AnyRun;
import com.iolll.liubo.niceutil.NiceUtil;
import com.liubo.allforoneiolllkit.iolllviewx.ViewUtils;
import com.ta.utdid2.android.utils.StringUtils;

import java.util.ArrayList;

import me.drakeet.multitype.ExpandHelper;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import net.my.lib.BaseClickItemViewBinder;
import net.my.lib.ExpendOneStringViewHolder;
import net.my.lib.Utils;
import net.my.lib.interfaces.OnItemAllClickListener;
import net.my.lib.interfaces.OnItemClick;

/**
 * clickListener, used in onBindViewHolder, is not declared in this class and is reached through
 * BaseClickItemViewBinder, which receives the listener passed to the constructor.
 */
public class CarOrderDetailViewBinder extends BaseClickItemViewBinder<CarOrderDetail, CarOrderDetailViewBinder.ViewHolder> {

    /**
     * Toggles customer rows by position. It is handed the adapter and the item list again on every
     * bind.
     */
    private ExpandHelper expandHelper = new ExpandHelper();
    /**
     * A single adapter serves the nested passenger list; both row types are registered on it again
     * on every bind.
     */
    private MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
    /**
     * Replaced whenever an order with approvals is bound. The group-expand listener reads it at
     * the moment a group opens, not when the listener is set.
     */
    private HotelApprovePersionStateAdapter approveAdapter;

    /**
     * Backing list shared by multiTypeAdapter and expandHelper. setData clears and refills it.
     */
    private Items items = new Items();

    public CarOrderDetailViewBinder(OnItemAllClickListener<CarOrderDetail> allClickListener) {
        super(allClickListener);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View root = inflater.inflate(R.layout.hotel_item_car_order_detail_bottom_dialog, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CarOrderDetail item) {
        // A tap on a customer row calls the base onSet first and then toggles that position
        // through expandHelper.
        multiTypeAdapter.register(TaxiOrderCustomer.class, new ExpendUserViewHolder(new OnItemClick<TaxiOrderCustomer>() {
            @Override
            public void onSet(TaxiOrderCustomer item, int position) {
                super.onSet(item, position);
                expandHelper.toggle(position);
            }
        }));
        // Child rows get a bare OnItemClick with no override.
        multiTypeAdapter.register(ExpendOneStringViewHolder.OneString.class, new ExpendOneStringViewHolder(new OnItemClick()));
        // The same items instance goes to both the adapter and the helper, so the later clear and
        // addAll in setData are seen by both without another setItems call.
        multiTypeAdapter.setItems(items);
        expandHelper.setmAdapter(multiTypeAdapter);
        expandHelper.setItems(items);

        // keep only one approval group expanded at a time
        holder.hotelApproveOrderDetailLv.setOnGroupExpandListener(groupPosition -> {
            // approveAdapter is read when a group opens, so it is whichever adapter setData
            // assigned most recently. expandGroup(0) in setData fires this loop, which collapses
            // groups 1 and up.
            for (int i = 0; i < approveAdapter.getGroupCount(); i++) {
                if (groupPosition != i) {
                    holder.hotelApproveOrderDetailLv.collapseGroup(i);
                }
            }
        });
        // Tapping the driver's phone text calls the listener's onCancelClick with this item.
        holder.carUserPhoneTv.setOnClickListener(v -> clickListener.onCancelClick(item));
        // A new layout manager with prefetch enabled is created and attached on every bind.
        LinearLayoutManager layoutManager = new LinearLayoutManager(holder.itemView.getContext());
        layoutManager.setItemPrefetchEnabled(true);
        holder.recyclerViewExpend.setLayoutManager(layoutManager);
        holder.recyclerViewExpend.setAdapter(multiTypeAdapter);
        // setData refills items, so the size check below sees this order's passengers.
        setData(holder, item.getDetailBean());
        // Opens the first passenger row when there is at least one; with an empty list nothing is
        // expanded.
        if (items.size() > 0)
            expandHelper.expand(0);
    }

    /**
     * Fills every section except the header card, which setCardInfo handles first. bean must be
     * non-null, and its customer list is replaced with customers that carry child rows.
     */
    private void setData(ViewHolder holder, TaxiOrderDetail bean) {
        setCardInfo(holder, bean);
        // Without a driver, the whole driver block is hidden rather than left showing text from an
        // earlier bind.
        if (bean.getDriver() != null) {
            holder.carPlaneNoTv.setText(NiceUtil.defaultString(bean.getDriver().getPlateNo()));
            holder.carModelTv.setText(NiceUtil.defaultString(bean.getDriver().getCarModel()));
            holder.carUserNameTv.setText(NiceUtil.defaultString(bean.getDriver().getDriverName()));
            holder.carUserPhoneTv.setText(NiceUtil.defaultString(bean.getDriver().getDriverMobile()));
            holder.carInfoLayout.setVisibility(View.VISIBLE);
        } else {
            holder.carInfoLayout.setVisibility(View.GONE);
        }
        // The lambda gives each customer a freshly built child list and returns the customer.
        // Rebinding therefore does not stack duplicate rows. The cast needs getCustomers to return
        // an ArrayList at runtime.
        bean.setCustomers(ExpandHelper.changeDatas((ArrayList<TaxiOrderCustomer>) bean.getCustomers(), customer -> {
            customer.setChildren(new ArrayList<ExpendOneStringViewHolder.OneString>() {{
                // A value becomes a child row only when it is non-null and non-empty; every row
                // below uses the same check.
                AnyRun.ins(customer.getMobile()).whenNotNull(s -> {
                    if (!NiceUtil.isEmpty(s))
                        add(new ExpendOneStringViewHolder.OneString("手机号", s));
                });
                // Rows are added in the order mobile, cost centre, project, code. A costcenter
                // setting equal to "2" leaves out the cost-centre row; any other value keeps it.
                if (!(AdminViewRuleUtil.INS.getSettings().get("costcenter").equals("2"))) {
                    AnyRun.ins(customer.getCostName()).whenNotNull(s -> {
                        if (!NiceUtil.isEmpty(s))
                            add(new ExpendOneStringViewHolder.OneString("成本中心", s));
                    });
                }
                // projectinfo follows the same "2" rule. When isBiKeCom is true, the row label
                // becomes SHOWNAME instead.
                if (!(AdminViewRuleUtil.INS.getSettings().get("projectinfo").equals("2"))) {
                    AnyRun.ins(customer.getCostDeptName()).whenNotNull(s -> {
                        if (!NiceUtil.isEmpty(s))
                            add(new ExpendOneStringViewHolder.OneString(AppUtils.isBiKeCom(Utils.getContext()) ? "SHOWNAME" : "项目中心", s));
                    });
                }
                // Only when isBiKeCom is true is the show code added, as a possible fourth row.
                if (AppUtils.isBiKeCom(Utils.getContext())) {
                    AnyRun.ins(customer.getShowCode()).whenNotNull(s -> {
                        if (!NiceUtil.isEmpty(s))
                            add(new ExpendOneStringViewHolder.OneString("SHOWCODE", s));
                    });
                }
            }});
            return customer;
        }));
        // The list is replaced rather than appended to, since the shared list would otherwise
        // still hold the previous order's passengers.
        items.clear();
        items.addAll(bean.getCustomers());
        // The whole list has changed, so the adapter gets a full refresh instead of per-item
        // notifications.
        multiTypeAdapter.notifyDataSetChanged();

        // Creator name and phone are set without an empty check.
        holder.createNameTv.setText(bean.getCreateName());
        holder.createPhoneTv.setText(bean.getCreatePhone());

        // Each of these four rows is hidden when its value is empty, but its text is set either
        // way.
        holder.applyNoLayout.setVisibility(NiceUtil.isEmpty(bean.getTravelNo()) ? View.GONE : View.VISIBLE);
        holder.applyNoTv.setText(bean.getTravelNo());

        holder.applyNoReasonLayout.setVisibility(NiceUtil.isEmpty(bean.getTravelReason()) ? View.GONE : View.VISIBLE);
        holder.applyNoReasonTv.setText(bean.getTravelReason());

        holder.overproofReasonLayout.setVisibility(NiceUtil.isEmpty(bean.getOverItem()) ? View.GONE : View.VISIBLE);
        holder.overproofReasonTv.setText(bean.getOverItem());
        holder.overproofLayout.setVisibility(NiceUtil.isEmpty(bean.getBookPolicy()) ? View.GONE : View.VISIBLE);
        holder.overproofTv.setText(bean.getBookPolicy());
        // Derived from the visibilities of the four rows set just above, so it must stay after
        // them; ViewUtils decides how they combine.
        holder.travelLayout.setVisibility(ViewUtils.getAllViewVisible(layout -> layout.getVisibility() == View.VISIBLE, holder.applyNoReasonLayout, holder.applyNoLayout, holder.overproofLayout, holder.overproofReasonLayout));

        // Null or empty approvals hide the section and leave approveAdapter unchanged.
        if (bean.getApprovals() == null || bean.getApprovals().size() <= 0) {
            holder.hotelOrderDetailApproveStatusLl.setVisibility(View.GONE);
        } else {
            holder.hotelOrderDetailApproveStatusLl.setVisibility(View.VISIBLE);
            // A new adapter is built for each bind over the approvals mapped by MUtils. It is
            // assigned before expandGroup, so the expand listener reads this adapter.
            approveAdapter = new HotelApprovePersionStateAdapter(holder.applyNoLayout.getContext(), MUtils.getApproveMapUtils(bean.getApprovals()));
            holder.hotelApproveOrderDetailLv.setAdapter(approveAdapter);
            // Opens the first group, which fires the listener and closes any other open group.
            holder.hotelApproveOrderDetailLv.expandGroup(0);
        }
        // The remark is shown in the cancel-reason block, or the block is hidden when the remark
        // is empty.
        if (NiceUtil.isEmpty(bean.getRemark())) {
            holder.cancelReasonLayout.setVisibility(View.GONE);
        } else {
            holder.cancelReasonLayout.setVisibility(View.VISIBLE);
            holder.cancelReasonTv.setText(bean.getRemark());
        }
        // The cancel button appears only when the order says it may be cancelled.
        holder.cancelBtn.setVisibility(bean.isShowCancel() ? View.VISIBLE : View.GONE);
        // The price line combines the shown price, converted to a string, with its description
        // through StringUtil.
        holder.priceTv.setText(StringUtil.getCarTypePrice(String.valueOf(bean.getShowPrice()), bean.getPriceDes()));
    }

    /**
     * Fills the header card: status image, car-type title, times and route ends. serviceType is
     * compared as a string, so both an int 3 and a string "3" take the same branch.
     */
    private void setCardInfo(ViewHolder holder, TaxiOrderDetail detail) {
        holder.orderStatusImg.setImageDrawable(Helper.getOrderStatus(detail.getShowStatus()));

        // If type is "X" and platform is "P", the title is P's channel name at 17sp followed by
        // "(X)" at 14sp. With a platform but no type, only the channel name is shown. With no
        // platform, the title keeps whatever text it already had.
        if (!StringUtils.isEmpty(detail.getCarTypeName()) && !NiceUtil.isEmpty(detail.getPlatform())) {
            holder.carTypeNameTv.setText(new SpanUtils()
                    .append(AppUtils.getChannelType(detail.getPlatform())).setForegroundColor(Utils.getColor(R.color.color_666)).setFontSize(17, true)
                    .append("(" + detail.getCarTypeName() + ")").setForegroundColor(Utils.getColor(R.color.color_666)).setFontSize(14, true)
                    .create()
            );
        } else if (!StringUtils.isEmpty(detail.getPlatform())) {
            holder.carTypeNameTv.setText(new SpanUtils()
                    .append(AppUtils.getChannelType(detail.getPlatform())).setForegroundColor(Utils.getColor(R.color.color_666)).setFontSize(17, true)
                    .create()
            );
        }
        // Service type 3 replaces the title set above with the platform, the type in full-width
        // parentheses, two spaces and the route code. getRoutes must be non-null in this branch.
        if ("3".equals(String.valueOf(detail.getServiceType()))) {
            holder.carTypeNameTv.setText(CarOrderDetailCardViewBinder.getPlatform(detail.getPlatform()) + "（" + detail.getCarTypeName() + "）" + "  " + detail.getRoutes().getRouteCode());
            // The arrival value is turned into a string as-is, then followed by the arrival word.
            String date = String.valueOf(detail.getRoutes().getFlightArrive());
            SpannableStringBuilder arriveTime = new SpanUtils().append(String.format("%s %s", date, " 到达")).setForegroundColor(Utils.getColor(R.color.color_666)).create();
            // This text is built even when flightDelay is null, which would make it read "null",
            // but in that case the line is hidden below.
            SpannableStringBuilder startWatiTime = new SpanUtils().append("航班到达后" + detail.getRoutes().getFlightDelay() + "分钟").setForegroundColor(Utils.getColor(R.color.color_666))
                    .setFontSize(14, true)
                    .append("上车").setFontSize(14, true).setForegroundColor(Utils.getColor(R.color.color_666))
                    .create();
            holder.dateTimeTv.setText(arriveTime);
            // A missing delay hides both the secondary time line and its icon; otherwise both are
            // shown.
            if (detail.getRoutes().getFlightDelay() == null) {
                holder.carDateTimeTv.setVisibility(View.GONE);
                holder.dateTimeIc.setVisibility(View.GONE);
            } else {
                holder.carDateTimeTv.setVisibility(View.VISIBLE);
                holder.dateTimeIc.setVisibility(View.VISIBLE);
            }


            holder.carDateTimeTv.setText(startWatiTime);

        } else if ("4".equals(String.valueOf(detail.getServiceType()))) {
            // Service type 4 sets the date only when routes exist and the arrival value is
            // non-empty. The secondary line and icon keep whatever visibility they already had.
            if (detail.getRoutes() != null && !NiceUtil.isEmpty(detail.getRoutes().getFlightArrive())) {
                holder.dateTimeTv.setText(detail.getRoutes().getFlightArrive());
            }
        } else {
            // With departDate 0 the trip date is formatted instead; any nonzero departDate is used
            // directly, formatted as yyyy-MM-dd HH:mm.
            holder.dateTimeTv.setText(TimeUtils.longToString(detail.getRoutes().getDepartDate() == 0 ? detail.getTripDate() : detail.getRoutes().getDepartDate(), "yyyy-MM-dd HH:mm"));
            // The secondary line is cleared and hidden so that a reused holder does not keep a
            // wait message from a type-3 order.
            holder.carDateTimeTv.setText("");
            holder.carDateTimeTv.setVisibility(View.GONE);
            holder.dateTimeIc.setVisibility(View.GONE);
        }
        // The route start and end are set on every branch.
        holder.carLocationStartTv.setText(detail.getDepart());
        holder.carLocationEndTv.setText(detail.getArrive());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card)
        CardView card;

        @BindView(R.id.car_type_name_tv)
        TextView carTypeNameTv;
        @BindView(R.id.car_plane_no_tv)
        TextView carPlaneNoTv;
        @BindView(R.id.car_model_tv)
        TextView carModelTv;
        @BindView(R.id.car_user_name_tv)
        TextView carUserNameTv;
        @BindView(R.id.car_user_phone_tv)
        TextView carUserPhoneTv;
        @BindView(R.id.car_location_start_tv)
        TextView carLocationStartTv;
        @BindView(R.id.car_location_end_tv)
        TextView carLocationEndTv;
        @BindView(R.id.bottom_layout)
        LinearLayout bottomLayout;
        @BindView(R.id.content_scroll_layout)
        LinearLayout contentScrollLayout;


        @BindView(R.id.create_layout)
        LinearLayout createLayout;
        @BindView(R.id.create_name_tv)
        TextView createNameTv;
        @BindView(R.id.create_phone_tv)
        TextView createPhoneTv;
        @BindView(R.id.countdownView)
        CountdownView countdownView;

        @BindView(R.id.date_time_tv)
        TextView dateTimeTv;

        @BindView(R.id.date_time_ic)
        ImageView dateTimeIc;
        @BindView(R.id.carOrderTitleTv)
        TextView carOrderTitleTv;
        @BindView(R.id.cancel_ResLayout)
        LinearLayout cancelResLayout;
        @BindView(R.id.cancel_reason_layout)
        LinearLayout cancelReasonLayout;
        @BindView(R.id.cancel_reason_tv)
        TextView cancelReasonTv;
        @BindView(R.id.car_describle_rule_tv)
        TextView carDescribleRuleTv;
        @BindView(R.id.applyNoReason_tv)
        TextView applyNoReasonTv;
        @BindView(R.id.applyNoLayout)
        LinearLayout applyNoLayout;
        @BindView(R.id.car_date_time_tv)
        TextView carDateTimeTv;
        @BindView(R.id.hotel_order_detail_approveStatus_ll)
        LinearLayout hotelOrderDetailApproveStatusLl;
        @BindView(R.id.cancel_btn)
        Button cancelBtn;
        @BindView(R.id.applyNo_tv)
        TextView applyNoTv;
        @BindView(R.id.applyNoReasonLayout)
        LinearLayout applyNoReasonLayout;
        @BindView(R.id.hotel_approve_order_detail_lv)
        MyExpandableListView hotelApproveOrderDetailLv;
        @BindView(R.id.overproofReason_tv)
        TextView overproofReasonTv;
        @BindView(R.id.overproofReasonLayout)
        LinearLayout overproofReasonLayout;
        @BindView(R.id.recycler_view_expend)
        RecyclerView recyclerViewExpend;
        @BindView(R.id.car_info_layout)
        LinearLayout carInfoLayout;
        @BindView(R.id.xingli_tv)
        TextView xingliTv;
        @BindView(R.id.travel_layout)
        LinearLayout travelLayout;
        @BindView(R.id.overproof_tv)
        TextView overproofTv;
        @BindView(R.id.overproofLayout)
        LinearLayout overproofLayout;


        @BindView(R.id.show_msg_tv)
        TextView showMsgTv;
        @BindView(R.id.showMsgLayout)
        LinearLayout showMsgLayout;
        @BindView(R.id.location_start_ic)
        ImageView locationStartIc;
        @BindView(R.id.location_end_ic)
        ImageView locationEndIc;
        @BindView(R.id.location_line_v)
        View locationLineV;
        @BindView(R.id.order_status_img)
        ImageView orderStatusImg;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.wei_reason_title)
        TextView weiReasonTitle;

        ViewHolder(View itemView) {
            super(itemView);
            // All fields are bound before the holder is returned, so onBindViewHolder can use them
            // directly.
            ButterKnife.bind(this, itemView);
        }
    }
}
