/*
 * Builds the JSON record for one tracked event from its name and attribute map, formatting the
 * attributes through AttributeFormatter.
 */
package com.moengage.core.internal.analytics.event;

import com.moengage.core.internal.logger.Logger;
import com.moengage.core.utils.StringUtils;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventUtils {
    private static final String TAG = "Core_EventUtils";

    private EventUtils() {
    }

    /**
     * The event's data point: {"name", "attributes" (formatted), "time" (now, in ms)}.
     */
    @NotNull
    public static JSONObject getDataPointJson(@NotNull String name, @NotNull Map<String, Object> attributes) {
        JSONObject dataPoint = new JSONObject();
        try {
            // The chained puts stop at the first JSONException, so a failure leaves only the keys
            // put before it, and that partial object is still returned.
            dataPoint.put("name", name)
                    .put("attributes", AttributeFormatter.format(attributes))
                    .put("time", StringUtils.getCurrentMillis());
        } catch (JSONException e) {
            Logger.error(TAG + " getDataPointJson() : ", e);
        }
        return dataPoint;
    }
}
