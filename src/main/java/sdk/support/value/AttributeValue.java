/*
 * Holds a raw value together with valueType and operator strings, and orders values through
 * getValue. compareTo normalises both sides first, then compares them as numbers if both came out
 * as Double, and as text otherwise.
 */
package sdk.support.value;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * An attribute or filter value. Numbers and dates in yyyy-MM-dd'T'HH:mm:ss compare as numbers,
 * anything else by its text.
 */
@SuppressWarnings("rawtypes")
public final class AttributeValue implements ConditionValue, Comparable<AttributeValue> {
    @Nullable
    private final Object data;
    @NotNull
    private final String valueType;
    @NotNull
    private final String operator;

    public AttributeValue(@Nullable Object data, @NotNull String valueType, @NotNull String operator) {
        // Rejects null labels at construction, while data itself may be null.
        Intrinsics.checkNotNullParameter(valueType, "valueType");
        Intrinsics.checkNotNullParameter(operator, "operator");
        this.data = data;
        this.valueType = valueType;
        this.operator = operator;
    }

    @Override
    @Nullable
    public Object getData() {
        return this.data;
    }

    /**
     * A number as its Double value, a date as its time in milliseconds (a Double), anything else
     * as it is.
     */
    @Override
    @Nullable
    public Object getValue() {
        if (this.data instanceof Number) {
            return ((Number) this.data).doubleValue();
        }
        if (this.data instanceof String) {
            try {
                // Parsing uses the default time zone and locale, so the same text can give
                // different milliseconds on machines in different zones. Text after a matching
                // prefix is ignored, so '2024-01-15T10:00:00Z' still parses.
                return (double) new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse((String) this.data).getTime();
            } catch (ParseException e) {
                // Text that is not a date is returned unchanged, so it compares as text.
                return this.data;
            }
        }
        return this.data;
    }

    @Override
    public int compareTo(@NotNull AttributeValue other) {
        Intrinsics.checkNotNullParameter(other, "other");
        Object value = this.getValue();
        Object otherValue = other.getValue();
        if (value instanceof Double && otherValue instanceof Double) {
            return Double.compare((Double) value, (Double) otherValue);
        }
        // Mixed cases fall back to text, so a number 5 against the string 'abc' compares '5.0'
        // with 'abc'. A null value becomes the string 'null'.
        return String.valueOf(value).compareTo(String.valueOf(otherValue));
    }
}
