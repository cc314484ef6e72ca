/*
 * Shows each String item as a row reusing the keyword-search row layout and reports a tap on the
 * row to the listener with that same string. Views come from the nested holder via ButterKnife.
 */
package com.velratro.tmc.hotel.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;

import me.drakeet.multitype.ItemViewBinder;

import net.my.lib.interfaces.OnItemClickListener;

public class HotelFiltLeftViewBinder extends ItemViewBinder<String, HotelFiltLeftViewBinder.ViewHolder> {
    /**
     * Called without a null check on every row tap, so it must be non-null once any row can be
     * clicked.
     */
    private OnItemClickListener<String> itemClickListener;

    public HotelFiltLeftViewBinder(OnItemClickListener<String> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passes parent for layout params but attachToRoot false, since RecyclerView attaches the
        // row itself.
        View root = inflater.inflate(R.layout.hotel_item_hotel_keyword_search, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull String node) {
        holder.itemPickerText.setText(node);
        // A new listener replaces the old one on each bind, so a recycled row reports the string
        // it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onClick(node);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_picker_text)
        TextView itemPickerText;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
