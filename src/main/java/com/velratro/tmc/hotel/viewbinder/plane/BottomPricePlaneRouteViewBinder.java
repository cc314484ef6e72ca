/*
 * Draws one flight route's price breakdown as a RecyclerView row: the route type, then fare,
 * baoxian, jijian and fuwufee rows. Each of those rows shows a title, a "unit x count" text and a
 * total. onCreateViewHolder inflates the row and ButterKnife fills the ViewHolder fields.
 * onBindViewHolder reads a PlaneRouteBeanWF and passes each row's views and numbers to setValue,
 * which does all the text formatting. The baoxian and fuwufee rows are shown or hidden per item,
 * and each bind sets their visibility in both directions. PlaneBottomShowFilterBarViewBinder
 * registers this binder for its route list.
 */
package com.velratro.tmc.hotel.viewbinder.plane;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.plane.bean.PlaneRouteBeanWF;
import com.velratro.tmc.utils.AdminViewRuleUtil;
import com.iolll.liubo.ifunction.IFunction;

import net.my.lib.BaseClickItemViewBinder;
import net.my.lib.interfaces.OnItemAllClickListener;

class BottomPricePlaneRouteViewBinder extends BaseClickItemViewBinder<PlaneRouteBeanWF, BottomPricePlaneRouteViewBinder.ViewHolder> {


