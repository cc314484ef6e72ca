/*
 * Binds an insurance bean to a WebView item by wrapping its unescaped newDescrible markup in a
 * minimal HTML page and loading it from a string. Every item uses the same wrapper strings, and
 * each bind reloads the page.
 */
package com.velratro.tmc.plane.bean

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velratro.tmc.common.viewbinder.KTRecyclerViewViewHolder
import kotlinx.android.synthetic.main.hotel_item_insurance_web_layout.view.*
import net.my.lib.BaseClickItemViewBinder
import net.my.lib.interfaces.OnItemAllClickListener
import org.apache.commons.lang3.StringEscapeUtils

class InsuranceBeanWebVB constructor(clickListener: OnItemAllClickListener<InsuranceBean>?)
    : BaseClickItemViewBinder<InsuranceBean, KTRecyclerViewViewHolder>(clickListener) {

    /**
     * htmlTop and htmlBottom wrap the fragment so the WebView receives a full document with a body
     * around it.
     */
    val htmlTop = "<!DOCTYPE html><html><head><title></title></head><body>"
    val htmlBottom = "</body></html>"
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KTRecyclerViewViewHolder {
        val root = inflater.inflate(com.velratro.tmc.R.layout.hotel_item_insurance_web_layout, parent,
                false)
        return KTRecyclerViewViewHolder(root)
    }

    override fun onBindViewHolder(holder: KTRecyclerViewViewHolder, item: InsuranceBean) {
        // Settings are applied on every bind, before loading, so a recycled WebView gets them too.
        holder.itemView.webView.settings.javaScriptEnabled = true
        // The default encoding applies to pages that declare no charset.
        holder.itemView.webView.settings.defaultTextEncodingName = "utf-8"
        // newDescrible holds entity-escaped markup. Unescaping turns "&lt;p&gt;" into "<p>", so
        // tags render instead of showing as text.
        val html = StringEscapeUtils.unescapeHtml4(item.newDescrible)
        // The UTF-8 encoding argument makes non-ASCII text decode as UTF-8.
        holder.itemView.webView.loadDataWithBaseURL(null, htmlTop + html + htmlBottom, "text/html", "UTF-8", null)
    }
}
