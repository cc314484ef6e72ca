// Stand-in for Flutter (io.flutter), not served by Maven Central: plain stand-in; only the Result type the app keeps.
package io.flutter.plugin.common;

public final class MethodChannel {

    private MethodChannel() {
    }

    /** The answer slot of a method call. */
    public interface Result {
    }
}