    /**
     * The click listener is passed to BaseClickItemViewBinder unchanged; this class adds no click
     * handling of its own.
     */
    public BottomPricePlaneRouteViewBinder(OnItemAllClickListener<PlaneRouteBeanWF> itemOnClick) {
        super(itemOnClick);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflating against parent with attachToRoot false gives the row the RecyclerView's layout
        // params and leaves attaching the row to the RecyclerView.
        View view = inflater.inflate(R.layout.hotel_item_filter_plane_route_view, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull PlaneRouteBeanWF planeRouteBeanWF) {
        holder.routeTypeTv.setText(planeRouteBeanWF.getRouteType());

        // Fare row: the cabin bean's price times the passenger count. For example, 500.0 for 2
        // passengers gives the text "500.0x2" and the total "1000.0".
        setValue(
                holder.priceTitleTv,
                holder.priceSizeTv,
                holder.priceCountTv,
                "票价",
                planeRouteBeanWF.getCangweiBean().getPrice(),
                planeRouteBeanWF.getPsgSize()
        );

        // The baoxian row has three visible cases: both amounts set, only the getReBaoxian amount
        // set, or only the getBaoxian amount set. When both amounts are zero the whole row is
        // hidden and its old text is left in place.
        if (planeRouteBeanWF.getBaoxian() == 0 && planeRouteBeanWF.getReBaoxian() == 0) {
            holder.bxLayout.setVisibility(View.GONE);
        } else {
            if (planeRouteBeanWF.getBaoxian() != 0 && planeRouteBeanWF.getReBaoxian() != 0) {
                // The total is (getBaoxian + getReBaoxian) x psgSize, and the size text spells out
                // each part. For example, 30.0 and 20.0 for 2 passengers give "30.0x2+20.0x2" and
                // a total of 100.0.
                setValue(
                        holder.baoxianTitleTv,
                        holder.baoxianSizeTv,
                        holder.baoxianCountTv,
                        "保险",
                        planeRouteBeanWF.getBaoxian() + planeRouteBeanWF.getReBaoxian(),
                        planeRouteBeanWF.getPsgSize(),
                        planeRouteBeanWF.getBaoxian() + "x" + planeRouteBeanWF.getPsgSize() + "+" + planeRouteBeanWF.getReBaoxian() + "x" + planeRouteBeanWF.getPsgSize()
                );
            } else if (planeRouteBeanWF.getReBaoxian() != 0) {
                setValue(
                        holder.baoxianTitleTv,
                        holder.baoxianSizeTv,
                        holder.baoxianCountTv,
                        "保险",
                        planeRouteBeanWF.getReBaoxian(),
                        planeRouteBeanWF.getPsgSize(),
                        planeRouteBeanWF.getReBaoxian() + "x" + planeRouteBeanWF.getPsgSize()
                );
            } else {
                setValue(
                        holder.baoxianTitleTv,
                        holder.baoxianSizeTv,
                        holder.baoxianCountTv,
                        "保险",
                        planeRouteBeanWF.getBaoxian(),
                        planeRouteBeanWF.getPsgSize(),
                        planeRouteBeanWF.getBaoxian() + "x" + planeRouteBeanWF.getPsgSize()
                );
            }
            // Set to VISIBLE explicitly because a recycled holder may have been hidden by an
            // earlier item.
            holder.bxLayout.setVisibility(View.VISIBLE);
        }


        // The airport and fuel taxes are added and cast to double so the sum can box to the Double
        // parameter. The size text lists each tax times the passenger count, and the total
        // multiplies their sum by that count.
        setValue(
                holder.jijianTitleTv,
                holder.jijianSizeTv,
                holder.jijianCountTv,
                "机建/燃油",
                (double) (planeRouteBeanWF.getBean().getAirporttax() + planeRouteBeanWF.getBean().getFueltax()),
                planeRouteBeanWF.getPsgSize(),
                planeRouteBeanWF.getBean().getAirporttax() + "x" + planeRouteBeanWF.getPsgSize() + "+" + planeRouteBeanWF.getBean().getFueltax() + "x" + planeRouteBeanWF.getPsgSize()
        );


        // A one-element array is used because the anonymous callback can only capture effectively
        // final locals, yet it must write the show flag back.
        final boolean[] isShow = {false};
        // getFuwufei receives the plane fee rule and a base of getBaoxian plus the cabin price
        // plus both taxes. getReBaoxian is not included in this base. The callback only records
        // the Boolean it is given.
        double fuwufee = AdminViewRuleUtil.INS.getFuwufei(
                AdminViewRuleUtil.INS.getPlaneFuWuFei(),
                planeRouteBeanWF.getBaoxian() + (planeRouteBeanWF.getCangweiBean().getPrice() + (planeRouteBeanWF.getBean().getAirporttax() + planeRouteBeanWF.getBean().getFueltax())),
                0,
                0,
                new IFunction.Apply<Boolean>() {
                    @Override
                    public Boolean apply(Boolean t) {
                        isShow[0] = t;
                        return isShow[0];
                    }
                });


        // The flag is read right after getFuwufei returns. The row appears only if the callback
        // ran with true during that call; otherwise the flag stays false and the row is hidden.
        if (isShow[0]) {
            holder.fuwufeeLayout.setVisibility(View.VISIBLE);
            // The returned fee is multiplied by psgSize, the same as the other rows.
            setValue(
                    holder.fuwufeeTitleTv,
                    holder.fuwufeeSizeTv,
                    holder.fuwufeeCountTv,
                    "服务费",
                    fuwufee,
                    planeRouteBeanWF.getPsgSize()
            );
        } else {
            holder.fuwufeeLayout.setVisibility(View.GONE);
        }


    }

    /**
     * Overload that passes an empty breakdown string, so the size text falls back to "price x
     * count".
     */
    private void setValue(TextView titleTv, TextView sizeTv, TextView count, String title, Double price, int sizeCount) {
        setValue(titleTv, sizeTv, count, title, price, sizeCount, "");
    }

    @SuppressLint("SetTextI18n")
    private void setValue(TextView titleTv, TextView sizeTv, TextView count, String title, Double price, int sizeCount, String noPeopleUnitCount) {
        titleTv.setText(title);
        // Without a breakdown string, the size text is built from Double's string form, so 500.0
        // shows as "500.0x2" for two passengers. A non-empty breakdown string replaces it as
        // given.
        sizeTv.setText(TextUtils.isEmpty(noPeopleUnitCount) ? (price + "x" + sizeCount) : noPeopleUnitCount);
        // The total is price times count written as a plain Double string, with no rounding or
        // currency formatting.
        count.setText((price * sizeCount) + "");
    }

    /**
     * Holds the row's views. The constructor fills the fields through ButterKnife.bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.route_type_tv)
        TextView routeTypeTv;
        @BindView(R.id.priceTitleTv)
        TextView priceTitleTv;
        @BindView(R.id.item_plane_recomment_seatnum)
        TextView itemPlaneRecommentSeatnum;
        @BindView(R.id.priceCountTv)
        TextView priceCountTv;
        @BindView(R.id.priceSizeTv)
        TextView priceSizeTv;
        @BindView(R.id.jijianTitleTv)
        TextView jijianTitleTv;
        @BindView(R.id.jijianCountTv)
        TextView jijianCountTv;
        @BindView(R.id.jijianSizeTv)
        TextView jijianSizeTv;
        @BindView(R.id.baoxianTitleTv)
        TextView baoxianTitleTv;
        @BindView(R.id.baoxianCountTv)
        TextView baoxianCountTv;
        @BindView(R.id.baoxianSizeTv)
        TextView baoxianSizeTv;
        @BindView(R.id.fuwufeeTitleTv)
        TextView fuwufeeTitleTv;
        @BindView(R.id.fuwufeeCountTv)
        TextView fuwufeeCountTv;
        @BindView(R.id.fuwufeeSizeTv)
        TextView fuwufeeSizeTv;
        @BindView(R.id.fuwufee_layout)
        ConstraintLayout fuwufeeLayout;
        @BindView(R.id.bx_layout)
        ConstraintLayout bxLayout;

        ViewHolder(View view) {
            super(view);
            // Binding here, before the holder is handed out, is what makes every field non-null by
            // the time onBindViewHolder runs.
            ButterKnife.bind(this, view);
        }
    }

}
