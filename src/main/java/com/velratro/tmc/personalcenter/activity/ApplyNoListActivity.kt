/*
 * Paged list of trip approval forms fetched from the server and shown through a MultiTypeAdapter
 * with one row type. Users whose stored level is not "geren" get a radio toggle between personal
 * and all forms, while others see a plain title. Every load goes through getdatas, which reads the
 * current page, scope and filter fields. Refresh, a scope change and a returned filter all reset
 * to page 1 and replace the list, while load-more bumps the page and appends. A failed load-more
 * steps the page back so the same page is asked for again.
 */
package com.velratro.tmc.personalcenter.activity

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velratro.tmc.R
import com.velratro.tmc.base.BaseActivity
import com.velratro.tmc.base.bean.BaseResponseBean
import com.velratro.tmc.common.bean.RequestApplyNoListBean
import com.velratro.tmc.net.RxObserver
import com.velratro.tmc.net.RxRetrofitManager
import com.velratro.tmc.personalcenter.bean.trip.CrmAppform
import com.velratro.tmc.personalcenter.bean.trip.CrmAppformModel
import com.velratro.tmc.personalcenter.orderlist.OrderBean
import com.velratro.tmc.personalcenter.orderlist.OrderBeanViewBinder
import com.velratro.tmc.personalcenter.orderlist.orderBeanFrom
import com.velratro.tmc.utils.AppUtils
import com.velratro.tmc.utils.CommonRequestParams
import com.velratro.tmc.utils.DeviceUtils
import com.velratro.tmc.utils.MUtils
import com.velratro.tmc.utils.SPUtils
import com.velratro.tmc.utils.SpUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

import net.my.lib.UserBean
import net.my.lib.interfaces.OnItemClick

