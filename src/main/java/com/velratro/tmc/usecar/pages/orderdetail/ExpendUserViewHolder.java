/*
 * Binds a TaxiOrderCustomer row in a multi-type list: the name, the mobile, an expand arrow when
 * the customer has children, and a numbered badge. The badge number comes from scanning the
 * adapter's whole item list, so it depends on the other rows in the same adapter. Clicks go
 * through the listener passed to the constructor.
 */
package com.velratro.tmc.usecar.pages.orderdetail;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.usecar.bean.TaxiOrderCustomer;
import com.iolll.liubo.niceutil.ValueUtils;

import net.my.lib.BaseClickItemViewBinder;
import net.my.lib.Utils;
import net.my.lib.interfaces.OnItemAllClickListener;

public class ExpendUserViewHolder extends BaseClickItemViewBinder<TaxiOrderCustomer, ExpendUserViewHolder.ViewHolder> {

    public ExpendUserViewHolder(OnItemAllClickListener<TaxiOrderCustomer> clickListener) {
        super(clickListener);
    }

    @NonNull
    @Override
    protected ExpendUserViewHolder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.hotel_item_layout_expand_user, parent, false);
        return new ExpendUserViewHolder.ViewHolder(root);
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TaxiOrderCustomer item) {
        // The arrow shows only for customers with children, pointing up when expanded and down
        // when collapsed. Otherwise it is cleared, so a recycled row drops an old arrow.
        if (!ValueUtils.isEmpty(item.getChildren()))
            Utils.setDrawaleRight(holder.titleTv, Utils.getDrawable(item.isExpand() ? R.drawable.state_up_g_ic : R.drawable.state_down_g_ic));
        else Utils.setDrawaleRight(holder.titleTv, null);
        holder.psgNameTv.setText(item.getName());
        holder.phoneTv.setText(item.getMobile());
        // With a single customer in the list, the badge is hidden with INVISIBLE, which keeps its
        // space. For example, items [customer A, child, customer B] give a size of 2, so B's badge
        // reads 2 (its position 1, plus one).
        if(getGroupSize(item) == 1){
            holder.psgIndexBg.setVisibility(View.INVISIBLE);
        }else {
            holder.psgIndexBg.setVisibility(View.VISIBLE);
            holder.psgIndexTv.setText(String.format("%d", getGroupPosition(item) + 1));
        }
        // The listener is rebuilt on every bind so that it carries this row's current item and
        // position.
        holder.itemView.setOnClickListener(clickListener.onSetClick(item, getPosition(holder)));


    }

    /**
     * Counts every TaxiOrderCustomer entry in the adapter's list and skips other item types. The
     * argument does not change the result.
     */
    private int getGroupSize(TaxiOrderCustomer item){
        int groupSize = 0;
        for(int i = 0; i < getAdapter().getItems().size(); i++){
            if(getAdapter().getItems().get(i) instanceof TaxiOrderCustomer){
                groupSize ++;
            }
        }
        return groupSize;
    }

    private int getGroupPosition(TaxiOrderCustomer item){
        int groupPosition = -1;
        for(int i = 0; i < getAdapter().getItems().size(); i++){
            if(getAdapter().getItems().get(i) instanceof TaxiOrderCustomer){
                groupPosition ++;
                // Matches by reference, so only the same instance is found. When none is found, -1
                // is returned and the badge would read 0.
                if(item == getAdapter().getItems().get(i)){
                    return groupPosition;
                }
            }
        }
        return -1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.psg_index_tv)
        TextView psgIndexTv;
        @BindView(R.id.psg_name_tv)
        TextView psgNameTv;
        @BindView(R.id.phone_tv)
        TextView phoneTv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.psg_index_bg)
        LinearLayout psgIndexBg;

        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind finds the matching _ViewBinding class for this holder by name and
            // fills the annotated fields, so those fields must stay non-private.
            ButterKnife.bind(this, view);
        }
    }
}
