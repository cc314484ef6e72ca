/*
 * Shows insurance descriptions as a horizontal, scaled banner of web pages, one per bean, with a
 * dot indicator and a title that follow the shown page. onCreate reads the selected bean and the
 * full list from the intent extras. It feeds the list into a MultiTypeAdapter with the web item
 * binder, then scrolls to the selected bean once layout has run. A scroll listener updates
 * isShowIndex whenever the scroll state changes. refreshIndicator passes that index and the item
 * count to the indicator adapter and retitles the screen, so indicatorAdapter must be set before
 * the first refresh.
 */
package com.velratro.tmc.plane.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.velratro.tmc.R
import com.velratro.tmc.plane.bean.InsuranceBean
import com.velratro.tmc.plane.bean.InsuranceBeanWebVB
import com.velratro.tmc.views.recyclerBanner.BannerScaleHelperX
import com.velratro.tmc.views.recyclerBanner.IndicatorAdapter
import kotlinx.android.synthetic.main.hotel_activity_insurance_desc.*
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class InsuranceDescActivity : AppCompatActivity() {

    private val adapter = MultiTypeAdapter()
    private val items = Items()
    private lateinit var selectBean: InsuranceBean
    private lateinit var beans: ArrayList<InsuranceBean>
    private var indicatorAdapter: IndicatorAdapter? = null
    /**
     * Position that the indicator and title show; it starts at 0 and only the scroll listener
     * changes it.
     */
    private var isShowIndex = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hotel_activity_insurance_desc)
        ButterKnife.bind(this)

        selectBean = intent.getSerializableExtra("insuranceBean") as InsuranceBean
        beans = intent.getSerializableExtra("insuranceBeans") as ArrayList<InsuranceBean>
        items.addAll(beans)
        // The web binder is given no click listener here.
        adapter.register(InsuranceBean::class.java, InsuranceBeanWebVB(null))
        adapter.setItems(items)
        titleView.setTitle(selectBean.name)

        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        webViewVp.layoutManager = linearLayoutManager
        webViewVp.adapter = adapter
        val bannerScaleHelperX = BannerScaleHelperX()
        bannerScaleHelperX.setItemViewAnimeListenerDefault(BannerScaleHelperX.VPAnimeListener)
        bannerScaleHelperX.attachToRecyclerView(webViewVp)

        val linearLayoutManager2 = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        bannerIndocator!!.layoutManager = linearLayoutManager2
        indicatorAdapter = IndicatorAdapter(IndicatorAdapter.getInRangePosition)
        bannerIndocator!!.adapter = indicatorAdapter

        // Matching by id rather than by reference lines up the selected bean with its entry in the
        // list, since the two come from separate extras.
        val index = beans.indexOfFirst { it.id == selectBean.id }

        // Posting defers the scroll until after the RecyclerView's first layout pass.
        webViewVp.post {
            webViewVp.smoothScrollToPosition(index)
        }

        webViewVp.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                (recyclerView.layoutManager as? LinearLayoutManager)?.apply {
                    // On each change of scroll state, the last visible position becomes the shown
                    // page.
                    isShowIndex = findLastVisibleItemPosition()
                    findFirstVisibleItemPosition()
                }
                refreshIndicator()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })

        refreshIndicator()
    }

    @Synchronized
    protected fun refreshIndicator() {
        // The lookup of beans[isShowIndex] below needs the index to be inside the list; items
        // holds the same entries as beans, so the two sizes match.
        indicatorAdapter!!.size = items.size
        indicatorAdapter!!.position = isShowIndex
        indicatorAdapter!!.notifyDataSetChanged()
        titleView.setTitle(beans[isShowIndex].name)
    }
}
