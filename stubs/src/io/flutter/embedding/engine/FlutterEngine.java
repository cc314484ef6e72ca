// Stand-in for Flutter (io.flutter), not served by Maven Central: plain stand-in; an engine that runs no Dart code.
package io.flutter.embedding.engine;

import android.content.Context;

public class FlutterEngine {

    public FlutterEngine(Context context) {
    }
}
