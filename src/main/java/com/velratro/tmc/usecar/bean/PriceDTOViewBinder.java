/*
 * Renders PriceDTO rows in a RecyclerView list through BaseClickItemViewBinder, showing a platform
 * icon, a platform-and-name title, a formatted price and an optional wb icon. onCreateViewHolder
 * inflates the row and ButterKnife fills the holder fields; onBindViewHolder pushes the item's
 * state into them each time a row is shown. Selection state lives in the PriceDTO objects
 * themselves: tapping a row clears select on every PriceDTO in the adapter, sets it on the tapped
 * one and redraws the whole list, so the next binds show bold themed text and the selected
 * background only there. Card and wb icon taps go to the listener given at construction.
 */
package com.velratro.tmc.usecar.bean;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.utils.StringUtil;
import com.iolll.liubo.niceutil.NiceUtil;
import com.ta.utdid2.android.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

import net.my.lib.BaseClickItemViewBinder;
import net.my.lib.Utils;
import net.my.lib.interfaces.OnItemAllClickListener;

public class PriceDTOViewBinder
        extends BaseClickItemViewBinder<PriceDTO, PriceDTOViewBinder.ViewHolder> {

    public PriceDTOViewBinder(OnItemAllClickListener<PriceDTO> clickListener) {
        super(clickListener);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        View root = layoutInflater.inflate(R.layout.hotel_item_price, parent, false);
        return new ViewHolder(root);
    }


    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull PriceDTO item) {
        holder.carTypeIcon.setImageDrawable(getIcon(item.getPlatform()));

        // The dash is added only when a platform name exists. With platform "X" and an empty name
        // the title is "X-", which the trim below turns into "X"; with no platform and name "Y" it
        // is just "Y".
        String platTypeName = StringUtils.isEmpty(item.getPlatformName()) ? "" : item.getPlatformName() + "-";
        String name = StringUtils.isEmpty(item.getName()) ? "" : item.getName();
        String carTypeName = platTypeName + name;
        // drop the separator when there is no name after the platform
        if (carTypeName.endsWith("-")) {
            carTypeName = carTypeName.substring(0, carTypeName.length() - 1);
        }
        holder.carTypeName.setText(carTypeName);
        holder.carTypeName.getPaint().setFakeBoldText(item.isSelect());
        // Selected rows use the theme colour, all others the fixed dark text colour; bold and
        // colour are set on every bind so a recycled row never keeps the previous item's look.
        holder.carTypeName.setTextColor(item.isSelect() ? Utils.getColor(R.color.appTheme2) : Color.parseColor("#383F4F"));

        // The listener builds the View.OnClickListener for each target from the item, so card and
        // wb icon taps are handled outside this class.
        holder.btnAction.setOnClickListener(clickListener.onItemClick(item));
        holder.wbIcon.setOnClickListener(clickListener.onUseClick(item));

        // Only a wbFlag of exactly 1 shows the icon; any other value removes it from the layout
        // with GONE.
        holder.wbIcon.setVisibility(item.getWbFlag()==1 ? View.VISIBLE: View.GONE);
        holder.rootLayout.setBackground(Utils.getDrawable(item.isSelect() ?
                R.drawable.bg_no_radius_border : R.drawable.bg_no_radius_border_no_able));
        // "#.##" keeps at most two fraction digits and drops trailing zeros, so 30.0 shows as "30"
        // and 12.5 as "12.5".
        DecimalFormat format = new DecimalFormat("#.##");
        holder.priceTV.setText(StringUtil.getPriceForColor(format.format(item.getEstimatedSalePrice()), Utils.getColor(R.color.appTheme2)));
        // Single selection: every PriceDTO in the adapter is unselected before the tapped item is
        // selected, and notifyDataSetChanged rebinds all rows so styling follows the new state.
        holder.itemView.setOnClickListener(v -> {
            NiceUtil.forEach(getAdapter().getItems(), o -> {
                if (o instanceof PriceDTO) ((PriceDTO) o).setSelect(false);
            });
            item.setSelect(true);
            getAdapter().notifyDataSetChanged();
        });

    }

    private void setTextColor(TextView view, boolean isSelect) {

        view.setTextColor(Color.parseColor(isSelect ? "#383F4F" : "#80383F4F"));

    }

    /**
     * Maps the platform code SZ, DD or SQ to its logo; any other code returns null, which clears
     * the image. The code must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    private Drawable getIcon(String carType) {
        switch (carType) {
            case "SZ":
                //神州
                return Utils.getDrawable(R.drawable.car_type_shenzhou);
            case "DD":
                //滴滴
                return Utils.getDrawable(R.drawable.car_type_didi);
            case "SQ":
                //首汽
                return Utils.getDrawable(R.drawable.car_type_shouqi);

        }
        return null;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btnAction)
        CardView btnAction;
        @BindView(R.id.carTypeIcon)
        ImageView carTypeIcon;
        @BindView(R.id.carTypeName)
        TextView carTypeName;
        @BindView(R.id.textView13)
        TextView textView13;
        @BindView(R.id.priceTV)
        TextView priceTV;
        @BindView(R.id.wb_icon)
        TextView wbIcon;
        @BindView(R.id.root_layout)
        ConstraintLayout rootLayout;
        @BindView(R.id.is_select_img)
        ImageView isSelectImg;

        private ArrayList<TextView> colorChangViews;

        ViewHolder(View view) {

            super(view);
            ButterKnife.bind(this, view);

            // The instance initializer runs after ButterKnife.bind above, so carTypeName is
            // already set when it is added to the list.
            colorChangViews = new ArrayList<TextView>() {
                {
                    add(carTypeName);
                }
            };
        }

    }
}
