package com.moengage.core.callback;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * Callback that hands over a context once one is available.
 */
public interface ContextListener {
    /**
     * @param context non-null android context
     */
    void onContextAvailable(@NotNull Context context);
}
