/*
 * Renders one phone number per row for a bottom list dialog. DebugDialogActivity registers it for
 * IOSBottomData with a listener that dials the number and dismisses the dialog. Each bind shows
 * the number in titleTv and sets a row click listener built from the item and its position.
 */
package com.velratro.tmc.debug;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;

import net.my.lib.BaseClickItemViewBinder;
import net.my.lib.interfaces.OnItemAllClickListener;

public class IOSBottomDataViewBinder extends BaseClickItemViewBinder<IOSBottomData, IOSBottomDataViewBinder.ViewHolder> {

    public IOSBottomDataViewBinder(OnItemAllClickListener<IOSBottomData> listener) {
        super(listener);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        // attachToRoot is false because RecyclerView attaches the row view itself.
        View root = inflater.inflate(R.layout.hotel_item_ios_call_phone, parent, false);
        ViewHolder holder = new ViewHolder(root);

        return holder;

    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull IOSBottomData data) {
        holder.titleTv.setText(data.getPhoneNumber());
        // Rebuilt on each bind with the current adapter position, so recycled rows report the item
        // they now show.
        holder.itemView.setOnClickListener(clickListener.onItemClick(data, getPosition(holder)));
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;


        ViewHolder(View view) {
            super(view);
            // Throws if title_tv is missing from hotel_item_ios_call_phone.
            ButterKnife.bind(this, view);
        }
    }
}
