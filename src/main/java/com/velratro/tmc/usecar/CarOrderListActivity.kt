/*
 * Shows the signed-in user's taxi orders as a paged, pull-to-refresh list with filters. initData
 * reads the stored user's level into mType, and setViews uses mType to choose between the
 * radio-group header and the single title. Every request goes through getTaxiOrderDatas, which
 * builds fresh TaxiOrderRequestParams from the stored user, the filter fields and the paging
 * fields. The presenter answers through taxiOrderListSuccess or taxiOrderListFailed, which update
 * items, pagesize and the refresh layout. onRefresh, onCheckedChanged and a filter result all
 * restart at page 1, while onLoadMore moves to the next page.
 */
package com.velratro.tmc.usecar

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.velratro.tmc.base.BaseMvpActivity
import com.velratro.tmc.base.mvp.MvpActivity
import com.velratro.tmc.contract.Contract
import com.velratro.tmc.personalcenter.activity.OrderFilterActivity
import com.velratro.tmc.personalcenter.orderlist.OrderBean
import com.velratro.tmc.personalcenter.orderlist.OrderBeanViewBinder
import com.velratro.tmc.personalcenter.orderlist.orderBeanFrom
import com.velratro.tmc.presenter.TaxiOrderListPresenterImpl
import com.velratro.tmc.usecar.bean.TaxiOrderDetail
import com.velratro.tmc.usecar.bean.TaxiOrderListBean
import com.velratro.tmc.usecar.bean.TaxiOrderRequestParams
import com.velratro.tmc.usecar.pages.CarOrderDetailWithMapActivity
import com.velratro.tmc.utils.MUtils
import com.velratro.tmc.utils.SpUtil
import com.velratro.tmc.views.EmptyView
import com.ralnelio.hangtianeasygo.R
import com.iolll.liubo.autoobserver.ClickListener
import com.iolll.liubo.niceutil.NiceUtil
import com.liubo.allforoneiolllkit.closingback.INiceBack
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

import net.my.lib.UserBean
import net.my.lib.Utils
import net.my.lib.interfaces.OnItemClick

/**
 * The activity is its own presenter view, radio-group listener, refresh and load-more listener and
 * AdapterView item listener.
 */
