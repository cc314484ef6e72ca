/*
 * Shows a paged, searchable list of the signed-in user's contacts loaded from the server, and lets
 * the user delete a contact or open it for editing. Pull to refresh, load more, the search button,
 * the Enter key, closing the search bar, an OrderEmpEvent and a result from
 * RelatedEmployeeListActivity all set pageNum, mIsLoadMore and sometimes keyword, then call
 * getRequestDatas. Its callback either replaces or extends the shared lists, which commonAdapter
 * renders. Each request and delete reads the stored UserBean from SpUtil and assumes it is
 * present.
 */
package com.velratro.tmc.personalcenter.activity

import android.animation.ObjectAnimator
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import com.velratro.tmc.R
import com.velratro.tmc.adapter.CommonAdapter
import com.velratro.tmc.adapter.CommonViewHolder
import com.velratro.tmc.base.BaseActivity
import com.velratro.tmc.common.EditEmployeeInfoActivity
import com.velratro.tmc.personalcenter.bean.CertificatesViewBinder
import com.velratro.tmc.personalcenter.bean.ConstactsListBean
import com.velratro.tmc.personalcenter.bean.OrderEmpEvent
import com.velratro.tmc.train.bean.ResponseOuterBean
import com.velratro.tmc.utils.AppUtils
import com.velratro.tmc.utils.DeviceUtils
import com.velratro.tmc.utils.MUtils
import com.velratro.tmc.utils.RetrofitUtil
import com.velratro.tmc.utils.SpUtil
import com.velratro.tmc.utils.ToastUtils
import com.velratro.tmc.views.EmptyView
import com.velratro.tmc.views.NewTitleView
import com.velratro.tmc.views.SwipeMenuLayout
import com.iolll.liubo.ifunction.IFunction
import com.iolll.liubo.kt.AnimationController
import com.iolll.liubo.kt.getAnimatorListener
import com.iolll.liubo.niceutil.NiceUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import net.my.lib.UserBean
import net.my.lib.Utils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

