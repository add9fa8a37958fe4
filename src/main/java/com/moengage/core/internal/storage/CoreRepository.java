/*
 * Reads and writes SDK state through a SharedPrefsStore under fixed keys, and each read has a
 * default for a missing key. The constructor is package-private, so instances are made inside this
 * package. The public key constants let putString callers write the same keys the getters read.
 */
package com.moengage.core.internal.storage;

import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.model.PushStatus;
import com.moengage.core.internal.model.PushTokens;
import com.moengage.core.model.FeatureStatus;
import com.moengage.core.storage.prefs.SharedPrefsStore;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * The SDK's own stored state, in the "pref_moe" preferences.
 */
public final class CoreRepository {
    public static final String KEY_FEATURE_STATUS = "feature_status";
    public static final String KEY_PUSH_ENABLED = "push_enabled";
    public static final String KEY_SYNC_PAUSED = "push_sync_paused";
    public static final String KEY_PUSH_TOKEN = "registration_id";
    private static final String KEY_VERIFICATION_TIME = "verification_registration_time";
    private static final String KEY_VERIFICATION_REGISTERED = "verification_registered";

    private final String tag = "Core_CoreRepository";
    @NotNull
    private final SharedPrefsStore preferences;

    CoreRepository(@NotNull SharedPrefsStore preferences) {
        this.preferences = preferences;
    }

    /**
     * Enabled when nothing, or nothing readable, is stored.
     */
    @NotNull
    public FeatureStatus getFeatureStatus() {
        // A stored string that isn't valid JSON makes the JSONObject constructor throw; the catch
        // logs the error and returns FeatureStatus(true).
        String json = preferences.getString(KEY_FEATURE_STATUS, null);
        try {
            return FeatureStatus.Companion.fromJson(json == null ? new JSONObject() : new JSONObject(json));
        } catch (Exception e) {
            Logger.error(tag + " getFeatureStatus() : ", e);
            return new FeatureStatus(true);
        }
    }

    @NotNull
    public PushStatus getPushStatus() {
        // Missing keys default to push enabled and sync not paused.
        return new PushStatus(preferences.getBoolean(KEY_PUSH_ENABLED, true),
                preferences.getBoolean(KEY_SYNC_PAUSED, false));
    }

    /**
     * Writes any key as given, with no check against the constants above.
     */
    public void putString(@NotNull String key, @NotNull String value) {
        preferences.putString(key, value);
    }

    @NotNull
    public PushTokens getPushTokens() {
        String token = preferences.getString(KEY_PUSH_TOKEN, null);
        // A missing token becomes an empty string, so fcmToken is never null.
        return new PushTokens(token == null ? "" : token);
    }

    public void storeVerificationRegistrationTime(long time) {
        preferences.putLong(KEY_VERIFICATION_TIME, time);
    }

    public long getVerificationRegistrationTime() {
        // Returns 0 when no time has been stored.
        return preferences.getLong(KEY_VERIFICATION_TIME, 0L);
    }

    public boolean isDeviceRegisteredForVerification() {
        // Stays false until storeDeviceRegisteredForVerification(true) is called.
        return preferences.getBoolean(KEY_VERIFICATION_REGISTERED, false);
    }

    public void storeDeviceRegisteredForVerification(boolean registered) {
        preferences.putBoolean(KEY_VERIFICATION_REGISTERED, registered);
    }
}
