// Stands in for the kotlin-android-extensions plugin's synthetic view properties of layout hotel_activity_submit_result.
package kotlinx.android.synthetic.main.hotel_activity_submit_result

import com.velratro.tmc.R

val android.app.Activity.resultTv: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.resultTv)!!

val android.app.Activity.gotoListBtn: android.view.View
    get() = findViewById<android.view.View>(R.id.gotoListBtn)!!

val android.app.Activity.gotoDetailBtn: android.view.View
    get() = findViewById<android.view.View>(R.id.gotoDetailBtn)!!
