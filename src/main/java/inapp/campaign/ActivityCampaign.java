/*
 * Bundles the activity where an in-app campaign appears with that campaign's details. Both are
 * required to be non-null and cannot change after construction. toString prints only the
 * activity's simple class name.
 */
package inapp.campaign;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs an activity with an in-app campaign.
 */
public final class ActivityCampaign {
    @NotNull
    private final Activity activity;
    @NotNull
    private final InAppCampaign inAppCampaign;

    public ActivityCampaign(@NotNull Activity activity, @NotNull InAppCampaign inAppCampaign) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(inAppCampaign, "inAppCampaign");
        this.activity = activity;
        this.inAppCampaign = inAppCampaign;
    }

    @Override
    @NotNull
    public String toString() {
        return "activity: '" + this.activity.getClass().getSimpleName() + "', inAppCampaign: " + this.inAppCampaign;
    }
}
