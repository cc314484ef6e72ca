/*
 * Binds one order-list row in a RecyclerView: onCreateViewHolder inflates the row layout and
 * onBindViewHolder fills it from an OrderBean. Binding copies the bean's icons, five title/value
 * lines and price into views found by id, then hides lines whose values are blank. When the bean's
 * t is a HotelOrderDetail with a positive cancel amount, that amount replaces the price and a
 * cancel title is shown. Clicks go to the OnItemAllClickListener passed to the constructor.
 */
package com.velratro.tmc.personalcenter.orderlist

import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velratro.tmc.R
import com.velratro.tmc.hotel.bean.newbean.HotelOrderDetail
import com.velratro.tmc.utils.SpanUtils
import com.iolll.liubo.kt.setImageDrawableID

import net.my.lib.BaseClickItemViewBinder
import net.my.lib.interfaces.OnItemAllClickListener

class OrderBeanViewBinder(clickListener: OnItemAllClickListener<OrderBean>) :
    BaseClickItemViewBinder<OrderBean, OrderBeanViewBinder.ViewHolder>(
        clickListener
    ) {


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.hotel_item_order_bean, parent, false))
    }

    /**
     * Each visibility is set in both directions because recycled holders keep the state of the
     * last bean bound to them. Setting only GONE would leave rows hidden for later beans.
     */
    override fun onBindViewHolder(holder: ViewHolder, orderBean: OrderBean) {
        // onItemClick is called now, at bind time, with the bean and its adapter position. Its
        // return value becomes the row's click listener.
        holder.itemView.setOnClickListener(clickListener.onItemClick(orderBean, getPosition(holder)))
        holder.itemView.findViewById<ImageView>(R.id.typeIcImg).setImageDrawableID(orderBean.typeIc)
        holder.itemView.findViewById<ImageView>(R.id.statusImg).setImageDrawableID(orderBean.statusIc)
        holder.itemView.findViewById<TextView>(R.id.line1TitleTv).text = orderBean.title1
        holder.itemView.findViewById<TextView>(R.id.line2TitleTv).text = orderBean.title2
        holder.itemView.findViewById<TextView>(R.id.line3TitleTv).text = orderBean.title3
        holder.itemView.findViewById<TextView>(R.id.line4TitleTv).text = orderBean.title4
        holder.itemView.findViewById<TextView>(R.id.line5TitleTv).text = orderBean.title5

        holder.itemView.findViewById<TextView>(R.id.line1ValueTv).text = orderBean.line1value
        holder.itemView.findViewById<TextView>(R.id.line2ValueTv).text = orderBean.line2value
        holder.itemView.findViewById<TextView>(R.id.line3ValueTv).text = orderBean.line3value
        holder.itemView.findViewById<TextView>(R.id.line4ValueTv).text = orderBean.line4value
        holder.itemView.findViewById<TextView>(R.id.line5ValueTv).text = orderBean.line5value
        holder.itemView.findViewById<TextView>(R.id.line2Value2Tv).text = orderBean.line2value2
        // The divider separates line2value from line2value2, so it is shown only when the second
        // value has text.
        holder.itemView.findViewById<ImageView>(R.id.line2Divider).visibility = if (orderBean.line2value2.isBlank()) View.GONE else View.VISIBLE
        
        holder.itemView.findViewById<LinearLayout>(R.id.line1Layout).visibility = if (orderBean.line1value.isBlank()) View.GONE else View.VISIBLE
        holder.itemView.findViewById<LinearLayout>(R.id.line2Layout).visibility = if (orderBean.line2value.isBlank() && orderBean.line2value2.isBlank()) View.GONE else View.VISIBLE
        holder.itemView.findViewById<LinearLayout>(R.id.line3Layout).visibility = if (orderBean.line3value.isBlank()) View.GONE else View.VISIBLE
        holder.itemView.findViewById<LinearLayout>(R.id.line4Layout).visibility = if (orderBean.line4value.isBlank()) View.GONE else View.VISIBLE
        holder.itemView.findViewById<LinearLayout>(R.id.line5Layout).visibility = if (orderBean.line5value.isBlank()) View.GONE else View.VISIBLE


        // Only a hotel order (HotelOrderDetail in t) has a cancel amount; other orders count as 0.
        val t = orderBean.t as? HotelOrderDetail
        Log.d("dssdssd", t?.orderNo ?: "")
        val cancelCountPrice = t?.cancelCountPrice ?: 0.0
        // The cancel title and the cancel-amount pricing below use the same test, so they appear
        // together.
        holder.itemView.findViewById<TextView>(R.id.cancelpricetitle).visibility = if (cancelCountPrice > 0.00) View.VISIBLE else View.GONE
        if(cancelCountPrice > 0.00){
            // Shows a yen sign at size 24 followed by the cancel amount, bold at size 36, both in
            // one highlight color.
            holder.itemView.findViewById<TextView>(R.id.endPriceTv).text = SpanUtils()
                .append("\u00a5")
                .setForegroundColor(Color.parseColor("#F5222D"))
                .setFontSizeMM(24)
                .append(cancelCountPrice.toString())
                .setForegroundColor(Color.parseColor("#F5222D"))
                .setBold()
                .setFontSizeMM(36)
                .create()
        }else{
            // Uses the same styling as the cancel case, but shows orderBean.price in a different
            // color.
            holder.itemView.findViewById<TextView>(R.id.endPriceTv).text = SpanUtils()
                .append("\u00a5")
                .setForegroundColor(Color.parseColor("#383F4F"))
                .setFontSizeMM(24)
                .append(orderBean.price)
                .setForegroundColor(Color.parseColor("#383F4F"))
                .setBold()
                .setFontSizeMM(36)
                .create()
        }

        // This runs after the text is set, so it can hide either price. A bean with isTuiGaiQian
        // true or a blank price shows no price, even when cancelCountPrice is positive.
        holder.itemView.findViewById<TextView>(R.id.endPriceTv).visibility = if(orderBean.isTuiGaiQian || orderBean.price.isBlank()) View.GONE else View.VISIBLE
        // INVISIBLE rather than GONE keeps the status image's space in the layout when status is
        // -1.
        holder.itemView.findViewById<ImageView>(R.id.statusImg).visibility = if(orderBean.status == -1) View.INVISIBLE else View.VISIBLE
    }


    /**
     * Holds no view references, so onBindViewHolder looks up each view by id on every bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
