/*
 * Abstract base for in-app actions that records the non-null action type each subclass passes to
 * its constructor.
 */
package inapp.campaign.action;

import inapp.campaign.type.ActionType;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Defines an action of an InApp campaign.
 */
public abstract class CampaignAction {
    @NotNull
    public final ActionType actionType;

    public CampaignAction(@NotNull ActionType actionType) {
        Intrinsics.checkParameterIsNotNull(actionType, "actionType");
        this.actionType = actionType;
    }
}
