/*
 * Holds the editable flight legs of an international trip query in a RecyclerView, with the
 * starting layout chosen by the "type" argument from newInstance. Tapping a leg starts a calendar
 * or city picker for a result and stores the tapped row in selectIndex. onActivityResult then
 * writes the picked value back into that Route, choosing the field by result code (9 for dates, 8
 * for cities) and by request code. wfFlag tracks whether a two-step date pick is on its first or
 * second step. getRoutes turns the list into legs for the caller and expands each round trip into
 * two.
 */
package com.velratro.tmc.plane.PlaneInternationalQuery

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velratro.tmc.R
import com.velratro.tmc.common.CldActivity
import com.velratro.tmc.common.InterNationalCityActivity
import com.velratro.tmc.livinglaw.bean.ContentManageDto
import com.velratro.tmc.plane.fragment.BasePlaneHomeFragment2
import com.velratro.tmc.utils.LogFactory
import com.velratro.tmc.utils.TimeUtils
import com.velratro.tmc.utils.ToastUtils
import com.iolll.liubo.kt.isEmptyIO
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import net.my.lib.Utils
import net.my.lib.interfaces.OnItemClick

class RoutesFragment : Fragment() {

    /**
     * Adapter position of the row whose picker is open. onActivityResult indexes items with it, so
     * it must be set before each startActivityForResult.
     */
    private var selectIndex = 0
    private var type = 0
    /**
     * 0 means a request-code-25 date result sets the departure date, and 1 means it sets the
     * return date. onEdit and onSet reset it to 0.
     */
    var wfFlag = 0

    /**
     * Mixed list shared with the adapter. It holds Route rows and, for type 2, a trailing String
     * row that acts as the add button.
     */
    val items = Items()

