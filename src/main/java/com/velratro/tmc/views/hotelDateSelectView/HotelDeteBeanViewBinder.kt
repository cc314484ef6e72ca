/*
 * Turns each HotelDeteBean into one cell of the date strip. It inflates the cell layout, fills in
 * the week name and day-of-month text, colours the background by selection state and attaches the
 * click listener supplied by the list's owner. That listener receives the item and its position.
 */
package com.velratro.tmc.views.hotelDateSelectView

import android.view.LayoutInflater
import android.view.ViewGroup

import com.velratro.tmc.R
import com.velratro.tmc.common.viewbinder.KTRecyclerViewViewHolder
import com.iolll.liubo.kt.isTure

import kotlinx.android.synthetic.main.hotel_item_view_cell_hotel_dete_layout.view.*

import net.my.lib.BaseClickItemViewBinder
import net.my.lib.Utils
import net.my.lib.interfaces.OnItemAllClickListener

class HotelDeteBeanViewBinder(clickListener: OnItemAllClickListener<HotelDeteBean>) : BaseClickItemViewBinder<HotelDeteBean, KTRecyclerViewViewHolder>(clickListener) {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KTRecyclerViewViewHolder {
        return KTRecyclerViewViewHolder(inflater.inflate(R.layout.hotel_item_view_cell_hotel_dete_layout, parent, false))
    }

    override fun onBindViewHolder(holder: KTRecyclerViewViewHolder, item: HotelDeteBean) {
        holder.itemView.weekNameTv.text = item.weekName
        holder.itemView.monthDayTv.text = item.monthDay

        // Selected cells get a faint translucent tint (alpha 0x1A); all others get a fully
        // transparent background, so reused views never keep an old highlight.
        holder.itemView.root.setBackgroundColor(Utils.getColor(if (isTure(item.isSelected)) "#1AD21478" else "#00ffffff"))
        // The listener is fetched on every bind, with the holder's position at bind time, so each
        // click reports the item currently shown.
        holder.itemView.setOnClickListener(clickListener.onItemClick(item, getPosition(holder)))
    }
}
