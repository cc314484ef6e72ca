/*
 * Turns a UserBean into a list row showing name, phone, department and a check view, and sends a
 * tap anywhere on the row to the click listener passed in.
 */
package com.velratro.tmc.plane.ApproverSelect

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velratro.tmc.R
import com.velratro.tmc.common.viewbinder.KTRecyclerViewViewHolder
import kotlinx.android.synthetic.main.hotel_item_approver_celect.view.*
import net.my.lib.BaseClickItemViewBinder
import net.my.lib.UserBean
import net.my.lib.interfaces.OnItemAllClickListener

class ApproverViewBinder(clickListener: OnItemAllClickListener<UserBean>) : BaseClickItemViewBinder<UserBean, KTRecyclerViewViewHolder>(clickListener) {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KTRecyclerViewViewHolder {
        val root = inflater.inflate(R.layout.hotel_item_approver_celect, parent, false)
        return KTRecyclerViewViewHolder(root)
    }

    override fun onBindViewHolder(holder: KTRecyclerViewViewHolder, item: UserBean) {
        val root = holder.itemView
        root.nameTv.text=item.name
        root.phoneTv.text=item.mobile
        root.departmentTv.text=item.deptname
        // Reading isChecked on every bind is what lets a notifyItemChanged after a toggle show the
        // new state.
        root.checkView.isChecked=item.isChecked
        // The position is read once per bind, so it stays right only while the row is rebound
        // after items move.
        holder.itemView.setOnClickListener(clickListener.onItemClick(item, getPosition(holder)))
    }
}