    private val adapter = MultiTypeAdapter()

//    我的行程
    fun getRoutes(): ArrayList<Route> {
        // Builds the legs in list order and skips the add-button String. A type 1 route becomes
        // two legs: itself and a mirrored copy with cities, codes and the two dates swapped. For
        // example, A→B leaving 05-01 and returning 05-08 gives A→B on 05-01 and B→A on 05-08.
        val routes = arrayListOf<Route>()
        items.forEach {
            if (it is Route) {
                if (it.type == 1) {
                    routes.add(it)
                    // getRoute sets tomorrow as the departure, but the lines below overwrite it
                    // with the outbound leg's return date.
                    val r = getRoute(1)
                    r.departName = it.arriveName
                    r.departCode = it.arriveCode
                    r.arriveCode = it.departCode
                    r.arriveName = it.departName
                    r.departTimeStart = it.arriveTimeStart
                    r.arriveTimeStart = it.departTimeStart
                    routes.add(r)
                } else
                    routes.add(it)
            }
        }
        return routes
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.hotel_fragment_routes_plane, container, false)
    }

    /**
     * initData runs here rather than in onCreateView because it calls requireView, which needs the
     * inflated view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initData()
    }

    private fun initData() {
        // Without arguments nothing is registered and the list stays unset.
        arguments?.let {
            items.clear()
            // Route rows: onEdit and onSet each open a single-date calendar starting from today,
            // and differ only in the request code from getFragmentFlag(0) or getFragmentFlag(1).
            adapter.register(
                Route::class.java,
                RouteBeanViewBinder(object : OnItemClick<Route>() {
                    override fun onEdit(t: Route?, position: Int) {
                        super.onEdit(t, position)
                        wfFlag = 0
                        selectIndex = position
                        val intent = Intent(context, CldActivity::class.java)
                        intent.putExtra("KEY_FIRST_TAG", Utils.getString(R.string.plane_query_to_toast))
                        intent.putExtra("KEY_ISSINGLE", true)
                        intent.putExtra("KEY_INTERVAL_DAY_FIRST", TimeUtils.getToday())
                        startActivityForResult(intent, BasePlaneHomeFragment2.getFragmentFlag(0))
                        ToastUtils.showTextToast(Utils.getString(R.string.plane_query_todate_toast))
                    }

                    // Request code 0 makes the city result fill the departure fields; onDel uses
                    // 1, which fills the arrival fields.
                    override fun onUse(t: Route?, position: Int) {
                        super.onUse(t, position)
                        selectIndex = position
                        startActivityForResult(
                            InterNationalCityActivity.startIntent(context!!),
                            0
                        )
                    }

                    override fun onSet(t: Route?, position: Int) {
                        super.onSet(t, position)
                        wfFlag = 0
                        selectIndex = position
                        val intent = Intent(context, CldActivity::class.java)
                        intent.putExtra("KEY_FIRST_TAG", Utils.getString(R.string.plane_query_to_toast))
                        intent.putExtra("KEY_ISSINGLE", true)
                        intent.putExtra("KEY_INTERVAL_DAY_FIRST", TimeUtils.getToday())
                        startActivityForResult(intent, BasePlaneHomeFragment2.getFragmentFlag(1))
                        ToastUtils.showTextToast(Utils.getString(R.string.plane_query_todate_toast))
                    }

                    override fun onDel(t: Route?, position: Int) {
                        super.onDel(t, position)
                        selectIndex = position
                        startActivityForResult(
                            InterNationalCityActivity.startIntent(context!!),
                            1
                        )
                    }

                })
            )


            adapter.register(
                String::class.java,
                AddRouteBeanViewBinder(object : OnItemClick<String>() {
                    // Adds a leg only when every existing Route has both a departure and an
                    // arrival city name. Each incomplete leg gets its own toast with its 1-based
                    // index.
                    override fun onClick(t: String?, position: Int) {
                        super.onClick(t, position)

                        var flag = true

                        items.forEachIndexed { index, any ->
                            if (any is Route) {
                                if (any.departName.isEmptyIO() || any.arriveName.isEmptyIO()) {
                                    Utils.toast("请完善第${index + 1}段行程的出发城市/到达城市")
                                    flag = false
                                }
                            }
                        }

                        if (flag) {
                            // Inserts before the last item, which is the add row, so the button
                            // stays at the end. The date comes from getLaterDay with tomorrow and
                            // position*7; with two legs the add row is at position 2, giving 14.
                            items.add(items.size - 1, getRoute(3, TimeUtils.getLaterDay(TimeUtils.getTomorrow(), position * 7)))
                            adapter.notifyDataSetChanged()
                        }
                    }
                }))

            // 0 gives one one-way leg, 1 gives one round-trip leg, and 2 gives two legs a week
            // apart plus the add row. Any other value leaves the list empty.
            type = it.getInt("type")
            when (type) {
                0 -> {
//                    初始化只有一个单程数据
                    items.add(getRoute(0))
                }
                1 -> {
//                    初始化往返数据
                    items.add(getRoute(1))
                }
                2 -> {
//                    初始化两个单程数据
                    items.add(getRoute(3))
                    items.add(getRoute(3, TimeUtils.getLaterDay(TimeUtils.getTomorrow(), 7)))
                    items.add("再加一程")
                }
            }
            // adapter.items is the same Items instance, so later edits to items only need
            // notifyDataSetChanged.
            adapter.items = items
            requireView().findViewById<RecyclerView>(R.id.listView).run {
                layoutManager = LinearLayoutManager(this@RoutesFragment.context)
                adapter = this@RoutesFragment.adapter
            }
        }


    }

    /**
     * Creates a blank leg of the given type. The default date is computed on each call as
     * tomorrow.
     */
    private fun getRoute(type: Int, dtime: String = TimeUtils.getTomorrow()): Route {
        return Route().apply {
            this.type = type
            departTimeStart = dtime
        }
    }

    private fun initView() {
        initlistener()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 9 carries a date in KEY_RESULT_FIRST, and 8 carries a city in name/code. Any
        // other code only refreshes the list.
        when (resultCode) {

            9 -> {
                when (requestCode) {
                    // Two-step date pick: the first result sets the departure date, sets wfFlag to
                    // 1, and reopens the calendar seeded with the leg's current return date. A
                    // later result reaching this branch with wfFlag 1 sets the return date.
                    25 -> {
                        if (wfFlag == 0) {
                            // The type check skips the add-button String row; selectIndex must
                            // still be within items.
                            if (items[selectIndex] is Route) {
                                val route = items[selectIndex] as Route
                                if (data != null) {
                                    // 添加当前选择的日期
                                    val result_first = data.getStringExtra("KEY_RESULT_FIRST")
                                    route.departTimeStart = result_first
                                }
                                wfFlag = 1
                                val intent = Intent(context, CldActivity::class.java)
                                intent.putExtra("KEY_FIRST_TAG", Utils.getString(R.string.plane_query_back_toast))
                                intent.putExtra("KEY_ISSINGLE", true)
                                intent.putExtra("KEY_INTERVAL_DAY_FIRST", route.arriveTimeStart)
                                ToastUtils.showTextToast(Utils.getString(R.string.plane_query_backdate_toast))
                                startActivityForResult(intent, BasePlaneHomeFragment2.getFragmentFlag(1))
                            }
                        } else {
                            if (items[selectIndex] is Route) {
                                val route = items[selectIndex] as Route
                                println("start" + route.arriveTimeStart)
                                if (data != null) {
                                    // 添加当前选择的日期
                                    val result_first = data.getStringExtra("KEY_RESULT_FIRST")
                                    route.arriveTimeStart = result_first
                                }
                                println("start" + route.arriveTimeStart)
                            }
                        }
                    }
                    else -> {
                        // Other request codes write the picked date into arriveTimeStart, then
                        // compare both dates as yyyy-MM-dd timestamps.
                        if (items[selectIndex] is Route) {
                            val route = items[selectIndex] as Route
                            if (data != null) {
                                // 添加当前选择的日期
                                val result_first = data.getStringExtra("KEY_RESULT_FIRST")
                                route.arriveTimeStart = result_first
                                // 到达时间比出发时间晚
                                if (TimeUtils.getTimeStamp(route.arriveTimeStart, "yyyy-MM-dd") >
                                    TimeUtils.getTimeStamp(route.departTimeStart, "yyyy-MM-dd")
                                )
                                    route.departTimeStart = route.arriveTimeStart

                            }

                        }
                    }
                }
                adapter.notifyDataSetChanged()
            }
            8 -> {
                // Read before the request code check. With no data both values are null and the
                // route is left unchanged.
                val cityName = data?.getStringExtra("name")
                val cityCode = data?.getStringExtra("code")
                // Request 0 comes from onUse and fills the departure city. Any other request code,
                // such as the 1 used by onDel, fills the arrival city.
                if (requestCode == 0) {
                    if (items[selectIndex] is Route) {
                        val route = items[selectIndex] as Route
                        if (data != null) {
                            route.departCode = cityCode
                            route.departName = cityName
                        }
                    }
                } else {
                    if (items[selectIndex] is Route) {
                        val route = items[selectIndex] as Route
                        if (data != null) {
                            route.arriveCode = cityCode
                            route.arriveName = cityName
                        }
                    }
                }
                LogFactory.d("$cityName------->$cityCode")
            }
        }
        // Runs for every result, including results without data, so the list shows the current
        // items.
        adapter.notifyDataSetChanged()

    }

    private fun initlistener() {
    }

    private fun updateBanner(bannerLists: ArrayList<ContentManageDto>) {
    }

    companion object {
        private const val TAG = "BannerXFragment"

        /**
         * Only this factory puts "type" into the arguments that initData reads.
         */
        fun newInstance(type: Int): RoutesFragment {
            val instance = RoutesFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            instance.arguments = bundle
            return instance
        }
    }
}
