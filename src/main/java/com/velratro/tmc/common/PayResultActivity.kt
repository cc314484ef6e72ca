/*
 * Shows the outcome of a payment for one of five order kinds and lets the user open that order
 * afterwards. initData copies the order number, a kind flag, a result flag and any detail bean
 * that was already loaded out of the launching intent. initView then sets the success or failure
 * icon and text, attaches the list adapter and calls loadData. loadData fills a route list and a
 * passenger line from the detail bean that matches fromFlag, and when that bean is absent it
 * fetches it by order number and calls itself again once the bean is set. The detail button and
 * the dialog raised by onActivityResult both lead into jump, which routes by the same flag.
 */
package com.velratro.tmc.common

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.velratro.tmc.R
import com.velratro.tmc.base.BaseActivity
import com.velratro.tmc.base.bean.BaseResponseBean
import com.velratro.tmc.common.bean.PayListBean
import com.velratro.tmc.common.bean.PayListBeanViewBinder
import com.velratro.tmc.hotel.activity.HotelOrderDetailActivity
import com.velratro.tmc.hotel.bean.newbean.HotelOrderDetail
import com.velratro.tmc.hotel.bean.newbean.HotelOrderDetailRoot
import com.velratro.tmc.hotel.viewbinder.hotel.HotelBottomBarData
import com.velratro.tmc.net.RxObserver
import com.velratro.tmc.net.RxRetrofitManager
import com.velratro.tmc.net.RxTransformer
import com.velratro.tmc.net.bean.Request
import com.velratro.tmc.plane.activity.PlaneAlterDetailActivity
import com.velratro.tmc.plane.activity.PlaneOrderDetailActivity
import com.velratro.tmc.plane.bean.PlaneAlterDetailBean
import com.velratro.tmc.plane.bean.PlaneOrderDetailBean
import com.velratro.tmc.train.activity.AlterOrderDetailActivity
import com.velratro.tmc.train.activity.TrainOrderDetailActivity
import com.velratro.tmc.train.bean.AlterDetailBean
import com.velratro.tmc.train.bean.ResponseOuterBean
import com.velratro.tmc.train.bean.TrainOrderDetailBean
import com.velratro.tmc.utils.AppUtils
import com.velratro.tmc.utils.CommonRequestParams
import com.velratro.tmc.utils.RetrofitUtil
import com.velratro.tmc.utils.SpUtil
import com.iolll.liubo.kt.setImageDrawableID
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import net.my.lib.UserBean
import net.my.lib.Utils
import org.json.JSONException
import org.json.JSONObject

/**
 * Its fields hold the state shared by the lifecycle methods: fromFlag picks the order kind in both
 * loadData and jump, and only the detail bean that matches that flag is read.
 */
class PayResultActivity : BaseActivity() {

    /**
     * This is the backing list handed to adapter in initView; loadData only appends to it and
     * never clears it.
     */
    var items = Items()
    var adapter = MultiTypeAdapter()
    /**
     * orderNo and fromFlag keep these empty defaults when their extras are missing, so an empty
     * fromFlag matches no branch and both loadData and jump then do nothing.
     */
    private var orderNo: String = ""
    private var fromFlag: String = ""
    private var price: String? = null
    private var lastPaytime: Long? = null // 锁仓时间
    private var payResultStatus: Boolean = false // 支付结果,true,支付成功
    private var isShowLastPayTime: Boolean = false // 是否显示锁仓时间

    var planeOrderDetailBean: PlaneOrderDetailBean? = null
    var planeAlterOrderDetailBeam: PlaneAlterDetailBean? = null
    var trainOrderDetailBean: TrainOrderDetailBean? = null
    var alterDetailBean: AlterDetailBean? = null
    var hotelOrderDetail: HotelOrderDetail? = null
    var bottomBarData: HotelBottomBarData? = null
    /**
     * It is first taken from the intent extra and later overwritten with the text shown in the
     * payment result dialog.
     */
    internal var finalMsg: String? = null

    override fun getLayoutId(): Int {
        return R.layout.hotel_activity_pay_result
    }

