package inapp.listener;

import inapp.campaign.ActivityCampaign;

import org.jetbrains.annotations.NotNull;

/**
 * Implementations receive the campaign together with the activity it is paired with.
 */
public interface InAppCallback {
    /**
     * Triggered when a campaign is shown.
     *
     * @param activityCampaign InApp campaign details that have been shown
     */
    void onCampaignDisplayed(@NotNull ActivityCampaign activityCampaign);

    /**
     * Triggered when a campaign is dismissed.
     *
     * @param activityCampaign InApp campaign details that have been dismissed
     */
    void onCampaignDismissed(@NotNull ActivityCampaign activityCampaign);
}
