/*
 * Static entry point that sends each push event to the Dart side over one shared channel. The
 * event type picks the method name, and the payload map goes across as JSON text.
 */
package com.moengage.plugin;

import com.moengage.core.internal.logger.Logger;
import com.moengage.plugin.model.PushEvent;

import io.flutter.plugin.common.MethodChannel;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hands SDK events to the Dart side through the plug-in's method channel.
 */
public final class EventEmitter {
    private static final String TAG = "PluginBase_EventEmitter";
    private static final MethodChannel channel = new MethodChannel("com.moengage.plugin");

    private EventEmitter() {
    }

    public static void emit(@NotNull PushEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        Logger.verbose(TAG + " emit() : event: " + event.eventType);
        // The map becomes a JSONObject and is sent as a string, so the Dart side receives text it
        // must parse. For example, PUSH_CLICKED calls onPushClick.
        channel.invokeMethod(event.eventType.methodName, new JSONObject(event.payload.data).toString());
    }
}
