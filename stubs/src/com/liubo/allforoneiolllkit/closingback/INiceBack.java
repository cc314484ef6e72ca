// Stand-in for allforoneiolllkit's INiceBack (com.liubo.allforoneiolllkit.closingback), a personal library not served by Maven Central: a page that NiceClosingBack can route from.
package com.liubo.allforoneiolllkit.closingback;

import android.content.Context;

public interface INiceBack {

    Context getContext();

    /** This page's name (its class name). */
    String getMeName();

    /** The name of the page that opened this one. */
    String getFromName();
}
