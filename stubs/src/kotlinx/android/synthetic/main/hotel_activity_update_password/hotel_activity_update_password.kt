// Stands in for the kotlin-android-extensions plugin's synthetic view properties of layout hotel_activity_update_password.
package kotlinx.android.synthetic.main.hotel_activity_update_password

import com.velratro.tmc.R

/**
 * Throws if the view is missing, where the plugin's property gives null.
 */
val android.app.Activity.update_password_btn: android.view.View
    get() = findViewById<android.view.View>(R.id.update_password_btn)!!

val android.app.Activity.nowPwEdit: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.nowPwEdit)!!

val android.app.Activity.pwEdit: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.pwEdit)!!

val android.app.Activity.reEdit: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.reEdit)!!
