// Stands in for the kotlin-android-extensions plugin's synthetic view properties of layout hotel_item_insurance_web_layout.
package kotlinx.android.synthetic.main.hotel_item_insurance_web_layout.view

import com.velratro.tmc.R

val android.view.View.webView: android.webkit.WebView
    get() = findViewById<android.webkit.WebView>(R.id.webView)!!
