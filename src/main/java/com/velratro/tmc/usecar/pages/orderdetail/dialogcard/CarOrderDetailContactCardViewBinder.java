/*
 * Binds the contact card of a car order. onBindViewHolder reads the contact map from the order
 * detail. It hides the whole item when the map is null, and otherwise fills the name and phone
 * rows from the "contactName" and "contactPhone" keys.
 */
package com.velratro.tmc.usecar.pages.orderdetail.dialogcard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velratro.tmc.R;
import com.velratro.tmc.usecar.pages.orderdetail.CarOrderDetail;
import com.velratro.tmc.views.ItemViewCorner;

import java.util.Map;

import net.my.lib.BaseClickItemViewBinder;
import net.my.lib.interfaces.OnItemAllClickListener;

/** The contact card of a car order: the contact's name and phone; hidden when the order has none. */
public class CarOrderDetailContactCardViewBinder extends BaseClickItemViewBinder<CarOrderDetail, CarOrderDetailContactCardViewBinder.ViewHolder> {

    public CarOrderDetailContactCardViewBinder(OnItemAllClickListener<CarOrderDetail> listener) {
        super(listener);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.hotel_item_car_order_detail_contact_bottom_dialog, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CarOrderDetail item) {
        Map<String, Object> contact = item.getDetailBean().getContact();
        // Visibility is set on every bind, so a recycled holder that showed an earlier contact is
        // hidden again when this order has none. An empty map still shows the card, with null
        // rows.
        holder.itemView.setVisibility(contact == null ? View.GONE : View.VISIBLE);
        if (contact == null)
            return;
        // Each value must be a String or absent. The cast fails on any other type, and a missing
        // key passes null to the row.
        holder.carContactsName.setContent((String) contact.get("contactName"));
        holder.carContactsPhone.setContent((String) contact.get("contactPhone"));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemViewCorner carContactsName;
        ItemViewCorner carContactsPhone;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            carContactsName = itemView.findViewById(R.id.car_contacts_name);
            carContactsPhone = itemView.findViewById(R.id.car_contacts_phone);
        }
    }
}
