/*
 * Immutable value holding one flag, isSdkEnabled, that is written to and read from JSON under the
 * key "isSdkEnabled". The static Companion parser rebuilds an instance from a JSONObject, and
 * equals, hashCode and toString all depend on that flag alone.
 */
package com.moengage.core.model;

import com.moengage.core.internal.logger.Logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * Status of the SDK features.
 */
public final class FeatureStatus {

    private final boolean isSdkEnabled;

    @NotNull
    public static final Parser Companion = new Parser();

    public FeatureStatus(boolean isSdkEnabled) {
        this.isSdkEnabled = isSdkEnabled;
    }

    public final boolean getSdkEnabled() {
        return this.isSdkEnabled;
    }

    @NotNull
    public final JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("isSdkEnabled", this.isSdkEnabled);
        } catch (Exception e) {
            Logger.error("FeatureStatus toJson() : ", e);
        }
        return jsonObject;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof FeatureStatus) && this.isSdkEnabled == ((FeatureStatus) other).isSdkEnabled;
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0, which matches equals because the flag is the only state.
        return this.isSdkEnabled ? 1 : 0;
    }

    @Override
    @NotNull
    public String toString() {
        return "FeatureStatus(isSdkEnabled=" + this.isSdkEnabled + ')';
    }

    public static final class Parser {
        private Parser() {
        }

        @NotNull
        public final FeatureStatus fromJson(@NotNull JSONObject json) {
            try {
                // optBoolean returns true when the key is missing or its value cannot be read as a
                // boolean, so {} parses as enabled while {"isSdkEnabled":false} parses as
                // disabled.
                return new FeatureStatus(json.optBoolean("isSdkEnabled", true));
            } catch (Exception e) {
                Logger.error("FeatureStatus fromJson() : ", e);
                return new FeatureStatus(true);
            }
        }
    }
}
