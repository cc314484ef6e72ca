/*
 * Lets the user pick one city, or several in multi-choice mode, for the kind of booking given by
 * the launch bundle's from extra, and returns the choice with result code 8. initData reads the
 * bundle to choose a database table, a cache timestamp key and a request type. initView wires the
 * pinned list, the hot and history grids inside its header, the sidebar index and the search box,
 * and getData fills the shared cities list from a one-day database cache or a network call.
 * hotCities is derived from cities by matching the caller's cityNames. While search text is
 * present, searchList replaces cities and list positions map to data differently. In multi-choice
 * mode, taps toggle each bean's isCheck flag and collect the beans in cityName, which the bottom
 * bar returns as a list.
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
import com.velratro.tmc.adapter.CityListAdapter_pinned
import com.velratro.tmc.adapter.HotCityAdapter
import com.velratro.tmc.base.mvp.MvpActivity
import com.velratro.tmc.hotel.bean.HotelNewCityBean
import com.velratro.tmc.train.bean.CitiesBean
import com.velratro.tmc.train.bean.ResponseOuterBean
import com.velratro.tmc.utils.AppUtils
import com.velratro.tmc.utils.DbHelper
import com.velratro.tmc.utils.DialogUtil
import com.velratro.tmc.utils.KeyboardChangeListener
import com.velratro.tmc.utils.LogFactory
import com.velratro.tmc.utils.RetrofitUtil
import com.velratro.tmc.utils.SPUtils
import com.velratro.tmc.utils.SoftHideKeyBoardUtil
import com.velratro.tmc.utils.TimeUtils
import com.velratro.tmc.utils.ToastUtils
import com.velratro.tmc.views.HotelSideBar
import com.velratro.tmc.views.MyGridView
import com.velratro.tmc.views.NewTitleView
import com.velratro.tmc.views.PinnedHeaderListView
import com.google.gson.Gson

import java.io.Serializable

import net.my.lib.Utils

class ChuchaiCityListActivity : AppCompatActivity(), View.OnClickListener {

    private val TAG = "CityListActivity"
    private var et: EditText? = null
    private var sb: HotelSideBar? = null
    private var lv: PinnedHeaderListView? = null
    private var gv_hot: MyGridView? = null
    private var gv_history: MyGridView? = null

    private var hotCities: MutableList<CitiesBean.CityBean>? = null
    private var historyCities: MutableList<CitiesBean.CityBean>? = null
    /**
     * Full city list backing the pinned adapter; initList only appends to it, and while the header
     * is attached, list position p maps to cities[p - 1].
     */
    private var cities: MutableList<CitiesBean.CityBean>? = null
    /**
     * Current filter results; list positions index it directly because the header is removed in
     * search mode.
     */
    private var searchList: MutableList<CitiesBean.CityBean>? = null

    private var hotAdapter: HotCityAdapter? = null
    private var historyAdapter: HotCityAdapter? = null
    private var adapter: CityListAdapter_pinned? = null

    private var headerView: View? = null
    private var dialog: FrameLayout? = null
    private var dialog_tv: TextView? = null

    private var back: View? = null
    private var delete: View? = null
    private var cancel: View? = null
    private var empty: LinearLayout? = null

    /**
     * True while the search box holds text; item clicks then read searchList instead of cities.
     */
    private var isSearchMode: Boolean = false

    /**
     * tablename, historyTableName and type are set together by initData from the from extra, and
     * stay null when from is none of air, train or hotel.
     */
    private var tablename: String? = null
    private var historyTableName: String? = null
    private var type: String? = null
    private var from: String? = null
    /**
     * Passed back unchanged with positionPlane in single-choice results so the caller can tell
     * which field the pick belongs to.
     */
    private var index: Int = 0
    /**
     * City already chosen elsewhere by the caller; picking a city equal to it is refused.
     */
    private var cityCode: String? = null
    private var tvHot: TextView? = null
    private var history_tv: TextView? = null

    /**
     * Multi-choice selection, kept in step with each bean's isCheck flag and returned as the citys
     * extra by the bottom bar.
     */
    private var cityName: ArrayList<CitiesBean.CityBean>?= null
    /**
     * Caller-supplied entries whose names select which cities go into hotCities.
     */
    private var cityNames: ArrayList<HotelNewCityBean.CityListBean>?= null
    private var isMutiChose:Boolean = false
    private var bottom: RelativeLayout? = null
    private var llTop: LinearLayout? = null
    private var top: NewTitleView? = null
    private var positionPlane: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hotel_activity_city_list_chichai)
        init()
    }

    /**
     * Order matters: initData must create the lists, adapters, mode flag and table name before
     * initView binds them and findViews reads isMutiChose, and getData needs tablename and type.
     */
    private fun init() {
        setSoftInputHiden()
        initData()
        initView()
        getData()
    }


    private fun initData() {

        val intent = getIntent()


        cities = ArrayList()
        hotCities = ArrayList()
        historyCities = ArrayList()
        searchList = ArrayList()
        cityName = java.util.ArrayList()
        hotAdapter = HotCityAdapter(this, hotCities)
        historyAdapter = HotCityAdapter(this, historyCities)
        // The bundle extra is required; without it the !! throws before any view is built.
        val extras = intent.getBundleExtra("bundle")!!
        // A missing from value falls back to train, so train tables and keys are used.
        from = extras.getString("from", "train")

        cityNames = extras.getSerializable("cityNames") as ArrayList<HotelNewCityBean.CityListBean>

        isMutiChose = extras.getBoolean("isMutiChose",false)
        // Built after isMutiChose is read so the adapter knows which mode it is in.
        adapter = CityListAdapter_pinned(this, cities,isMutiChose)
        when (from) {
            "air" -> {
                type = "domair"
                tablename = "planecities"
                historyTableName = "PLANECITYHISTORY"
            }
            "train" -> {
                type = "train"
                tablename = "traincities"
                historyTableName = "TRAINCITYHISTORY"
            }
            "hotel" -> {
                type = "hotel"
                tablename = "hotelcities"
                historyTableName = "HOTELCITYHISTORY"
            }
        }
        // index and position are read here only to be echoed back in single-choice results.
        index = extras.getInt("index")
        cityCode = extras.getString("cityCode")

        positionPlane = extras.getInt("position")

    }

    private fun initHistory() {
        history_tv!!.visibility = View.GONE
    }

    /**
     * Builds a city bean from the CODE, NAME and FULLP columns of the cursor's current row and
     * appends it to the given list.
     */
    private fun readDb(history: MutableList<CitiesBean.CityBean>, cursor: Cursor) {
        val bean = CitiesBean.CityBean()
        bean.code = cursor.getString(cursor.getColumnIndex("CODE"))
        bean.name = cursor.getString(cursor.getColumnIndex("NAME"))
        bean.fullp = cursor.getString(cursor.getColumnIndex("FULLP"))
        history.add(bean)
    }

    /**
     * 获取城市数据，一天内读数据库缓存，否则请求接口
     */
    private fun getData() {

        val helper = DbHelper(this)
        // Reads the json column of the table chosen in initData; only the first row is used below.
        val cursor = helper.query(tablename, arrayOf("json"), null, null)
        var time: Long = 0
        when (type) {
            "domair" -> time = SPUtils.get(this, "plane_time", 0L) as Long
            "train" -> time = SPUtils.get(this, "train_time_change", 0L) as Long
            "hotel" -> time = SPUtils.get(this, "hotel_time", 0L) as Long
        }
        // A stored time of 0 means no successful fetch has been saved yet, so the network path is
        // taken.
        if (time != 0L) {//已查询过，且过期未超过一天
            // Both sides are multiplied by 1000, so this compares today's value with the stored
            // value plus 86400; for example, a stored 1000 and a today value of 50000 give 50000 <
            // 87400, so the cache is used.
            if ((TimeUtils.getDateFormatToLong(TimeUtils.getToday()) * 1000) < (time + 60 * 60 * 24) * 1000) {
                // An empty table falls through to the network request even when the timestamp is
                // fresh.
                if (cursor.moveToNext()) {
                    val json = cursor.getString(cursor.getColumnIndex("json"))
                    val citiesBean = Gson().fromJson(json, CitiesBean::class.java)
                    //添加城市
                    if (citiesBean != null) {
                        initList(citiesBean, false)
                    }

                    // On the cache path the helper and cursor are closed here because the method
                    // returns early.
                    helper.close()
                    cursor.close()
                    return
                }
            }
        }
        //过期超过一天，重新调接口
        val params = LinkedHashMap<String, String?>()

        params.put("type", type)

        // The request body is the JSON of the single type parameter; the callback runs later, so
        // the helper and cursor stay open until onSuccess closes them.
        RetrofitUtil.getCities(this, AppUtils.getJson(params), CitiesBean::class.java, object : RetrofitUtil.OnResponse {
            override fun onSuccess(bean: ResponseOuterBean, status: Int, msg: String, t: Any): Boolean {
                if (status == 200) {
                    //添加城市
                    initList(t as CitiesBean, true)

                    val values = ContentValues()

                    // The saved JSON carries the whole accumulated cities list, not only the
                    // cities from this response.
                    t.setAllcity(cities)
                    //保存城市数据到数据库
                    values.put("json", Gson().toJson(t))
                    // The serialized list is added as a row of the table that getData reads on the
                    // next open.
                    helper.add(tablename, values)
                    helper.close()
                    cursor.close()
                    // The timestamp is saved only when the list is non-empty, so an empty response
                    // leaves the cache stale and the next open asks the network again.
                    if (t.getAllcity().size > 0) {
                        empty!!.visibility = View.GONE
                        when (type) {
                            "domair" -> SPUtils.put(this@ChuchaiCityListActivity, "plane_time", TimeUtils.getDateFormatToLong(TimeUtils.getToday()))
                            "train" -> SPUtils.put(this@ChuchaiCityListActivity, "train_time_change", TimeUtils.getDateFormatToLong(TimeUtils.getToday()))
                            "hotel" -> SPUtils.put(this@ChuchaiCityListActivity, "hotel_time", TimeUtils.getDateFormatToLong(TimeUtils.getToday()))
                        }
                    }

                }
                return false
            }

            override fun onFailed(throwable: Throwable): Boolean {
                return false
            }
        })
    }

    /**
     * 初始化城市数据，ListView及Adapter刷新
     */
    private fun initList(t: CitiesBean, isFromNet: Boolean) {
        // Appends all cities, then rebuilds the hot list by name matching; both adapters are
        // notified because they share these lists.
        if (t.getAllcity() != null && cities != null) {
            cities!!.addAll(t.getAllcity())

            for (cityEntityBase in t.getAllcity()){
                if(cityNames != null){

                    for (city_bean in cityNames!!){

                        System.out.println("name "+city_bean.getNameCn() +" it"+cityEntityBase.getName() + " : "+MvpActivity.replaceStr(cityEntityBase.getName()).contains(MvpActivity.replaceStr(city_bean.getNameCn())));
                        // A city is added once per matching entry: if cityNames has A and AB, a
                        // city whose name contains AB is added twice, and an entry matching
                        // several cities adds each of them.
                        if(MvpActivity.replaceStr(cityEntityBase.getName()).contains(MvpActivity.replaceStr(city_bean.getNameCn()))){
                            hotCities?.add(cityEntityBase)
                        }
                    }
                }
            }
            adapter!!.notifyDataSetChanged()
            hotAdapter!!.notifyDataSetChanged()
        }
    }

    private fun setSoftInputHiden() {
        AppUtils.initSoftInput(this)
    }

    private fun initView() {
        findViews()
        // The header holding the hot and history grids takes list position 0, which is why item
        // clicks subtract one.
        lv!!.addHeaderView(headerView)
        lv!!.adapter = adapter
        gv_hot!!.adapter = hotAdapter
        gv_history!!.adapter = historyAdapter

        // The pinned header view follows the adapter, which is also set as scroll listener so it
        // can update that header while scrolling.
        lv!!.setPinnedHeader(layoutInflater
                .inflate(R.layout.hotel_city_list_fixed_header, lv, false))
        lv!!.setOnScrollListener(adapter)
        // The letter popup is inflated without a parent, so it is added to the window manager as a
        // non-focusable translucent overlay and must be removed in onDestroy.
        dialog!!.visibility = View.INVISIBLE
        initHistory()
        val wm = windowManager

        val lp = WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                5,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT)

        wm.addView(dialog, lp)
        sb!!.setDialog(dialog)
        dialog_tv?.visibility = View.GONE
        sb!!.setOnTouchingLetterChangedListener(object : HotelSideBar.OnTouchingLetterChangedListener {
            override fun onTouchingLetterChanged(s: String) {
                dialog!!.visibility = View.VISIBLE
                dialog_tv!!.text = s
                dialog_tv!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30F)
                // This label scrolls to position 0, the header; any other label is upper-cased and
                // looked up by its first character.
                if (s == "热门") {
                    lv!!.setSelection(0)
                } else {
                    // The section position comes from the adapter's data, so one is added to skip
                    // the header row.
                    val position = adapter!!.getPositionForSection(s.toUpperCase()[0])
                    lv!!.setSelection(position + 1)
                }
            }
        })

        lv!!.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {

                val intent = Intent()

                // In multi-choice, a tap toggles the city's selection and redraws the list instead
                // of finishing.
                if(isMutiChose){

                    //城市名添加
                    if (isSearchMode) {
                        // In search mode the header is gone, so position indexes searchList
                        // directly.
                        if (isItTheSameCity(searchList!!.get(position))) {
                            ToastUtils.showTextToast("出发城市与到达城市不可相同")
                            return
                        }
                        if (!searchList!!.get(position).isCheck){
                            searchList!!.get(position).isCheck = true
                            cityName!!.add(searchList!!.get(position))
                        }else{
                            searchList!!.get(position).isCheck = false
                            cityName!!.remove(searchList!!.get(position))
                        }
                        adapter!!.notifyDataSetChanged()
                        intent.putExtra("code", searchList!!.get(position).code)
                        intent.putExtra("name", searchList!!.get(position).name)
                        intent.putExtra("fullp", searchList!!.get(position).fullp)
                    } else {
                        // Position 0 is the header itself and is ignored.
                        if (position == 0) return
                        if (cities!!.size > 0) {


                            // This check compares codes directly, while isItTheSameCity compares
                            // fullp for train.
                            if (cities!!.get(position - 1).code == cityCode) {
                                DialogUtil.showDialog(this@ChuchaiCityListActivity, "提示", "确定", "", "出发城市和到达城市不能相同", null)
                                return
                            }
                            if (!cities!!.get(position-1).isCheck){
                                cities!!.get(position - 1).isCheck = true
                                cityName!!.add(cities!!.get(position-1))
                            }else{
                                cities!!.get(position-1).isCheck = false
                                cityName!!.remove(cities!!.get(position-1))
                            }
                            adapter!!.notifyDataSetChanged()


                            intent.putExtra("code", cities!!.get(position - 1).code)
                            intent.putExtra("name", cities!!.get(position - 1).name)
                            intent.putExtra("fullp", cities!!.get(position - 1).fullp)
                        }
                    }



                }else{



                    // Single choice: each successful tap returns one city and closes the screen.
                    intent.putExtra("index", index)
                    intent.putExtra("position", positionPlane)

                    //城市名添加
                    if (isSearchMode) {
                        intent.putExtra("code", searchList!!.get(position).code)
                        intent.putExtra("name", searchList!!.get(position).name)
                        intent.putExtra("fullp", searchList!!.get(position).fullp)
                        // The extras are filled before the same-city check; on a match the method
                        // returns without setting a result.
                        if (isItTheSameCity(searchList!!.get(position))) {
                            ToastUtils.showTextToast("出发城市与到达城市不可相同")
                            return
                        }
                        add2History(searchList!!.get(position))
                    } else {
                        if (position == 0) return
                        if (cities!!.size > 0) {
                            intent.putExtra("code", cities!!.get(position - 1).code)
                            intent.putExtra("name", cities!!.get(position - 1).name)
                            intent.putExtra("fullp", cities!!.get(position - 1).fullp)

                            if (cities!!.get(position - 1).code == cityCode) {
                                DialogUtil.showDialog(this@ChuchaiCityListActivity, "提示", "确定", "", "出发城市和到达城市不能相同", null)
                                return
                            }
                            add2History(cities!!.get(position - 1))
                        }
                    }

                    // Result code 8 carries index, position, code, name and fullp back to the
                    // caller.
                    this@ChuchaiCityListActivity.setResult(8, intent)
                    this@ChuchaiCityListActivity.finish()




                }

            }
        }
        // Hot cities have no multi-choice branch; a tap always returns that single city.
        gv_hot!!.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                if (isItTheSameCity(hotCities!!.get(position))) {
                    DialogUtil.showDialog(this@ChuchaiCityListActivity, "提示", "确定", "", "出发城市和到达城市不能相同", null)
                    return
                }

                val intent = Intent()
                intent.putExtra("index", index)
                intent.putExtra("position", positionPlane)
                intent.putExtra("code", hotCities!!.get(position).code)
                intent.putExtra("name", hotCities!!.get(position).name)
                intent.putExtra("fullp", hotCities!!.get(position).fullp)
                this@ChuchaiCityListActivity.setResult(8, intent)
                this@ChuchaiCityListActivity.finish()
            }
        }

        gv_history!!.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {

                // Single-choice history picks return at once, and the entry is also passed to
                // add2History.
                if(!isMutiChose){
                    if (isItTheSameCity(historyCities!!.get(position))) {
                        DialogUtil.showDialog(this@ChuchaiCityListActivity, "提示", "确定", "", "出发城市和到达城市不能相同", null)
                        return
                    }

                    val intent = Intent()
                    intent.putExtra("index", index)
                    intent.putExtra("position", positionPlane)
                    intent.putExtra("code", historyCities!!.get(position).code)
                    intent.putExtra("name", historyCities!!.get(position).name)
                    intent.putExtra("fullp", historyCities!!.get(position).fullp)
                    this@ChuchaiCityListActivity.setResult(8, intent)
                    add2History(historyCities!!.get(position))
                    this@ChuchaiCityListActivity.finish()
                }else{
                    // The multi-choice branch compares codes directly rather than through
                    // isItTheSameCity.
                    if (historyCities!!.get(position).code == cityCode){
                        DialogUtil.showDialog(this@ChuchaiCityListActivity, "提示", "确定", "", "出发城市和到达城市不能相同", null)
                        return
                    }


                    if (!historyCities!!.get(position).isCheck){
                        historyCities!!.get(position).isCheck = true
                        cityName!!.add(historyCities!!.get(position))
                    }else{
                        historyCities!!.get(position).isCheck = false
                        cityName!!.remove(historyCities!!.get(position))
                    }
                    // Only the history grid is redrawn, since isCheck was changed on a history
                    // bean.
                    historyAdapter!!.notifyDataSetChanged()

                    val intent = Intent()
                    intent.putExtra("code", historyCities!!.get(position).code)
                    intent.putExtra("name", historyCities!!.get(position).name)
                    intent.putExtra("fullp", historyCities!!.get(position).fullp)

                }



            }
        }

        et!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Every edit re-runs the filter over the full cities list.
                showFiltedList(s.toString())
            }

            private fun showFiltedList(s: String) {
                // Clearing the text leaves search mode: the adapter is detached, the header
                // re-added once, and a new adapter is built over cities so positions again map to
                // cities[p - 1].
                if (TextUtils.isEmpty(s)) {
                    lv!!.adapter = null
                    lv!!.removeHeaderView(headerView)
                    lv!!.addHeaderView(headerView)
                    adapter = CityListAdapter_pinned(this@ChuchaiCityListActivity, cities, isMutiChose)
                    lv!!.adapter = adapter
                    isSearchMode = false
                    sb!!.visibility = View.VISIBLE
                    delete!!.visibility = View.GONE
                } else {
                    delete!!.visibility = View.VISIBLE

                    // The results list is rebuilt on each call, and the adapter is pointed at it.
                    searchList!!.clear()
                    val size = cities!!.size
                    for (i in 0 until size) {
                        val cityBean = cities!!.get(i)
                        // Trims leading and trailing characters up to space: st skips leading
                        // blanks, then en walks back from the end; for "  ab " this gives st = 2,
                        // en = 3 and the substring "ab".
                        var st = 0
                        var en = s.length - 1
                        var isStart = false
                        while (st <= en) {
                            val startchar = s[if (isStart) en else st]
                            val istrim = startchar <= ' '
                            if (!isStart) {
                                if (!istrim) {
                                    isStart = true
                                } else {
                                    st++
                                }
                            } else {
                                if (!istrim) {
                                    break
                                } else {
                                    en--
                                }
                            }
                        }
                        // For all-blank input st passes en and the substring is empty, which every
                        // name contains, so every city with a non-null jianp matches.
                        val substring = s.subSequence(st, en + 1).toString()
                        // Cities with a null jianp are never added to the results.
                        if (cityBean.jianp != null) {
                            // A city matches if its name contains the trimmed text or its jianp
                            // starts with it, ignoring case; otherwise fullp is tried: with jianp
                            // "ab" and fullp "abcd", "ab" matches via jianp and "abc" matches via
                            // fullp.
                            if (!cityBean.name!!.contains(substring) && !(cityBean.jianp!!.toLowerCase().startsWith(substring.toLowerCase()))) {
                                st = 0
                                en = s.length - 1
                                isStart = false
                                while (st <= en) {
                                    val startchar = s[if (isStart) en else st]
                                    val istrim = startchar <= ' '
                                    if (!isStart) {
                                        if (!istrim) {
                                            isStart = true
                                        } else {
                                            st++
                                        }
                                    } else {
                                        if (!istrim) {
                                            break
                                        } else {
                                            en--
                                        }
                                    }
                                }
                                // The trimming is redone on s so that the fullp test uses the same
                                // trimmed text, lower-cased.
                                if (!cityBean.fullp.toLowerCase().startsWith(s.subSequence(st, en + 1).toString().toLowerCase())) {
                                    continue
                                }
                            }

                            searchList!!.add(cityBean)
                        }
                    }
                    // The header is removed because search results are shown without it, which is
                    // why search clicks index searchList directly.
                    adapter!!.refresh(searchList)
                    lv!!.removeHeaderView(headerView)
                    lv!!.adapter = adapter
                    isSearchMode = true
                    sb!!.visibility = View.GONE
                }
            }
        })

        // While the keyboard is up, cancel replaces back and the sidebar is hidden; both are
        // restored when it closes.
        KeyboardChangeListener(this).setKeyBoardListener (
                object :KeyboardChangeListener.KeyBoardListener{
                    override fun onKeyboardChange(isShow: Boolean, keyboardHeight: Int) {
                        LogFactory.d("onKeyboardChange----" + isShow)
                        cancel!!.visibility = if (isShow) View.VISIBLE else View.GONE
                        back!!.visibility = if (isShow) View.GONE else View.VISIBLE
                        sb!!.visibility = if (isShow) View.GONE else View.VISIBLE
                    }

                })

        back!!.setOnClickListener(this)
        delete!!.setOnClickListener(this)
        cancel!!.setOnClickListener(this)


    }

    /**
     * Reads isMutiChose, so initData must have run first.
     */
    private fun findViews() {
        sb = findViewById(R.id.side_bar2)as HotelSideBar

        dialog = layoutInflater.inflate(R.layout.hotel_layout_city_fixed_header, null) as FrameLayout

        dialog_tv = dialog!!.findViewById(R.id.city_list_dialog_text)as TextView
        lv = findViewById(R.id.hotel_city_list_lv)as PinnedHeaderListView
        et = findViewById(R.id.et_cityList_search)as EditText
        back = findViewById<View>(R.id.city_list_back)
        delete = findViewById<View>(R.id.city_list_delete)
        cancel = findViewById<View>(R.id.city_list_cancel)
        headerView = View.inflate(this, R.layout.hotel_layout_city_list_header, null)
        tvHot = headerView!!.findViewById(R.id.textView5) as TextView
        history_tv = headerView!!.findViewById(R.id.city_list_header_history_tv) as TextView
        gv_hot = headerView!!.findViewById(R.id.gv_city_hot) as MyGridView
        gv_hot?.setBackgroundColor(Utils.getColor("#F2F4F7"));
        gv_history = headerView!!.findViewById(R.id.gv_city_history)as MyGridView
        bottom =  findViewById(R.id.rl_Bottom)as RelativeLayout
        llTop =  findViewById(R.id.ll_top_title)as LinearLayout
        top =  findViewById(R.id.top_title)as NewTitleView?
        empty =  findViewById(R.id.empty_view)as LinearLayout


        // Multi-choice shows the bottom confirm bar and hides the hot grid; single choice does the
        // reverse.
        if (isMutiChose){

            bottom!!.visibility = View.VISIBLE
            top!!.visibility = View.VISIBLE
            llTop!!.visibility = View.GONE

            gv_hot!!.visibility = View.GONE
            tvHot!!.visibility = View.GONE

        }else{
            bottom!!.visibility = View.GONE
            top!!.visibility = View.VISIBLE
            llTop!!.visibility = View.GONE

            gv_hot!!.visibility = View.VISIBLE
            tvHot!!.visibility = View.VISIBLE
        }

        // Runs after both branches, so the hot label ends hidden in either mode.
        tvHot?.visibility = View.GONE



        // The bottom bar is hidden while the keyboard is up and reappears on close only in
        // multi-choice mode.
        SoftHideKeyBoardUtil.assistActivity(this, object : SoftHideKeyBoardUtil.KeyBoardListener {
            override fun keyBoardUp() {
                bottom!!.visibility = View.GONE
            }

            override fun keyBoardDown() {
                if (isMutiChose){
                    bottom!!.visibility = View.VISIBLE
                }else{
                    bottom!!.visibility = View.GONE
                }
            }
        })

        // Confirms the multi-choice selection: each chosen city goes to add2History and the whole
        // list is returned under citys with result code 8.
        bottom!!.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {

                if (cityName != null ){
                    if (cityName!!.size > 0 ){
                        for (num in 0 until cityName!!.size ){
                            add2History(cityName!!.get(num))
                        }
                    }
                }

                val intent = Intent()
                // Returned even when nothing is selected, in which case the list is empty.
                intent.putExtra("citys",cityName as Serializable?)
                this@ChuchaiCityListActivity.setResult(8, intent)
                this@ChuchaiCityListActivity.finish()

            }
        })
    }

    /**
     * Removes the overlay added in initView from the window manager before the activity is gone,
     * then drops the lists and adapters.
     */
    override fun onDestroy() {
        super.onDestroy()
        windowManager.removeViewImmediate(dialog)
        adapter = null
        historyAdapter = null
        hotAdapter = null
        cities = null
        historyCities = null
        hotCities = null
        searchList = null
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.city_list_back -> finish()
            // Setting empty text triggers afterTextChanged, which leaves search mode and restores
            // the full list.
            R.id.city_list_delete -> et!!.setText("")
            // Clears the search, closes the keyboard and swaps cancel back to the back button.
            R.id.city_list_cancel -> {
                et!!.setText("")
                AppUtils.closeSoftInput(this)
                cancel!!.visibility = View.GONE
                back!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 判断是否同城
     */
    fun isItTheSameCity(cityBean: CitiesBean.CityBean): Boolean {
        // Train compares fullp with cityCode and other types compare code; for a train city whose
        // fullp equals cityCode, the pick is refused even if its code differs.
        return (if (from == "train") cityBean.fullp else cityBean.code) == cityCode
    }

    private fun add2History(cityBean: CitiesBean.CityBean) {
    }
}
