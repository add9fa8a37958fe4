/*
 * Converts a nullable JSON array into a set of non-blank strings and returns a set on every path,
 * empty for null input.
 */
package com.moengage.core.utils;

import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;

import com.moengage.core.internal.logger.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class JsonArrayUtils {

    @NotNull
    public static final Set<String> toStringSet(@Nullable JSONArray jsonArray) {
        Set<String> set = new HashSet<>();
        if (jsonArray == null) {
            return set;
        }
        try {
            // The length is read once, before the loop starts.
            int len = jsonArray.length();
            for (int i = 0; i < len; i++) {
                // Each element is read twice, once for the blank test and once to add it.
                if (!StringUtils.isBlank(jsonArray.getString(i))) {
                    String string = jsonArray.getString(i);
                    Intrinsics.checkExpressionValueIsNotNull(string, "jsonArray.getString(i)");
                    set.add(string);
                }
            }
        } catch (Exception e) {
            // Any exception ends the loop and is logged, and the partial set is still returned, so
            // one bad element drops itself and every later one.
            Logger.error("Core_ApiUtils jsonArrayToStringSet(): ", e);
        }
        return set;
    }
}
