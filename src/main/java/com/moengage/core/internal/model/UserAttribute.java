/*
 * Immutable attribute row exposed through getters. The value is held as a String whatever the
 * attribute's type, with dataType stored beside it as another String, and no field is checked for
 * null.
 */
package com.moengage.core.internal.model;

/**
 * A user attribute with the time it was last tracked and its data type.
 */
public final class UserAttribute {
    private final String name;
    private final String value;
    private final long lastTrackedTime;
    private final String dataType;

    public UserAttribute(String name, String value, long lastTrackedTime, String dataType) {
        this.name = name;
        this.value = value;
        this.lastTrackedTime = lastTrackedTime;
        this.dataType = dataType;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public long getLastTrackedTime() {
        return lastTrackedTime;
    }

    public String getDataType() {
        return dataType;
    }
}
