// Stands in for the kotlin-android-extensions plugin's synthetic view properties of layout hotel_item_approver_celect.
package kotlinx.android.synthetic.main.hotel_item_approver_celect.view

import com.velratro.tmc.R

/**
 * Throws if the view is missing, where the plugin's property gives null.
 */
val android.view.View.nameTv: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.nameTv)!!

val android.view.View.phoneTv: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.phoneTv)!!

val android.view.View.departmentTv: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.departmentTv)!!

val android.view.View.checkView: android.widget.CompoundButton
    get() = findViewById<android.widget.CompoundButton>(R.id.checkView)!!
