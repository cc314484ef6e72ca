// Stands in for the kotlin-android-extensions plugin's synthetic view properties of layout hotel_item_cell_plane_inter_add_ruote.
package kotlinx.android.synthetic.main.hotel_item_cell_plane_inter_add_ruote.view

import com.velratro.tmc.R

val android.view.View.text: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.text)!!
