package com.velratro.tmc.personalcenter.orderlist

/**
 * One row of an order list: up to five "title: value" lines (the second line may hold a second
 * value), a type icon, a status icon, the price and the order it was made from (t).
 */
class OrderBean(
    val typeIc: Int,
    val contentTitle0: String, val contentStr0: String,
    val contentTitle1: String, val contentStr1: String, val contentStr2: String,
    val contentTitle2: String, val contentStr3: String,
    val contentTitle3: String, val contentStr4: String,
    val contentTitle4: String, val contentStr5: String,
    val statusIcID: Int,
    val showStatus: Int,
    val expenseFee: String,
    var selected: Boolean,
    val orderBeanOriginalData: Any
) {
    val statusIc get() = statusIcID
    val status get() = showStatus
    val price get() = expenseFee
    val t get() = orderBeanOriginalData
    val title1 get() = contentTitle0
    val title2 get() = contentTitle1
    val title3 get() = contentTitle2
    val title4 get() = contentTitle3
    val title5 get() = contentTitle4
    val line1value get() = contentStr0
    val line2value get() = contentStr1
    val line2value2 get() = contentStr2
    val line3value get() = contentStr3
    val line4value get() = contentStr4
    val line5value get() = contentStr5
    /** A refund or change order: its price is not shown. */
    var isTuiGaiQian: Boolean = false
}
