/*
 * Row binder for String items in the read-bean dialog that pairs the title layout with the base
 * class's click listener; binding leaves the inflated view as the layout defines it.
 */
package com.velratro.tmc.hotel

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.velratro.tmc.R
import com.velratro.tmc.common.viewbinder.KTRecyclerViewViewHolder
import net.my.lib.BaseClickItemViewBinder
import net.my.lib.interfaces.OnItemAllClickListener

class ReadBeanDialogTitleViewBinder(clickListener: OnItemAllClickListener<String>) : BaseClickItemViewBinder<String, KTRecyclerViewViewHolder>(clickListener) {

    /**
     * attachToRoot is false because the RecyclerView adds the row to the parent itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KTRecyclerViewViewHolder {
        return KTRecyclerViewViewHolder(inflater.inflate(R.layout.hotel_item_hotel_read_bean_dialog_title_layout, parent, false))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: KTRecyclerViewViewHolder, item: String) {
    }

}
