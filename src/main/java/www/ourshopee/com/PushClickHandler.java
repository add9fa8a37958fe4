package www.ourshopee.com;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;

import com.moengage.core.MoEngage;
import com.moengage.core.utils.d_2;
import com.moengage.pushbase.action.h_2;

import g.g.g.a.i_2;
import g.g.g.a.j_2;
import g.g.g.a.k_2;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import q.z.d.l_2;

/**
 * Reports a push click as a PUSH_CLICKED event when MoEngage.e() is true, and otherwise hands it
 * to the default handling.
 */
public final class PushClickHandler extends i_2 {
    /**
     * Builds an object with "type" set to "navigation" and the action under "payload".
     */
    private final JSONObject buildNavigationJson(h_2 navAction) {
        d_2 builder = new d_2();
        builder.g("type", "navigation");
        builder.e("payload", k_2.e(navAction));
        JSONObject json = builder.a();
        l_2.d((Object) json, "clickedJson.build()");
        return json;
    }

    // Copies the push payload into a map, turning the navigation action into JSON.
    private final Map<String, Object> bundleToMap(Bundle bundle) {
        Map<String, Object> hashMap = new HashMap<>();
        Set<String> keySet = bundle.keySet();
        l_2.d((Object) keySet, "bundle.keySet()");
        for (String key : keySet) {
            Object obj;
            String k;
            // The navigation action is a Parcelable, so it is stored as JSON instead of the raw
            // object.
            if (l_2.a((Object) key, (Object) "moe_navAction")) {
                Parcelable parcelable = bundle.getParcelable(key);
                // Keys with null values are left out of the map.
                if (parcelable == null) {
                    continue;
                } else {
                    h_2 navAction = (h_2) parcelable;
                    k = k_2.h(key, j_2.a());
                    obj = buildNavigationJson(navAction);
                }
            } else {
                obj = bundle.get(key);
                if (obj == null) {
                    continue;
                } else {
                    k = k_2.h(key, j_2.a());
                }
            }
            // If two keys rewrite to the same name, the one seen later in iteration order wins.
            hashMap.put(k, obj);
        }
        return hashMap;
    }

    @Override
    public void p(@NotNull Activity activity, @NotNull Bundle bundle) {
        l_2.e(activity, "activity");
        l_2.e(bundle, "payload");
        if (MoEngage.e()) {
            g.g.g.a.l.d_2 eventName = g.g.g.a.l.d_2.PUSH_CLICKED;
            g.g.g.a.l.l_2 eventPropertiesMap = new g.g.g.a.l.l_2(bundleToMap(bundle));
            g.g.g.a.l.j_2 event = new g.g.g.a.l.j_2(eventName, eventPropertiesMap);
            g.g.g.a.a.d.e(event);
            // Returning here skips the default handling once the event is tracked.
            return;
        }
        super.p(activity, bundle);
    }
}
