/*
 * Converts train, taxi, hotel, travel-approval, international-flight and domestic-flight list
 * records into one OrderBean row layout, so a single order list can show them all. Each row has a
 * type icon, five title/value slots (slots 1 and 2 share title 1), a status icon, a fee string, a
 * selected flag and the source record. Most converters first turn the record's status into a
 * status name, then look up the icon in getStatusDrawableForString. International sheets and plain
 * flight statuses map integer codes straight to icons instead. The converters keep no shared
 * state.
 */
package com.velratro.tmc.personalcenter.orderlist

import com.velratro.tmc.R
import com.velratro.tmc.bean.OrderListBean
import com.velratro.tmc.hotel.bean.newbean.HotelOrderDetail
import com.velratro.tmc.personalcenter.bean.PlaneInternetSheetBean
import com.velratro.tmc.personalcenter.bean.trip.CrmAppform
import com.velratro.tmc.plane.bean.PlaneOrderListBean
import com.velratro.tmc.usecar.bean.TaxiOrderDetail
import com.velratro.tmc.utils.AppUtils
import com.velratro.tmc.utils.MUtils
import com.velratro.tmc.utils.blankj.TimeUtils
import com.iolll.liubo.kt.isTure

/**
 * Missing text fields become "", so a record with no travelTime and no fromTime shows a single
 * space as its departure time. The orderType label picks which MUtils decoder turns showStatus
 * into a status name: "退票单" uses the return decoder, "改签单" the alter decoder, and any other label
 * the general train one.
 */
fun orderBeanFrom(it: OrderListBean.ListBean): OrderBean {
    return OrderBean(
        typeIc = R.drawable.order_list_type_train_ic,
        contentTitle0 = "订单号", contentStr0 = it.orderno ?: "",
        contentTitle1 = "始发/目的地", contentStr1 = it.fromStation ?: "", contentStr2 = it.arriveStation ?: "",
        contentTitle2 = "车次", contentStr3 = it.traincode ?: "",
        contentTitle3 = "出发时间", contentStr4 = "${it.travelTime ?: ""} ${it.fromTime ?: ""}",
        contentTitle4 = "乘车人", contentStr5 = it.chencheRen ?: "",
        statusIcID = getStatusDrawableForString(when (it.orderType) {
            "退票单" -> MUtils.getTrainReturnOnlyStateByCode(it.showStatus)
            "改签单" -> MUtils.getTrainAlterOnlyStateByCode(it.showStatus)
            else -> MUtils.getTrainOrderStateByCode(it.showStatus)
        }),
        showStatus = it.showStatus,
        expenseFee = it.totalPriceTure.toString(),
        selected = false,
        orderBeanOriginalData = it
    )
}

/**
 * Delegates to the shared name lookup, so an unknown train status name gets the
 * hotel_order_status_invalid_ic fallback.
 */
fun getTrainOrderListStatusDrawableID(trainOrderStateByCode: String): Int {
    return getStatusDrawableForString(trainOrderStateByCode)
}

/**
 * The real route points in routes take priority over the booked depart and arrive values, and ""
 * is the last fallback. Arrival goes in contentStr3 under its own title, so contentStr2 stays
 * empty. tripDate is formatted as yyyy.MM.dd, and the status name comes from AppUtils before the
 * icon lookup.
 */
fun orderBeanFrom(it: TaxiOrderDetail): OrderBean {
    return OrderBean(
        typeIc = R.drawable.order_list_type_car_ic,
        contentTitle0 = "订单号",
        contentStr0 = it.orderNo ?: "",
        contentTitle1 = "出发地",
        contentStr1 = it.routes.realDepart ?: it.depart ?: "",
        contentStr2 = "",
        contentTitle2 = "目的地",
        contentStr3 = it.routes.realArrive ?: it.arrive ?: "",
        contentTitle3 = "出发时间",
        contentStr4 = TimeUtils.longToString(it.tripDate, "yyyy.MM.dd"),
        contentTitle4 = "乘车人",
        contentStr5 = it.names ?: "",
        statusIcID = getCarOrderListStatusDrawableID(AppUtils.getTaxiOrderStatusName(it.showStatus)),
        showStatus = it.showStatus,
        expenseFee = it.showPrice,
        selected = false,
        orderBeanOriginalData = it
    )
}

/**
 * Works the same as the train helper: the status name is matched as an exact string, and an
 * unknown name gets the invalid icon.
 */
