/*
 * Renders each String item as a row whose text view shows the string, and hands taps on the row to
 * the supplied click listener with that item and its position.
 */
package com.velratro.tmc.plane.PlaneInternationalQuery

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velratro.tmc.R
import com.velratro.tmc.common.viewbinder.KTRecyclerViewViewHolder
import kotlinx.android.synthetic.main.hotel_item_cell_plane_inter_add_ruote.view.*
import net.my.lib.BaseClickItemViewBinder
import net.my.lib.interfaces.OnItemAllClickListener

class AddRouteBeanViewBinder(clickListener: OnItemAllClickListener<String>) :
    BaseClickItemViewBinder<String, KTRecyclerViewViewHolder>(clickListener) {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KTRecyclerViewViewHolder {
        val root = inflater.inflate(R.layout.hotel_item_cell_plane_inter_add_ruote, parent, false)
        val holder = KTRecyclerViewViewHolder(root)
        return holder;
    }

    override fun onBindViewHolder(holder: KTRecyclerViewViewHolder, item: String) {

        holder.itemView.text.text=item
        // The item and position are fixed into the listener at bind time, so a tap reports the
        // values from the last bind.
        holder.itemView.setOnClickListener(clickListener.onItemClick(item, getPosition(holder)))
    }
}
