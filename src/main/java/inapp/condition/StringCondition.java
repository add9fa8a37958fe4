/*
 * Runs substring tests on string condition values, reading the subject through getData and the
 * reference through getValue. A null or non-string subject makes the cast or the call throw.
 */
package inapp.condition;

import sdk.support.value.ConditionValue;

public class StringCondition<T extends Comparable<T> & ConditionValue<String>> extends BaseCondition {

    public boolean startsWith(T t1, T t2) {
        return ((String) t1.getData()).startsWith((String) t2.getValue());
    }

    public boolean endsWith(T t1, T t2) {
        return ((String) t1.getData()).endsWith((String) t2.getValue());
    }

    public boolean contains(T t1, T t2) {
        return ((String) t1.getData()).contains((String) t2.getValue());
    }
}
