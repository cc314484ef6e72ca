/*
 * Renders a DebugItem as a card in hotel_item_debug_item, showing its name in nameTv. Card clicks
 * go to the item listener passed to the constructor, with the item and its adapter position. The
 * holder's fields are filled by ButterKnife when it is created.
 */
package com.velratro.tmc.debug;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.usecar.pages.orderdetail.CarOrderDetailActivity;

import net.my.lib.BaseClickItemViewBinder;
import net.my.lib.interfaces.OnItemAllClickListener;

public class DebugViewBinder extends BaseClickItemViewBinder<DebugItem, DebugViewBinder.ViewHolder> {


    public DebugViewBinder(OnItemAllClickListener<DebugItem> listener) {
        super(listener);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.hotel_item_debug_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DebugItem data) {


        holder.cardView.setOnClickListener(v->{


            CarOrderDetailActivity.launchByOrderNo(v.getContext(),"","");
        });
        holder.nameTv.setText(data.getName());
        // Set to an empty string on every bind, so a recycled holder shows no text left from an
        // earlier item.
        holder.classTv.setText("");
        // Built through the inherited clickListener for this item and its current position on each
        // bind.
        holder.cardView.setOnClickListener(clickListener.onItemClick(data, getPosition(holder)));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.class_tv)
        TextView classTv;
        @BindView(R.id.card_view)
        CardView cardView;

        ViewHolder(View view) {
            super(view);
            // Throws if name_tv, class_tv or card_view is missing from the layout.
            ButterKnife.bind(this, view);
        }


    }

}
