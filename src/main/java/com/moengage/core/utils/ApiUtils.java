/*
 * Helpers for API handling: deciding whether a response succeeded, and converting between JSON
 * arrays and string sets.
 */
package com.moengage.core.utils;

import java.util.HashSet;
import java.util.Set;

import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.rest.ApiResponse;

import org.json.JSONArray;

public class ApiUtils {
    /**
     * Only status 200 counts; a null response or any other code, such as 201 or 204, gives false.
     */
    public static boolean isSuccessful(ApiResponse response) {
        if (response == null) {
            return false;
        }
        return response.statusCode == 200;
    }

    /**
     * A null array gives an empty set, blank entries are skipped and duplicates collapse into one.
     */
    public static Set<String> toStringSet(JSONArray jsonArray) {
        Set<String> set = new HashSet<>();
        if (jsonArray == null) {
            return set;
        }
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                if (!StringUtils.isBlank(jsonArray.getString(i))) {
                    set.add(jsonArray.getString(i));
                }
            }
        } catch (Exception e) {
            // The loop stops at the first failing read, so the entries gathered before it are
            // still returned.
            Logger.error("Core_ApiUtility jsonArrayToStringSet() : Exception: ", e);
        }
        return set;
    }

    public static <T> JSONArray toJsonArray(Set<T> set) {
        JSONArray jsonArray = new JSONArray();
        // Elements are appended in the set's iteration order.
        for (Object value : set) {
            jsonArray.put(value);
        }
        return jsonArray;
    }

}
