/*
 * Wraps a campaign's condition JSON object, held by reference, so the stored payload's condition
 * reaches ConditionEvaluator unchanged.
 */
package com.moengage.rtt.internal.model;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * A campaign's condition on the event's attributes, as ConditionEvaluator reads it.
 */
public final class Condition {
    @NotNull
    private final JSONObject expression;

    public Condition(@NotNull JSONObject expression) {
        Intrinsics.checkNotNullParameter(expression, "expression");
        this.expression = expression;
    }

    @NotNull
    public final JSONObject getExpression() {
        return this.expression;
    }
}
