/*
 * Serves real-time trigger campaigns: it picks which stored campaign to show for an event, runs
 * the campaign sync and records shown campaigns. It implements both repository interfaces by
 * forwarding each call to the injected local or remote repository. A sync reads local state into a
 * SyncRequest, sends it through the remote repository, writes the returned times and campaigns
 * back locally, prunes expired ones and refreshes the trigger events in the shared
 * CampaignIdStore. The segment check builds a UisRequest from the event.
 */
package com.moengage.rtt.internal.sync;

import com.moengage.core.SdkConfig;
import com.moengage.core.internal.analytics.event.AttributeFormatter;
import com.moengage.core.internal.analytics.event.EventUtils;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.model.DeviceInfo;
import com.moengage.core.internal.model.Event;
import com.moengage.core.internal.remoteconfig.RemoteConfigManager;
import com.moengage.core.utils.StringUtils;
import com.moengage.core.model.FeatureStatus;
import com.moengage.rtt.internal.CampaignEvaluator;
import com.moengage.rtt.internal.RttState;
import com.moengage.rtt.internal.model.Campaign;
import com.moengage.rtt.internal.model.CampaignShowState;
import com.moengage.rtt.internal.model.DndTime;
import com.moengage.rtt.internal.model.SyncData;
import com.moengage.rtt.internal.model.SyncRequest;
import com.moengage.rtt.internal.model.SyncResponse;
import com.moengage.rtt.internal.model.UisData;
import com.moengage.rtt.internal.model.UisRequest;
import com.moengage.rtt.internal.model.UisResponse;
import com.moengage.rtt.internal.sync.local.LocalRepository;
import com.moengage.rtt.internal.sync.remote.RemoteRepository;

import expression.evaluator.core.ConditionEvaluator;

import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Repository for real-time trigger campaigns; delegates storage to the local repository
 * and network calls to the remote repository.
 */
public final class RttRepository implements RemoteRepository, LocalRepository {
    private final String tag;
    private final RemoteRepository remoteRepository;
    private final LocalRepository localRepository;
    /**
     * This store is shared with whoever built this repository. syncCampaigns overwrites its
     * trigger events, and clearLocalData leaves them as they are.
     */
    @NotNull
    private final CampaignIdStore cache;

    @NotNull
    public final CampaignIdStore getCache() {
        return this.cache;
    }

    /**
     * Returns the first campaign for the event that is valid and whose condition
     * matches the event attributes, or null.
     */
    @Nullable
    public final Campaign getCampaignToShow(@NotNull Event event) {
        Intrinsics.checkNotNullParameter(event, "event");

        try {
            String eventName = event.name;
            Intrinsics.checkNotNullExpressionValue(eventName, "event.name");
            // Campaigns come from local storage keyed by the event name. An empty list returns
            // null before any evaluator is created or the clock is read.
            List<Campaign> campaigns = this.getCampaignsForEvent(eventName);
            if (campaigns.isEmpty()) {
                return null;
            }

            Logger.info(this.tag + " getCampaignToShow() : Campaigns for event " + campaigns);
            CampaignEvaluator evaluator = new CampaignEvaluator();
            // Both times are read once, so every campaign in the loop is judged against the same
            // last sync time and current time.
            long lastSyncTime = this.getLastSyncTime();
            long currentTime = StringUtils.getCurrentMillis();
            // Order matters: the first campaign, in stored list order, that passes both checks is
            // returned, and the rest are not evaluated.
            for (Campaign campaign : campaigns) {
                // Validity is checked first, so the attribute formatting and condition evaluation
                // in hasConditionSatisfied run only for valid campaigns.
                if (!evaluator.isCampaignValid(campaign, lastSyncTime, currentTime) || !this.hasConditionSatisfied(event, campaign)) {
                    continue;
                }
                return campaign;
            }

            Logger.info(this.tag + " getCampaignToShow() : Did not find a valid campaign.");
        } catch (Exception t) {
            Logger.error(this.tag + " getCampaignToShow() : ", t);
        }
        return null;
    }

