/*
 * Small static helpers: a test for null or whitespace, lowercase hex encoding of bytes, a blocking
 * bitmap download and the wall-clock time in milliseconds.
 */
package com.moengage.core.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.moengage.core.internal.logger.Logger;

import java.io.InputStream;
import java.net.URL;

import org.jetbrains.annotations.Nullable;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isBlank(@Nullable String value) {
        // trim strips every character up to and including the space, so "  " and "\t" also count
        // as blank.
        return value == null || value.trim().isEmpty();
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xff turns a signed byte into 0..255, and %02x pads it to two digits.
            // For example, -1 gives "ff" and 10 gives "0a".
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    /**
     * Null when the url can't be read or is no image.
     */
    @Nullable
    public static Bitmap downloadBitmap(String url) {
        // Blocks the calling thread while it reads; try-with-resources closes the stream on
        // success and on failure.
        try (InputStream inputStream = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(inputStream);
        } catch (Exception e) {
            Logger.error("Core_StringUtils downloadBitmap() : ", e);
            return null;
        }
    }

    public static long getCurrentMillis() {
        return System.currentTimeMillis();
    }
}
