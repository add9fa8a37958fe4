/*
 * Shapes push data for the Dart side. One helper flattens a NavigationAction into a two-field JSON
 * object; the other maps a payload key to its outgoing name.
 */
package com.moengage.plugin;

import com.moengage.core.utils.JsonBuilder;
import com.moengage.pushbase.action.NavigationAction;

import java.util.Collections;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns push payload parts into the form the Dart side reads.
 */
public final class PayloadUtils {
    /**
     * Payload keys mapped to the names the Dart side reads; keys not listed keep their name.
     */
    @NotNull
    public static final Map<String, String> KEY_NAMES =
            Collections.singletonMap("moe_navAction", "navigationAction");

    private PayloadUtils() {
    }

    @NotNull
    public static JSONObject navigationActionToJson(@NotNull NavigationAction navigationAction) {
        Intrinsics.checkParameterIsNotNull(navigationAction, "navigationAction");
        // Only the navigation type and url are sent; the action type and payload from the base
        // Action are left out.
        return new JsonBuilder()
                .putString("navigationType", navigationAction.getNavigationType())
                .putString("navigationUrl", navigationAction.getNavigationUrl())
                .getJson();
    }

    @NotNull
    public static String renameKey(@NotNull String key, @NotNull Map<String, String> keyNames) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(keyNames, "keyNames");
        // For example, renameKey("moe_navAction", KEY_NAMES) gives "navigationAction", while a key
        // with no entry, such as "title", comes back unchanged.
        String name = keyNames.get(key);
        return name != null ? name : key;
    }
}
