// Stands in for the kotlin-android-extensions plugin's synthetic view properties of layout hotel_item_insurance_bean_recommend_layout.
package kotlinx.android.synthetic.main.hotel_item_insurance_bean_recommend_layout.view

import com.velratro.tmc.R

/**
 * Throws if the view is missing, where the plugin's property gives null.
 */
val android.view.View.driverV: android.view.View
    get() = findViewById<android.view.View>(R.id.driverV)!!

val android.view.View.nameTv: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.nameTv)!!

val android.view.View.priceTv: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.priceTv)!!

val android.view.View.decsTv: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.decsTv)!!

val android.view.View.decs2Tv: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.decs2Tv)!!