    /**
     * Syncs only when the remote config enables both the app and RTT and the stored feature status
     * has the SDK enabled. Otherwise it logs and returns without a network call.
     */
    public final void syncCampaigns() {
        // The request is built before the checks and outside the try, so an exception while
        // reading local state reaches the caller.
        SyncRequest syncRequest = this.syncRequest();

        try {
            RemoteConfigManager configManager = RemoteConfigManager.INSTANCE;
            if (configManager.getConfig().isAppEnabled() && configManager.getConfig().isRttEnabled()) {
                if (!this.getFeatureStatus().getSdkEnabled()) {
                    Logger.info(this.tag + " syncCampaigns() : SDK disabled.");
                    return;
                } else {
                    Logger.info(this.tag + " syncCampaigns() : Will sync campaigns");
                    SyncResponse syncResponse = this.fetchSyncData(syncRequest);
                    // A failed call, or a success with no data, returns before any local state is
                    // written, so the previous campaigns and times stay.
                    if (!syncResponse.isSuccess() || syncResponse.getSyncData() == null) {
                        return;
                    } else {
                        SyncData syncData = syncResponse.getSyncData();
                        // The times and the sync-done flag are written before the campaigns. If
                        // updateCampaigns throws, the new times stay stored while the campaigns
                        // are the old ones.
                        this.setNextSyncTime(syncData.getNextSyncTime());
                        this.setDndTime(syncData.getDndTime());
                        this.setLastSyncTime(StringUtils.getCurrentMillis());
                        RttState.INSTANCE.setSyncDone(true);
                        this.updateCampaigns(syncData.getCampaigns());
                        // Pruning uses a fresh clock read taken after the update, so it also
                        // covers campaigns that this sync just stored.
                        this.deleteExpiredCampaigns(StringUtils.getCurrentMillis());
                        // The cache is refreshed last, reading trigger events from local storage
                        // after the update and the pruning have run.
                        this.cache.setTriggerEvents(this.getTriggerEvents());
                        Logger.info(this.tag + " syncCampaigns() : Trigger Events: " + this.cache.getTriggerEvents());
                        return;
                    }
                }
            } else {
                Logger.info(this.tag + " syncCampaigns() : Account or feature blocked will not make api call.");
            }
        } catch (Exception t) {
            Logger.error(this.tag + " syncCampaigns() : ", t);
        }

    }

    /**
     * Builds the sync request from local state read at call time: the base device request, the
     * campaign ids held locally, the last sync time and the device's default timezone id.
     */
    private final SyncRequest syncRequest() {
        DeviceInfo baseRequest = this.getBaseRequest();
        Set<String> campaignIds = this.getCampaignIds();
        long lastSyncTime = this.getLastSyncTime();
        TimeZone timeZone = TimeZone.getDefault();
        Intrinsics.checkNotNullExpressionValue(timeZone, "TimeZone.getDefault()");
        String timezoneId = timeZone.getID();
        Intrinsics.checkNotNullExpressionValue(timezoneId, "TimeZone.getDefault().id");
        return new SyncRequest(baseRequest, campaignIds, lastSyncTime, timezoneId);
    }

    /**
     * Formats the event's attributes to JSON and evaluates the campaign's condition expression
     * against them. Any Exception gives false, so getCampaignToShow skips that campaign and moves
     * to the next.
     */
    private final boolean hasConditionSatisfied(Event event, Campaign campaign) {
        try {
            JSONObject eventAttributes = AttributeFormatter.format(event.attributes);
            Logger.info(this.tag + " hasConditionSatisfied() : condition: " + campaign.getCondition().getExpression() + " \n attributes: " + eventAttributes);
            return (new ConditionEvaluator(campaign.getCondition().getExpression(), eventAttributes)).evaluate();
        } catch (Exception t) {
            Logger.error(this.tag + " hasConditionSatisfied() : ", t);
            return false;
        }
    }

    /**
     * Records a display: the global last shown time and the campaign's own last shown time both
     * become shownTime, and the shown count goes up by one (2 becomes 3). The campaign passed in
     * is changed in place and written back with insertCampaign. The insert comes last so that the
     * stored copy carries both updates.
     */
    public final void recordCampaignShown(@NotNull Campaign campaign, long shownTime) {
        Intrinsics.checkNotNullParameter(campaign, "campaign");
        this.setLastShownTime(shownTime);
        campaign.getShowState().setLastShownTime(shownTime);
        CampaignShowState showState = campaign.getShowState();
        showState.setShownCount(showState.getShownCount() + 1);
        this.insertCampaign(campaign);
    }

    /**
     * Asks the remote repository whether the user is in the campaign's segment, sending the event
     * as a data point along with the campaign id and default timezone id. It returns the segment
     * data only on success, so both a failed call and a success without data give null. Exceptions
     * from these calls are not caught here.
     */
    @Nullable
    public final UisData getUisDataForEvent(@NotNull Campaign campaign, @NotNull Event event) {
        Intrinsics.checkNotNullParameter(campaign, "campaign");
        Intrinsics.checkNotNullParameter(event, "event");
        DeviceInfo baseRequest = this.getBaseRequest();
        String campaignId = campaign.getCampaignId();
        JSONObject dataPoint = EventUtils.getDataPointJson(event.name, event.attributes);
        Intrinsics.checkNotNullExpressionValue(dataPoint, "EventUtils.getDataPointJ\u2026t.name, event.attributes)");
        TimeZone timeZone = TimeZone.getDefault();
        Intrinsics.checkNotNullExpressionValue(timeZone, "TimeZone.getDefault()");
        String timezoneId = timeZone.getID();
        Intrinsics.checkNotNullExpressionValue(timezoneId, "TimeZone.getDefault().id");
        UisRequest uisRequest = new UisRequest(baseRequest, campaignId, dataPoint, timezoneId);
        UisResponse response = this.fetchUisData(uisRequest);
        return response.isSuccess() ? response.getUisData() : null;
    }

