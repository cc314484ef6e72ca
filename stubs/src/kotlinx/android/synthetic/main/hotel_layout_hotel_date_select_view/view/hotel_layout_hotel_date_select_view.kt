// Stands in for the kotlin-android-extensions plugin's synthetic view properties of layout hotel_layout_hotel_date_select_view.
package kotlinx.android.synthetic.main.hotel_layout_hotel_date_select_view.view

import com.velratro.tmc.R

val android.view.View.dateSelectRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.dateSelectRecyclerView)!!
