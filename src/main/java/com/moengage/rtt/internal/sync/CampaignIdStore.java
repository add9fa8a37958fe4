/*
 * Keeps the last set of trigger events in memory. It starts as an empty set, and
 * RttRepository.syncCampaigns replaces the whole set after each successful sync.
 */
package com.moengage.rtt.internal.sync;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * In-memory holder of the trigger events loaded at the last sync.
 */
public final class CampaignIdStore {
    @NotNull
    private Set<String> triggerEvents;

    @NotNull
    public final Set<String> getTriggerEvents() {
        return this.triggerEvents;
    }

    /**
     * Replaces the reference rather than merging; a null argument throws.
     */
    public final void setTriggerEvents(@NotNull Set<String> triggerEvents) {
        Intrinsics.checkNotNullParameter(triggerEvents, "<set-?>");
        this.triggerEvents = triggerEvents;
    }

    public CampaignIdStore() {
        this.triggerEvents = SetsKt.emptySet();
    }
}
