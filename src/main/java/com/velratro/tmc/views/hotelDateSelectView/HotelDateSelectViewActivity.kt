/*
 * Screen that sets hotel_activity_hotel_date_select_view as its whole content and has no other
 * logic.
 */
package com.velratro.tmc.views.hotelDateSelectView

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.velratro.tmc.R

class HotelDateSelectViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hotel_activity_hotel_date_select_view)
    }
}
