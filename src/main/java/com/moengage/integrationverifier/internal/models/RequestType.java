/*
 * Two request kinds: one registers a device and the other undoes that.
 */
package com.moengage.integrationverifier.internal.models;

/**
 * The integration verification requests.
 */
public enum RequestType {
    REGISTER_DEVICE,
    UNREGISTER_DEVICE
}
