/*
 * A Flutter activity whose engine setup only defers to the base class, adding no channels or views
 * of its own.
 */
package com.ralnelio.hangtianeasygo.convalesce;

import androidx.annotation.NonNull;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;

public class HomePage extends FlutterActivity {
    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
    }
}