fun getCarOrderListStatusDrawableID(taxiOrderStatusName: String): Int {
    return getStatusDrawableForString(taxiOrderStatusName)

}

/**
 * Each date drops its first five characters and has its dashes turned into dots, and the nights
 * count comes from TimeUtils.compareDay on the raw strings. showStatus is always 1 for hotel rows,
 * whatever orderStatus holds.
 */
fun orderBeanFrom(bean: HotelOrderDetail): OrderBean {
    return OrderBean(
        typeIc = R.drawable.order_list_type_hotel_ic,
        contentTitle0 = "订单号", contentStr0 = bean.orderNo ?: "",
        contentTitle1 = "酒店名称", contentStr1 = bean.hotelName ?: "",
        contentStr2 = "",
        contentTitle2 = "住/离日期",
        contentStr3 = "${bean.checkIn.substring(5).replace("-", ".")} — ${bean.checkOut.substring(5).replace("-", ".")}    共${com.velratro.tmc.utils.TimeUtils.compareDay(bean.checkIn ?: "", bean.checkOut ?: "")}晚",
        contentTitle3 = "下单时间", contentStr4 = com.velratro.tmc.utils.TimeUtils.SimpleDateFormatToLong2(bean.createTime.toString()),
        contentTitle4 = "入住人", contentStr5 = bean.guests ?: "",
        statusIcID = getHotelOrderListStatusDrawableID(bean.orderStatus),
        showStatus = 1,
        expenseFee = bean.totalPriceTure.toString(),
        selected = false,
        orderBeanOriginalData = bean
    )
}

/**
 * MUtils.checkOrderStatus first turns the raw orderStatus string into a status name, and the
 * shared lookup then picks the icon.
 */
private fun getHotelOrderListStatusDrawableID(orderStatus: String): Int {
    return getStatusDrawableForString(MUtils.checkOrderStatus(orderStatus))
}

/**
 * Approval rows put the approval number in the order-number slot and the budget fee in the fee
 * slot. The start and end dates have their dashes turned into dots.
 */
fun orderBeanFrom(it: CrmAppform.ItemsModel): OrderBean {
    return OrderBean(
        typeIc = R.drawable.order_list_type_dan_ic,
        contentTitle0 = "订单号", contentStr0 = it.approvalno ?: "",
        contentTitle1 = "出差人",
        contentStr1 = it.approvalempname ?: "",
        contentStr2 = "",
        contentTitle2 = "原因", contentStr3 = it.travelreason ?: "",
        contentTitle3 = "出差时间",
        contentStr4 = "${it.startTime.replace("-", ".")} - ${it.endTime.replace("-", ".")}",
        contentTitle4 = "申请人", contentStr5 = it.empname ?: "",
        statusIcID = getStatusDrawableForString(when (it.approvestatus) {
            // Example: approvestatus 2 becomes "审批否决", which the shared lookup maps to
            // order_list_status_vetoed_ic. Any code outside 1 to 4, including 0, falls to "未审批".
            1 -> "审批通过"
            2 -> "审批否决"
            3 -> "无需审批"
            4 -> "审批中"
            else -> "未审批"
        }),
        showStatus = it.approvestatus,
        expenseFee = it.budgetfee,
        selected = false,
        orderBeanOriginalData = it
    )
}

/**
 * International sheets leave slot 3 blank and the fee empty, and they pick the status icon
 * straight from the integer status.
 */
fun orderBeanFrom(it: PlaneInternetSheetBean.ListBean): OrderBean {
    return OrderBean(
        typeIc = R.drawable.order_list_type_international_ic,
        contentTitle0 = "订单号", contentStr0 = it.orderno ?: "",
        contentTitle1 = "始发/目的地", contentStr1 = it.orgname ?: "",
        contentStr2 = it.arrivename ?: "",
        contentTitle2 = "时间",
        contentStr3 = "${it.fromday ?: ""} — ${it.arriveday ?: ""}",
        contentTitle3 = "", contentStr4 = "",
        contentTitle4 = "联系人", contentStr5 = it.linkman ?: "",
        statusIcID = when (it.status) {
            // Status 3 shares order_list_status_4_ic with the "已取消" name elsewhere, and codes
            // other than 1 to 3 get the pending-disposal icon.
            1 -> R.drawable.order_list_status_0_ic
            2 -> R.drawable.order_list_status_complete_ic
            3 -> R.drawable.order_list_status_4_ic
            else -> R.drawable.order_list_status_pending_disposal
        },
        showStatus = it.status,
        expenseFee = "",
        selected = false,
        orderBeanOriginalData = it
    )
}

