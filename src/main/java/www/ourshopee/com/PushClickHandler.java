/*
 * Turns push-notification clicks into events for the plugin layer. onHandleRedirection converts
 * the notification Bundle with bundleToMap, which uses buildNavigationJson for the
 * navigation-action entry. It then emits the result as a PUSH_CLICKED event through EventEmitter.
 * When MoEngage is not initialised, the click goes to the PushMessageListener default redirection
 * instead. The application class registers an instance with PushHelper at startup.
 */
package www.ourshopee.com;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;

import com.moengage.core.MoEngage;
import com.moengage.core.utils.JsonBuilder;
import com.moengage.plugin.EventEmitter;
import com.moengage.plugin.PayloadUtils;
import com.moengage.plugin.model.EventType;
import com.moengage.plugin.model.PushEvent;
import com.moengage.plugin.model.PushPayload;
import com.moengage.pushbase.PushMessageListener;
import com.moengage.pushbase.action.NavigationAction;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reports a push click as a PUSH_CLICKED event when MoEngage.isInitialised() is true, and
 * otherwise hands it to the default handling.
 */
public final class PushClickHandler extends PushMessageListener {
    /**
     * Wraps the action as an object with type "navigation" and the converted action under
     * "payload"; the not-null check throws if the builder returns no JSON.
     */
    private final JSONObject buildNavigationJson(NavigationAction navAction) {
        JsonBuilder builder = new JsonBuilder();
        builder.putString("type", "navigation");
        builder.putObject("payload", PayloadUtils.navigationActionToJson(navAction));
        JSONObject json = builder.getJson();
        Intrinsics.checkExpressionValueIsNotNull(json, "clickedJson.build()");
        return json;
    }

    // Copies the push payload into a map, turning the navigation action into JSON.
    private final Map<String, Object> bundleToMap(Bundle bundle) {
        Map<String, Object> hashMap = new HashMap<>();
        Set<String> keySet = bundle.keySet();
        Intrinsics.checkExpressionValueIsNotNull(keySet, "bundle.keySet()");
        for (String key : keySet) {
            Object value;
            String name;
            // The navigation action is a Parcelable, so it is read with getParcelable and
            // converted; every other key is copied as its raw value.
            if (Intrinsics.areEqual(key, "moe_navAction")) {
                Parcelable parcelable = bundle.getParcelable(key);
                // Absent entries are skipped here and below, so the map never holds null values.
                if (parcelable == null) {
                    continue;
                } else {
                    NavigationAction navAction = (NavigationAction) parcelable;
                    // Keys pass through PayloadUtils.KEY_NAMES; if two keys rename to the same
                    // name, the later one in keySet order overwrites the earlier.
                    name = PayloadUtils.renameKey(key, PayloadUtils.KEY_NAMES);
                    value = buildNavigationJson(navAction);
                }
            } else {
                value = bundle.get(key);
                if (value == null) {
                    continue;
                } else {
                    name = PayloadUtils.renameKey(key, PayloadUtils.KEY_NAMES);
                }
            }
            hashMap.put(name, value);
        }
        return hashMap;
    }

    @Override
    public void onHandleRedirection(@NotNull Activity activity, @NotNull Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(bundle, "payload");
        // Returning skips the default handler, so only the emitted event handles the click.
        if (MoEngage.isInitialised()) {
            EventEmitter.emit(new PushEvent(EventType.PUSH_CLICKED, new PushPayload(bundleToMap(bundle))));
            return;
        }
        super.onHandleRedirection(activity, bundle);
    }
}
