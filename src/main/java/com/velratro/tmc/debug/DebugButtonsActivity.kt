/*
 * Debug screen that shows the buttons layout and prints a list size when it is created.
 */
package com.velratro.tmc.debug

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.velratro.tmc.R

class DebugButtonsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hotel_activity_buttons)

        val array = arrayListOf("")
        // The list holds one empty string, so the printed size is 1.
        println("aaaappppppp${array.map { it }.size}")

    }
}