class ApplyNoListActivity : BaseActivity(), OnRefreshListener,
        OnLoadMoreListener, AdapterView.OnItemClickListener {

    private var from: String? = null
    /**
     * Set true before every load and passed only to MUtils.setErrorState on failure.
     */
    private var mIsFirst: Boolean = false
    /**
     * Chooses how a successful response is applied: true appends and finishes load-more, false
     * clears and finishes refresh; it also gates the page step-back on failure.
     */
    private var mIsLoadMore: Boolean = false
    /**
     * 0 shows the fixed title, 1 shows the personal/all toggle; set from the stored user level in
     * initData.
     */
    private var mType: Int = 0
    private var ranb: RequestApplyNoListBean? = null
    private var adapter = MultiTypeAdapter()
    private var items = Items()
    /**
     * 1-based page sent with each request, with pageSize fixed at 10.
     */
    private var pageNum = 1
    private val pageSize = 10
    /**
     * Server scope: "per" for the user's own forms, "all" once the second radio option is picked.
     */
    private var queryType: String = "per"
    /**
     * This and the filter fields below start empty or null and are filled only by
     * onActivityResult.
     */
    private var dataType = ""
    private var mLevel: String = "geren"
    private var startTime: String? = null
    private var endTime: String? = null
    private var tag: String? = "persion"


    private var approvalno: String? = null
    private var empname: String? = null
    private var approvalempname: String? = null
    private var approvestatus: Int? = null

    companion object {
        /**
         * Request code matched in onActivityResult together with result code 222.
         */
        private var FILTER_RCODE = 231// 过滤界面返回code

    }

    override fun getLayoutId(): Int {
        return R.layout.hotel_activity_apply_no_list

    }

    /**
     * user!! throws if no UserBean is stored, so this screen needs a logged-in user.
     */
    override fun initData() {

        from = intent.getStringExtra("from")
        val user = SpUtil.getObject(context, UserBean::class.java)
        // 非个人级别的用户可切换查看全部
        if (user!!.level != "geren") {
            mType = 1
        }
    }

    override fun setViews() {

        if (mType == 0) {
            findViewById<RadioGroup>(R.id.home_order_list_title_rg).visibility = (View.GONE)
            findViewById<TextView>(R.id.home_order_list_title_tv).visibility = (View.VISIBLE)
        } else {
            findViewById<RadioGroup>(R.id.home_order_list_title_rg).visibility = (View.VISIBLE)
            findViewById<TextView>(R.id.home_order_list_title_tv).visibility = (View.GONE)
        }


        findViewById<View>(R.id.home_order_list_title_back).setOnClickListener {
            this@ApplyNoListActivity.finish()
        }



        adapter.items = items

        // The row click expects the OrderBean's t field to hold a CrmAppform.ItemsModel, and
        // passes its approvalno as orderNo, with listApprove true, to the detail screen.
        adapter.register(OrderBean::class.java, OrderBeanViewBinder(object : OnItemClick<OrderBean>() {
            override fun onClick(t: OrderBean?, position: Int) {
                super.onClick(t, position)

                var intent = Intent(this@ApplyNoListActivity.context, ApplyNoDetailActivity::class.java)
                intent.putExtra("orderNo", (t?.t as CrmAppform.ItemsModel).approvalno)
                intent.putExtra("listApprove", true)

                startActivity(intent)

            }
        }))
        findViewById<RecyclerView>(R.id.carOrderRecyclerView).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.carOrderRecyclerView).adapter = adapter

    }

    override fun initView() {

    }

    override fun initListener() {

        findViewById<RadioGroup>(R.id.home_order_list_title_rg).setOnCheckedChangeListener { group, checkedId ->

            for (index in 0..group.childCount - 1) {
                var grpb = group.getChildAt(index) as RadioButton

                if (group.getChildAt(index).id == checkedId) {

                    grpb.isChecked = true
                    grpb.setTextColor(Color.parseColor("#D21478"))

                    // Index 0 is the personal scope; any other index switches to all.
                    if (index == 0) {
                        mLevel = "geren"
                        tag = "persion"
                        queryType = "per"
                    } else {
                        tag = "all"
                        mLevel = "all"
                        queryType = "all"
                    }


                    // A scope switch restarts at page 1 as a refresh, so the old rows are replaced
                    // rather than appended.
                    pageNum = 1
                    mIsFirst = true
                    mIsLoadMore = false

                    getdatas()

                } else {
                    grpb.isChecked = false
                    grpb.setTextColor(Color.parseColor("#383F4F"))

                }

            }


        }


        findViewById<SmartRefreshLayout>(R.id.car_order_list_refresh).setOnRefreshListener(this)
        findViewById<SmartRefreshLayout>(R.id.car_order_list_refresh).setOnLoadMoreListener(this)


    }

    override fun getData() {


        // With no network the first load is skipped, and the list stays empty until the user pulls
        // to refresh.
        if (DeviceUtils.isNetworkConnected(context))
            getdatas()

    }

    private fun getdatas() {


        val user = SpUtil.getObject(context, UserBean::class.java)
        var cardnum = SPUtils.get(context, "cardnum", "") as String


        val ca = CrmAppformModel()
        ca.dataType = dataType
        ca.startTime = startTime
        ca.endTime = endTime
        ca.queryType = queryType
        ca.pageNum = pageNum
        ca.pageSize = pageSize

        // Both ids come from the stored user, which must exist; cardnum defaults to an empty
        // string when never saved.
        ca.loginuserid = user!!.id.toString() + ""
        ca.cid = user.companyid.toString() + ""

        ca.companycode = cardnum
        ca.approvestatus = approvestatus

        ca.approvalempname = approvalempname
        ca.empname = empname
        ca.approvalno = approvalno


        // The JSON body is signed with CommonRequestParams.getSign and sent with the fixed
        // "xinglvand" argument.
        val content = AppUtils.dataToJson(ca)


        // The request runs on the io scheduler and results arrive on the main thread, where the
        // callbacks update the refresh layout and adapter.
        RxRetrofitManager.getInstance().apiService.getTripApplyList(content, "xinglvand", CommonRequestParams.getSign(content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : RxObserver<BaseResponseBean<CrmAppform>>(this@ApplyNoListActivity, false) {
                    override fun onSuccess(response: BaseResponseBean<CrmAppform>) {
                        var data = response.data

                        // For a null or empty item list, a refresh clears the rows, and either mode
                        // ends with no more data.
                        if (data?.items != null && data.items.size > 0) {
                            // E.g. page 1 returns 10 rows with hasNext true: the list is replaced
                            // by those 10 and load-more stays open; page 2 then returns 3 with
                            // hasNext false, giving 13 rows and a no-more-data footer.
                            if (mIsLoadMore)
                                findViewById<SmartRefreshLayout>(R.id.car_order_list_refresh).finishLoadMore(200, true, !data.isHasNext)
                            else {
                                findViewById<SmartRefreshLayout>(R.id.car_order_list_refresh).finishRefresh(200, true, !data.isHasNext)
                                findViewById<SmartRefreshLayout>(R.id.car_order_list_refresh).setNoMoreData(!data.isHasNext)
                                items.clear()
                            }


                            for (model in data.items) {

                                items.add(orderBeanFrom(model))
                            }

                            adapter.notifyDataSetChanged()

                        } else {
                            if (mIsLoadMore)
                                findViewById<SmartRefreshLayout>(R.id.car_order_list_refresh).finishLoadMore(200, true, true)
                            else {
                                findViewById<SmartRefreshLayout>(R.id.car_order_list_refresh).finishRefresh(200, true, true)
                                findViewById<SmartRefreshLayout>(R.id.car_order_list_refresh).setNoMoreData(true)
                                items.clear()
                                adapter.notifyDataSetChanged()
                            }
                        }


                    }

                    // On a failed load-more past page 1, pageNum steps back: failing on page 3
                    // leaves it at 2, so the next onLoadMore asks for page 3 again.
                    override fun onFailed(response: BaseResponseBean<CrmAppform>) {

                        MUtils.setErrorState(pageNum, mIsFirst, null, mIsLoadMore, findViewById<SmartRefreshLayout>(R.id.car_order_list_refresh))
                        if (mIsLoadMore && pageNum > 1) pageNum--
                    }

                    // Same handling as onFailed, for errors thrown by the call rather than a
                    // failed response.
                    override fun onErrors(e: Throwable) {


                        MUtils.setErrorState(pageNum, mIsFirst, null, mIsLoadMore, findViewById<SmartRefreshLayout>(R.id.car_order_list_refresh))
                        if (mIsLoadMore && pageNum > 1) pageNum--

                    }

                })
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        pageNum = 1
        mIsLoadMore = false
        mIsFirst = true
        getdatas()
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        // Increments before the request so it carries the next page; the failure handlers undo
        // this step.
        pageNum++
        mIsLoadMore = true
        mIsFirst = true

        getdatas()
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {

        var intent = Intent(this, ApplyNoDetailActivity::class.java)
        intent.putExtra("orderNo", (items[position] as CrmAppform.ItemsModel).approvalno)
        intent.putExtra("listApprove", true)

        startActivity(intent)

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the result with code 222 applies; data!! throws if that result carries no Intent.
        if (requestCode == FILTER_RCODE && resultCode == 222) {
            dataType = data!!.getStringExtra("datetype")
            startTime = data!!.getStringExtra("createStartTime")
            endTime = data!!.getStringExtra("createEndTime")

            approvalno = data!!.getStringExtra("tripApplyNo")//出差申请单号
            empname = data!!.getStringExtra("applyPerson")//申请人姓名
            approvalempname = data!!.getStringExtra("tripPerson")//出差人姓名
            // An empty or missing approvestate sets the status filter to null; otherwise it must
            // parse as an integer or parseInt throws.
            approvestatus = if (TextUtils.isEmpty(data!!.getStringExtra("approvestate"))) null else Integer.parseInt(data!!.getStringExtra("approvestate"))//审批状态

            // New filters restart from page 1 as a refresh.
            pageNum = 1
            mIsFirst = true
            mIsLoadMore = false

            getdatas()
        }

    }


}
