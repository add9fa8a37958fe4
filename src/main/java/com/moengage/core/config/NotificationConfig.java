/*
 * Immutable notification settings: int values for the two icons and the colour, an optional tone,
 * and three behaviour flags. toString prints the icons, colour and tone but none of the three
 * flags.
 */
package com.moengage.core.config;

import org.jetbrains.annotations.Nullable;

/**
 * Icons, colour and tone of push notifications.
 */
public final class NotificationConfig {
    public final int smallIcon;
    public final int largeIcon;
    public final int notificationColor;
    /**
     * Null means no tone was set; SdkConfig's default passes null here.
     */
    @Nullable
    public final String tone;
    public final boolean isMultipleNotificationInDrawerEnabled;
    public final boolean isBuildingBackStackEnabled;
    public final boolean isLargeIconDisplayEnabled;

    /**
     * Every argument is stored as given, with no range checks; SdkConfig's default passes -1 for
     * all three int values.
     */
    public NotificationConfig(int smallIcon, int largeIcon, int notificationColor, @Nullable String tone,
                              boolean isMultipleNotificationInDrawerEnabled, boolean isBuildingBackStackEnabled,
                              boolean isLargeIconDisplayEnabled) {
        this.smallIcon = smallIcon;
        this.largeIcon = largeIcon;
        this.notificationColor = notificationColor;
        this.tone = tone;
        this.isMultipleNotificationInDrawerEnabled = isMultipleNotificationInDrawerEnabled;
        this.isBuildingBackStackEnabled = isBuildingBackStackEnabled;
        this.isLargeIconDisplayEnabled = isLargeIconDisplayEnabled;
    }

    @Override
    public String toString() {
        return "NotificationConfig(smallIcon=" + smallIcon + ", largeIcon=" + largeIcon + ", notificationColor="
                + notificationColor + ", tone=" + tone + ")";
    }
}
