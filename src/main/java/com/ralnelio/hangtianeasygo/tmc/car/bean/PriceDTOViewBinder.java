/*
 * Fills one list row per PriceDTO price quote through the project's BaseClickItemViewBinder.
 * onCreateViewHolder inflates item_price, and the ViewHolder pulls in its widgets with
 * ButterKnife. onBindViewHolder picks an icon from the platform code, builds a combined display
 * name and shows the price. It also shows or hides the flag and notice labels and puts the base
 * class's click listener on the action card only.
 */
package com.ralnelio.hangtianeasygo.tmc.car.bean;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.common.dialog.BaseClickItemViewBinder;
import com.ralnelio.hangtianeasygo.tmc.common.dialog.OnItemAllClickListener;
import com.ralnelio.hangtianeasygo.tmc.utils.Utils;
import com.ta.utdid2.android.utils.StringUtils;

public class PriceDTOViewBinder extends BaseClickItemViewBinder<PriceDTO, PriceDTOViewBinder.ViewHolder>{

    public PriceDTOViewBinder(OnItemAllClickListener<PriceDTO> clickListener) {
        super(clickListener);
    }

    @NonNull
    @Override
    protected PriceDTOViewBinder.ViewHolder onCreateViewHolder(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Passing false for attachToRoot leaves adding the row to the RecyclerView itself.
        View root = inflater.inflate(R.layout.item_price, parent, false);
        return new PriceDTOViewBinder.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(
            @NonNull PriceDTOViewBinder.ViewHolder holder,
            @NonNull PriceDTO priceDTO) {
        String platformName = priceDTO.getPlatform();
        // The platform code must be non-null, because getIcon switches on it and a switch on a
        // null String throws. Codes it does not know give a null drawable, which leaves the icon
        // empty.
        holder.carTypeIcon.setImageDrawable(getIcon(platformName));
        // The name becomes "platformName-name". For example "A" and "B" give "A-B", only "A" gives
        // "A-" and is then trimmed to "A", only "B" gives "B", and neither gives "".
        String combinedName="";
        if(!StringUtils.isEmpty(priceDTO.getPlatformName())){
            combinedName+=priceDTO.getPlatformName()+"-";
        }
        if(!StringUtils.isEmpty(priceDTO.getName())){
            combinedName+= priceDTO.getName();
        }
        // This strips the dash that is left when only the platform name was present.
        if(combinedName.endsWith("-")){
            combinedName = combinedName.substring(0,combinedName.length()-1);
        }
        holder.carTypeName.setText(combinedName);

        // The price is appended after the yuan sign and a space exactly as getPrice returns it,
        // with no formatting.
        holder.priceTV.setText("￥ "+priceDTO.getPrice());
        // onItemClick builds a listener tied to this PriceDTO. Only the action card gets it, so
        // taps elsewhere on the row do nothing here.
        holder.btnAction.setOnClickListener( clickListener.onItemClick(priceDTO));
        //是否存在违背标志
        holder.wbIcon.setVisibility(priceDTO.getWbFlag()==1?View.VISIBLE:View.GONE);
        // Writing "SZ".equals keeps a null platform from throwing. isImmediately is read as a
        // field, not through a getter.
        boolean showNotice = "SZ".equals(priceDTO.getPlatform()) && !priceDTO.isImmediately;
        //神州用车且非即时用车时显示提示
        holder.carTypeNameNotice.setVisibility( (showNotice)?View.VISIBLE:View.GONE);

    }

    /**
     * This maps the four known platform codes to their car-type drawables through the project's
     * Utils.getDrawable.
     */
    private Drawable getIcon(String platformName){
        switch (platformName){
            case "SZ": return Utils.getDrawable(R.drawable.car_type_shenzhou);
            case "DD": return Utils.getDrawable(R.drawable.car_type_didi);
            case "EC": return Utils.getDrawable(R.drawable.car_type_e_car);
            case "SQ": return Utils.getDrawable(R.drawable.car_type_shouqi);
            default:
                return null;
        }
    }


    /**
     * The generated PriceDTOViewBinder$ViewHolder_ViewBinding fills these package-private fields
     * when ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.carTypeIcon)
        ImageView carTypeIcon;
        @BindView(R.id.carTypeName)
        TextView carTypeName;
        @BindView(R.id.carTypeNameNotice)
        TextView carTypeNameNotice;
        @BindView(R.id.priceTV)
        TextView priceTV;

        @BindView(R.id.wb_icon)
        TextView wbIcon;
        @BindView(R.id.textView13)
        TextView textView13;
        @BindView(R.id.btnAction) CardView btnAction;

        ViewHolder(View item) {
            super(item);
            ButterKnife.bind(this, item);
        }
    }
}