class ContactsListActivity :
        BaseActivity(), View.OnClickListener,
        OnRefreshListener, OnLoadMoreListener,
        View.OnKeyListener {
    private var titleView: NewTitleView? = null
    private var etSearch: EditText? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var refreshListView: ListView? = null
    private var emptyView: EmptyView? = null
    /**
     * Bound to the same lists object, so changes made by the network callbacks appear after
     * notifyDataSetChanged.
     */
    var commonAdapter: CommonAdapter<UserBean>? = null
    /**
     * Filled by getRequestDatas and shortened by getDeleteItemDatas; the adapter indexes it
     * directly by row position.
     */
    var lists: MutableList<UserBean>? = null
    /**
     * One-based page sent to the server; onLoadMore increments it and every other reload trigger
     * resets it to 1.
     */
    private var pageNum = 1
    /**
     * Set to true by pull to refresh and load more, and only passed on to MUtils.setErrorState.
     */
    private var mIsFirst: Boolean = false
    /**
     * Chooses between appending with finishLoadMore and replacing with finishRefresh when a
     * response arrives.
     */
    private var mIsLoadMore: Boolean = false
    /**
     * Sent with every request; the search button stores the raw text, the Enter key stores it
     * trimmed and searchEmpty clears it.
     */
    private var keyword = ""

    override fun getLayoutId(): Int {
        return R.layout.hotel_activity_contacts_list
    }

    override fun initData() {
        // Paired with unregister in onDestroy so onRefreshDatasEvent receives OrderEmpEvent posts
        // only while this activity exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initView() {
        titleView = findViewById<View>(R.id.contacts_list_title) as NewTitleView
        etSearch = findViewById<View>(R.id.et_contacts_list_search) as EditText
        refreshLayout = findViewById<View>(R.id.constacts_list_refresh) as SmartRefreshLayout
        refreshListView = findViewById<View>(R.id.constacts_refresh_listview) as ListView
        emptyView = findViewById<View>(R.id.empty_view) as EmptyView
        // In the Android framework, setting even a null click listener marks the view clickable,
        // so taps on the search overlay are consumed and do not reach the views beneath it.
        findViewById<LinearLayout>(R.id.searchLayout).setOnClickListener(null)
        // Both animators fade the search layout over 500 ms. The first listener shows it on start
        // and hides it on cancel. The second listener, on either cancel or end, calls searchEmpty,
        // so closing the search bar reloads the unfiltered first page.
        animationController = AnimationController(
                ObjectAnimator.ofFloat(findViewById<LinearLayout>(R.id.searchLayout), "alpha", 0f, 1f).setDuration(500),
                ObjectAnimator.ofFloat(findViewById<LinearLayout>(R.id.searchLayout), "alpha", 1f, 0f).setDuration(500),
                getAnimatorListener(
                        onStart = {
                            findViewById<LinearLayout>(R.id.searchLayout).visibility = View.VISIBLE
                        },
                        onCancel = {
                            findViewById<LinearLayout>(R.id.searchLayout).visibility = View.GONE
                        }
                ),
                getAnimatorListener(
                        onCancel = {
                            findViewById<LinearLayout>(R.id.searchLayout).visibility = View.VISIBLE
                            searchEmpty()
                        },
                        onEnd = {
                            findViewById<LinearLayout>(R.id.searchLayout).visibility = View.GONE
                            searchEmpty()
                        }
                )
        )
        // Unlike onKey, this handler does not trim the text before using it as the keyword.
        findViewById<TextView>(R.id.searchBtn).setOnClickListener {
            (findViewById<EditText>(R.id.et_contacts_list_search)!!.text).toString().apply {
                keyword = this
            }
            pageNum = 1
            mIsLoadMore = false
            getRequestDatas()
        }
        // With auto load more off, the next page is fetched only when the user pulls up.
        refreshLayout!!.setEnableAutoLoadMore(false)
    }

    /**
     * Clears the filter and requests page 1 as a replacement, so rows from earlier pages are
     * dropped.
     */
    fun searchEmpty() {
        keyword = ""
        pageNum = 1
        mIsLoadMore = false
        getRequestDatas()
    }
    /**
     * Assigned in initView; onBackPressed and the title button use it, and reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var animationController: AnimationController


    override fun onBackPressed() {
        // Status 2 swallows the back press, status 1 closes the search bar instead of leaving, and
        // any other status falls through to normal back handling.
        if (animationController.status == 2)
            return
        else if (animationController.status == 1) {
            animationController.end()
        } else super.onBackPressed()
    }

    override fun setViews() {
        lists = ArrayList()
        titleView!!.setMore(
                R.drawable.personalcenter_guanlian_normal
        ) {
            val intent = Intent(this, RelatedEmployeeListActivity::class.java)
            // Sends only the number of rows loaded so far, which can be fewer than the server's
            // total when more pages remain.
            intent.putExtra("count", lists!!.size)
            // Handled in onActivityResult, which reloads only when the result code is 10.
            startActivityForResult(intent, RELATED_EMP_REQUEST_CODE)
        }

        Utils.setDrawaleLeft(titleView!!.rightTitle, Utils.getDrawable(R.drawable.search_ic))
        titleView!!.rightTitle.visibility = View.VISIBLE
        titleView!!.rightTitle.setOnClickListener {
            animationController.start()
        }
        findViewById<ImageView>(R.id.searchBackBtn).setOnClickListener {
            animationController.end()
        }

        commonAdapter = object : CommonAdapter<UserBean>(this, lists, R.layout.hotel_item_constacts_persional_list) {
            // Reads from lists by position instead of using the listBean argument.
            override fun convert(holder: CommonViewHolder, listBean: UserBean, position: Int) {
                val listBeans = lists
                holder.setText(R.id.constacts_name, listBeans!![position].name)
                // A blank certificate number shows placeholder text; otherwise
                // CertificatesViewBinder.getSafeString formats the number before display.
                holder.setText(R.id.constacts_id_type, if (listBeans[position].certno.isBlank()) "证件号码未填写" else CertificatesViewBinder.getSafeString(listBeans[position].certno))
                holder.setText(R.id.constacts_tel, if (listBeans[position].mobile.isBlank()) "手机号码未填写" else listBeans[position].mobile)
                // The type label is hidden when it is blank or exactly "--".
                holder.setVisible(R.id.constacts_id_type_name_tv, !listBeans[position].certtypeName.isBlank() && listBeans[position].certtypeName != "--")
                holder.setText(R.id.constacts_id_type_name_tv, listBeans[position].certtypeName)
                // The stored user is read on every bind. The edit icon shows only when addempflage
                // is "1"; with no stored user its visibility is left unchanged.
                val info = SpUtil.getObject(this@ContactsListActivity.context, UserBean::class.java)
                if (info != null) {
                    if ("1" == info.addempflage) {
                        holder.setVisible(R.id.contacts_update_iv, true)
                    } else {
                        holder.setVisible(R.id.contacts_update_iv, false)
                    }
                }
                holder.setOnClickListener(R.id.item_content) {
                    // The permission is checked again at click time, so taps by users without flag
                    // "1" do nothing.
                    if (lists!!.size <= 0) return@setOnClickListener
                    // 是否有编辑人员权限
                    val info = SpUtil.getObject(this@ContactsListActivity.context, UserBean::class.java)
                    if (info != null) {
                        if ("1" != info.addempflage) return@setOnClickListener
                        else {
                            val intent = Intent(this@ContactsListActivity, EditEmployeeInfoActivity::class.java)
                            // The extras tell EditEmployeeInfoActivity that it was opened from
                            // this contact list and not from a hotel flow.
                            intent.putExtra("bean", lists!![position] as Serializable)
                            intent.putExtra("newHotel", false)
                            intent.putExtra("fromContactListsPage", true)
                            intent.putExtra("fromPersionalContactList", true)
                            this@ContactsListActivity.startActivity(intent)
                        }
                    }
                }
                holder.setOnClickListener(R.id.btn_delete) {
                    getDeleteItemDatas(holder, lists!!, position)
                }
                // This button only closes the swipe menu; the delete request is sent by
                // btn_delete.
                holder.setOnClickListener(R.id.item_contact_psg_del) {
                    (holder.convertView as SwipeMenuLayout).quickClose()
                }

            }
        }
        refreshListView!!.adapter = commonAdapter
    }

    /**
     * Sends the row's id with the stored user's id and company id. Status 200 closes the swipe
     * menu, removes the row and shows the server message. Status 499 closes the menu and shows the
     * message but keeps the row. Any other status leaves the menu open, while a transport failure
     * closes it.
     */
    fun getDeleteItemDatas(holder: CommonViewHolder, list: MutableList<UserBean>, position: Int) {
        val map = HashMap<String, String>()
        val user = SpUtil.getObject(Utils.getContext(), UserBean::class.java)
        map["id"] = "" + list[position].id
        map["loginid"] = user!!.id.toString()
        map["companyid"] = user.companyid.toString()
        RetrofitUtil.getDeleteContacts(
                context,
                AppUtils.getJson(map),
                null,
                object : RetrofitUtil.OnResponse {
                    override fun onSuccess(base: ResponseOuterBean?, status: Int, msg: String?, obj: Any?): Boolean {
                        if (status == 200) {
                            (holder.convertView as SwipeMenuLayout).quickClose()
                            // Uses the position captured when the row was bound. With 10 rows,
                            // deleting position 3 leaves 9, and the rows that followed it move up
                            // by one.
                            list.removeAt(position)
                            commonAdapter!!.notifyDataSetChanged()
                            ToastUtils.showTextToast(msg)
                        } else if (status == 499) {
                            (holder.convertView as SwipeMenuLayout).quickClose()
                            ToastUtils.showTextToast(msg)
                        }
                        return false
                    }

                    override fun onFailed(e: Throwable): Boolean {
                        (holder.convertView as SwipeMenuLayout).quickClose()
                        return false
                    }
                })
    }

    override fun initListener() {
        refreshLayout!!.setOnRefreshListener(this)
        refreshLayout!!.setOnLoadMoreListener(this)
        etSearch!!.setOnKeyListener(this)
        // Only the key listener searches; onClick has no action for the search field.
        etSearch!!.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.et_contacts_list_search -> {
            }
        }
    }

    /**
     * When offline, no request is sent and the empty view shows the network error image and
     * message.
     */
    override fun getData() {
        if (DeviceUtils.isNetworkConnected(this)) {
            emptyView!!.visibility = View.GONE
            getRequestDatas()

        } else {
            emptyView!!.visibility = View.VISIBLE
            emptyView!!.setTvDesc("网络不给力，请检查您的网络")
            emptyView!!.setImageOfDiffStatue(R.drawable.network_error_page)
        }
    }


    /**
     * Every trigger sets pageNum, mIsLoadMore and keyword before calling this method, which reads
     * them when it builds the request map.
     */
    private fun getRequestDatas() {
        val map = HashMap<String, String>()
        val user = SpUtil.getObject(context, UserBean::class.java)
        map["cid"] = user!!.companyid.toString()
        map["empid"] = user.id.toString()
        map["pagenum"] = "" + pageNum
        map["pagesize"] = ""
        map["keyword"] = "" + keyword
        // The response body is parsed as ConstactsListBean and passed in as obj.
        RetrofitUtil.getContactsList(context, AppUtils.getJson(map), ConstactsListBean::class.java, object : RetrofitUtil.OnResponse {
            override fun onSuccess(base: ResponseOuterBean?, status: Int, msg: String?, obj: Any?): Boolean {
                if (status == 200) {
                    val bean = obj as ConstactsListBean
                    // The list is replaced or extended only when the result is non-empty. An empty
                    // or null list ends the pull; on a refresh it clears the rows and shows empty state 3.
                    if (bean != null && bean.list != null && bean.list.size > 0) {
                        emptyView!!.visibility = View.GONE
                        if (mIsLoadMore) {
                            // The call waits 200 ms, reports success and marks no more data when
                            // isHasNextPage is false; rows are appended without clearing.
                            refreshLayout!!.finishLoadMore(200, true, !bean.isHasNextPage)
                        } else {
                            refreshLayout!!.finishRefresh(200, true, !bean.isHasNextPage)
                            // Also resets the footer's no-more-data state, so a refresh that finds
                            // further pages allows load more again.
                            refreshLayout!!.setNoMoreData(!bean.isHasNextPage)
                            // Refresh clears before the addAll below. For example, 20 rows from
                            // page 1 plus 10 from page 2 give 30; a refresh returning 20 gives 20
                            // again.
                            lists!!.clear()
                        }
                        NiceUtil.forEach(bean.list, IFunction.Run<UserBean> { })
                        // costId 取 costCode
                        NiceUtil.forEach(bean.list, IFunction.Run<UserBean> { listB ->
                            listB.costId = listB.costCode
                        })
                        lists!!.addAll(bean.list)
                        commonAdapter!!.notifyDataSetChanged()
                    } else {
                        if (mIsLoadMore) {
                            // An empty page while loading more keeps the rows already shown and
                            // stops further loading.
                            refreshLayout!!.finishLoadMore(200, true, true)
                        } else {
                            refreshLayout!!.finishRefresh(200, true, true)
                            lists!!.clear()
                            commonAdapter!!.notifyDataSetChanged()
                            // Only a refresh that returns no rows clears the list and switches the
                            // empty view to state 3.
                            MUtils.setEmptyVisible(3, emptyView)
                        }
                    }
                } else {
                    // A non-200 status is passed to MUtils.setErrorState along with the current
                    // page and flags, the same way onFailed handles a transport error.
                    MUtils.setErrorState(pageNum, mIsFirst, emptyView, mIsLoadMore, refreshLayout)
                }
                return true
            }

            override fun onFailed(e: Throwable): Boolean {
                MUtils.setErrorState(pageNum, mIsFirst, emptyView, mIsLoadMore, refreshLayout)
                return true
            }
        })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        mIsLoadMore = false
        // The current keyword is kept, so pull to refresh reloads the filtered first page.
        mIsFirst = true
        getRequestDatas()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page number advances before the request, and the onSuccess branch appends that
        // page's rows.
        pageNum++
        mIsLoadMore = true
        mIsFirst = true
        getRequestDatas()
    }

    /**
     * Another screen's OrderEmpEvent reloads page 1 with the current keyword.
     */
    @Subscribe
    fun onRefreshDatasEvent(event: OrderEmpEvent) {
        pageNum = 1
        mIsLoadMore = false
        getRequestDatas()
    }

    //按回车键时搜索
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Only the key release triggers a search; the key press returns false, so the EditText
        // still receives it.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
            keyword = etSearch!!.text.toString().trim { it <= ' ' }
            pageNum = 1
            mIsLoadMore = false
            getRequestDatas()
            return true
        }
        return false
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the request code and result code 10 must match; other results leave the list as it
        // is.
        if (resultCode == 10 && requestCode == RELATED_EMP_REQUEST_CODE) {
            pageNum = 1
            mIsLoadMore = false
            getRequestDatas()
        }
    }

    companion object {
        /**
         * Marks the RelatedEmployeeListActivity launch so onActivityResult can recognise its
         * result.
         */
        private val RELATED_EMP_REQUEST_CODE = 6
    }

}
