/*
 * Evaluates date conditions by turning reference points into formatted date strings and feeding
 * them to the inherited range and ordering checks. isOn spans from the reference to one day later.
 * isInTheNext spans from now to the reference, and isInTheLast from the reference to now.
 */
package inapp.condition;

import java.text.SimpleDateFormat;
import java.util.Date;

import sdk.support.value.AttributeValue;
import sdk.support.value.ConditionValue;

public class DateCondition<T extends Comparable<T> & ConditionValue<Double>> extends RangeCondition<T> {

    private Object formatDate(Date date) {
        // A new formatter per call means none is shared across threads, which SimpleDateFormat
        // does not support. It uses the default time zone, so the output shifts with the device's
        // zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        return dateFormat.format(date);
    }

    // Formats the value shifted by one day in milliseconds.
    private Object timestampToDate(T t1Value) {
        Double value = (Double) t1Value.getValue();
        // For example, value 0.0 becomes 86400000, one day after the epoch; the long cast drops
        // any fractional milliseconds.
        Long timestamp =  (long)(value + 8.64E07);
        Date date = new Date(timestamp);
        return formatDate(date);
    }

    public boolean isOn(T t1, T t2) {
        Object value = timestampToDate(t2);
        return isInRange(t1, t2, (T) new AttributeValue(value, "absolute", "on"));
    }

    public boolean isInTheNext(T t1, T t2) {
        Object date = formatDate(new Date());
        return isInRange(t1, (T) new AttributeValue(date, "absolute", "inTheNext"), t2);
    }

    public boolean isInTheLast(T t1, T t2) {
        Object date = formatDate(new Date());
        return isInRange(t1, t2, (T) new AttributeValue(date, "absolute", "inTheLast"));
    }

    public boolean isAfter(T t1, T t2) {
        return isGreater(t1, t2);
    }

    public boolean isBefore(T t1, T t2) {
        return isLess(t1, t2);
    }
}
