// Stand-in for Flutter (io.flutter), not served by Maven Central: plain stand-in; a message codec type.
package io.flutter.plugin.common;

public interface MessageCodec<T> {
}
