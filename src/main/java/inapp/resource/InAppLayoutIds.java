package inapp.resource;

/**
 * Layout resource id constant.
 */
public final class InAppLayoutIds {
    /**
     * Compile-time constant inlined into callers; dependents must be rebuilt after a change.
     */
    public static final int layoutId = 2131492894;
}
