// Stands in for the kotlin-android-extensions plugin's synthetic view properties of layout hotel_activity_approver_select.
package kotlinx.android.synthetic.main.hotel_activity_approver_select

import com.velratro.tmc.R

val android.app.Activity.approverListView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.approverListView)!!
