/*
 * Represents a campaign action that carries an arbitrary key-value map alongside its action type.
 * The type is held both in the inherited actionType and in a private field pointing to the same
 * reference. equals and hashCode use the private field and the map, while toString prints only the
 * map.
 */
package inapp.campaign.action;

import inapp.campaign.type.ActionType;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Custom action carrying key-value pairs.
 */
public final class CustomAction extends CampaignAction {
    @NotNull
    private final ActionType action;

    @Nullable
    public final Map<String, Object> keyValuePairs;

    public CustomAction(@NotNull ActionType action, @Nullable Map<String, ?> keyValuePairs) {
        super(action);
        Intrinsics.checkParameterIsNotNull(action, "action");
        this.action = action;
        // The unchecked cast widens the value type; the caller's map reference is stored as is, so
        // later changes to that map show through here.
        this.keyValuePairs = (Map<String, Object>) keyValuePairs;
    }

    @Override
    @NotNull
    public String toString() {
        return "CustomAction(keyValuePairs=" + this.keyValuePairs + ")";
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }

        if (o instanceof CustomAction) {
            CustomAction other = (CustomAction) o;
            return Intrinsics.areEqual(this.action, other.action) &&
                    Intrinsics.areEqual(this.keyValuePairs, other.keyValuePairs);
        }

        return false;
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the type's hash plus the map's hash, using zero for a null map,
        // matching the two fields equals compares.
        int result = (this.action != null ? this.action.hashCode() : 0) * 31;
        result += (this.keyValuePairs != null ? this.keyValuePairs.hashCode() : 0);
        return result;
    }
}
