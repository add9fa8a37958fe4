/*
 * Single-method callback interface taking a non-null Android Context argument.
 */
package com.moengage.core.internal.push.listener;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface AppOpenObserver {
    void onAppOpen(@NotNull Context context);
}
