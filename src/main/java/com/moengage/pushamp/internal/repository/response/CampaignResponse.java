/*
 * Result of a campaign sync: a success flag plus the parsed campaign maps, where campaigns is null
 * for failures and for successes without a body or without messages.
 */
package com.moengage.pushamp.internal.repository.response;

import java.util.List;
import java.util.Map;

public class CampaignResponse {

    public final boolean success;
    public final List<Map<String,String>> campaigns;
    public CampaignResponse(boolean success) {
        this(success, null);
    }
    public CampaignResponse(boolean success, List<Map<String,String>> campaigns) {
        this.success = success;
        this.campaigns = campaigns;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CampaignResponse that = (CampaignResponse) o;

        if (success != that.success) return false;
        // Equal when the flags match and both lists are null or equal element by element.
        return campaigns != null ? campaigns.equals(that.campaigns) : that.campaigns == null;

    }

}
