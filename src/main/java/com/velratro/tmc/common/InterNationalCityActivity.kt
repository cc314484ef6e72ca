/*
 * Lets the user pick a city, or an airport from search results, and returns the pick to the caller
 * as result code 8 with code, name and fullp extras. onCreate runs initData, which reads the
 * optional "bundle" extra to choose the table names and multi-choice mode. It then runs initView,
 * which wires the pinned A–Z list, the hot and recent grids, the letter side bar and the search
 * box, and finally getData, which fills the lists from a cached JSON copy or from DataManager.
 * Most picks are checked against cityCode so the two ends of a trip differ, and are recorded in a
 * local history table trimmed to six rows. In multi-choice mode, list and recent-city clicks
 * toggle isCheck instead of finishing, and the confirm bar returns all checked cities at once.
 */
package com.velratro.tmc.common

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.PixelFormat
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velratro.tmc.R
import com.velratro.tmc.adapter.CityListAdapter_pinned
import com.velratro.tmc.adapter.HotCityAdapter
import com.velratro.tmc.base.bean.BaseResponseBean
import com.velratro.tmc.net.DataManager
import com.velratro.tmc.plane.intercity.AirportViewBinder
import com.velratro.tmc.plane.intercity.CityBeanViewBinder
import com.velratro.tmc.plane.intercity.InterNationalRoot
import com.velratro.tmc.train.bean.CitiesBean
import com.velratro.tmc.utils.AppUtils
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
import com.velratro.tmc.views.PinnedHeaderListView
import com.velratro.tmc.views.TitleView
import com.google.gson.Gson

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.text.Collator
import java.util.Collections
import java.util.Locale

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

import net.my.lib.Utils
import net.my.lib.interfaces.OnItemClick

/**
 * 城市选择界面
 */
class InterNationalCityActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Set to "air" when there is no bundle, otherwise to the bundle's "from" value with "train" as
     * the default; isItTheSameCity compares fullp only when this is "train".
     */
    internal lateinit var from: String
    private val TAG = "CityListActivity"
    /**
     * Copied from the bundle and echoed back unchanged in single-choice results, together with
     * index.
     */
    private var positionPlane = 0
    private var index = 0
    private var hotCities: ArrayList<CitiesBean.CityBean>? = null
    private var historyCities: ArrayList<CitiesBean.CityBean>? = null
    private var cities: ArrayList<CitiesBean.CityBean>? = null
    /**
     * Holds the checked CityBean objects in multi-choice mode; the confirm bar returns it under
     * "citys".
     */
    private var cityName: ArrayList<CitiesBean.CityBean>? = null// 已选城市名
    private var history_tv: TextView? = null
    private var tvHot: TextView? = null
    /**
     * Without a bundle these three international defaults stay. initData overwrites all three only
     * for the from values hotel, air or train, and type also picks the SPUtils timestamp key in
     * getData.
     */
    private var type = "plane"
    private var tablename = "internationalplanecities"
    private var historyTableName = "INTERNATIOANALPLANECITYHISTORY"
    private var headerView: View? = null
    private var sb: HotelSideBar? = null
    private var adapter: CityListAdapter_pinned? = null
    private var hotAdapter: HotCityAdapter? = null
    private var historyAdapter: HotCityAdapter? = null
    /**
     * Read from the bundle. It decides whether clicks finish at once or toggle isCheck, and
     * whether the hot grid and the confirm bar are shown.
     */
    private var isMutiChose: Boolean = false

    //搜索
    private var et: EditText? = null
    private var lv: PinnedHeaderListView? = null
    private var dialog_tv: TextView? = null
    private var back: View? = null
    private var cancel: View? = null
    private var delete: View? = null
    private var gv_hot: MyGridView? = null
    private var gv_history: MyGridView? = null
    private var searchList: ArrayList<CitiesBean.CityBean>? = null
    /**
     * True while the search box has text; the list click handler then indexes searchList instead
     * of cities.
     */
    private var isSearchMode = false
    /**
     * Floating letter bubble shown by the side bar; it is added to the WindowManager in initView
     * and removed in onDestroy.
     */
    private var dialog: FrameLayout? = null

    private var top: TitleView? = null
    private var llTop: LinearLayout? = null
    /**
     * Code of the city already chosen for the other end of the trip; a pick equal to it is refused
     * with a dialog or a toast.
     */
    private var cityCode: String? = null

    private val isSearch: Boolean = false
    private var context: InterNationalCityActivity = this
    private var empty: LinearLayout? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hotel_activity_inter_ational_city_list)
        init()
    }

    /**
     * The order matters. initData sets isMutiChose and the adapters before findViews reads them,
     * and getData runs last because initList notifies the adapters and onNext touches the empty
     * view.
     */
    private fun init() {
        setSoftInputHiden()
        initData()
        initView()
        getData()
    }

    /**
     * Creates the backing lists and adapters first, then rebuilds the pinned adapter once
     * isMutiChose is known, because the first one is built with the default false. Example: a
     * bundle with from "hotel" gives type "hotel", table "hotelcities" and history
     * "HOTELCITYHISTORY"; an unmatched from value keeps the international defaults.
     */
    private fun initData() {
        val intent = intent
        cities = ArrayList()
        hotCities = ArrayList()
        historyCities = ArrayList()
        searchList = ArrayList()
        cityName = ArrayList()
        hotAdapter = HotCityAdapter(this, hotCities)
        historyAdapter = HotCityAdapter(this, historyCities)
        val intent1 = intent
        val bundle = intent1.getBundleExtra("bundle")
        adapter = CityListAdapter_pinned(this, cities, isMutiChose)
        from = "air"
        if (bundle != null) {
            from = bundle.getString("from", "train")!!
            isMutiChose = bundle.getBoolean("isMutiChose", false)
            adapter = CityListAdapter_pinned(this, cities, isMutiChose)
            when (from) {
                "hotel" -> {
                    type = "hotel"
                    tablename = "hotelcities"
                    historyTableName = "HOTELCITYHISTORY"
                }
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
            }
            index = bundle.getInt("index")
            cityCode = bundle.getString("cityCode")
            positionPlane = bundle.getInt("position")
        }
    }

    /**
     * Rebuilds historyCities by walking the table's rows from last to first. Any row more than
     * five positions below the last one is read, then deleted by CODE and dropped from the list,
     * so at most six remain. Example: ten rows at positions 0 to 9 give maxIndex 9; positions 9 to
     * 4 stay, and 3 to 0 are removed. With no rows, moveToLast fails, moveToPrevious also fails,
     * and the label is hidden.
     */
    private fun initHistory() {
        val dbHelper = DbHelper(this)
        val cursor = dbHelper.query(historyTableName, arrayOf("CODE", "NAME", "FULLP"), null, null)
        var maxIndex = 0
        historyCities!!.clear()
        if (cursor.moveToLast()) {
            readDb(historyCities!!, cursor)
            maxIndex = cursor.position
        }
        while (cursor.moveToPrevious()) {
            readDb(historyCities!!, cursor)
            if (maxIndex - cursor.position > 5) {
                dbHelper.delete(historyTableName, "CODE = ?", arrayOf(historyCities!![historyCities!!.size - 1].code))
                historyCities!!.removeAt(historyCities!!.size - 1)
            }
        }
        cursor.close()
        dbHelper.close()
        historyAdapter!!.notifyDataSetChanged()
        if (historyCities!!.size == 0) {
            history_tv!!.visibility = View.GONE
        } else {
            history_tv!!.visibility = View.VISIBLE
        }
    }

    /**
     * Copies CODE, NAME and FULLP of the cursor's current row into a new CityBean; the caller must
     * already have moved the cursor onto a row.
     */
    private fun readDb(history: MutableList<CitiesBean.CityBean>, cursor: Cursor) {
        val bean = CitiesBean.CityBean()
        val code = cursor.getString(cursor.getColumnIndex("CODE"))
        val name = cursor.getString(cursor.getColumnIndex("NAME"))
        val fullp = cursor.getString(cursor.getColumnIndex("FULLP"))
        bean.code = code
        bean.name = name
        bean.fullp = fullp
        history.add(bean)
    }

    /**
     * Deletes any row with the same NAME before inserting, so a repeated pick becomes the last row
     * and is read first when initHistory reloads and trims the list.
     */
    private fun add2History(bean: CitiesBean.CityBean) {
        val dbHelper = DbHelper(this)
        val cursor = dbHelper.query(historyTableName, arrayOf("CODE", "NAME", "FULLP"), "NAME = ?", arrayOf(bean.name))
        if (cursor.moveToNext()) {
            dbHelper.delete(historyTableName, "NAME = ?", arrayOf(bean.name))
        }
        val values = ContentValues()
        values.put("NAME", bean.name)
        values.put("CODE", bean.code)
        values.put("FULLP", bean.fullp)
        dbHelper.add(historyTableName, values)
        dbHelper.close()
        cursor.close()
        initHistory()
    }

    /**
     * Picks the SPUtils timestamp key by type. If a stamp is saved and today's value is below that
     * stamp plus 24*60*60, the JSON kept in SpUtil under "InterNationalRoot" is shown unsorted and
     * the network call is skipped. Example: stamp 1000 and today 1000 gives 1000 < 87400, so the
     * cache is used; a stamp of 0 always goes to the network.
     */
    private fun getData() {
        val dbHelper = DbHelper(this)
        val cursor = dbHelper.query(tablename, arrayOf("json"), null, null)

        val nowTime: Long
        if (type == "domair") {
            nowTime = SPUtils.get(this, "plane_time", 0L) as Long
        } else if (type == "train") {
            nowTime = SPUtils.get(this, "train_time_change", 0L) as Long
        } else if (type == "hotel") {
            nowTime = SPUtils.get(this, "hotel_time", 0L) as Long
        } else {
            nowTime = SPUtils.get(this, "internatioanal_plane_time", 0L) as Long
        }
        if (nowTime != 0L) {
            val localTime = TimeUtils.getDateFormatToLong(TimeUtils.getToday())
            // Both sides are scaled by 1000, so this is the same test as localTime < nowTime +
            // 86400 when neither product overflows.
            if (localTime * 1000 < (nowTime + 24 * 60 * 60) * 1000) {
                val json = SpUtil.getString(context, "InterNationalRoot", "")
                val fromJson = Gson().fromJson<InterNationalRoot>(json, InterNationalRoot::class.java)
                // Gson returns null for an empty string, so an empty cache leaves the lists empty
                // and the method still returns without a network call.
                if (fromJson != null) {
                    initList(fromJson, false)
                }
                dbHelper.close()
                cursor.close()
                return
            }
        }
        val params = LinkedHashMap<String, String>()
        params["type"] = type
        // A response is shown sorted and stored as JSON both in SpUtil and as a new row of
        // tablename. Today's value is then saved under "internatioanal_plane_time".
        DataManager.getAirCityWithAirport().subscribe(object : Observer<BaseResponseBean<InterNationalRoot>> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: BaseResponseBean<InterNationalRoot>) {
                initList(t.data, true)
                val values = ContentValues()
                SpUtil.putString(context, "InterNationalRoot", Gson().toJson(t.data))
                values.put("json", Gson().toJson(t.data))
                dbHelper.add(tablename, values)
                dbHelper.close()
                cursor.close()
                empty!!.visibility = View.GONE
                SPUtils.put(context, "internatioanal_plane_time", TimeUtils.getDateFormatToLong(TimeUtils.getToday()))
            }

            // On failure only a toast is shown, and the lists stay as they were.
            override fun onError(e: Throwable) {
                println("eeee$e")
                Utils.toast("加载城市失败，请稍后再试")
            }

            override fun onComplete() {

            }
        })
    }

    /**
     * Appends to cities without clearing it, so each call adds to what is already there. Only
     * network data is sorted, by name with a Chinese-locale Collator. Hot cities are added only
     * when allCity is present.
     */
    private fun initList(o: InterNationalRoot, isFromNet: Boolean) {
        if (o.allCity != null && cities != null) {
            cities!!.addAll(o.allCity)
            if (isFromNet) {
                val com = Collator.getInstance(Locale.CHINA)
                Collections.sort(cities, Comparator<CitiesBean.CityBean> { o1, o2 -> com.compare(o1.name, o2.name) })
            }
            if (o.hotData != null && hotCities != null) {
                hotCities!!.addAll(o.hotData)
            }
            adapter!!.notifyDataSetChanged()
            hotAdapter!!.notifyDataSetChanged()
        }
    }

    private fun setSoftInputHiden() {
        AppUtils.initSoftInput(this)
    }

    /**
     * Adapter for the search results; items mixes CityBean rows with the Airport rows that follow
     * them, and each type has its own binder registered in initView.
     */
    private val searchAdapter = MultiTypeAdapter()
    private var items: Items = Items()
    private fun initView() {
        // A city picked from search returns code, name, fullp, index and position after the
        // same-city check, and is added to history.
        searchAdapter.register(CitiesBean.CityBean::class.java, CityBeanViewBinder(object : OnItemClick<CitiesBean.CityBean>() {
            override fun onClick(t: CitiesBean.CityBean?) {
                super.onClick(t)
                if (t != null) {
                    val intent = Intent()
                    intent.putExtra("code", t.code)
                    intent.putExtra("name", t.name)
                    intent.putExtra("fullp", t.fullp)
                    intent.putExtra("index", index)
                    intent.putExtra("position", positionPlane)
                    if (isItTheSameCity(t)) {
                        DialogUtil.showDialog(context, "提示", "确定", "", "出发城市和到达城市不能相同", null)
                        return
                    }
                    add2History(t)
                    setResult(8, intent)
                    finish()
                }
            }
        }))
        // An airport pick returns code, name and quanpin as fullp. It has no index or position, no
        // same-city check and no history entry.
        searchAdapter.register(CitiesBean.Airport::class.java, AirportViewBinder(object : OnItemClick<CitiesBean.Airport>() {
            override fun onClick(t: CitiesBean.Airport?) {
                super.onClick(t)
                if (t != null) {
                    val intent = Intent()
                    intent.putExtra("code", t.code)
                    intent.putExtra("name", t.name)
                    intent.putExtra("fullp", t.quanpin)
                    setResult(8, intent)
                    finish()
                }
            }
        }))
        searchAdapter.items = items
        findViewById<RecyclerView>(R.id.searchListView).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.searchListView).adapter = searchAdapter
        findViews()
        // The header that holds the recent and hot grids is list position 0, so city rows start at
        // position 1 and map to cities[position - 1].
        lv!!.addHeaderView(headerView)
        lv!!.adapter = adapter
        gv_hot!!.adapter = hotAdapter
        gv_history!!.adapter = historyAdapter

        // The pinned header is inflated with lv as its parent but not attached, so its layout
        // params follow the list.
        lv!!.setPinnedHeader(layoutInflater.inflate(R.layout.hotel_city_list_fixed_header, lv, false))
        lv!!.setOnScrollListener(adapter)
        dialog!!.visibility = View.INVISIBLE// 不显示
        initHistory()
        // The letter bubble is a separate window sized to its content and marked not focusable, so
        // it floats over the list without taking input focus.
        val lp = WindowManager.LayoutParams(// 浮动对话框
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 5, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT)
        windowManager.addView(dialog, lp)//添加浮动对话框
        sb!!.setDialog(dialog)
        sb!!.setOnTouchingLetterChangedListener(object : HotelSideBar.OnTouchingLetterChangedListener {
            override fun onTouchingLetterChanged(s: String) {
                dialog!!.visibility = View.VISIBLE// 显示对话框
                dialog_tv!!.text = s
                dialog_tv!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f)
                // The "热门" entry scrolls to the header. A letter scrolls to its section's first
                // row, plus one for the header. Example: if getPositionForSection('B') returns 12,
                // row 13 is selected.
                if (s == "热门") {
                    lv!!.setSelection(0)
                } else {
                    lv!!.setSelection(adapter!!.getPositionForSection(s.toUpperCase()[0]) + 1)
                }
            }
        })
        lv!!.setOnItemClickListener { parent, view, position, id ->
            val intent = Intent()
            // In multi-choice mode a click toggles isCheck and cityName membership and the
            // activity stays open until the confirm bar. The intent built here is never set as the
            // result.
            if (isMutiChose) {
                // In search mode position indexes searchList directly, with no header offset.
                if (isSearchMode) {
                    if (isItTheSameCity(searchList!![position])) {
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
                    intent.putExtra("code", searchList!![position].code)
                    intent.putExtra("name", searchList!![position].name)
                    intent.putExtra("fullp", searchList!![position].fullp)
                } else {
                    // Position 0 is the header and is ignored.
                    if (position == 0) {
                        return@setOnItemClickListener
                    }
                    if (cities!!.size > 0) {
                        if (cities!![position - 1].code == cityCode) {
                            DialogUtil.showDialog(context, "提示", "确定", "", "出发城市和到达城市不能相同", null)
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
                        intent.putExtra("code", cities!![position - 1].code)
                        intent.putExtra("name", cities!![position - 1].name)
                        intent.putExtra("fullp", cities!![position - 1].fullp)
                    }
                }
            } else {
                // Index and position are set first, then the picked row's fields. A same-city hit
                // returns before setResult, so the activity stays open.
                intent.putExtra("index", index)
                intent.putExtra("position", positionPlane)
                if (isSearchMode) {
                    intent.putExtra("code", searchList!![position].code)
                    intent.putExtra("name", searchList!![position].name)
                    intent.putExtra("fullp", searchList!![position].fullp)
                    if (isItTheSameCity(searchList!![position])) {
                        ToastUtils.showTextToast("出发城市与到达城市不可相同")
                        return@setOnItemClickListener
                    }
                    add2History(searchList!![position])
                } else {
                    if (position == 0) {
                        return@setOnItemClickListener
                    }
                    if (cities!!.size > 0) {
                        intent.putExtra("code", cities!![position - 1].code)
                        intent.putExtra("name", cities!![position - 1].name)
                        intent.putExtra("fullp", cities!![position - 1].fullp)
                        if (cities!![position - 1].code == cityCode) {
                            DialogUtil.showDialog(context, "提示", "确定", "", "出发城市和到达城市不能相同", null)
                            return@setOnItemClickListener
                        }
                        add2History(cities!![position - 1])
                    }
                }
                setResult(8, intent)
                finish()
            }

        }
        // Hot-city taps always finish with one city; in multi-choice mode this grid and its label
        // are hidden.
        gv_hot!!.setOnItemClickListener { parent, view, position, id ->
            if (isItTheSameCity(hotCities!![position])) {
                DialogUtil.showDialog(context, "提示", "确定", "", "出发城市和到达城市不能相同", null)
                return@setOnItemClickListener
            }
            val intent = Intent()
            intent.putExtra("index", index)
            intent.putExtra("position", positionPlane)
            intent.putExtra("code", hotCities!![position].code)
            intent.putExtra("name", hotCities!![position].name)
            intent.putExtra("fullp", hotCities!![position].fullp)
            setResult(8, intent)
            add2History(hotCities!![position])
            finish()
        }
        // In single-choice mode a recent-city tap finishes with that city. In multi-choice mode it
        // toggles isCheck and cityName, comparing code with cityCode directly.
        gv_history!!.setOnItemClickListener { parent, view, position, id ->
            val intent: Intent
            if (!isMutiChose) {
                if (isItTheSameCity(historyCities!![position])) {
                    DialogUtil.showDialog(context, "提示", "确定", "", "出发城市和到达城市不能相同", null)
                    return@setOnItemClickListener
                }
                intent = Intent()
                intent.putExtra("index", index)
                intent.putExtra("position", positionPlane)
                intent.putExtra("code", historyCities!![position].code)
                intent.putExtra("name", historyCities!![position].name)
                intent.putExtra("fullp", historyCities!![position].fullp)
                setResult(8, intent)
                add2History(historyCities!![position])
                finish()
            } else {
                if (historyCities!![position].code == cityCode) {
                    DialogUtil.showDialog(context, "提示", "确定", "", "出发城市和到达城市不能相同", null)
                    return@setOnItemClickListener
                }
                if (!historyCities!![position].isCheck) {
                    historyCities!![position].isCheck = true
                    cityName!!.add(historyCities!![position])
                } else {
                    historyCities!![position].isCheck = false
                    cityName!!.remove(historyCities!![position])
                }
                historyAdapter!!.notifyDataSetChanged()
                intent = Intent()
                intent.putExtra("code", historyCities!![position].code)
                intent.putExtra("name", historyCities!![position].name)
                intent.putExtra("fullp", historyCities!![position].fullp)
            }
        }
        et!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                showFiltedList(s.toString())
            }

            // Empty text restores browse mode: the list adapter is cleared, the header is removed
            // and re-added, and a fresh pinned adapter over cities is set. Otherwise items is
            // rebuilt from the cities whose search string contains s, case-sensitively, each
            // followed by all its airports. Every city must have a non-null search string.
            private fun showFiltedList(s: String?) {
                if (TextUtils.isEmpty(s)) {
                    lv!!.adapter = null
                    lv!!.removeHeaderView(headerView)
                    lv!!.addHeaderView(headerView)
                    adapter = CityListAdapter_pinned(context, cities, isMutiChose)
                    lv!!.adapter = adapter
                    isSearchMode = false
                    sb!!.visibility = View.VISIBLE
                    delete!!.visibility = View.GONE
                    findViewById<RecyclerView>(R.id.searchListView).visibility = View.GONE
                } else {
                    findViewById<RecyclerView>(R.id.searchListView).visibility = View.VISIBLE
                    delete!!.visibility = View.VISIBLE
                    searchList!!.clear()
                    items.clear()
                    for (i in 0 until cities!!.size) {
                        val bean = cities!![i]
                        val search = bean.search!!
                        if (search.contains(s!!)) {
                            items.add(bean)
                            items.addAll(bean.airports)
                        }
                    }
                    isSearchMode = true
                    searchAdapter.notifyDataSetChanged()
                }
            }
        })

        // While the soft keyboard is up, the cancel button replaces back and the side bar is
        // hidden.
        KeyboardChangeListener(this).setKeyBoardListener { isShow, keyboardHeight ->
            LogFactory.d("onKeyboardChange----" + isShow)
            cancel!!.visibility = if (isShow) View.VISIBLE else View.GONE
            back!!.visibility = if (isShow) View.GONE else View.VISIBLE
            sb!!.visibility = if (isShow) View.GONE else View.VISIBLE
        }
        back!!.setOnClickListener(this)
        delete!!.setOnClickListener(this)
        cancel!!.setOnClickListener(this)
    }

    /**
     * Looks up the views and inflates the letter bubble and the list header. The header's grids
     * and labels must exist before initView attaches adapters and calls initHistory, which sets
     * the history label's visibility.
     */
    private fun findViews() {
        sb = findViewById<View>(R.id.side_bar2) as HotelSideBar
        val v = layoutInflater.inflate(R.layout.hotel_layout_city_fixed_header, null)
        dialog = v as FrameLayout
        dialog_tv = dialog!!.findViewById<View>(R.id.city_list_dialog_text) as TextView
        lv = findViewById<View>(R.id.hotel_city_list_lv) as PinnedHeaderListView
        et = findViewById<View>(R.id.et_cityList_search) as EditText
        back = findViewById(R.id.city_list_back)
        delete = findViewById(R.id.city_list_delete)
        cancel = findViewById(R.id.city_list_cancel)
        headerView = View.inflate(this, R.layout.hotel_layout_city_list_header, null)
        tvHot = headerView!!.findViewById<View>(R.id.textView5) as TextView
        history_tv = headerView!!.findViewById<View>(R.id.city_list_header_history_tv) as TextView
        history_tv!!.text = "最近访问"
        gv_hot = headerView!!.findViewById<View>(R.id.gv_city_hot) as MyGridView
        gv_history = headerView!!.findViewById<View>(R.id.gv_city_history) as MyGridView
        llTop = findViewById<View>(R.id.ll_top_title) as LinearLayout
        top = findViewById<View>(R.id.top_title) as TitleView
        empty = findViewById<View>(R.id.empty_view) as LinearLayout
        // Both branches hide the title view and show the custom top bar. Only the hot-city grid,
        // its label and the confirm bar depend on multi-choice mode.
        if (isMutiChose) {
            top!!.visibility = View.GONE
            llTop!!.visibility = View.VISIBLE
            gv_hot!!.visibility = View.GONE
            tvHot!!.visibility = View.GONE
            // The confirm bar hands every checked city back under "citys" with result code 8.
            val bottom = findViewById<View>(R.id.rl_Bottom)
            bottom.visibility = View.VISIBLE
            bottom.setOnClickListener {
                // Each checked city is written to history before the list is returned.
                cityName!!.forEach { add2History(it) }
                setResult(8, Intent().putExtra("citys", cityName))
                finish()
            }
        } else {
            top!!.visibility = View.GONE
            llTop!!.visibility = View.VISIBLE
            gv_hot!!.visibility = View.VISIBLE
            tvHot!!.visibility = View.VISIBLE
        }
        SoftHideKeyBoardUtil.assistActivity(this, object : SoftHideKeyBoardUtil.KeyBoardListener {
            override fun keyBoardUp() {

            }

            override fun keyBoardDown() {
                if (isMutiChose) {
                }
            }
        })
    }

    /**
     * Removes the bubble window that initView added, then drops the adapters and lists.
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

    /**
     * Clearing the text goes through the TextWatcher, so delete and cancel both return to browse
     * mode. Cancel also closes the keyboard and shows back again.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.city_list_back -> finish()
            R.id.city_list_delete -> et!!.setText("")
            R.id.city_list_cancel -> {
                et!!.setText("")
                AppUtils.closeSoftInput(this)
                cancel!!.visibility = View.GONE
                back!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * For train the bean's fullp is compared with cityCode; otherwise its code is compared. If no
     * cityCode was passed, only a bean with a null field in that slot matches.
     */
    fun isItTheSameCity(bean: CitiesBean.CityBean): Boolean {
        val isSameCityCode: Boolean
        if (from == "train") {
            isSameCityCode = bean.fullp == cityCode
        } else {
            isSameCityCode = bean.code == cityCode
        }

        return isSameCityCode
    }

    companion object {

        /**
         * Builds an explicit intent with no bundle, so the activity opens with the international
         * plane defaults in single-choice mode.
         */
        fun startIntent(context: Context): Intent {
            val intent = Intent()
            intent.setClass(context, InterNationalCityActivity::class.java)
            return intent
        }
    }
}
