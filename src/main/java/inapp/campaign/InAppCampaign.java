/*
 * Holds the id, name and context of one in-app campaign, plus optional details: a custom action, a
 * self-handled payload or a navigation action. Every constructor funnels into the six-argument
 * one, which stores the fields and rejects a null id, name or context. Each four-argument
 * constructor sets exactly one optional detail and leaves the other two null. The fields are
 * public and final, so callbacks read them directly and cannot reassign them.
 */
package inapp.campaign;

import com.moengage.inapp.internal.model.CampaignContext;

import inapp.campaign.action.CustomAction;
import inapp.campaign.action.NavigationAction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Campaign details passed to the in-app callbacks.
 */
public final class InAppCampaign {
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
    public final CampaignContext campaignContext;

    /**
     * Leaves all three optional details null; the non-null checks run inside the delegated
     * constructor.
     */
    public InAppCampaign(@NotNull String campaignId, @NotNull String campaignName, @NotNull CampaignContext campaignContext) {
        this(campaignId, campaignName, null, null, null, campaignContext);
    }

    /**
     * The three four-argument overloads differ only in their third parameter type, so passing a
     * bare null there is ambiguous at compile time and needs a cast.
     */
    public InAppCampaign(@NotNull String campaignId, @NotNull String campaignName, @Nullable NavigationAction navigationAction, @NotNull CampaignContext campaignContext) {
        this(campaignId, campaignName, null, null, navigationAction, campaignContext);
        Intrinsics.checkParameterIsNotNull(campaignId, "campaignId");
        Intrinsics.checkParameterIsNotNull(campaignName, "campaignName");
        Intrinsics.checkParameterIsNotNull(campaignContext, "campaignContext");
    }

    /**
     * Sets only the custom action; navigation and self-handled details stay null.
     */
    public InAppCampaign(@NotNull String campaignId, @NotNull String campaignName, @Nullable CustomAction customAction, @NotNull CampaignContext campaignContext) {
        this(campaignId, campaignName, customAction, null, null, campaignContext);
    }

    @Override
    @NotNull
    public String toString() {
        // Prints every field, including the nulls, with nested objects shown through their own
        // toString.
        return "MoEInAppCampaign(campaignId='" + this.campaignId + "', campaignName='" + this.campaignName + "', customAction=" + this.customAction + ", selfHandledCampaign=" + this.selfHandledCampaign + ", navigationAction=" + this.navigationAction + ", campaignContext=" + this.campaignContext + ")";
    }

    public InAppCampaign(@NotNull String campaignId, @NotNull String campaignName, @Nullable SelfHandledCampaign selfHandledCampaign, @NotNull CampaignContext campaignContext) {
        this(campaignId, campaignName, null, selfHandledCampaign, null, campaignContext);
        Intrinsics.checkParameterIsNotNull(campaignId, "campaignId");
        Intrinsics.checkParameterIsNotNull(campaignName, "campaignName");
        Intrinsics.checkParameterIsNotNull(campaignContext, "campaignContext");
    }

    /**
     * The fields are assigned before the checks, but a failing check throws out of the
     * constructor, so no instance with a null id, name or context is returned.
     */
    public InAppCampaign(@NotNull String campaignId, @NotNull String campaignName, @Nullable CustomAction customAction, @Nullable SelfHandledCampaign selfHandledCampaign, @Nullable NavigationAction navigationAction, @NotNull CampaignContext campaignContext) {
        this.campaignId = campaignId;
        this.campaignName = campaignName;
        this.customAction = customAction;
        this.selfHandledCampaign = selfHandledCampaign;
        this.navigationAction = navigationAction;
        this.campaignContext = campaignContext;
        Intrinsics.checkParameterIsNotNull(campaignId, "campaignId");
        Intrinsics.checkParameterIsNotNull(campaignName, "campaignName");
        Intrinsics.checkParameterIsNotNull(campaignContext, "campaignContext");
    }

    // Mask bits 4, 8 and 16 leave customAction, selfHandledCampaign and navigationAction null.
    public InAppCampaign(String campaignId, String campaignName, CustomAction customAction, SelfHandledCampaign selfHandledCampaign, NavigationAction navigationAction, CampaignContext campaignContext, int mask, DefaultConstructorMarker marker) {
        // The id, name and context pass through unchanged. For example, mask 12 (4 + 8) nulls
        // customAction and selfHandledCampaign but keeps navigationAction.
        this(campaignId, campaignName, (mask & 4) != 0 ? null : customAction, (mask & 8) != 0 ? null : selfHandledCampaign, (mask & 0x10) != 0 ? null : navigationAction, campaignContext);
    }
}
