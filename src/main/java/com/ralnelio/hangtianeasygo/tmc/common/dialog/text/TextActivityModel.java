/*
 * A plain holder for one list entry: an activity class, a text value and the Intent that
 * TextActivityModelViewBinder starts when the row is tapped.
 */
package com.ralnelio.hangtianeasygo.tmc.common.dialog.text;

import android.content.Intent;

public class TextActivityModel {
    public Class aClass;
    public String intentValue;
    public Intent intent;

    public TextActivityModel(Class aClass, String intentValue, Intent intent) {
        this.aClass = aClass;
        this.intentValue = intentValue;
        this.intent = intent;
    }
}
