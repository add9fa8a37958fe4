/*
 * Holds two fixed resource ids as compile-time constants, which are inlined into callers.
 */
package inapp.resource;

/**
 * Resource id constants.
 */
public final class InAppResourceIds {
    public static final int firstResId = 2131296400;
    public static final int secondResId = 2131296657;
}
