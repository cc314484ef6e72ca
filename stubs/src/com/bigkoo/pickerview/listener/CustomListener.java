// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), not served by Maven Central: the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Gets the custom layout of a picker, to wire its own views. */
public interface CustomListener {
    void customLayout(View v);
}
