/*
 * Wraps one app-private preferences file named pref_moe with typed getters and writers. Each
 * getter returns the stored value, or the given default when the key is absent. Each writer opens
 * a fresh editor, changes one key and calls apply. The change is visible to later reads at once,
 * while the disk write happens in the background and reports no failure.
 */
package com.moengage.core.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.moengage.core.SdkConfig;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SharedPrefsStore {

    private final Context context;

    private final SharedPreferences preferences;

    /**
     * The config argument is accepted but not stored or read. Every instance opens the same file.
     */
    public SharedPrefsStore(@NotNull Context context, @NotNull SdkConfig config) {
        this.context = context;
        // MODE_PRIVATE keeps the file readable only by this app.
        this.preferences = context.getSharedPreferences("pref_moe", Context.MODE_PRIVATE);
    }

    public final boolean getBoolean(@NotNull String key, boolean defaultValue) {
        // If the key holds a value of another type, the platform throws ClassCastException instead
        // of returning the default.
        return this.preferences.getBoolean(key, defaultValue);
    }

    public final int getInt(@NotNull String key, int defaultValue) {
        return this.preferences.getInt(key, defaultValue);
    }

    public final long getLong(@NotNull String key, long defaultValue) {
        return this.preferences.getLong(key, defaultValue);
    }

    @Nullable
    public final String getString(@NotNull String key, @Nullable String defaultValue) {
        return this.preferences.getString(key, defaultValue);
    }

    @Nullable
    public final Set<String> getStringSet(@NotNull String key, @NotNull Set<String> defaultValue) {
        return this.preferences.getStringSet(key, defaultValue);
    }

    public final void putBoolean(@NotNull String key, boolean value) {
        // apply returns before the value reaches disk, so a process kill right after can lose the
        // write, although reads in this process already see it.
        this.preferences.edit().putBoolean(key, value).apply();
    }

    public final void putInt(@NotNull String key, int value) {
        this.preferences.edit().putInt(key, value).apply();
    }

    public final void putLong(@NotNull String key, long value) {
        this.preferences.edit().putLong(key, value).apply();
    }

    public final void putString(@NotNull String key, @NotNull String value) {
        this.preferences.edit().putString(key, value).apply();
    }

    public final void putStringSet(@NotNull String key, @NotNull Set<String> stringSet) {
        this.preferences.edit().putStringSet(key, stringSet).apply();
    }

    public final void remove(@NotNull String key) {
        this.preferences.edit().remove(key).apply();
    }
}
