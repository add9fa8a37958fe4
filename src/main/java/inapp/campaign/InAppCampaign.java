package inapp.campaign;

import com.moengage.inapp.internal.model.d_2;

import inapp.campaign.action.CustomAction;
import inapp.campaign.action.NavigationAction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import q.z.d.g_2;
import q.z.d.l_2;

/**
 * Campaign details passed to the in-app callbacks.
 */
public final class InAppCampaign {
    /**
     * All fields are public and final, so none can be reassigned after construction.
     */
    @NotNull
    public final String campaignId;
    @NotNull
    public final String campaignName;
    @Nullable
    public final CustomAction customAction;
    @Nullable
    public final SelfHandledCampaign selfHandledCampaign;
    @Nullable
    public final NavigationAction navigationAction;
    @NotNull
    public final d_2 campaignContext;

    public InAppCampaign(@NotNull String campaignId, @NotNull String campaignName, @NotNull d_2 campaignContext) {
        // Mask 28 is 4 + 8 + 16, so customAction, selfHandledCampaign and navigationAction all end
        // up null.
        this(campaignId, campaignName, null, null, null, campaignContext, 28, null);
    }

    public InAppCampaign(@NotNull String campaignId, @NotNull String campaignName, @Nullable NavigationAction navigationAction, @NotNull d_2 campaignContext) {
        this(campaignId, campaignName, null, null, navigationAction, campaignContext);
        // Java requires the this(...) call to come first, so these calls run only after every
        // field is assigned.
        l_2.e(campaignId, "campaignId");
        l_2.e(campaignName, "campaignName");
        l_2.e(campaignContext, "campaignContext");
    }

    public InAppCampaign(@NotNull String campaignId, @NotNull String campaignName, @Nullable CustomAction customAction, @NotNull d_2 campaignContext) {
        // Mask 24 is 8 + 16, so customAction is kept while selfHandledCampaign and
        // navigationAction become null.
        this(campaignId, campaignName, customAction, null, null, campaignContext, 24, null);
    }

    @Override
    @NotNull
    public String toString() {
        // Null actions print as the word null; campaignContext prints through its own toString.
        return "MoEInAppCampaign(campaignId='" + this.campaignId + "', campaignName='" + this.campaignName + "', customAction=" + this.customAction + ", selfHandledCampaign=" + this.selfHandledCampaign + ", navigationAction=" + this.navigationAction + ", campaignContext=" + this.campaignContext + ")";
    }

    public InAppCampaign(@NotNull String campaignId, @NotNull String campaignName, @Nullable SelfHandledCampaign selfHandledCampaign, @NotNull d_2 campaignContext) {
        this(campaignId, campaignName, null, selfHandledCampaign, null, campaignContext);
        l_2.e(campaignId, "campaignId");
        l_2.e(campaignName, "campaignName");
        l_2.e(campaignContext, "campaignContext");
    }

    /**
     * Every other constructor ends here. Any mix of the three actions may be null, including all
     * three.
     */
    public InAppCampaign(@NotNull String campaignId, @NotNull String campaignName, @Nullable CustomAction customAction, @Nullable SelfHandledCampaign selfHandledCampaign, @Nullable NavigationAction navigationAction, @NotNull d_2 campaignContext) {
        this.campaignId = campaignId;
        this.campaignName = campaignName;
        this.customAction = customAction;
        this.selfHandledCampaign = selfHandledCampaign;
        this.navigationAction = navigationAction;
        this.campaignContext = campaignContext;
        l_2.e(campaignId, "campaignId");
        l_2.e(campaignName, "campaignName");
        l_2.e(campaignContext, "campaignContext");
    }

    // Mask bits 4, 8 and 16 leave customAction, selfHandledCampaign and navigationAction null.
    public InAppCampaign(String campaignId, String campaignName, CustomAction customAction, SelfHandledCampaign selfHandledCampaign, NavigationAction navigationAction, d_2 campaignContext, int mask, g_2 marker) {
        this(campaignId, campaignName, (mask & 4) != 0 ? null : customAction, (mask & 8) != 0 ? null : selfHandledCampaign, (mask & 0x10) != 0 ? null : navigationAction, campaignContext);
    }
}