fun orderBeanFrom(listBean: PlaneOrderListBean.ListBean, isUse: Boolean? = false): OrderBean {
    // When isTure holds for isUse, this builds an airline-first row marked selected, with validity
    // in slot 3 and no fee. It never looks at orderType.
    if (isUse.isTure()) return OrderBean(
        typeIc = R.drawable.order_list_type_plane_ic,
        contentTitle0 = "航空公司",
        contentStr0 = listBean.carriername ?: " " + listBean.airline ?: "",
        contentTitle1 = "始发/目的地",
        contentStr1 = "${listBean.departCityName ?: ""}${listBean.orgname ?: ""}",
        contentStr2 = "${listBean.arriveCityName ?: ""}${listBean.arriname ?: ""}",
        contentTitle2 = "起飞时间",
        contentStr3 = listBean.depttimes ?: "",
        contentTitle3 = "有效日期",
        contentStr4 = listBean.validity ?: "",
        contentTitle4 = "乘机人",
        contentStr5 = listBean.chencheRen ?: "",
        statusIcID = getPlaneOrderListStatusDrawableID(listBean.showStatus),
        showStatus = listBean.showStatus,
        expenseFee = "",
        selected = true,
        orderBeanOriginalData = listBean
    )
    // In the regular layout, "已过期单" orders swap the slots: slot 2 shows the departure time and
    // slot 3 shows validity. Other orders show the flight number, then the departure time.
    return OrderBean(
        typeIc = R.drawable.order_list_type_plane_ic,
        contentTitle0 = "订单号",
        contentStr0 = listBean.orderno ?: "",
        contentTitle1 = "始发/目的地",
        contentStr1 = "${listBean.departCityName ?: ""}${listBean.orgname ?: ""}",
        contentStr2 = "${listBean.arriveCityName ?: ""}${listBean.arriname ?: ""}",
        contentTitle2 = if (listBean.orderType == "已过期单") "起飞时间" else "航班号",
        contentStr3 = if (listBean.orderType != "已过期单") listBean.airline ?: "" else {
            // When deptdate is blank, the combined depttimes is shown. Otherwise deptdate and
            // depttime are joined with a space.
            if (listBean.deptdate.isNullOrBlank()) listBean.depttimes else "${listBean.deptdate} ${listBean.depttime ?: ""}"
        },
        contentTitle3 = if (listBean.orderType != "已过期单") "起飞时间" else "有效日期",
        contentStr4 = if (listBean.orderType != "已过期单") if (listBean.deptdate.isNullOrBlank()) listBean.depttimes else "${listBean.deptdate} ${listBean.depttime ?: ""}"
        else listBean.validity ?: "",
        contentTitle4 = "乘机人",
        contentStr5 = listBean.chencheRen ?: "",
        statusIcID = when (listBean.orderType) {
            "退票单" -> getPlaneReturnOrderListStatusDrawableID(listBean.showStatus)
            "改签单" -> getPlaneAlterOrderListStatusDrawableID(listBean.showStatus)
            else -> getPlaneOrderListStatusDrawableID(listBean.showStatus)

        },
        showStatus = listBean.showStatus,
        expenseFee = if (listBean.orderType != "退票单") "${listBean.totalPriceTure}" else {
            // Return orders show a price only when statu is 2 or 5 and show "--" otherwise, so
            // statu 3 gives "--". Every other order type always shows totalPriceTure.
            if (listBean.statu == 2 || listBean.statu == 5) "${listBean.totalPriceTure}" else "--"
        },
        selected = false,
        orderBeanOriginalData = listBean
    )
}

/**
 * Flight codes map straight to icons without a status name. Example: 5 gives
 * order_list_status_in_tickets_ic, and unknown codes reuse the icon for 0.
 */
private fun getPlaneOrderListStatusDrawableID(statusIcID: Int): Int {
    return when (statusIcID) {
        999 -> R.drawable.order_ticket_be_overbue_ic    //已过期
        0 -> R.drawable.order_list_status_0_ic
        1 -> R.drawable.order_list_status_1_ic
        2 -> R.drawable.order_list_status_2_ic
        3 -> R.drawable.order_list_status_wait_tickets_ic
        4 -> R.drawable.order_list_status_4_ic
        5 -> R.drawable.order_list_status_in_tickets_ic
        6 -> R.drawable.order_list_status_6_ic
        else -> R.drawable.order_list_status_0_ic
    }
}