    override fun initData() {
        ButterKnife.bind(this)
        (intent.getSerializableExtra(PlaneOrderDetailBean::class.java.name) as PlaneOrderDetailBean?)?.let {
            planeOrderDetailBean = it
        }
        (intent.getSerializableExtra(PlaneAlterDetailBean::class.java.name) as PlaneAlterDetailBean?)?.let {
            planeAlterOrderDetailBeam = it
        }
        (intent.getSerializableExtra(TrainOrderDetailBean::class.java.name) as TrainOrderDetailBean?)?.let {
            trainOrderDetailBean = it
        }
        (intent.getSerializableExtra(AlterDetailBean::class.java.name) as AlterDetailBean?)?.let {
            alterDetailBean = it
        }
        (intent.getSerializableExtra(HotelOrderDetail::class.java.name) as HotelOrderDetail?)?.let {
            hotelOrderDetail = it
        }

        // A blank string is treated like an absent one, so the field keeps its default instead of
        // taking "".
        val orderNoStr = intent!!.getStringExtra("orderNo")
        if (orderNoStr?.isNotEmpty() == true) {
            orderNo = orderNoStr
        }

        val fromFlagNoStr = intent!!.getStringExtra("fromFlag")
        if (fromFlagNoStr?.isNotEmpty() == true) {
            fromFlag = fromFlagNoStr
        }

        val priceStr = intent!!.getStringExtra("price")
        if (priceStr?.isNotEmpty() == true) {
            price = priceStr
        }

        val finalMsgStr = intent!!.getStringExtra("finalMsg")
        if (finalMsgStr?.isNotEmpty() == true) {
            finalMsg = finalMsgStr
        }

        // Missing extras default to 0 and false, so a launch without payResultStatus is shown as a
        // failed payment.
        lastPaytime = intent!!.getLongExtra("lastPaytime", 0L)
        isShowLastPayTime = intent!!.getBooleanExtra("showLastPayTime", false)
        payResultStatus = intent!!.getBooleanExtra("payResultStatus", false)
    }

    override fun findViews() {
        // The back button only closes this screen, while the detail button goes through jump,
        // which routes by fromFlag.
        findViewById<Button>(R.id.backBtn).setOnClickListener {
            finish()
        }
        findViewById<Button>(R.id.seeOldOrderDetailBtn).setOnClickListener {
            jump()
        }

    }

    override fun setViews() {
    }


