// Stand-in for LoadSir (com.kingja.loadsir), not served by Maven Central: the members this app calls.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

/** Works on the view of one callback page (set texts, images). */
public interface Transport {
    void order(Context context, View view);
}
