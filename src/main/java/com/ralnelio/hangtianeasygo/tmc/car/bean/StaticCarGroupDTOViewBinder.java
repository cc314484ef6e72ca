/*
 * Shows each StaticCarGroupDTO car class as a tile whose width depends on how many items the
 * adapter holds. onCreateViewHolder reads the display metrics and stores the screen width in dp in
 * screenWidth. onBindViewHolder later uses that width through swidthType, so a holder must be
 * created before any bind can size correctly. Binding sets a selected or normal background, an
 * icon chosen by code and the getNameCn text. It also puts the base class's click listener on the
 * whole row.
 */
package com.ralnelio.hangtianeasygo.tmc.car.bean;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.common.dialog.BaseClickItemViewBinder;
import com.ralnelio.hangtianeasygo.tmc.common.dialog.OnItemAllClickListener;
import com.ralnelio.hangtianeasygo.tmc.utils.DensityUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.Utils;

public class StaticCarGroupDTOViewBinder extends BaseClickItemViewBinder<StaticCarGroupDTO, StaticCarGroupDTOViewBinder.ViewHolder> {
    /**
     * Screen width in dp, shared by every row and recomputed on each onCreateViewHolder. It stays
     * 0 until the first holder is created.
     */
    int screenWidth;

    public StaticCarGroupDTOViewBinder(OnItemAllClickListener<StaticCarGroupDTO> clickManager) {
        super(clickManager);
    }

    @NonNull
    @Override
    protected StaticCarGroupDTOViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        super.onCreateViewHolder(inflater, parent);
        // The context used below is not declared in this class, so it comes from
        // BaseClickItemViewBinder.
        View root = inflater.inflate(R.layout.item_static_car_group, parent, false);


        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int widthPixels= dm.widthPixels;
        float density = dm.density;
        // 屏幕宽度(dp)
        screenWidth= (int) (widthPixels/density);


        System.out.println("screenWidth  "+screenWidth);
        return new StaticCarGroupDTOViewBinder.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull
            StaticCarGroupDTO cityDTO) {

        getAdapter().getItemCount();

        // The isSelected flag picks between the highlighted and normal list backgrounds on every
        // bind, so a recycled row never keeps the last item's look.
        holder.layoutBG.setBackground(cityDTO.isSelected()?Utils.getDrawable(R.drawable.hangtian_list_bg): Utils.getDrawable(R.drawable.hangtian_list_bg_normal));
        // Width is reset on each bind because the item count, and so the tile width, can change
        // between binds.
        swidthType(holder.layout);
       holder.carTypeIMG.setImageDrawable(getDrwable( cityDTO.getCode()));

        holder.carTypeName.setText(cityDTO.getNameCn());
        holder.itemView.setOnClickListener(clickListener.onItemClick(cityDTO));
    }

    /**
     * Maps a car-class code to its icon. "BUSINESS" gives shangwu, "LUXURIOUS" gives haohua and
     * "ECONOMY" gives lianjia. "COMFORTABLE" and any other code give gongwu. code must be
     * non-null, since equals is called on it.
     */
    private Drawable getDrwable(String code) {

        int res=code.equals("BUSINESS")?R.drawable.shangwu:R.drawable.gongwu;
        res=code.equals("COMFORTABLE")?R.drawable.gongwu:res;
        res=code.equals("LUXURIOUS")?R.drawable.haohua:res;
        res=code.equals("ECONOMY")?R.drawable.lianjia:res;

        return Utils.getDrawable(res);
    }

    /**
     * Splits screenWidth by the adapter's item count and converts the result to pixels with
     * DensityUtils.dp2px. With 360 dp, one item gets 360, two get 180, three get 120, and four or
     * more get 360/3.5 ≈ 102.86 dp. The cases for two and three use int division, so 361/2 gives
     * 180. The layout's params must be ConstraintLayout.LayoutParams, or the cast throws.
     */
    public void  swidthType(LinearLayout layout ){

        int itemCount = getAdapter().getItemCount();
        switch (itemCount){
            case 1:
                layout.setLayoutParams(DensityUtils.setWidth((ConstraintLayout.LayoutParams) layout.getLayoutParams(), DensityUtils.dp2px(context,screenWidth)));
                break;
            case 2:
                layout.setLayoutParams(DensityUtils.setWidth((ConstraintLayout.LayoutParams) layout.getLayoutParams(), DensityUtils.dp2px(context,screenWidth/2)));
                break;
            case 3:
                layout.setLayoutParams(DensityUtils.setWidth((ConstraintLayout.LayoutParams) layout.getLayoutParams(), DensityUtils.dp2px(context,screenWidth/3)));
                break;
            default:
                layout.setLayoutParams(DensityUtils.setWidth((ConstraintLayout.LayoutParams) layout.getLayoutParams(), DensityUtils.dp2px(context,(float)(screenWidth/3.5))));
                break;
        }
    }

    /**
     * ButterKnife.bind in the constructor runs the generated binding that fills these fields.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.carTypeIMG) ImageView carTypeIMG;
        @BindView(R.id.carTypeName) TextView carTypeName;
        @BindView(R.id.layout) LinearLayout layout;
        @BindView(R.id.layoutbg) LinearLayout layoutBG;



        ViewHolder(View item) {
            super(item);
            ButterKnife.bind(this, item);

        }
    }



}
