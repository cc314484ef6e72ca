// Stands in for the kotlin-android-extensions plugin's synthetic view properties of layout hotel_item_view_cell_hotel_dete_layout.
package kotlinx.android.synthetic.main.hotel_item_view_cell_hotel_dete_layout.view

import com.velratro.tmc.R

val android.view.View.weekNameTv: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.weekNameTv)!!

val android.view.View.monthDayTv: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.monthDayTv)!!

val android.view.View.root: android.view.View
    get() = findViewById<android.view.View>(R.id.root)!!
