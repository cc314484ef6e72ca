package com.velratro.tmc.common.viewbinder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The plain holder of the Kotlin view binders: they find their views on [itemView]. */
class KTRecyclerViewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
