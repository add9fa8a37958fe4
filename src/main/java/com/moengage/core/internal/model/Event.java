/*
 * Immutable event model whose constructor fails fast on a null name or null attributes using
 * Kotlin's Intrinsics checks, which throw before either field is set. The map is kept as passed,
 * not copied.
 */
package com.moengage.core.internal.model;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * An event the app tracked: its name and attributes.
 */
public final class Event {
    @NotNull
    public final String name;
    @NotNull
    public final Map<String, Object> attributes;

    public Event(@NotNull String name, @NotNull Map<String, Object> attributes) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        this.name = name;
        this.attributes = attributes;
    }
}
