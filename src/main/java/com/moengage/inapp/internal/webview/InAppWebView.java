/*
 * A WebView that writes a verbose log line for each key event passed to dispatchKeyEvent or
 * onKeyDown, then hands the event unchanged to WebView so key handling stays as the platform does
 * it.
 */
package com.moengage.inapp.internal.webview;

import android.content.Context;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.moengage.core.internal.logger.Logger;

import org.jetbrains.annotations.NotNull;

/**
 * WebView that logs the key events it receives.
 */
public final class InAppWebView extends WebView {
    /**
     * Prefix put in front of every log message from this view so its lines can be filtered.
     */
    private final String appTag;

    public InAppWebView(@NotNull Context context) {
        super(context);
        appTag = "InApp_5.2.1__InAppWebView";
    }

    @Override public boolean dispatchKeyEvent(@NotNull KeyEvent event) {
        Logger.verbose(appTag + " dispatchKeyEvent() : event: " + event);
        return super.dispatchKeyEvent(event);
    }

    @Override public boolean onKeyDown(final int keyCode, @NotNull KeyEvent event) {
        Logger.verbose(appTag + " onKeyDown() : keyCode: " + keyCode + " , event: " + event);
        return super.onKeyDown(keyCode, event);
    }
}
