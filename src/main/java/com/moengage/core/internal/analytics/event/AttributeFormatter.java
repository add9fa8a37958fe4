/*
 * Turns an event's attribute map into a JSONObject one entry at a time, so a bad entry loses only
 * itself and the rest of the object is kept.
 */
package com.moengage.core.internal.analytics.event;

import com.moengage.core.internal.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class AttributeFormatter {
    private static final String TAG = "Core_AttributeFormatter";

    private AttributeFormatter() {
    }

    /**
     * The attributes as JSON; a Date becomes its yyyy-MM-dd'T'HH:mm:ss text. An attribute that
     * can't be put (a null name, a non-finite number) is logged and left out.
     */
    @NotNull
    public static JSONObject format(@NotNull Map<String, Object> attributes) {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> attribute : attributes.entrySet()) {
            Object value = attribute.getValue();
            // A new SimpleDateFormat is made for each Date, because shared instances of that class
            // are not thread-safe, and it formats in the device's default time zone. Other values
            // go through JSONObject.wrap, which turns maps, collections and arrays into JSON types
            // and returns null for a value it can't wrap, and put with a null value drops the key.
            try {
                json.put(attribute.getKey(), value instanceof Date
                        ? new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format((Date) value) : JSONObject.wrap(value));
            } catch (Exception e) {
                Logger.error(TAG + " format() : ", e);
            }
        }
        return json;
    }
}