/**
 * Return-order codes become status names before the icon lookup. Example: 1 becomes "退票成功", which
 * maps to order_status_return_a_ticket_success_ic. Codes outside 0 to 6 become "未匹配", which has no
 * branch in the lookup and so gets the invalid icon.
 */
fun getPlaneReturnOrderListStatusDrawableID(showStatus: Int): Int {
    return getStatusDrawableForString(when (showStatus) {
        0 -> "处理中"
        1 -> "退票成功"
        2 -> "已取消"
        3 -> "退款中"
        4 -> "审批中"
        5 -> "待退票"
        6 -> "退票中"
        else -> "未匹配"
    })
}

/**
 * Alter-order codes start at 1, and 0 or unknown codes become "处理中". Example: 7 becomes "待支付",
 * which reuses the hotel wait-pay icon.
 */
fun getPlaneAlterOrderListStatusDrawableID(showStatus: Int): Int {
    return getStatusDrawableForString(when (showStatus) {
        1 -> "审批中"
        2 -> "审批否决"
        3 -> "已取消"
        4 -> "待改签"
        5 -> "改签中"
        6 -> "已改签"
        7 -> "待支付"
        else -> "处理中"
    })
}

/**
 * This is the shared lookup for all name-based status icons. Names must match exactly, and any
 * other string, including "", returns hotel_order_status_invalid_ic. "等待支付" and "待支付" share one
 * icon, so payment names from different sources look the same.
 */
fun getStatusDrawableForString(type: String): Int {
    return when (type) {
        "处理中" -> R.drawable.order_list_status_0_ic
        "审批中" -> R.drawable.order_list_status_approing_ic
        "未审批" -> R.drawable.order_list_status_no_appro_ic
        "审批通过" -> R.drawable.order_list_status_approval_and_approval_ic
        "审批否决" -> R.drawable.order_list_status_vetoed_ic
        "无需审批" -> R.drawable.order_list_status_dont_need_appro_ic
        "待结算" -> R.drawable.order_list_status_settlement_ic
        "已完成" -> R.drawable.order_list_status_complete_ic
        "已派单" -> R.drawable.order_list_status_send_list_ic
        "派单中" -> R.drawable.order_list_status_pie_list_ic
        "服务中" -> R.drawable.order_list_status_in_setvice_ic
        "等待支付" -> R.drawable.hotel_order_status_wait_pay_ic
        "待支付" -> R.drawable.hotel_order_status_wait_pay_ic
        "等待确认" -> R.drawable.hotel_order_status_wait_confirm_ic
        "已离店" -> R.drawable.hotel_order_status_check_out_ic
        "已确认" -> R.drawable.hotel_order_status_confirm_ic
        "未入住" -> R.drawable.hotel_order_status_no_show_ic
        "已取消" -> R.drawable.order_list_status_4_ic
        "订座中" -> R.drawable.order_list_status_reservation_ic
        "待出票" -> R.drawable.order_list_status_wait_tickets_ic
        "出票中" -> R.drawable.order_list_status_in_tickets_ic
        "已改签" -> R.drawable.order_status_rebooked_ic
        "待改签" -> R.drawable.order_status_rebook_ic
        "已到达" -> R.drawable.order_list_status_arrived_ic
        "已出票" -> R.drawable.order_list_status_6_ic
        "已出发" -> R.drawable.order_list_status_already_set_out_ic
        "已退票" -> R.drawable.order_status_returned_ticket_ic
        "改签中" -> R.drawable.order_status_rebooking_ic
        "待退票" -> R.drawable.order_status_return_a_ticket_ic
        "退票中" -> R.drawable.order_status_returning_a_ticket_ic
        "退票成功" -> R.drawable.order_status_return_a_ticket_success_ic
        else -> R.drawable.hotel_order_status_invalid_ic
    }
}

/**
 * The return type allows null, but the function never returns it, and unknown codes give "".
 * Labels 1, 2 and 4 are the exact orderType strings the train and flight converters compare
 * against.
 */
fun getOrderType(ticketType: Int): String? {
    return when (ticketType) {
        0 -> "正常单"
        1 -> "退票单"
        2 -> "改签单"
        3 -> "未使用单"
        4 -> "已过期单"
        else -> ""
    }
}