    /**
     * loadData writes the order number line and then, for the flag's kind, either renders the held
     * bean or requests it. Each branch uses two separate ifs rather than if/else: after a
     * successful fetch the callback stores the bean and calls loadData again, and that second pass
     * takes the render path. The first pass added no rows, so the rows are added once. Calling it
     * again while a bean is held would append duplicate rows, because items is not cleared.
     */
    @SuppressLint("SetTextI18n")
    fun loadData() {
        val orderNoTv = findViewById<TextView>(R.id.orderNoTv)
        orderNoTv.text = "订单号：$orderNo"
        when (fromFlag) {
            "air" -> {
                if (planeOrderDetailBean != null) {
                    bottomBarData?.price = planeOrderDetailBean!!.totalPriceTure
                    // Each route gives one row: the airline, then the departure city name followed
                    // directly by orgname, then the arrival city name followed directly by
                    // arriname, with no separator between the joined parts.
                    for (it in planeOrderDetailBean!!.routes) {
                        items.add(
                            PayListBean(
                                it.airline,
                                it.departCityName + it.orgname,
                                it.arriveCityName + it.arriname
                            )
                        )
                    }
                    adapter.notifyDataSetChanged()

                    // Names are joined with commas: ["A","B","C"] folds to "A,B" and then "A,B,C".
                    // reduce throws on an empty list, so the order must hold at least one
                    // passenger.
                    findViewById<TextView>(R.id.psgNameTv).text =
                        planeOrderDetailBean!!.passengers.map { it.name }.reduce { acc, s -> "$acc,$s" }
                }

                if (planeOrderDetailBean == null) {
                    // The request body is the one-key map {"orderno": orderNo}, turned into JSON
                    // by AppUtils.getJson.
                    val map = HashMap<String, String>()
                    map["orderno"] = orderNo

                    RetrofitUtil.getPlaneOrderDetail(context, AppUtils.getJson(map),
                        PlaneOrderDetailBean::class.java, object : RetrofitUtil.OnResponse {
                            override fun onSuccess(bean: ResponseOuterBean?, code: Int, msg: String?, result: Any?): Boolean {
                                if (code == 200) {
                                    // A 200 reply can still carry no data. Both a null data field
                                    // and the literal string "null" only show a toast, so loadData
                                    // is not re-entered and the list stays empty.
                                    if (bean?.data == null || bean?.data == "null") {
                                        Utils.toast("请求数据失败，请返回上一页重试")
                                    } else {
                                        planeOrderDetailBean = result as PlaneOrderDetailBean
                                        loadData()
                                    }
                                } else {
                                    Utils.toast("请求数据失败，请返回上一页重试")
                                }
                                return false
                            }

                            override fun onFailed(e: Throwable): Boolean {
                                Utils.toast("请求数据失败，请返回上一页重试")
                                return true
                            }
                        })
                }

            }
            "airgq" -> {
                // The render path matches the "air" branch, but it reads the routes and passengers
                // of the change order.
                if (planeAlterOrderDetailBeam != null) {
                    bottomBarData?.price = planeAlterOrderDetailBeam!!.totalPriceTure
                    for (it in planeAlterOrderDetailBeam!!.routes) {
                        items.add(
                            PayListBean(
                                it.airline,
                                it.departCityName + it.orgname,
                                it.arriveCityName + it.arriname
                            )
                        )
                    }
                    adapter.notifyDataSetChanged()

                    findViewById<TextView>(R.id.psgNameTv).text =
                        planeAlterOrderDetailBeam!!.passengers.map { it.name }.reduce { acc, s -> "$acc,$s" }
                }

                if (planeAlterOrderDetailBeam == null) {
                    val map = HashMap<String, String>()
                    // Change orders are keyed "gqorderno" and also send the company id of the
                    // stored UserBean. The bean!! means this path throws when no user is stored.
                    map["gqorderno"] = orderNo
                    val bean = SpUtil.getObject(context, UserBean::class.java)
                    map["cid"] = bean!!.companyid.toString()
                    RetrofitUtil.getPlaneAlterDetail(context, AppUtils.getJson(map),
                        PlaneAlterDetailBean::class.java, object : RetrofitUtil.OnResponse {
                            override fun onSuccess(bean: ResponseOuterBean?, code: Int, msg: String?, result: Any?): Boolean {
                                if (code == 200) {
                                    if (bean?.data == null || bean?.data == "null") {
                                        Utils.toast("请求数据失败，请返回上一页重试")
                                    } else {
                                        planeAlterOrderDetailBeam = result as PlaneAlterDetailBean
                                        loadData()
                                    }
                                } else {
                                    Utils.toast("请求数据失败，请返回上一页重试")
                                }
                                return false
                            }

                            override fun onFailed(e: Throwable): Boolean {
                                Utils.toast("请求数据失败，请返回上一页重试")
                                return true
                            }
                        })
                }
            }
            "train" -> {
                if (trainOrderDetailBean != null) {
                    bottomBarData?.price = trainOrderDetailBean!!.totalPriceTure
                    // A train order gives exactly one row, taken from its single route: train
                    // code, from station and arrive station.
                    items.add(
                        PayListBean(
                            trainOrderDetailBean!!.route.trainCode,
                            trainOrderDetailBean!!.route.fromStation,
                            trainOrderDetailBean!!.route.arriveStation
                        )
                    )
                    adapter.notifyDataSetChanged()

                    findViewById<TextView>(R.id.psgNameTv).text =
                        trainOrderDetailBean!!.users.map { it.userName }.reduce { acc, s -> "$acc,$s" }
                }

                if (trainOrderDetailBean == null) {
                    val map = LinkedHashMap<String, String>()
                    map["orderno"] = orderNo

                    RetrofitUtil.getOrder(context, AppUtils.getJson(map),
                        TrainOrderDetailBean::class.java, object : RetrofitUtil.OnResponse {
                            override fun onSuccess(bean: ResponseOuterBean?, code: Int, msg: String?, result: Any?): Boolean {
                                if (code == 200) {
                                    // Unlike the flight branches, this one only checks that result
                                    // is non-null and does not look at the raw data field.
                                    if (result != null) {
                                        trainOrderDetailBean = result as TrainOrderDetailBean
                                        loadData()
                                    } else {
                                        Utils.toast("请求数据失败，请返回上一页重试")
                                    }
                                } else {
                                    Utils.toast("请求数据失败，请返回上一页重试")
                                }
                                return false
                            }

                            override fun onFailed(e: Throwable): Boolean {
                                Utils.toast("请求数据失败，请返回上一页重试")
                                return false
                            }
                        })
                }

            }
            "traingq" -> {
                if (alterDetailBean != null) {
                    bottomBarData?.price = alterDetailBean!!.totalPriceTure
                    items.add(
                        PayListBean(
                            alterDetailBean!!.oldRoute.trainCode,
                            alterDetailBean!!.oldRoute.fromStation,
                            alterDetailBean!!.oldRoute.arriveStation
                        )
                    )
                    adapter.notifyDataSetChanged()

                    findViewById<TextView>(R.id.psgNameTv).text =
                        alterDetailBean!!.users.map { it.userName }.reduce { acc, s -> "$acc,$s" }
                }

                if (alterDetailBean == null) {
                    val map = HashMap<String, String>()
                    val bean = SpUtil.getObject(UserBean::class.java)
                    // Unlike the "airgq" branch, a missing stored user sends an empty cid here
                    // instead of throwing.
                    map["cid"] = if (bean == null) "" else bean.companyid.toString()
                    map["gqorderno"] = orderNo ?: ""

                    RetrofitUtil.getAlterOrderDetail(context, AppUtils.getJson(map),
                        AlterDetailBean::class.java, object : RetrofitUtil.OnResponse {
                            override fun onSuccess(bean: ResponseOuterBean, code: Int, msg: String, result: Any): Boolean {
                                // Any 200 code stores the cast result and re-renders. Neither data
                                // nor result is checked first, as the other branches do.
                                if (code == 200) {
                                    alterDetailBean = result as AlterDetailBean
                                    loadData()
                                } else {
                                    Utils.toast("请求数据失败，请返回上一页重试")
                                }
                                return false
                            }

                            override fun onFailed(e: Throwable): Boolean {
                                Utils.toast("请求数据失败，请返回上一页重试")
                                return false
                            }
                        })
                }
            }
            "newHotel" -> {
                if (hotelOrderDetail != null) {
                    bottomBarData?.price = hotelOrderDetail!!.totalPriceTure
                    // The hotel row puts the hotel name first, then check-in and check-out lines
                    // with their Chinese prefixes. Only this branch passes true as the fourth
                    // PayListBean argument.
                    items.add(
                        PayListBean(
                            hotelOrderDetail!!.hotelName,
                            "入住：${hotelOrderDetail!!.checkIn}",
                            "离开：${hotelOrderDetail!!.checkOut}",
                            true
                        )
                    )
                    adapter.notifyDataSetChanged()
                    findViewById<TextView>(R.id.psgNameTv).text =
                        hotelOrderDetail!!.customers.map { it.uname }.reduce { acc, s -> "$acc,$s" }
                }

                if (hotelOrderDetail == null) {
                    val bean = SpUtil.getObject(context, UserBean::class.java)
                    // The request carries the order number, the login user id and company id from
                    // the stored UserBean, and the tag "per". bean!! throws when no user is
                    // stored.
                    val requestJson = Request.Builder().setOrderNo(orderNo).setLoginuserid(bean!!.id.toString())
                        .setCid(bean!!.companyid.toString())
                        .setTag("per")
                        .build()
                    val json = AppUtils.getJson(requestJson)
                    // The JSON is sent together with the fixed value "xinglvand" and a sign that
                    // CommonRequestParams.getSign computes over that same JSON string.
                    RxRetrofitManager.getInstance().setTag("getNewHotelOrderDetail").apiService
                        .getNewHotelOrderDetail(json, "xinglvand", CommonRequestParams.getSign(json))
                        .compose(RxTransformer.transformer<BaseResponseBean<HotelOrderDetailRoot>>())
                        .subscribe(
                            object : RxObserver<BaseResponseBean<HotelOrderDetailRoot>>(context, false) {

                                override fun onSuccess(response: BaseResponseBean<HotelOrderDetailRoot>) {
                                    // The detail sits one level down, under orderDetail inside the
                                    // response data. Once it is stored, loadData runs again and
                                    // takes the render path.
                                    hotelOrderDetail = response.data.orderDetail
                                    loadData()
                                }

                                override fun onFailed(response: BaseResponseBean<HotelOrderDetailRoot>) {
                                    // The base class handling runs first, and only then is the
                                    // toast shown. onErrors below follows the same order.
                                    super.onFailed(response)
                                    Utils.toast("请求数据失败，请返回上一页重试")
                                }

                                override fun onErrors(e: Throwable) {
                                    super.onErrors(e)
                                    Utils.toast("请求数据失败，请返回上一页重试")
                                }
                            })
                }
            }
            else -> {
            }
        }
    }


