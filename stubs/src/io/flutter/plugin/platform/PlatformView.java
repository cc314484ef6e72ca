// Stand-in for Flutter (io.flutter), not served by Maven Central: plain stand-in; a native view embedded in a Flutter screen.
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {

    View getView();

    void dispose();
}
