package com.velratro.tmc.utils.kt

import android.view.View
import android.widget.TextView

/** Shows [text], and hides the view when the text is blank. */
fun TextView.setTextWithVisibility(text: String) {
    this.text = text
    visibility = if (text.isBlank()) View.GONE else View.VISIBLE
}
