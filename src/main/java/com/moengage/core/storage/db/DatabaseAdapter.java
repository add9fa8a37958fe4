/*
 * Defines the storage contract the core relies on for queued data points, upload batches, user and
 * device attributes, inbox records, cached key-value pairs, tags and sync bookkeeping such as
 * registration state and config and batch sync times. Methods marked @Nullable may return null
 * when nothing is stored, while @NotNull ones must always yield a value, so an implementation
 * needs defaults for an empty store.
 */
package com.moengage.core.storage.db;

import com.moengage.core.SdkConfig;
import com.moengage.core.internal.model.AppState;
import com.moengage.core.internal.model.BatchData;
import com.moengage.core.internal.model.CampaignRecord;
import com.moengage.core.internal.model.DataPoint;
import com.moengage.core.internal.model.DeviceAttribute;
import com.moengage.core.internal.model.DeviceInfo;
import com.moengage.core.internal.model.DeviceState;
import com.moengage.core.internal.model.SdkState;
import com.moengage.core.internal.model.SyncConfig;
import com.moengage.core.internal.model.UserAttribute;
import com.moengage.core.model.FeatureStatus;

import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public interface DatabaseAdapter {

    void deleteOldData(int THIRTY_DAYS);

    boolean hasUnsentData();

    void resetState();

    /**
     * Returns null when no device attribute is stored under the key, so callers must check before
     * reading it.
     */
    @Nullable
    DeviceAttribute getDeviceAttribute(@NotNull String key);

    void insertAttribute(@NotNull UserAttribute userAttribute);

    void setLastConfigSyncTime(long time);

    void updateAttribute(@NotNull UserAttribute userAttribute);

    void setDataSynced(boolean isSynced);

    void setDeviceRegistered(boolean isRegistered);

    boolean isDeviceRegistered();

    void setLastBatchSyncTime(long currentTime);

    void putCachedValue(@NotNull String key, @NotNull String value);

    boolean isConfigSynced();

    /**
     * Must be non-null, so an empty queue has to come back as an empty list rather than null.
     */
    @NotNull
    List<DataPoint> getDataPoints(int dataPointLimit);

    /**
     * Null when no user attribute has that name; pairs with insertAttribute, updateAttribute and
     * deleteAttribute for the same records.
     */
    @Nullable
    UserAttribute getAttribute(@NotNull String attributeName);

    void setTrackingEnabled(boolean isTrackingOptedOut);

    void setAppVersion(@NotNull String appVersion);

    void setInstallTracked(boolean isInstallTracked);

    boolean isInitialised();

    /**
     * Returns a long, like insertBatch and insertInboxData, whose comments describe it as the id
     * of the inserted row.
     */
    long insertDataPoint(@NotNull DataPoint dataPoint);

    @NotNull
    SyncConfig getSyncConfig();

    @NotNull
    String getAppId();

    /**
     * Combines SDK state, device state and SDK config into a JSON body that must never be null.
     */
    @NotNull
    JSONObject buildConfigPayload(@NotNull SdkState originalState, @NotNull DeviceState originalDeviceState, @NotNull SdkConfig originalSchedule);

    /**
     * Non-null, so having no stored batches must yield an empty list.
     */
    @NotNull
    List<BatchData> getBatchData(int batchLimit);

    /**
     * May be null before any token has been stored through setPushToken.
     */
    @Nullable
    String getLastPushToken();

    /**
     * Shares its exact signature with deleteBatchRow; both hand an int back to the caller.
     */
    int deleteBatch(@NotNull BatchData batchData);

    void setPromptShown(boolean isPromptShown);

    void deleteAllData();

    @NotNull
    SdkState getSdkState();

    void saveTags(@NotNull Set<String> tags);

    /**
     * Returns the featureStatus status configuration
     */
    @NotNull
    FeatureStatus getCoreConfig();

    void setFirstInstall(boolean isFirstInstall);

    @NotNull
    DeviceState getDeviceState();

    @NotNull
    DeviceInfo getDeviceInfo();

    void setConfigSynced(boolean isConfigSynced);

    /**
     * Nullable, unlike the non-null set that saveTags takes, so callers must treat null as nothing
     * cached.
     */
    @Nullable
    Set<String> getCachedTags();

    int deleteBatchRow(@NotNull BatchData batchData);

    long getLastBatchTime();

    void deleteExpiredData();

    void setFlushThreshold(int deviceAttributes);

    void insertDeviceAttribute(@NotNull DeviceAttribute deviceAttribute);

    void setDeviceId(@NotNull String deviceId);

    void clearTables();

    long getLastDataPointTime();

    @NotNull
    String getDeviceId();

    long getLastConfigTime();

    /**
     * Returns the current state of the sdk
     *
     * @return [AppState] app state
     */
    @Nullable
    AppState getAppState();

    void setPushToken(@NotNull String token);

    /**
     * The only method in this contract declared to throw JSONException, so callers must handle a
     * payload that fails to build.
     */
    @NotNull
    JSONObject getSyncPayload() throws JSONException;

    void deleteAttribute(@NotNull String attributeName);

    @NotNull
    String getSdkKey();

    /**
     * Nullable like getLastPushToken, so a missing registration id must be checked before use.
     */
    @Nullable
    String getRegistrationId();

    void setLastBatchTime(long currentTime);

    /**
     * Inserts a new inbox data row into the database
     *
     * @param inboxData data for the row
     * @return long row id of the row inserted
     */
    long insertInboxData(@NotNull CampaignRecord inboxData);

    /**
     * Returns the number of inbox messages
     */
    int getInboxCount();

    /**
     * Counterpart to getInboxCount for the attribute records.
     */
    int getAttributeCount();

    void setAppState(@NotNull AppState appState);

    /**
     * Insert a batch data
     *
     * @param batchData data required to be inserted into the database
     * @return long id of the row inserted
     */
    long insertBatch(@NotNull BatchData batchData);

    /**
     * Insert a list of data points
     *
     * @param dataPoints the data points
     */
    void insertDataPoints(@NotNull List<DataPoint> dataPoints);

    /**
     * Stores the value that getCoreConfig later returns, which must be non-null even before this
     * is called.
     */
    void setCoreConfig(@NotNull FeatureStatus featureStatus);

    /**
     * Sits beside deleteAllData, clearTables, resetState and deleteExpiredData, each with no
     * arguments and no result, so which records each one removes is up to the implementation.
     */
    void clearPendingData();
}