    /**
     * This override and the ones after it forward unchanged to localRepository, except
     * fetchSyncData and fetchUisData, which go to remoteRepository.
     */
    @Override
    public long getLastShownTime() {
        return this.localRepository.getLastShownTime();
    }

    @Override
    @NotNull
    public FeatureStatus getFeatureStatus() {
        return this.localRepository.getFeatureStatus();
    }

    @Override
    @NotNull
    public DeviceInfo getBaseRequest() {
        return this.localRepository.getBaseRequest();
    }

    @Override
    @Nullable
    public Campaign getCampaignById(@NotNull String campaignId) {
        Intrinsics.checkNotNullParameter(campaignId, "campaignId");
        return this.localRepository.getCampaignById(campaignId);
    }

    /**
     * Returns the local repository's count; syncCampaigns discards it.
     */
    @Override
    public int deleteExpiredCampaigns(long currentTimeMillis) {
        return this.localRepository.deleteExpiredCampaigns(currentTimeMillis);
    }

    @Override
    public void setLastSyncTime(long currentTimeMillis) {
        this.localRepository.setLastSyncTime(currentTimeMillis);
    }

    @Override
    @NotNull
    public List<Campaign> getCampaignsForEvent(@NotNull String eventName) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        return this.localRepository.getCampaignsForEvent(eventName);
    }

    @Override
    @NotNull
    public Set<String> getCampaignIds() {
        return this.localRepository.getCampaignIds();
    }

    /**
     * The returned int is passed through; recordCampaignShown ignores it.
     */
    @Override
    public int insertCampaign(@NotNull Campaign campaign) {
        Intrinsics.checkNotNullParameter(campaign, "campaign");
        return this.localRepository.insertCampaign(campaign);
    }

    @Override
    public void setLastShownTime(long currentTimeMillis) {
        this.localRepository.setLastShownTime(currentTimeMillis);
    }

    @Override
    public void updateCampaigns(@NotNull List<Campaign> campaigns) {
        Intrinsics.checkNotNullParameter(campaigns, "campaigns");
        this.localRepository.updateCampaigns(campaigns);
    }

    @Override
    @NotNull
    public DndTime getDndTime() {
        return this.localRepository.getDndTime();
    }

    @Override
    public void setDndTime(@NotNull DndTime dndTime) {
        Intrinsics.checkNotNullParameter(dndTime, "dndTime");
        this.localRepository.setDndTime(dndTime);
    }

    @Override
    public boolean hasSyncedBefore() {
        return this.localRepository.hasSyncedBefore();
    }

    @Override
    public long getLastSyncAttemptTime() {
        return this.localRepository.getLastSyncAttemptTime();
    }

    @Override
    public void setNextSyncTime(long nextSyncTime) {
        this.localRepository.setNextSyncTime(nextSyncTime);
    }

    @Override
    public long getLastSyncTime() {
        return this.localRepository.getLastSyncTime();
    }

    @Override
    @NotNull
    public Set<String> getTriggerEvents() {
        return this.localRepository.getTriggerEvents();
    }

    /**
     * This and fetchUisData are the only network entry points; syncCampaigns and
     * getUisDataForEvent reach the server only through them.
     */
    @Override
    @NotNull
    public SyncResponse fetchSyncData(@NotNull SyncRequest syncRequest) {
        Intrinsics.checkNotNullParameter(syncRequest, "syncRequest");
        return this.remoteRepository.fetchSyncData(syncRequest);
    }

    @Override
    @NotNull
    public UisResponse fetchUisData(@NotNull UisRequest uisRequest) {
        Intrinsics.checkNotNullParameter(uisRequest, "uisRequest");
        return this.remoteRepository.fetchUisData(uisRequest);
    }

    /**
     * Clears stored data only. The trigger events in cache keep their last value until the next
     * successful sync replaces them.
     */
    @Override
    public void clearLocalData() {
        this.localRepository.clearLocalData();
    }

    /**
     * Each argument is checked for null, and the three collaborators are stored as passed.
     */
    public RttRepository(@NotNull RemoteRepository remoteRepository, @NotNull LocalRepository localRepository, @NotNull CampaignIdStore cache, @NotNull SdkConfig sdkConfig) {
        Intrinsics.checkNotNullParameter(remoteRepository, "remoteRepository");
        Intrinsics.checkNotNullParameter(localRepository, "localRepository");
        Intrinsics.checkNotNullParameter(cache, "cache");
        Intrinsics.checkNotNullParameter(sdkConfig, "sdkConfig");
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;
        this.cache = cache;
        this.tag = "RTT_1.2.00_RttRepository";
    }
}
