/*
 * Binds a car order's detail into one list item card. onCreateViewHolder inflates the card layout,
 * and ButterKnife fills the holder's fields; onBindViewHolder then passes the order's detail bean
 * to setData. setData writes the travel number, travel reason, over-standard item and booking
 * policy into their rows, letting ViewUtils set each row's visibility from its text. It then shows
 * or hides the whole card from the resulting row visibility.
 */
package com.velratro.tmc.usecar.pages.orderdetail.dialogcard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.approve.adapter.HotelApprovePersionStateAdapter;
import com.velratro.tmc.usecar.bean.TaxiOrderDetail;
import com.velratro.tmc.usecar.pages.orderdetail.CarOrderDetail;
import com.liubo.allforoneiolllkit.iolllviewx.ViewUtils;

import me.drakeet.multitype.ExpandHelper;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import net.my.lib.BaseClickItemViewBinder;
import net.my.lib.interfaces.OnItemAllClickListener;

public class CarOrderDetailCBViewBinder extends BaseClickItemViewBinder<CarOrderDetail, CarOrderDetailCBViewBinder.ViewHolder> {

    private HotelApprovePersionStateAdapter approveAdapter;

    public CarOrderDetailCBViewBinder(OnItemAllClickListener<CarOrderDetail> listener) {
        super(listener);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false because the RecyclerView adds the item view itself; the parent is
        // passed only so the root's layout params are resolved.
        View root = inflater.inflate(R.layout.hotel_item_car_order_detail_cb_bottom_dialog, viewGroup, false);
        return new ViewHolder(root);
    }

    private ExpandHelper expandHelper = new ExpandHelper();

    private MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
    private Items items = new Items();


    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CarOrderDetail carOrderDetail) {
        // Only the detail bean is used; a null bean makes setData throw NullPointerException on
        // its first getter.
        setData(holder, carOrderDetail.getDetailBean());
    }


    /**
     * Static, so it can fill any holder of this type from a bean. Every row is rewritten on each
     * call, which matters because RecyclerView reuses holders across items.
     */
    public static void setData(ViewHolder holder, TaxiOrderDetail detailBean) {
//出差申请及事由出行人
        ViewUtils.setTextAutoVisibility(holder.applyNoTv, holder.applyNoLayout, detailBean.getTravelNo());
        ViewUtils.setTextAutoVisibility(holder.applyNoReasonTv, holder.applyNoReasonLayout, detailBean.getTravelReason());
//超标项
        ViewUtils.setTextAutoVisibility(holder.overproofReasonTv, holder.overproofReasonLayout, detailBean.getOverItem());
        ViewUtils.setTextAutoVisibility(holder.overproofTv, holder.overproofLayout, detailBean.getBookPolicy());

        // Card is shown only when at least one of its rows is visible
        int visible = ViewUtils.getAllViewVisible(it -> it.getVisibility() == View.VISIBLE, new LinearLayout[]{holder.applyNoReasonLayout, holder.applyNoLayout, holder.overproofLayout, holder.overproofReasonLayout});
        // The value comes from the rows' visibility as left by the four calls above, so those
        // calls must run first. Otherwise the card would follow the rows of whichever item this
        // recycled holder showed before.
        holder.card4.setVisibility(visible);

    }

    /**
     * Fields are package-private because the generated binding class in this package assigns and
     * clears them directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.applyNo_tv)
        TextView applyNoTv;
        @BindView(R.id.applyNoLayout)
        LinearLayout applyNoLayout;
        @BindView(R.id.applyNoReason_tv)
        TextView applyNoReasonTv;
        @BindView(R.id.applyNoReasonLayout)
        LinearLayout applyNoReasonLayout;
        @BindView(R.id.card4)
        CardView card4;
        @BindView(com.velratro.tmc.R.id.overproof_tv)
        TextView overproofTv;
        @BindView(com.velratro.tmc.R.id.overproofLayout)
        LinearLayout overproofLayout;
        @BindView(R.id.overproofReason_tv)
        TextView overproofReasonTv;
        @BindView(R.id.overproofReasonLayout)
        LinearLayout overproofReasonLayout;
        @BindView(com.velratro.tmc.R.id.wei_reason_title)
        TextView weiReasonTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields at construction, so a missing id throws here, before any
            // bind.
            ButterKnife.bind(this, itemView);
        }
    }

}
