/*
 * Binds one insurance product row: the name, a price line with a quantity, one or two description
 * lines split from productDesc, and a check icon beside the price. Clicks go to the
 * OnItemAllClickListener passed to the constructor. The row maps to onItemClick, the price to
 * onUseClick and the name to onEditClick, each called with the item and its adapter position.
 * Recommended items that are mandatory keep only the name listener.
 */
package com.velratro.tmc.plane.bean

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velratro.tmc.R
import com.velratro.tmc.common.viewbinder.KTRecyclerViewViewHolder
import com.velratro.tmc.utils.kt.setTextWithVisibility
import kotlinx.android.synthetic.main.hotel_item_insurance_bean_recommend_layout.view.*
import net.my.lib.BaseClickItemViewBinder
import net.my.lib.Utils
import net.my.lib.interfaces.OnItemAllClickListener

class InsuranceBeanRecommendVB constructor(clickListener: OnItemAllClickListener<InsuranceBean>?)
    : BaseClickItemViewBinder<InsuranceBean, KTRecyclerViewViewHolder>(clickListener) {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KTRecyclerViewViewHolder {
        val root = inflater.inflate(com.velratro.tmc.R.layout.hotel_item_insurance_bean_recommend_layout, parent,
                false)
        return KTRecyclerViewViewHolder(root)
    }

    override fun onBindViewHolder(holder: KTRecyclerViewViewHolder, item: InsuranceBean) {
        // The divider under the row is hidden only for the adapter's last item.
        holder.itemView.driverV.visibility = if (getPosition(holder) == adapter.itemCount - 1) View.GONE else View.VISIBLE

        holder.itemView.nameTv.text = item.name
        // For example, salePrice 30 and caigouPrice 2 give "¥30/份 x2".
        holder.itemView.priceTv.text = "¥${item.salePrice}/份 x${item.caigouPrice?.toInt()}"
        // A productDesc of "A&B" shows "A" here and "B" in decs2Tv; "A" alone hides decs2Tv, and
        // null gives an empty first line.
        holder.itemView.decsTv.text = item.productDesc?.split("&")?.get(0) ?: ""
        val length = item.productDesc?.split("&")?.size ?: 0
        if (length > 1) {
            holder.itemView.decs2Tv.visibility = View.VISIBLE
            holder.itemView.decs2Tv.setTextWithVisibility(item.productDesc?.split("&")?.get(1) ?: "")
        } else {
            holder.itemView.decs2Tv.visibility = View.GONE
        }
        // The icon switches between the select and un-select drawables according to isChecked.
        Utils.setDrawaleRight(holder.itemView.priceTv, Utils.getDrawable(if (item.isChecked) R.drawable.taxi_psg_approval_rule_select else R.drawable.taxi_psg_approval_rule_un_select))
        if (item.recommendSet == 1) {
            if (item.isMust) {
                // Setting null clears listeners that a recycled view may still hold from an
                // earlier item.
                holder.itemView.setOnClickListener(null)
                holder.itemView.priceTv.setOnClickListener(null)
                holder.itemView.nameTv.setOnClickListener(clickListener.onEditClick(item, getPosition(holder)))
            } else {
                holder.itemView.setOnClickListener(clickListener.onItemClick(item, getPosition(holder)))
                holder.itemView.priceTv.setOnClickListener(clickListener.onUseClick(item, getPosition(holder)))
                holder.itemView.nameTv.setOnClickListener(clickListener.onEditClick(item, getPosition(holder)))
            }
        } else {
            // Items whose recommendSet is not 1 get the same three listeners as optional
            // recommended ones.
            holder.itemView.setOnClickListener(clickListener.onItemClick(item, getPosition(holder)))
            holder.itemView.priceTv.setOnClickListener(clickListener.onUseClick(item, getPosition(holder)))
            holder.itemView.nameTv.setOnClickListener(clickListener.onEditClick(item, getPosition(holder)))
        }
    }
}
