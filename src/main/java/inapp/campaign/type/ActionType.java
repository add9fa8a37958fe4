package inapp.campaign.type;

/**
 * Kinds of action a CampaignAction carries; each action must name one.
 */
public enum ActionType {
    /**
     * Action to dismiss inApp
     */
    DISMISS,

    TRACK_DATA,

    NAVIGATE,

    SHARE,

    COPY_TEXT,

    CALL,

    SMS,

    /**
     * For custom Actions
     */
    CUSTOM_ACTION,

    CONDITION_ACTION,

    USER_INPUT
}
