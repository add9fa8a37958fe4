/*
 * Holds a user-in-segment result: two flags and the JSON notification payload.
 * RttRepository.getUisDataForEvent returns it when the segment call succeeds. The fields are
 * final, but the payload object itself is shared with whoever passed it in.
 */
package com.moengage.rtt.internal.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * User-in-segment data: whether the user is in the segment, whether to show the
 * notification and the notification payload.
 */
public final class UisData {

    @NotNull
    private final JSONObject notificationPayload;

    private final boolean shouldShowNotification;

    private final boolean isUserInSegment;

    /**
     * Only the payload is checked for null. The payload reference is stored without copying, so
     * edits to the JSONObject after construction show through getNotificationPayload.
     */
    public UisData(boolean isUserInSegment, boolean shouldShowNotification, @NotNull JSONObject notificationPayload) {
        Intrinsics.checkNotNullParameter(notificationPayload, "notificationPayload");
        this.isUserInSegment = isUserInSegment;
        this.shouldShowNotification = shouldShowNotification;
        this.notificationPayload = notificationPayload;
    }

    @NotNull
    public final JSONObject getNotificationPayload() {
        return this.notificationPayload;
    }

    public final boolean shouldShowNotification() {
        return this.shouldShowNotification;
    }

    public final boolean isUserInSegment() {
        return this.isUserInSegment;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof UisData) {
                UisData that = (UisData) other;
                // The two flags are compared first, and the payload only if both match, using
                // JSONObject's own equals.
                if (this.isUserInSegment == that.isUserInSegment && this.shouldShowNotification == that.shouldShowNotification && Intrinsics.areEqual(this.notificationPayload, that.notificationPayload)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = (this.isUserInSegment ? 1 : 0) * 31;
        // With isUserInSegment true and shouldShowNotification false, the result before the
        // payload is (31 + 0) * 31 = 961, and the payload hash is then added to it.
        result = (result + (this.shouldShowNotification ? 1 : 0)) * 31;
        return result + (this.notificationPayload != null ? this.notificationPayload.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "UisData(isUserInSegment=" + this.isUserInSegment + ", shouldShowNotification=" + this.shouldShowNotification + ", notificationPayload=" + this.notificationPayload + ")";
    }
}
