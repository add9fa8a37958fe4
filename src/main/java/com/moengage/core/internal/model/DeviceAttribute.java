/*
 * Immutable name and value pair of strings; neither is checked for null.
 */
package com.moengage.core.internal.model;

/**
 * A device attribute: name and value.
 */
public final class DeviceAttribute {
    public final String name;
    public final String value;

    public DeviceAttribute(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
