/*
 * Displays the hotel announcement layout when the activity is created; the screen has no further
 * behaviour.
 */
package com.velratro.tmc.common;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.velratro.tmc.R;

public class AnnouncementActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_activity_announcement);
    }
}
