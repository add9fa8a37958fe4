/*
 * Declares three fixed landing kinds, with ordinals following declaration order.
 */
package inapp.campaign.type;

public enum LandingType {
    SCREEN,

    DEEP_LINKING,

    RICH_LANDING
}
