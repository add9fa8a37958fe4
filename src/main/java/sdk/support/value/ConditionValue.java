/*
 * Exposes a value both as it was given and in the form used when comparing.
 */
package sdk.support.value;

import org.jetbrains.annotations.Nullable;

/**
 * A value taking part in a condition: the data as given and the value it compares by.
 */
public interface ConditionValue<V> {

    @Nullable
    Object getData();

    @Nullable
    V getValue();
}
