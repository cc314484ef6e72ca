/*
 * Extends the view contract with a way to read a Bundle, for fragment views.
 */
package com.ralnelio.hangtianeasygo.tmc.base.mvp;

import android.os.Bundle;

public interface IFragment extends IView {
    Bundle getBundle();
}
