/*
 * Lists the eighteen campaign column names and the order in which campaign rows are sorted.
 */
package com.moengage.core.storage.columns;

public final class CampaignTableColumns {

    public static final String[] columns = {
            "_id", "campaign_id", "event_name",
            "payload", "campaign_payload", "campaign_type",
            "max_count", "minimum_delay", "should_show_offline",
            "max_sync_delay_time", "expiry_time", "priority",
            "last_show_time", "show_count", "last_updated_time",
            "status", "should_ignore_dnd", "delay_before_showing"
    };

    /**
     * Highest priority comes first, and among equal priorities the most recently updated row wins.
     */
    public static String sortOrder = "priority DESC, last_updated_time DESC";
}
