/*
 * Debug screen that lists the configured base URLs, shows the one in use and switches to whichever
 * entry is tapped. Url.urls fills the list in order, so a row's adapter position is the index
 * passed to RxRetrofitManager, RetrofitUtil and Url.getUrl.
 */
package com.velratro.tmc.debug

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velratro.tmc.R
import com.velratro.tmc.net.RxRetrofitManager
import com.velratro.tmc.utils.RetrofitUtil
import com.velratro.tmc.utils.Url
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import net.my.lib.interfaces.OnItemClick

class DebugUrlSetActivity : AppCompatActivity() {

    val adapter = MultiTypeAdapter()
    val items = Items()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hotel_activity_debug_url_set)

        // Shows the current selection before the list is built, using the index kept in Url.using.
        refreshUrl(Url.using)

        items.addAll(Url.urls)

        adapter.register(Url.DebugUrl::class.java, DebugUrlViewBinder(object : OnItemClick<Url.DebugUrl>() {
            override fun onClick(item: Url.DebugUrl?, position: Int) {
                super.onClick(item, position)
                // Both network helpers receive the same index, and the label is refreshed only
                // after both are set.
                RxRetrofitManager.getInstance().setUrl(position)
                RetrofitUtil.setUrl(position)
                refreshUrl(position)
            }
        }))

        adapter.items = items

        findViewById<RecyclerView>(R.id.debug_url_list).apply {
            adapter = this@DebugUrlSetActivity.adapter
            layoutManager = LinearLayoutManager(this@DebugUrlSetActivity)
        }
    }

    /**
     * Looks up the text by index, so the label shows the entry at that position in Url's list
     * rather than the tapped object.
     */
    private fun refreshUrl(position: Int) {
        findViewById<TextView>(R.id.select_url_tv).apply {
            text = Url.getUrl(position)
        }
    }

}
