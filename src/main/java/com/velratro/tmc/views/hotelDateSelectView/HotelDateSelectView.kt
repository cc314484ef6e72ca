/*
 * Shows a horizontal strip of dates around a selected day and reports which day the user taps.
 * Setting selectTime rebuilds the shared items list that backs the adapter. The list holds up to
 * seven earlier days, skipping any before the device's current date, then the selected day marked
 * as selected, then seven later days. The strip then scrolls toward the selected day. Tapping a
 * cell assigns its time to selectTime, which rebuilds the strip around it, and only then invokes
 * selectCallBack.
 */
package com.velratro.tmc.views.hotelDateSelectView

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.velratro.tmc.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import kotlinx.android.synthetic.main.hotel_layout_hotel_date_select_view.view.*

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

import net.my.lib.interfaces.OnItemClick

class HotelDateSelectView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    val adapter = MultiTypeAdapter()
    val items = Items()
    lateinit var manager: LinearLayoutManager

    var selectCallBack: ((it: HotelDeteBean?) -> Unit)? = null
    /**
     * Set by the selectTime setter to whether the new time is earlier than the previous one.
     */
    var isBefore=false

    var selectTime: Long = 0
        set(value) {
            // This comparison must run before the field is assigned so it sees the old value, and
            // initSelectTime must run after so it builds the list from the new value.
            isBefore = selectTime > value
            field = value
            initSelectTime()
        }

    init {
        init(context)
        val result = context.obtainStyledAttributes(attrs, R.styleable.ItemView)
        result.recycle()
    }

    @SuppressLint("CheckResult")
    private fun init(context: Context) {
        View.inflate(context, R.layout.hotel_layout_hotel_date_select_view, this)
        manager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        dateSelectRecyclerView.layoutManager = manager
        dateSelectRecyclerView.adapter = adapter
        adapter.setItems(items)
        // The click handler updates selectTime first, so the list is already rebuilt with the
        // tapped day selected when selectCallBack runs; a null item skips the update but is still
        // passed to the callback.
        adapter.register(HotelDeteBean::class.java, HotelDeteBeanViewBinder(object : OnItemClick<HotelDeteBean>() {
            override fun onClick(t: HotelDeteBean?, position: Int) {
                super.onClick(t, position)
                t?.let {
                    selectTime = it.time
                }
                selectCallBack?.invoke(t)
            }
        }))

        // selectTime starts at 0, so this assignment goes through the setter and builds the first
        // list. It has to come after manager is assigned, because initSelectTime scrolls through
        // the lateinit manager.
        if(selectTime == 0L) {
            selectTime = System.currentTimeMillis()
        }

    }

    private fun initSelectTime() {
        items.clear()
        val before = 7
        val next = 7
        items.addAll(getDay(true, before, selectTime))
        items.add(getBean(selectTime, true))

        // Index of the selected bean. It is 7 when all earlier days were kept, but 0 when the
        // selected day is today, because every earlier day is dropped.
        val indexSelect = items.size - 1
        items.addAll(getDay(false, next, selectTime))

        print("items" + items.size)

        adapter.notifyDataSetChanged()
        // Offsets the selected cell by two widths of the first visible child; before any child is
        // laid out, the offset is 0.
        manager.scrollToPositionWithOffset(indexSelect, (manager.getChildAt(0)?.width ?: 0) * 2)
    }

    private fun getBean(selectTime: Long, isSelected: Boolean): HotelDeteBean {
        return HotelDeteBean(selectTime, getWeekName(selectTime), getDD(selectTime), isSelected)
    }

    @SuppressLint("SimpleDateFormat")
    private fun getDay(isBefore: Boolean, num: Int, selectTime: Long): ArrayList<HotelDeteBean> {
        val result = ArrayList<HotelDeteBean>()
        println("22222$isBefore")
        if (isBefore) {
            // Earliest day first, so the list stays in date order
            for (i in num downTo 1) {
                println("3333333${getDD(selectTime)}")
                // The day offset is computed in Int milliseconds; for i = 7 it is 604,800,000,
                // about seven days.
                val time = selectTime - i * 60 * 60 * 24 * 1000
                if (time > System.currentTimeMillis()) {
                    result.add(HotelDeteBean(time, getWeekName(time), getDD(time), false))
                } else if (time == System.currentTimeMillis()) {
                    result.add(HotelDeteBean(time, getWeekName(time), getDD(time), false))
                } else if (SimpleDateFormat("yyyyMMdd").format(Date(time)) >= SimpleDateFormat("yyyyMMdd").format(Date(System.currentTimeMillis()))) {
                    result.add(HotelDeteBean(time, getWeekName(time), getDD(time), false))
                } else {
                    println("该日期小于设备端今天故忽略${getDD(time)}")
                }
            }
        } else {
            // Later days are always added, with no upper date bound.
            for (i in 1..num) {
                println("iiiiiiiiiiiii  $i")
                val time = selectTime + i * 60 * 60 * 24 * 1000
                result.add(HotelDeteBean(time, getWeekName(time), getDD(time), false))
            }
        }

        println("${result.size} eeeeee ")
        return result
    }

    @SuppressLint("SimpleDateFormat")
    fun getDD(time: Long): String {   // 时间戳
        val format = SimpleDateFormat("dd")
        val d = Date(time)
        return format.format(d)
    }

    private fun getWeekName(time: Long): String {
        return getWeekDay(time)
    }

    /**
     * Maps Calendar.DAY_OF_WEEK, 1 for Sunday through 7 for Saturday, to a single character.
     * Adding 0 days leaves the date unchanged.
     */
    private fun getWeekDay(time: Long): String {
        val cal = Calendar.getInstance()
        cal.time = Date(time)
        cal.add(Calendar.DATE, 0)
        var res = ""
        when (cal.get(Calendar.DAY_OF_WEEK)) {
            1 -> res = res + "" + ("日")
            2 -> res = res + "" + ("一")
            3 -> res = res + "" + ("二")
            4 -> res = res + "" + ("三")
            5 -> res = res + "" + ("四")
            6 -> res = res + "" + ("五")
            7 -> res = res + "" + ("六")
        }
        return res
    }
}
