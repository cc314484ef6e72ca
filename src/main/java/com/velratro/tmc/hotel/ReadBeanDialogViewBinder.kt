/*
 * Binds a ReadBean to a dialog row: the icon comes from iconId, the title and info become text,
 * and a click handler is built from the listener passed in. It matches the list binder except for
 * its layout and a title with no suffix.
 */
package com.velratro.tmc.hotel

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.velratro.tmc.R
import com.velratro.tmc.common.viewbinder.KTRecyclerViewViewHolder
import com.iolll.liubo.kt.setImageDrawableID
import net.my.lib.BaseClickItemViewBinder
import net.my.lib.interfaces.OnItemAllClickListener

class ReadBeanDialogViewBinder(clickListener: OnItemAllClickListener<ReadBean>) : BaseClickItemViewBinder<ReadBean, KTRecyclerViewViewHolder>(clickListener) {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KTRecyclerViewViewHolder {
        return KTRecyclerViewViewHolder(inflater.inflate(R.layout.hotel_item_hotel_read_bean_dialog_layout, parent, false))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: KTRecyclerViewViewHolder, item: ReadBean) {
        val holderView = holder.itemView
        holderView.findViewById<ImageView>(R.id.TitleLeftIV).apply {
            setImageDrawableID(item.iconId)
        }

        holderView.findViewById<TextView>(R.id.titleTv).apply {
            // The title is shown unchanged, while the non-dialog binder appends a colon and a
            // space.
            text = item.title
        }

        holderView.findViewById<TextView>(R.id.infoTv).apply {
            text = item.info
        }

        // onItemClick is called during binding and returns the listener, so it carries the
        // position at bind time, not at tap time.
        holder.itemView.setOnClickListener(clickListener.onItemClick(item, getPosition(holder)))
    }

}
