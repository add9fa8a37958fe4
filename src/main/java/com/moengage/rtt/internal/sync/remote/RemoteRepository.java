/*
 * Contract for the two server calls, sync and user-in-segment. In RemoteRepositoryImpl each
 * returns a response object carrying a success flag instead of throwing.
 */
package com.moengage.rtt.internal.sync.remote;

import com.moengage.rtt.internal.model.SyncRequest;
import com.moengage.rtt.internal.model.SyncResponse;
import com.moengage.rtt.internal.model.UisRequest;
import com.moengage.rtt.internal.model.UisResponse;

import org.jetbrains.annotations.NotNull;

/**
 * The real-time trigger server calls.
 */
public interface RemoteRepository {

    @NotNull
    SyncResponse fetchSyncData(@NotNull SyncRequest syncRequest);

    @NotNull
    UisResponse fetchUisData(@NotNull UisRequest uisRequest);
}
