/*
 * Shows car-group rows in a RecyclerView list, each with an icon chosen from the group's code and
 * its Chinese name. onCreateViewHolder inflates the row, measures the screen width into
 * screenWidth and lets ButterKnife fill the holder; onBindViewHolder sets the icon and name and
 * passes row taps, with the item and its position, to the listener given at construction.
 * screenWidth is recomputed every time a holder is created.
 */
package com.velratro.tmc.usecar.bean;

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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.iolll.liubo.niceutil.NiceUtil;

import net.my.lib.BaseClickItemViewBinder;
import net.my.lib.Utils;
import net.my.lib.interfaces.OnItemAllClickListener;

public class StaticCarGroupDTOViewBinder
        extends BaseClickItemViewBinder<StaticCarGroupDTO, StaticCarGroupDTOViewBinder.ViewHolder> {
    int screenWidth;

    public StaticCarGroupDTOViewBinder(OnItemAllClickListener<StaticCarGroupDTO> clickListener) {
        super(clickListener);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        super.onCreateViewHolder(layoutInflater, parent);
        View root = layoutInflater.inflate(R.layout.hotel_item_static_car_group, parent, false);
        // context comes from the base class and must be non-null here for the window service
        // lookup to work.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // screen width in dp
        screenWidth = (int) (dm.widthPixels / dm.density);

        System.out.println("screenWidth  " + screenWidth);
        return new ViewHolder(root);
    }


    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull StaticCarGroupDTO item) {
        getAdapter().getItemCount();
        holder.carTypeIMG.setImageDrawable(getDrwable(item.getCode()));
        holder.carTypeName.setText(item.getNameCn());
        holder.itemView.setOnClickListener(clickListener.onItemClick(item, getPosition(holder)));

    }

    public void swidthType(LinearLayout layout) {
    }

    /**
     * Starts from the gongwu drawable and replaces it only for BUSINESS, COMFORTABLE, LUXURIOUS or
     * ECONOMY; the codes are distinct, so at most one branch matches. A null, empty or unknown
     * code keeps the default, so "ECONOMY" gives jingji and "FOO" gives gongwu.
     */
    private Drawable getDrwable(String code) {
        int resId = R.drawable.gongwu;
        if (!NiceUtil.isEmpty(code)) {
            if (code.equals("BUSINESS")) {
                resId = R.drawable.shangwu;
            }
            if (code.equals("COMFORTABLE")) {
                resId = R.drawable.shushi;
            }
            if (code.equals("LUXURIOUS")) {
                resId = R.drawable.haohua;
            }
            if (code.equals("ECONOMY")) {
                resId = R.drawable.jingji;
            }
        }
        return Utils.getDrawable(resId);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.carTypeIMG)
        ImageView carTypeIMG;
        @BindView(R.id.carTypeName)
        TextView carTypeName;
        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.layoutbg)
        LinearLayout layoutBG;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
