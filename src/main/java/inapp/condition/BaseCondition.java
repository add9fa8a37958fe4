/*
 * Supplies shared checks for condition values: equality means compareTo returns zero, not equals,
 * and presence means getData is non-null.
 */
package inapp.condition;

import sdk.support.value.ConditionValue;

/**
 * Base condition class to be extended.
 */
public abstract class BaseCondition<T extends ConditionValue<T> & Comparable<T>> {

    public boolean isEqual(T t1, T t2) {
        return t1.compareTo(t2) == 0;
    }

    public boolean hasValue(T condition) {
        Object value = condition.getData();
        return value != null;
    }
}
