package inapp.listener;

import com.moengage.core.internal.logger.Logger;

import inapp.campaign.InAppCampaign;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Default in-app callbacks; each one only logs the campaign.
 */
public class InAppMessageListener {

    /**
     * Prefixed to the logged messages so entries from this class can be picked out.
     */
    private final String logTag = "InApp_5.2.1_InAppMessageListener";

    /**
     * Called when a custom action of the in-app is clicked.
     */
    public void onCustomAction(@NotNull InAppCampaign inAppCampaign) {
        Intrinsics.checkParameterIsNotNull(inAppCampaign, "inAppCampaign");
        // The campaign text comes from InAppCampaign.toString, which lists every field, including
        // null actions.
        Logger.verbose(logTag + " onCustomAction() : InApp Click custom action triggered. Campaign: " + inAppCampaign);
    }

    /**
     * Called when the in-app is closed.
     */
    public void onClosed(@NotNull InAppCampaign inAppCampaign) {
        Intrinsics.checkParameterIsNotNull(inAppCampaign, "inAppCampaign");
        Logger.verbose(logTag + " onClosed() : InApp Closed callback triggered. Campaign: " + inAppCampaign);
    }

    /**
     * Called when a navigation action of the in-app is clicked; returns false here.
     */
    public boolean onNavigation(@NotNull InAppCampaign inAppCampaign) {
        Intrinsics.checkParameterIsNotNull(inAppCampaign, "inAppCampaign");
        Logger.verbose(" onNavigation() : InApp Click navigation callback triggered. Campaign: " + inAppCampaign);
        // This default always reports false; subclasses override it to return a different result.
        return false;
    }

    /**
     * Called when a self-handled in-app is available.
     */
    public void onSelfHandledAvailable(@NotNull InAppCampaign inAppCampaign) {
        Intrinsics.checkParameterIsNotNull(inAppCampaign, "inAppCampaign");
        // The two literals join with no space between them, so the text reads
        // "triggered.Campaign:".
        Logger.verbose(logTag + " onSelfHandledAvailable() : Self-Handled InApp Callback triggered." +
                "Campaign: " + inAppCampaign);
    }

    /**
     * Called when the in-app has been shown.
     */
    public void onShown(@NotNull InAppCampaign inAppCampaign) {
        Intrinsics.checkParameterIsNotNull(inAppCampaign, "inAppCampaign");
        Logger.verbose(logTag + " onShown() : InApp Shown Callback triggered. Campaign: " + inAppCampaign);
    }
}
