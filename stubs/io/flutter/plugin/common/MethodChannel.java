package io.flutter.plugin.common;

import android.util.Log;

/**
 * Stand-in for Flutter's MethodChannel (the Dart side is a host and is not part of this build):
 * instead of calling into Dart, it logs each method and its argument under the channel's name.
 */
public final class MethodChannel {
    private final String name;

    /**
     * Takes only the channel name, unlike Flutter's MethodChannel, whose constructors also need a
     * BinaryMessenger to reach Dart.
     */
    public MethodChannel(String name) {
        this.name = name;
    }

    public void invokeMethod(String method, Object arguments) {
        Log.i(name, method + " " + arguments);
    }
}
