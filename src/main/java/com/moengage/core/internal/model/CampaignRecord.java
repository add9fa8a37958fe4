/*
 * Immutable row of seven values exposed only through getters. The constructor checks nothing, so a
 * record may carry a null campaignId, tag or message.
 */
package com.moengage.core.internal.model;

/**
 * A stored push campaign (inbox row); id -1 when not stored yet.
 */
public final class CampaignRecord {
    private final long id;
    private final String campaignId;
    private final int clickStatus;
    private final String tag;
    private final long time;
    private final long ttl;
    private final String message;

    /**
     * The arguments are stored in this order; time and ttl are both long, so swapping them still
     * compiles.
     */
    public CampaignRecord(long id, String campaignId, int clickStatus, String tag, long time, long ttl, String message) {
        this.id = id;
        this.campaignId = campaignId;
        this.clickStatus = clickStatus;
        this.tag = tag;
        this.time = time;
        this.ttl = ttl;
        this.message = message;
    }

    public long getId() {
        return id;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public int getClickStatus() {
        return clickStatus;
    }

    public String getTag() {
        return tag;
    }

    public long getTime() {
        return time;
    }

    public long getTtl() {
        return ttl;
    }

    public String getMessage() {
        return message;
    }
}
