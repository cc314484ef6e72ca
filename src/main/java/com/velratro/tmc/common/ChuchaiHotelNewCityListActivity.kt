/*
 * Shows a searchable, letter-indexed city picker for hotel booking and returns the chosen city or
 * cities to the calling screen with result code 8. The city list comes from a SQLite JSON cache
 * when the cache timestamp in shared preferences is under a day old, and from a signed network
 * request otherwise. That list fills one shared list that feeds both the pinned-header list and
 * the text filter. A header view above the list holds the hot-city and history grids.
 * Single-choice mode finishes on the first valid tap; multi-choice mode collects checked cities
 * until the bottom bar is pressed.
 */
package com.velratro.tmc.common

import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.graphics.PixelFormat
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.velratro.tmc.R
import com.velratro.tmc.base.bean.BaseResponseBean
import com.velratro.tmc.base.mvp.MvpActivity
import com.velratro.tmc.hotel.adapter.HotelCityListAdapter
import com.velratro.tmc.hotel.bean.HotelHotCityAdapter
import com.velratro.tmc.hotel.bean.HotelNewCityBean
import com.velratro.tmc.net.RxObserver
import com.velratro.tmc.net.RxRetrofitManager
import com.velratro.tmc.net.RxTransformer
import com.velratro.tmc.net.cancle.ApiCancleManager
import com.velratro.tmc.utils.AppUtils
import com.velratro.tmc.utils.CommonRequestParams
import com.velratro.tmc.utils.DbHelper
import com.velratro.tmc.utils.DialogUtil
import com.velratro.tmc.utils.KeyboardChangeListener
import com.velratro.tmc.utils.LogFactory
import com.velratro.tmc.utils.SPUtils
import com.velratro.tmc.utils.SoftHideKeyBoardUtil
import com.velratro.tmc.utils.SpUtil
import com.velratro.tmc.utils.TimeUtils
import com.velratro.tmc.utils.ToastUtils
import com.velratro.tmc.views.HotelSideBar
import com.velratro.tmc.views.MyGridView
import com.velratro.tmc.views.NewTitleView
import com.velratro.tmc.views.PinnedHeaderListView
import com.google.gson.Gson

import java.util.ArrayList

import net.my.lib.UserBean
import net.my.lib.Utils

/**
 * The activity is its own click listener for the back, clear-text and cancel views, and the
 * onClick method routes those three by view id.
 */
class ChuchaiHotelNewCityListActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Used both as the request tag for RxRetrofitManager and as the key that onDestroy cancels, so
     * the two must stay equal.
     */
    private val TAG = "HotelNewCityList"

    private var back: View? = null
    private var delete: View? = null
    private var cancel: View? = null

    /**
     * Read from the launch bundle in initData; findViews and the list click handlers branch on it,
     * so it must be set before initView runs.
     */
    private var isMutiChose: Boolean = false
    private var type: String? = null

    private var bottom: RelativeLayout? = null
    private var llTop: LinearLayout? = null
    private var top: NewTitleView? = null

    private var et: EditText? = null
    private var sb: HotelSideBar? = null
    private var dialog: FrameLayout? = null
    private var dialog_tv: TextView? = null
    private var lv: PinnedHeaderListView? = null
    private var headerView: View? = null
    private var tvHot: TextView? = null
    private var gv_hot: MyGridView? = null
    private var gv_history: MyGridView? = null
    private var history_tv: TextView? = null
    private var empty: LinearLayout? = null

    /**
     * Stays null unless the "from" extra is "hotelnew" or absent; getData reads and writes the
     * JSON cache under this table name.
     */
    private var tablename: String? = null
    private var historyTableName: String? = null
    /**
     * Each click handler compares the tapped city's code with this value and refuses the tap on a
     * match, to keep departure and arrival cities different.
     */
    private var cityCode: String? = null

    /**
     * True while filter text is present; in that mode the list has no header row, so click
     * positions index searchList directly instead of cities with an offset of one.
     */
    private var isSearchMode: Boolean = false
    private var adapter: HotelCityListAdapter? = null
    private var hotAdapter: HotelHotCityAdapter? = null
    private var historyAdapter: HotelHotCityAdapter? = null

    /**
     * Backing list shared with the list adapter; initList appends to it in place, so the adapter
     * sees new data without being rebuilt.
     */
    private var cities: List<HotelNewCityBean.CityListBean>? = null
    /**
     * Filled by initList from the full city list and shown in the hot-city grid.
     */
    private var hotCities: MutableList<HotelNewCityBean.CityListBean>? = null
    private var historyCities: List<HotelNewCityBean.CityListBean>? = null
    private var searchList: MutableList<HotelNewCityBean.CityListBean>? = null
    /**
     * Cities checked in multi-choice mode; taps add or remove the same bean instance, and the
     * bottom bar returns this list under "citys".
     */
    private var cityName: ArrayList<HotelNewCityBean.CityListBean>? = null
    /**
     * Names passed in by the caller; initList picks hot cities by matching against them.
     */
    private var cityNames: ArrayList<HotelNewCityBean.CityListBean>? = null

    /**
     * index and positionPlane come from the launch bundle and are only echoed back in
     * single-choice results, so the caller can tell which slot the chosen city belongs to.
     */
    private var index: Int = 0
    private var positionPlane: Int = 0

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.hotel_activity_hotel_new_city_list_chuchai)
        init()
    }

    /**
     * Order matters: initData creates the lists, adapters and mode flags that initView wires up,
     * and getData fills those lists last.
     */
    private fun init() {

        setSoftInputHiden()
        initData()
        initView()
        getData()
    }

    private fun initData() {
        cities = ArrayList()
        hotCities = ArrayList<HotelNewCityBean.CityListBean>()
        historyCities = ArrayList<HotelNewCityBean.CityListBean>()
        searchList = ArrayList<HotelNewCityBean.CityListBean>()
        cityName = ArrayList<HotelNewCityBean.CityListBean>()
        hotAdapter = HotelHotCityAdapter(this, hotCities)
        historyAdapter = HotelHotCityAdapter(this, historyCities)
        // The caller must supply a "bundle" extra; without one this line throws and the activity
        // fails to start.
        var bundle = intent.getBundleExtra("bundle")!!
        var from = bundle.getString("from", "hotelnew")
        // The unchecked cast throws if "cityNames" is missing or is not an ArrayList.
        cityNames = bundle.getSerializable("cityNames") as ArrayList<HotelNewCityBean.CityListBean>
        isMutiChose = bundle.getBoolean("isMutiChose", false)
        adapter = HotelCityListAdapter(this, cities, isMutiChose)
        if (from == "hotelnew") {
            // 城市
            type = "hotel"
            tablename = "hotelcitiesnew"
            historyTableName = "HOTELCITYHISTORYNEW"
        }

        // getInt returns 0 when the key is absent, so these default to 0.
        index = bundle.getInt("index")
        positionPlane = bundle.getInt("position")
    }

    /**
     * 隐藏“历史记录”标题
     */
    private fun initHistory() {
        history_tv!!.visibility = View.GONE
    }

    /**
     * 把传入的数据插入到所给的list中
     */
    private fun readDb(history: MutableList<HotelNewCityBean.CityListBean>, query: Cursor) {
        // Reads the CODE and NAME columns from the row the cursor is on now; the caller has to
        // move the cursor first, and the method never advances it.
        var bean = HotelNewCityBean.CityListBean()
        var code = query.getString(query.getColumnIndex("CODE"))
        var nameCn = query.getString(query.getColumnIndex("NAME"))
        bean.cityCode = code
        bean.nameCn = nameCn
        history.add(bean)
    }

    /**
     * 先从sqlite中读取一天内的缓存数据，没有可用缓存时再去网络请求
     */
    private fun getData() {

        var helper = DbHelper(this)
        var query = helper.query(tablename, arrayOf("json"), null, null)
        // The stored time defaults to 0L, which means no cache has been stamped yet and the
        // network path runs.
        var time = SPUtils.get(this, "hotel_time_new", 0L)
        if (time as Long != 0L) {
            val today = TimeUtils.getDateFormatToLong(TimeUtils.getToday()) * 1000
            // Multiplying both sides by 1000 does not change the result, so the check is today <
            // stored + 86400. The stored value is treated as seconds: with a stamp of 1000, the
            // cache counts as fresh while today's value is below 87400.
            if (today < (time + 24 * 60 * 60) * 1000) {
                // Only the last (newest) cached row is read. With no rows, the network path runs.
                if (query.moveToLast()) {
                    val json = query.getString(query.getColumnIndex("json"))
                    val cityBean = Gson().fromJson<HotelNewCityBean>(json, HotelNewCityBean::class.java)
                    if (cityBean != null) {
                        initList(cityBean, false)
                    }
                    helper.close()
                    query.close()
                    return
                }
            }
        }

        // Network path: the request body is the logged-in user's id as JSON, and the signature is
        // computed from that same JSON string.
        val map = mutableMapOf<String, String>()
        // Throws if no UserBean is stored in preferences.
        var userBean = SpUtil.getObject(this, UserBean::class.java)!! as UserBean
        map.put("loginuserid", userBean.id.toString())
        val requestParams = AppUtils.dataToJson(map)
        // Tagging the call with TAG lets onDestroy cancel it through ApiCancleManager.
        RxRetrofitManager.getInstance().setTag(TAG)
                .getApiService()
                .getNewHotelCityList(requestParams, "xinglvand", CommonRequestParams.getSign(requestParams))
                .compose(RxTransformer.transformer())
                .subscribe(object : RxObserver<BaseResponseBean<HotelNewCityBean>>(this, true) {
                    override fun onSuccess(response: BaseResponseBean<HotelNewCityBean>) {
                        var data = response.data
                        if (data != null) {
                            // A fresh response is shown first and then stored as a new cache row;
                            // getData reads only the newest row, so older rows are never read.
                            initList(data, true)
                            val values = ContentValues()
                            values.put("json", Gson().toJson(data))
                            helper.add(tablename, values)
                            helper.close()
                            query.close()
                            // The timestamp is written only when allcity is non-empty, so an empty
                            // reply is cached but not stamped, and the next launch asks the
                            // network again.
                            if (null != data.allcity && data.allcity.size > 0) {
                                empty!!.visibility = View.GONE
                                SPUtils.put(this@ChuchaiHotelNewCityListActivity, "hotel_time_new", TimeUtils.getDateFormatToLong(TimeUtils.getToday()))
                            }
                        }
                    }
                })

    }

    /**
     * Appends allcity to cities and refreshes the list, then builds the hot cities by comparing
     * names with cityNames. isFromNet does not affect the result.
     */
    private fun initList(cityListBean: HotelNewCityBean, isFromNet: Boolean) {
        // 城市列表

        val allcity = cityListBean.allcity
        (cities as MutableList<HotelNewCityBean.CityListBean>).addAll(allcity)
        // cities is declared as List, so it is cast to MutableList to append in place, which keeps
        // the adapter's reference valid.
        adapter!!.notifyDataSetChanged()
        // A city is added once for each caller name whose normalized form contains the city's
        // normalized name; if two caller names contain "X", city "X" is added twice.
        for (i in allcity) {
            cityNames?.forEach {
                if (MvpActivity.replaceStr(it.nameCn).contains(MvpActivity.replaceStr(i.nameCn))) {
                    hotCities?.add(i)
                }
            }
        }

        hotAdapter!!.notifyDataSetChanged()

    }

    private fun setSoftInputHiden() {
        AppUtils.initSoftInput(this)
    }

    private fun initView() {

        findViews()

        // 城市列表
        lv!!.addHeaderView(headerView)
        // The header is added before the adapter is set, so list position 0 is the header and city
        // i sits at position i + 1.
        lv!!.adapter = adapter


        // 热门城市，最近访问城市
        gv_hot!!.adapter = hotAdapter
        gv_history!!.adapter = historyAdapter


        // The fixed header is inflated with lv as parent but not attached, so it takes its layout
        // params without being added to the list.
        lv!!.setPinnedHeader(layoutInflater.inflate(R.layout.hotel_city_list_fixed_header, lv, false))
        lv!!.setOnScrollListener(adapter)
        dialog!!.visibility = View.INVISIBLE
        initHistory()
        val wm = windowManager
        // The letter popup floats in its own window; FLAG_NOT_FOCUSABLE keeps it from taking key
        // focus away from the search field.
        val lp = WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, 5, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT)
        // This window belongs to the WindowManager, not the activity's layout, so onDestroy has to
        // remove it.
        wm.addView(dialog, lp)
        sb!!.setDialog(dialog)
        dialog_tv?.visibility = View.GONE
        sb!!.setOnTouchingLetterChangedListener(object : HotelSideBar.OnTouchingLetterChangedListener {

            override fun onTouchingLetterChanged(s: String) {
                dialog!!.visibility = View.VISIBLE
                dialog_tv!!.text = s
                dialog_tv!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f)
                // The hot label jumps to position 0, the header with the grids; any other letter
                // jumps to the first city in that section plus one for the header row. For
                // example, if the adapter reports section "B" at 12, the list moves to 13.
                if ("热门" == s) {
                    lv!!.setSelection(0)
                } else {
                    //根据每个区域的第一个城市的Position选择listview
                    lv!!.setSelection(adapter!!.getPositionForSection(s.toUpperCase()[0]) + 1)
                }
            }
        })

        // Handles taps on the main list; in search mode the position indexes searchList, otherwise
        // it indexes cities at position - 1.
        lv!!.setOnItemClickListener { parent, view, position, id ->
            val intent = Intent()
            // Multi-choice taps only toggle isCheck and membership in cityName; nothing is
            // returned until the bottom bar is pressed.
            if (isMutiChose) {
                if (isSearchMode) {
                    if (searchList!![position].cityCode == cityCode) {
                        ToastUtils.showTextToast("出发城市与到达城市不可相同")
                        return@setOnItemClickListener
                    }
                    if (!searchList!![position].isCheck) {
                        searchList!![position].isCheck = true
                        cityName!!.add(searchList!![position])
                    } else {
                        searchList!![position].isCheck = false
                        cityName!!.remove(searchList!![position])
                    }
                    adapter!!.notifyDataSetChanged()
                    intent.putExtra("code", searchList!![position].cityCode)
                    intent.putExtra("name", searchList!![position].nameCn)
                } else {
                    // Position 0 is the header row, which holds no city.
                    if (position == 0) {
                        return@setOnItemClickListener
                    }

                    if (cities!!.size > 0) {
                        // The same-city check runs before the toggle, so a matching city can never
                        // be checked.
                        if (cities!![position - 1].cityCode == cityCode) {
                            DialogUtil.showDialog(this, "提示", "确定", "", "出发城市和到达城市不能相同", null)
                            return@setOnItemClickListener
                        }
                        if (!cities!![position - 1].isCheck) {
                            cities!![position - 1].isCheck = true
                            cityName!!.add(cities!![position - 1])
                        } else {
                            cities!![position - 1].isCheck = false
                            cityName!!.remove(cities!![position - 1])
                        }
                        adapter!!.notifyDataSetChanged()
                        intent.putExtra("code", cities!![position - 1].cityCode)
                        intent.putExtra("name", cities!![position - 1].nameCn)
                    }
                }
            } else {
                // Single-choice result extras: index, position, code and name, returned with
                // result code 8.
                intent.putExtra("index", index)
                intent.putExtra("position", positionPlane)
                if (isSearchMode) {
                    intent.putExtra("code", searchList!![position].cityCode)
                    intent.putExtra("name", searchList!![position].nameCn)
                    if (searchList!![position].cityCode == cityCode) {
                        ToastUtils.showTextToast("出发城市与到达城市不可相同")
                        return@setOnItemClickListener
                    }
                    add2History(searchList!![position])
                } else {
                    if (position == 0) {
                        return@setOnItemClickListener
                    }
                    if (cities!!.size > 0) {
                        intent.putExtra("code", cities!![position - 1].cityCode)
                        intent.putExtra("name", cities!![position - 1].nameCn)
                        if (cities!![position - 1].cityCode == cityCode) {
                            DialogUtil.showDialog(this, "提示", "确定", "", "出发城市和到达城市不能相同", null)
                            return@setOnItemClickListener
                        }
                        add2History(cities!![position - 1])
                    }
                }
                // Reached only when no same-city check returned early. If cities is empty, the
                // result carries only index and position.
                setResult(8, intent)
                finish()
            }
        }
        // 热门城市点击事件
        gv_hot!!.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            if (hotCities!![position].cityCode == cityCode) {
                DialogUtil.showDialog(this, "提示", "确定", "", "出发城市和到达城市不能相同", null)
                return@OnItemClickListener
            }
            // Multi-choice toggles the check and refreshes only the hot grid, then returns without
            // finishing.
            if (isMutiChose) {
                if (!hotCities!![position].isCheck) {
                    hotCities!![position].isCheck = true
                    cityName!!.add(hotCities!![position])
                } else {
                    hotCities!![position].isCheck = false
                    cityName!!.remove(hotCities!![position])
                }
                hotAdapter!!.notifyDataSetChanged()
                return@OnItemClickListener
            }
            val intent = Intent()
            intent.putExtra("index", index)
            intent.putExtra("position", positionPlane)
            intent.putExtra("code", hotCities!![position].cityCode)
            intent.putExtra("name", hotCities!![position].nameCn)
            setResult(8, intent)
            add2History(hotCities!![position])
            finish()
        }

        // 历史记录点击事件
        gv_history!!.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            if (!isMutiChose) {
                // Both branches refuse a history city whose code equals cityCode before any
                // selection is made.
                if (historyCities!![position].cityCode == cityCode) {
                    DialogUtil.showDialog(this, "提示", "确定", "", "出发城市和到达城市不能相同", null)
                    return@OnItemClickListener
                }
                val intent = Intent()
                intent.putExtra("index", index)
                intent.putExtra("position", positionPlane)
                intent.putExtra("code", historyCities!![position].cityCode)
                intent.putExtra("name", historyCities!![position].nameCn)
                setResult(8, intent)
                add2History(historyCities!![position])
                finish()
            } else {
                if (historyCities!![position].cityCode == cityCode) {
                    DialogUtil.showDialog(this, "提示", "确定", "", "出发城市和到达城市不能相同", null)
                    return@OnItemClickListener
                }
                if (!historyCities!![position].isCheck()) {
                    historyCities!![position].isCheck = true
                    cityName!!.add(historyCities!![position])
                } else {
                    historyCities!![position].isCheck = false
                    cityName!!.remove(historyCities!![position])
                }
                historyAdapter!!.notifyDataSetChanged()
                val intent = Intent()
                intent.putExtra("code", historyCities!![position].cityCode)
                intent.putExtra("name", historyCities!![position].nameCn)
            }

        }
        // Each text change rebuilds the visible list from the current filter text.
        et!!.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                showFiltedList(s.toString())

            }

            private fun showFiltedList(filterStr: String) {
                // An empty filter leaves search mode: the header goes back on, a new adapter over
                // the full cities list is built, and the side bar is shown again.
                if (TextUtils.isEmpty(filterStr)) {
                    // Clearing the adapter before removing and re-adding the header keeps the
                    // header added exactly once and set before the new adapter.
                    lv!!.adapter = null
                    lv!!.removeHeaderView(headerView)
                    lv!!.addHeaderView(headerView)
                    // The fresh adapter is built from cities, so check marks on those beans
                    // remain.
                    adapter = HotelCityListAdapter(this@ChuchaiHotelNewCityListActivity, cities, isMutiChose)
                    lv!!.adapter = adapter
                    isSearchMode = false
                    sb!!.visibility = View.VISIBLE
                    delete!!.visibility = View.GONE
                } else {

                    delete!!.visibility = View.VISIBLE
                    searchList!!.clear()
                    // Linear scan over every city on each keystroke; searchList is cleared first
                    // so earlier matches do not pile up.
                    var n = 0
                    while (n < cities!!.size) {
                        var model = cities!![n]
                        var charSequence = filterStr.trim()
                        val nameCn = model.nameCn
                        // A city matches if its Chinese name contains the trimmed text, or if its
                        // letter or pinyin starts with that text, ignoring case. For example,
                        // input "Bei" matches a city whose pinyin begins with "bei".
                        if (nameCn.contains(charSequence) ||
                                model.letter.toLowerCase().startsWith(charSequence.toLowerCase()) ||   //首字母
                                model.pinyin.toLowerCase().startsWith(charSequence.toLowerCase())) {
                            searchList!!.add(model)
                        }
                        n++

                    }
                    // In search mode the current adapter is refreshed with searchList, and the
                    // header is removed so list positions line up with searchList indexes.
                    adapter!!.refresh(searchList)
                    lv!!.removeHeaderView(headerView)
                    lv!!.adapter = adapter
                    isSearchMode = true
                    sb!!.visibility = View.GONE
                }
            }
        })

        // While the keyboard is up, the cancel view replaces back and the side bar is hidden; all
        // three are restored when it closes.
        KeyboardChangeListener(this).setKeyBoardListener(object : KeyboardChangeListener.KeyBoardListener {
            override fun onKeyboardChange(isShow: Boolean, keyboardHeight: Int) {
                LogFactory.d("onKeyboardChange----$isShow")
                cancel!!.visibility = if (isShow) View.VISIBLE else View.GONE
                back!!.visibility = if (isShow) View.GONE else View.VISIBLE
                sb!!.visibility = if (isShow) View.GONE else View.VISIBLE
            }
        })

        back!!.setOnClickListener(this)
        delete!!.setOnClickListener(this)
        cancel!!.setOnClickListener(this)

    }

    private fun findViews() {

        sb = findViewById<View>(R.id.side_bar2) as HotelSideBar
        // Inflated with no parent because initView adds it to the WindowManager as a separate
        // window.
        dialog = layoutInflater.inflate(R.layout.hotel_layout_city_fixed_header, null) as FrameLayout
        dialog_tv = dialog!!.findViewById<View>(R.id.city_list_dialog_text) as TextView
        lv = findViewById<View>(R.id.hotel_city_list_lv) as PinnedHeaderListView

        et = findViewById<View>(R.id.et_cityList_search) as EditText
        back = findViewById(R.id.city_list_back)
        delete = findViewById(R.id.city_list_delete)
        cancel = findViewById<View>(R.id.city_list_cancel)

        headerView = View.inflate(this, R.layout.hotel_layout_city_list_header, null)
        tvHot = headerView!!.findViewById<View>(R.id.textView5) as TextView
        history_tv = headerView!!.findViewById<View>(R.id.city_list_header_history_tv) as TextView
        gv_hot = headerView!!.findViewById<View>(R.id.gv_city_hot) as MyGridView
        gv_hot?.setBackgroundColor(Utils.getColor("#F2F4F7"))
        gv_history = headerView!!.findViewById<View>(R.id.gv_city_history) as MyGridView


        bottom = findViewById<View>(R.id.rl_Bottom) as RelativeLayout
        llTop = findViewById<View>(R.id.ll_top_title) as LinearLayout
        top = findViewById(R.id.top_title)
        empty = findViewById<View>(R.id.empty_view) as LinearLayout

        // Multi-choice shows the bottom confirm bar and hides the title view; single-choice does
        // the reverse.
        if (isMutiChose) {
            bottom!!.visibility = View.VISIBLE
            top!!.visibility = View.GONE
            llTop!!.visibility = View.GONE
            gv_hot!!.visibility = View.VISIBLE
            tvHot!!.visibility = View.GONE
        } else {
            bottom!!.visibility = View.GONE
            top!!.visibility = View.VISIBLE
            llTop!!.visibility = View.GONE
            gv_hot!!.visibility = View.VISIBLE
            tvHot!!.visibility = View.VISIBLE
        }
        // Runs after both branches, so the hot label ends up GONE in every mode.
        tvHot?.visibility = View.GONE
        // The bottom bar is hidden while the keyboard is up and comes back on close only in
        // multi-choice mode.
        SoftHideKeyBoardUtil.assistActivity(this, object : SoftHideKeyBoardUtil.KeyBoardListener {
            override fun keyBoardUp() {
                bottom!!.visibility = View.GONE
            }

            override fun keyBoardDown() {
                if (isMutiChose) {
                    bottom!!.visibility = View.VISIBLE
                } else {
                    bottom!!.visibility = View.GONE
                }
            }
        })
        bottom!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Confirming multi-choice passes each checked city to add2History in order, then
                // returns the whole list.
                if (cityName != null && cityName!!.size > 0) {
                    for (i in 0 until cityName!!.size) {
                        add2History(cityName!![i])
                    }
                }
                val intent = Intent();
                // An ArrayList of CityListBean is put as a Serializable extra; the caller reads it
                // under the key "citys".
                intent.putExtra("citys", cityName)
                setResult(8, intent)
                finish()
            }

        })

    }

    /**
     * Clearing the adapter and list fields after cancellation drops the activity's references to
     * them.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Removes the letter popup window added in initView.
        windowManager.removeViewImmediate(dialog)
        adapter = null
        historyAdapter = null
        hotAdapter = null
        cities = null
        historyCities = null
        hotCities = null
        searchList = null
        // Cancels any request still tagged with TAG, so its callback does not run against the
        // fields nulled above.
        ApiCancleManager.getInstance().cancel(TAG)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.city_list_back -> this.finish()
            // Setting empty text makes the TextWatcher leave search mode and restore the full
            // list.
            R.id.city_list_delete -> et!!.setText("")
            // Cancel also clears the filter, closes the keyboard and swaps back to the back view
            // right away, without waiting for the keyboard listener.
            R.id.city_list_cancel -> {
                et!!.setText("")
                AppUtils.closeSoftInput(this)
                cancel!!.visibility = View.GONE
                back!!.visibility = View.VISIBLE
            }
        }
    }

    private fun add2History(bean: HotelNewCityBean.CityListBean) {
    }

}
