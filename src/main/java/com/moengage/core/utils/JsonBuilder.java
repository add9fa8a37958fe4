/*
 * Fluent wrapper that writes keys into a single JSONObject and hands it back through getJson. Each
 * put returns this same builder, so calls chain. putString and putObject rethrow put failures
 * unchecked through sneakyThrow, while the other puts declare JSONException.
 */
package com.moengage.core.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonBuilder {
    private JSONObject json;

    public JsonBuilder() {
        this(null);
    }

    public JsonBuilder(JSONObject existingJson) {
        // A JSONObject passed in is kept as is, not copied, so every put also changes the caller's
        // object.
        this.json = existingJson == null ? new JSONObject() : existingJson;
    }

    public JSONObject getJson() {
        return this.json;
    }

    public JsonBuilder putBoolean(String key, boolean value) throws JSONException {
        this.json.put(key, value);
        return this;
    }

    public JsonBuilder putInt(String key, int value) throws JSONException {
        this.json.put(key, value);
        return this;
    }

    public JsonBuilder putArray(String key, JSONArray value) throws JSONException {
        this.json.put(key, value);
        return this;
    }

    public JsonBuilder putObject(String key, JSONObject value) {
        try {
            this.json.put(key, value);
            return this;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public JsonBuilder putLong(String key, long value) throws JSONException {
        this.json.put(key, value);
        return this;
    }

    public JsonBuilder putString(String key, String value) {
        try {
            this.json.put(key, value);
            return this;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows the given exception without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails and the original exception,
        // checked or not, propagates. The RuntimeException return type lets callers write throw
        // sneakyThrow(e) so the compiler sees the branch end.
        throw (T) thrown;
    }
}