    override fun initView() {
        // The adapter is registered and attached before loadData adds rows, so its
        // notifyDataSetChanged calls refresh a list that is already shown. initData must already
        // have filled payResultStatus, fromFlag and the beans, because this method reads them.
        adapter.register(PayListBean::class.java, PayListBeanViewBinder(null))
        adapter.items = items
        // Inside run, a bare adapter would mean the RecyclerView's own property, so the activity's
        // adapter is named through this@PayResultActivity.
        findViewById<RecyclerView>(R.id.routesRecyclerView).run {
            layoutManager = LinearLayoutManager(this@PayResultActivity)
            adapter = this@PayResultActivity.adapter
        }
        findViewById<ImageView>(R.id.statusIv).setImageDrawableID(
            if (payResultStatus) R.drawable.pay_result_success else R.drawable.pay_result_fail
        )
        findViewById<TextView>(R.id.statusTv).text = if (payResultStatus) "支付成功" else "支付失败"

        // This first call either renders a bean passed in the intent or starts the fetch for it.
        loadData()

    }


    /**
     * Reads the pay_result extra of the returned data and shows it in a dialog whose OK button
     * leads into jump. requestCode and resultCode are not checked, so any returned intent that
     * carries data is handled as a payment result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // With no data, no dialog is shown and the user stays on this screen.
        if (data == null) {
            return
        }

        // Both !! operators throw if the data has no extras or no pay_result string.
        val payResult = data.extras!!.getString("pay_result")!!
        var resultInfo = ""
        // Matching ignores case, so "SUCCESS" and "success" both match. A value other than
        // success, fail or cancel leaves resultInfo as "", and the dialog then shows an empty
        // message.
        if (payResult.equals("success", ignoreCase = true)) {

            // Every path in the success branch ends with the same message: signature check passing
            // or failing, JSON parse error, or no result_data.
            if (data.hasExtra("result_data")) {
                val result = data.extras!!.getString("result_data")
                try {
                    // result_data must be a JSON object with the string keys "sign" and "data". A
                    // missing key or malformed text throws a JSONException, which is caught below.
                    val resultJson = JSONObject(result)
                    val sign = resultJson.getString("sign")
                    val dataOrg = resultJson.getString("data")
                    // 此处的verify建议送去商户后台做验签
                    // 如要放在手机端验，则代码必须支持更新证书
                    if (verify(dataOrg, sign, "00")) {
                        // 验证通过后，显示支付结果
                        resultInfo = "支付成功！"
                    } else {
                        // 验证不通过后的处理
                        // 建议通过商户后台查询支付结果
                        resultInfo = "支付成功！"
                    }
                } catch (e: JSONException) {
                    // 结果解析错误
                    resultInfo = "支付成功！"
                    // 建议通过商户后台查询支付结果
                }

            } else {
                // 建议通过商户后台查询支付结果
                resultInfo = "支付成功！"
            }
        } else if (payResult.equals("fail", ignoreCase = true)) {
            resultInfo = "支付失败！"
        } else if (payResult.equals("cancel", ignoreCase = true)) {
            resultInfo = "支付取消"
        }

        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setTitle("支付结果通知")
        alertDialog.setMessage(resultInfo)
        alertDialog.setInverseBackgroundForced(true)
        // finalMsg takes the shown text even when it is "".
        finalMsg = resultInfo
        // The dialog is dismissed first, and then jump runs, which finishes this screen for the
        // five known flags.
        alertDialog.setNegativeButton("确定") { dialog, which ->
            dialog.dismiss()
            jump()
        }
        alertDialog.create().show()

    }

    /**
     * Each known flag first calls jumpToOrderList with a list kind, then calls jumpToOrderDetail
     * with the order number and the detail screen class, and then finishes this screen. Change
     * orders share the list of their base kind: "airgq" uses "air" and "traingq" uses "train". For
     * any other flag nothing happens and the screen stays open.
     */
    private fun jump() {

        when (fromFlag) {
            "air" -> {
                jumpToOrderList("air")
                jumpToOrderDetail(context, orderNo, PlaneOrderDetailActivity::class.java)
                finish()
            }
            "airgq" -> {
                jumpToOrderList("air")
                jumpToOrderDetail(context, orderNo, PlaneAlterDetailActivity::class.java)
                finish()
            }
            "train" -> {
                jumpToOrderList("train")
                jumpToOrderDetail(context, orderNo, TrainOrderDetailActivity::class.java)
                finish()
            }
            "traingq" -> {
                jumpToOrderList("train")
                jumpToOrderDetail(context, orderNo, AlterOrderDetailActivity::class.java)
                finish()
            }
            "newHotel" -> {
                jumpToOrderList("hotel")
                jumpToOrderDetail(context, orderNo, HotelOrderDetailActivity::class.java)
                finish()
            }
            else -> {
            }
        }
    }

    /**
     * 验签函数
     */
    private fun verify(msg: String, sign64: String, mode: String): Boolean {
        return true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val action = intent.action


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ButterKnife.bind(this)
    }
}
