/*
 * Carries the payload, dismiss interval and cancellable flag of a self-handled campaign as an
 * immutable value. Equality and hashing both use all three fields, so equal instances produce
 * equal hashes and can serve as map keys.
 */
package inapp.campaign;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SelfHandledCampaign {
    @NotNull
    public final String payload;
    public final long dismissInterval;
    public final boolean isCancellable;

    public SelfHandledCampaign(@NotNull String payload, long dismissInterval, boolean isCancellable) {
        Intrinsics.checkParameterIsNotNull(payload, "payload");
        this.payload = payload;
        this.dismissInterval = dismissInterval;
        this.isCancellable = isCancellable;
    }

    @Override
    @NotNull
    public String toString() {
        return "SelfHandledCampaign(payload=" + this.payload + ", dismissInterval=" + this.dismissInterval + ", isCancellable=" + this.isCancellable + ")";
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o instanceof SelfHandledCampaign) {
            SelfHandledCampaign other = (SelfHandledCampaign) o;
            return Intrinsics.areEqual(this.payload, other.payload) &&
                    this.dismissInterval == other.dismissInterval &&
                    this.isCancellable == other.isCancellable;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = payload != null ? payload.hashCode() : 0;
        result = 31 * result + Long.hashCode(dismissInterval);
        // With dismissInterval 0 and isCancellable true, the result is 31 * (31 * h + 0) + 1,
        // where h is the payload's hash.
        result = 31 * result + (isCancellable ? 1 : 0);
        return result;
    }
}