class CarOrderListActivity : BaseMvpActivity<Contract.TaxiOrdersView, TaxiOrderListPresenterImpl>(),
    RadioGroup.OnCheckedChangeListener, OnRefreshListener, OnLoadMoreListener, Contract.TaxiOrdersView,
    AdapterView.OnItemClickListener {


    override fun getLayoutId(): Int = com.velratro.tmc.R.layout.hotel_activity_car_order_list

    override fun createPresenter(): TaxiOrderListPresenterImpl {
        return TaxiOrderListPresenterImpl()
    }

    override fun initData() {
        // The !! throws if no UserBean is stored. Any level other than "geren" sets mType to 1,
        // which makes setViews show the radio group.
        if (SpUtil.getObject(context, UserBean::class.java)!!.level != "geren") {
            mType = 1
        }
    }

    override fun findViews() {
        rg = findViewById(com.velratro.tmc.R.id.home_order_list_title_rg)
        title_single = findViewById(com.velratro.tmc.R.id.home_order_list_title_tv)
        search = findViewById(com.velratro.tmc.R.id.title_orderlist_search)
        refreshLayout =
                findViewById(com.velratro.tmc.R.id.car_order_list_refresh)
        empty_view = findViewById(com.velratro.tmc.R.id.empty_view)
        findViewById<View>(com.velratro.tmc.R.id.home_order_list_title_back).setOnClickListener {
            finish()
        }
    }

    override fun setViews() {
        // ButterKnife.bind fills the @BindView fields, but the rest of the class works through the
        // fields assigned in findViews.
        ButterKnife.bind(this)
        // This reads mType as initData left it, so mType 0 shows only the single title.
        if (mType == 0) {
            rg!!.visibility = View.GONE
            title_single!!.visibility = View.VISIBLE
        } else {
            rg!!.visibility = View.VISIBLE
            title_single!!.visibility = View.GONE
        }
        taxiOrderLists = ArrayList()
    }

    override fun initListener() {
        refreshLayout!!.setOnRefreshListener(this)
        refreshLayout!!.setOnLoadMoreListener(this)

        rg!!.setOnCheckedChangeListener(this)

        // The click handler casts the row's t payload to TaxiOrderDetail and throws if it is null
        // or another type.
        adapter.register(OrderBean::class.java, OrderBeanViewBinder(object : OnItemClick<OrderBean>() {
            override fun onClick(t: OrderBean?, position: Int) {
                super.onClick(t, position)
                CarOrderDetailWithMapActivity.launchByOrderNo(
                    findViewById<RecyclerView>(com.velratro.tmc.R.id.carOrderRecyclerView).context,
                    (t?.t as TaxiOrderDetail).orderNo, ""
                )
            }
        }))
        // The adapter holds this same Items instance, so later clear and add calls followed by
        // notifyDataSetChanged update the list without reassigning it.
        adapter.items = items
        findViewById<RecyclerView>(com.velratro.tmc.R.id.carOrderRecyclerView).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(com.velratro.tmc.R.id.carOrderRecyclerView).adapter = adapter


        findViewById<ImageView>(com.velratro.tmc.R.id.title_orderlist_search)!!.setOnClickListener(ClickListener(object : ClickListener.OneClickListener {
            override fun onClick(v: View) {
                var intent = Intent(this@CarOrderListActivity, OrderFilterActivity::class.java)
                intent.putExtra("from", "taxi")
                // Request code 23 pairs with the check in onActivityResult, which also needs
                // OrderFilterActivity.RESULT_FILTER.
                startActivityForResult(intent, 23)
            }
        }))
    }

    override fun getData() {
        getTaxiOrderDatas()
    }

    private fun getTaxiOrderDatas() {
        // A new params object is built for each request, so values carry over only through the
        // activity's fields. With no stored user, loginuserid and cid are sent as empty strings.
        requestParams = TaxiOrderRequestParams()
        val bean = SpUtil.getObject(Utils.getContext(), UserBean::class.java)
        requestParams?.loginuserid = if (bean == null) "" else bean.id.toString()
        requestParams?.cid = if (bean == null) "" else bean.companyid.toString()
        requestParams?.type = tag
        requestParams?.names = name
        requestParams?.orderStatus = orderStatus
        requestParams?.dataType = dataType
        requestParams?.startTime = startTime
        requestParams?.endTime = endTime
        // index receives the current page and size receives the fixed page length. For example,
        // after two load-mores index is "3" and size is "10".
        requestParams?.index = pagesize.toString()
        requestParams?.size = pageNum.toString()

        presenter.getTaxiOrderListParams(context, requestParams)
    }

    /**
     * Every child is visited. The matching child is checked and recoloured, and all others are
     * unchecked and recoloured. Each child is cast to RadioButton, so any other child type throws.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val group_rd = group
        val count = group_rd.childCount
        for (i in 0 until count) {
            val rd = group_rd.getChildAt(i) as RadioButton
            if (group_rd.getChildAt(i).id == checkedId) {
                rd.isChecked = true
                rd.setTextColor(Color.parseColor("#D21478"))
                // Child index 0 sends the personal type "persion", and any other index sends
                // "all".
                if (i == 0) {
                    mLevel = "geren"
                    tag = "persion"
                } else {
                    tag = "all"
                    mLevel = "all"
                }
                // Selecting a tab resets to page 1 in refresh mode, so a successful reply replaces
                // the rows instead of appending to them.
                pagesize = 1
                mIsFirst = true
                mIsLoadMore = false
                getTaxiOrderDatas()
            } else {
                rd.isChecked = false
                rd.setTextColor(Color.parseColor("#383F4F"))
            }
        }
    }

    /**
     * Pull-to-refresh restarts from page 1 with the current filters, and taxiOrderListSuccess then
     * clears items before adding the new rows.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pagesize = 1
        mIsLoadMore = false
        mIsFirst = true
        getTaxiOrderDatas()
    }

    /**
     * The page is advanced before the request. An empty reply or a failure moves it back, so going
     * from page 2 requests page 3, and an empty reply returns pagesize to 2.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mIsLoadMore = true
        pagesize += 1
        mIsFirst = true
        getTaxiOrderDatas()
    }

    override fun taxiOrderListSuccess(orderBean: TaxiOrderListBean?) {
        // A missing body, a null list or an empty list all take this path, which clears the
        // displayed rows on a refresh and rolls back the page counter.
        if (orderBean == null || orderBean.items == null || orderBean.items.size <= 0) {
            // A load-more keeps the rows already shown, and only a refresh empties them.
            if (!mIsLoadMore) items.clear()
            setEmptyView()
            adapter.notifyDataSetChanged()

            pagesize--
            MUtils.setErrorState(pagesize, mIsFirst, empty_view, mIsLoadMore, refreshLayout)
            return
        }

        // isHasNext false marks the end of the data when either animation finishes after a 200 ms
        // delay. The refresh branch also calls setNoMoreData, so an earlier end state is cleared
        // once more pages exist.
        if (mIsLoadMore) {
            refreshLayout!!.finishLoadMore(200, true, !orderBean.isHasNext)
        } else {
            refreshLayout!!.finishRefresh(200, true, !orderBean.isHasNext)
            refreshLayout!!.setNoMoreData(!orderBean.isHasNext)
            // On refresh the old rows are cleared only after a non-empty reply, so they stay
            // visible until replacements arrive.
            items.clear()
        }

        // orderBeanFrom turns each result into an OrderBean row, which the registered
        // OrderBeanViewBinder draws.
        orderBean.items.forEach { it -> items.add(orderBeanFrom(it)) }

        setEmptyView()

        adapter.notifyDataSetChanged()
    }

    override fun taxiOrderListFailed() {
        // Undoes a load-more's page increment on failure, the same as for an empty page, so a retry
        // requests the page that failed.
        if (mIsLoadMore) pagesize--
        if (mIsLoadMore) {
            refreshLayout!!.finishLoadMore(200, true, false)
        } else {
            // On a failed refresh, taxiOrderLists is cleared but items is not, so the rows already
            // displayed remain.
            refreshLayout!!.finishRefresh(200, true, false)
            refreshLayout!!.setNoMoreData(false)
            taxiOrderLists!!.clear()
        }
        setEmptyView()
        MUtils.setErrorState(pagesize, mIsFirst, empty_view, mIsLoadMore, refreshLayout)
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // This looks up the order number by position in taxiOrderLists, and a position outside
        // that list throws.
        CarOrderDetailWithMapActivity.launchByOrderNo(
            view.context,
            taxiOrderLists!![position].orderNo, ""
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result of RESULT_FILTER for request 23 applies filters; other results leave the current
        // filters as they are.
        if (requestCode == 23 && resultCode == OrderFilterActivity.RESULT_FILTER) {
            // The data!! throws if no intent came back. Any missing extra comes back as null,
            // which removes that filter from the next request.
            name = data!!.getStringExtra("name")
            dataType = data.getStringExtra("dateType")
            startTime = data.getStringExtra("startDate")
            endTime = data.getStringExtra("endDate")

            val filterBean = data.getSerializableExtra("filterBean") as OrderFilterActivity.FilterBean
            // An empty code clears the status filter. Otherwise toInt parses it, so "3" becomes 3
            // and a non-numeric code throws NumberFormatException.
            orderStatus = if (NiceUtil.isEmpty(filterBean.code)) null else filterBean.code.toInt()
            // autoRefresh runs the refresh listener, which is onRefresh, so the new filters are
            // requested from page 1.
            refreshLayout!!.autoRefresh()
        }
    }

    private fun setEmptyView() {

    }


    /**
     * These fields are filled by ButterKnife.bind and are separate references from the fields set
     * in findViews.
     */
    @BindView(R.id.home_order_list_title_back)
    internal var homeOrderListTitleBack: ImageView? = null
    @BindView(R.id.home_order_list_title_tv)
    internal var homeOrderListTitleTv: TextView? = null
    @BindView(R.id.title_orderlist_left)
    internal var titleOrderlistLeft: RadioButton? = null
    @BindView(R.id.title_orderlist_right)
    internal var titleOrderlistRight: RadioButton? = null
    @BindView(R.id.home_order_list_title_rg)
    internal var homeOrderListTitleRg: RadioGroup? = null
    @BindView(R.id.car_order_list_refresh)
    internal var carOrderListRefresh: SmartRefreshLayout? = null
    @BindView(R.id.empty_view)
    internal var emptyView: EmptyView? = null

    private var mIsLoadMore: Boolean = false
    private var refreshLayout: SmartRefreshLayout? = null
    private var title_single: TextView? = null
    private var rg: RadioGroup? = null
    private var search: View? = null
    /**
     * taxiOrderLists is created in setViews, read by onItemClick and cleared on a failed refresh.
     * The visible rows come from items instead.
     */
    private var taxiOrderLists: MutableList<TaxiOrderDetail>? = null
    private var requestParams: TaxiOrderRequestParams? = null
    private var mType: Int = 0
    private var mIsFirst: Boolean = false
    private var empty_view: EmptyView? = null
    private var adapter: MultiTypeAdapter = MultiTypeAdapter()
    private var items: Items = Items()
    /**
     * tag is sent as the request type. It starts as the personal value and changes only through
     * the radio group.
     */
    private var tag = "persion"
    private var mLevel = "geren"
    private var dataType: String? = null
    private var startTime: String? = null
    private var endTime: String? = null
    private var name: String? = null
    private var orderStatus: Int? = null
    /**
     * pagesize is the 1-based page number, and pageNum is the fixed number of orders per page.
     */
    private var pagesize = 1
    private val pageNum = 10

    companion object {
        /**
         * The context argument is not used, and the start goes through Utils.startAct.
         */
        fun launch(context: Context) {
            Utils.startAct(CarOrderListActivity::class.java)
        }

        /**
         * The activity is started from the caller's context, with the caller's meName passed under
         * MvpActivity.ACTIVITY_FROM.
         */
        fun <T : INiceBack> launchBack(iNiceBack: T) {
            Intent().apply {
                setClass(iNiceBack.context, CarOrderListActivity::class.java)
                putExtra(MvpActivity.ACTIVITY_FROM, iNiceBack.meName)
            }.let { iNiceBack.context.startActivity(it) }
        }
    }

}
