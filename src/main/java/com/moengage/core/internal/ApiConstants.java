/*
 * Holds shared HTTP constants; the private constructor stops instantiation.
 */
package com.moengage.core.internal;

public final class ApiConstants {
    /**
     * HTTP 202 Accepted, a success besides 200.
     */
    public static final int ALTERNATE_SUCCESS_CODE = 202;

    private ApiConstants() {
    }
}
