/*
 * Provides ordering tests through compareTo, with isInRange treating the range as inclusive at the
 * lower bound and exclusive at the upper one.
 */
package inapp.condition;

import sdk.support.value.ConditionValue;

public class RangeCondition<T extends Comparable<T> & ConditionValue<Double>> extends BaseCondition {

    public boolean isInRange(T input, T fromValue, T toValue) {
        // If compareTo orders numbers, a range from 5 to 10 accepts 5 through isEqual and 7
        // through the strict bounds, but rejects 10.
        return isEqual(input, fromValue) || (isGreater(input, fromValue) && isLess(input, toValue));
    }

    public boolean isGreater(T input, T refEvent) {
        return input.compareTo(refEvent) > 0;
    }

    public boolean isLess(T input, T refEvent) {
        return input.compareTo(refEvent) < 0;
    }
}
