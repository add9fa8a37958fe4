/*
 * Immutable navigation action: the landing type and URL that say where to go, plus optional extra
 * pairs, on top of the action type kept by CampaignAction.
 */
package inapp.campaign.action;

import inapp.campaign.type.ActionType;
import inapp.campaign.type.LandingType;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation action: where to land (screen, deep link or rich landing) and its key-value pairs.
 */
public final class NavigationAction extends CampaignAction {
    @NotNull
    public final LandingType navigationType;
    @NotNull
    public final String navigationUrl;
    @Nullable
    public final Map<String, Object> keyValuePairs;

    public NavigationAction(@NotNull ActionType actionType, @NotNull LandingType navigationType,
                            @NotNull String navigationUrl, @Nullable Map<String, Object> keyValuePairs) {
        // actionType goes to CampaignAction. The null checks here throw on a null navigationType
        // or navigationUrl.
        super(actionType);
        Intrinsics.checkParameterIsNotNull(navigationType, "navigationType");
        Intrinsics.checkParameterIsNotNull(navigationUrl, "navigationUrl");
        this.navigationType = navigationType;
        this.navigationUrl = navigationUrl;
        // The map is stored by reference and may be null; toString then prints null.
        this.keyValuePairs = keyValuePairs;
    }

    @Override
    @NotNull
    public String toString() {
        return "NavigationAction(navigationType=" + navigationType + ", navigationUrl=" + navigationUrl + ", keyValuePairs=" + keyValuePairs + ")";
    }
}
