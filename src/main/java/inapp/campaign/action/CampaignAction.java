package inapp.campaign.action;

import inapp.campaign.type.ActionType;

import org.jetbrains.annotations.NotNull;

import q.z.d.l_2;

/**
 * Defines an action of an InApp campaign.
 */
public abstract class CampaignAction {
    /**
     * Every subclass must pass an action type; it cannot change afterwards.
     */
    @NotNull
    public final ActionType actionType;

    public CampaignAction(@NotNull ActionType actionType) {
        l_2.e(actionType, "actionType");
        this.actionType = actionType;
    }
}
