package com.velratro.tmc.views.hotelDateSelectView

/** One day cell of the date strip: its time, week-day name, day of month and whether it is the selected day. */
data class HotelDeteBean(val time: Long, val weekName: String, val monthDay: String, val isSelected: Boolean)
