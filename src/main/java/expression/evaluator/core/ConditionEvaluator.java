/*
 * Evaluates a condition expression one filter at a time, combining the results with and or or and
 * stopping at the first filter that decides the outcome. Each filter wraps the attribute and the
 * filter's value in AttributeValue. Text operators go to StringCondition and the rest to
 * DateCondition.
 */
package expression.evaluator.core;

import inapp.condition.DateCondition;
import inapp.condition.StringCondition;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import sdk.support.value.AttributeValue;

/**
 * Evaluates a condition expression against attributes. The expression is
 * {"filter_operator": "and"|"or", "filters": [{"name", "operator", "value", "to_value"}]}, where
 * "name" is the attribute's name and "to_value" is read by "inRange" only.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ConditionEvaluator {
    @NotNull
    private final JSONObject expression;
    @NotNull
    private final JSONObject attributes;
    // One StringCondition and one DateCondition per evaluator, reused for every filter.
    private final StringCondition stringCondition = new StringCondition();
    private final DateCondition dateCondition = new DateCondition();

    public ConditionEvaluator(@NotNull JSONObject expression, @NotNull JSONObject attributes) {
        Intrinsics.checkNotNullParameter(expression, "expression");
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        this.expression = expression;
        this.attributes = attributes;
    }

    /**
     * True when every filter holds ("and") or any one does ("or"). Throws JSONException on a
     * malformed expression or an unknown operator.
     */
    public final boolean evaluate() throws JSONException {
        String filterOperator = this.expression.getString("filter_operator");
        // Checked before any filter, so an unknown filter operator fails even when there are no
        // filters.
        if (!"and".equals(filterOperator) && !"or".equals(filterOperator)) {
            throw new JSONException("Unknown filter operator: " + filterOperator);
        }
        boolean isAnd = "and".equals(filterOperator);
        JSONArray filters = this.expression.getJSONArray("filters");
        for (int i = 0; i < filters.length(); i++) {
            // Short-circuit: under and, the first false filter returns false; under or, the first
            // true filter returns true. Example: or over filters that give false, then true, then
            // an unknown operator returns true at the second filter and never reaches the third.
            if (this.evaluateFilter(filters.getJSONObject(i)) != isAnd) {
                return !isAnd;
            }
        }
        // Reached only when no filter decided the result: an empty list gives true for and, false
        // for or.
        return isAnd;
    }

    /**
     * A filter on a missing attribute holds only for "exists".
     */
    private boolean evaluateFilter(JSONObject filter) throws JSONException {
        String operator = filter.getString("operator");
        // opt gives null for a missing name. Whether that, or any other input, counts as a value
        // is decided by StringCondition.hasValue.
        AttributeValue input = new AttributeValue(this.attributes.opt(filter.getString("name")), "absolute", operator);
        boolean hasValue = this.stringCondition.hasValue(input);
        if ("exists".equals(operator)) {
            return hasValue;
        }
        // Because this returns before the switch, an unknown operator throws only when the
        // attribute has a value.
        if (!hasValue) {
            return false;
        }
        // value is required here (get throws when it is absent); only exists, which returned
        // above, needs none.
        AttributeValue value = new AttributeValue(filter.get("value"), "absolute", operator);
        switch (operator) {
            case "equal":
                return this.stringCondition.isEqual(input, value);
            case "contains":
                return this.stringCondition.contains(input, value);
            case "startsWith":
                return this.stringCondition.startsWith(input, value);
            case "endsWith":
                return this.stringCondition.endsWith(input, value);
            case "greater":
                return this.dateCondition.isGreater(input, value);
            case "less":
                return this.dateCondition.isLess(input, value);
            case "inRange":
                // to_value is required for this operator only.
                return this.dateCondition.isInRange(input, value, new AttributeValue(filter.get("to_value"), "absolute", operator));
            case "on":
                return this.dateCondition.isOn(input, value);
            case "inTheNext":
                return this.dateCondition.isInTheNext(input, value);
            case "inTheLast":
                return this.dateCondition.isInTheLast(input, value);
            case "after":
                return this.dateCondition.isAfter(input, value);
            case "before":
                return this.dateCondition.isBefore(input, value);
            default:
                throw new JSONException("Unknown operator: " + operator);
        }
    }
}
