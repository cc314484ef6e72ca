// Stands in for the kotlin-android-extensions plugin's synthetic view properties of layout hotel_activity_insurance_desc.
package kotlinx.android.synthetic.main.hotel_activity_insurance_desc

import com.velratro.tmc.R

/**
 * Throws if the view is missing, where the plugin's property gives null.
 */
val android.app.Activity.titleView: com.velratro.tmc.views.TitleView
    get() = findViewById<com.velratro.tmc.views.TitleView>(R.id.titleView)!!

val android.app.Activity.webViewVp: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.webViewVp)!!

val android.app.Activity.bannerIndocator: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.bannerIndocator)!!
