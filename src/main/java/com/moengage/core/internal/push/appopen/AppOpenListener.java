/*
 * Single-method callback that is handed a non-null Android Context.
 */
package com.moengage.core.internal.push.appopen;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface AppOpenListener {
    void onAppOpen(@NotNull Context context);
}
