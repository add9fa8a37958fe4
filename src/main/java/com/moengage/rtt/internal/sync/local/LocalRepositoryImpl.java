/*
 * Stores campaigns in a private SQLite table, one row per campaign_id, and keeps sync times, last
 * shown time and the DND window as preference keys. A write turns a Campaign into a row, with its
 * JSON payload as text and its show state in two columns. A read parses that payload again and
 * attaches the show state from the columns, so the other columns serve only in queries.
 * updateCampaigns merges synced campaigns with the stored show state, and clearLocalData wipes
 * both the table and every preference key.
 */
package com.moengage.rtt.internal.sync.local;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.moengage.core.SdkConfig;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.model.DeviceInfo;
import com.moengage.core.internal.storage.StorageProvider;
import com.moengage.core.internal.utils.RestUtils;
import com.moengage.core.model.FeatureStatus;
import com.moengage.core.storage.columns.CampaignTableColumns;
import com.moengage.core.storage.prefs.SharedPrefsStore;
import com.moengage.rtt.internal.model.Campaign;
import com.moengage.rtt.internal.model.CampaignShowState;
import com.moengage.rtt.internal.model.DndTime;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Campaigns in an SQLite table with CampaignTableColumns' columns; sync state in preferences.
 */
public final class LocalRepositoryImpl implements LocalRepository {
    /**
     * Table and preference key names; changing any of them leaves data already stored under the
     * old name unread.
     */
    private static final String TABLE = "rtt_campaigns";
    private static final String KEY_LAST_SYNC_TIME = "rtt_last_sync_time";
    private static final String KEY_LAST_SYNC_ATTEMPT_TIME = "rtt_last_sync_attempt_time";
    private static final String KEY_NEXT_SYNC_TIME = "rtt_next_sync_time";
    private static final String KEY_LAST_SHOWN_TIME = "rtt_last_shown_time";
    private static final String KEY_DND_START = "rtt_dnd_start";
    private static final String KEY_DND_END = "rtt_dnd_end";

    private final String tag = "RTT_1.2.00_LocalRepositoryImpl";
    @NotNull
    private final Context context;
    @NotNull
    private final SdkConfig config;
    @NotNull
    private final SharedPrefsStore preferences;
    @NotNull
    private final DbHelper dbHelper;

    public LocalRepositoryImpl(@NotNull Context context, @NotNull SdkConfig config) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(config, "config");
        this.context = context;
        this.config = config;
        // Preferences and the database helper are made once per instance. The database itself
        // opens on the first getReadableDatabase or getWritableDatabase call.
        this.preferences = StorageProvider.INSTANCE.getSharedPreference(context, config);
        this.dbHelper = new DbHelper(context);
    }

    @Override
    public long getLastShownTime() {
        return this.preferences.getLong(KEY_LAST_SHOWN_TIME, 0L);
    }

    @Override
    public void setLastShownTime(long currentTimeMillis) {
        this.preferences.putLong(KEY_LAST_SHOWN_TIME, currentTimeMillis);
    }

    @Override
    @NotNull
    public FeatureStatus getFeatureStatus() {
        // Read through the core repository on each call, not cached here.
        return StorageProvider.INSTANCE.getRepository(this.context, this.config).getFeatureStatus();
    }

    @Override
    @NotNull
    public DeviceInfo getBaseRequest() {
        return RestUtils.getBaseRequest(this.context);
    }

    @Override
    @Nullable
    public Campaign getCampaignById(@NotNull String campaignId) {
        Intrinsics.checkNotNullParameter(campaignId, "campaignId");
        List<Campaign> campaigns = this.queryCampaigns("campaign_id = ?", new String[]{campaignId});
        // campaign_id is UNIQUE in the table, so at most one row matches. A read failure also
        // gives null, because queryCampaigns then returns an empty list.
        return campaigns.isEmpty() ? null : campaigns.get(0);
    }

    @Override
    @NotNull
    public List<Campaign> getCampaignsForEvent(@NotNull String eventName) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        // Returns every stored campaign for the event, whatever its status or expiry; no rule
        // filtering happens here.
        return this.queryCampaigns("event_name = ?", new String[]{eventName});
    }

    @Override
    @NotNull
    public Set<String> getCampaignIds() {
        return this.queryColumn("campaign_id");
    }

    @Override
    @NotNull
    public Set<String> getTriggerEvents() {
        // Distinct event names across all stored rows.
        return this.queryColumn("event_name");
    }

    /**
     * Replaces the stored campaign of the same id, show state included.
     */
    @Override
    public int insertCampaign(@NotNull Campaign campaign) {
        // CONFLICT_REPLACE deletes the row with the same campaign_id and inserts a new one, so the
        // row gets a fresh _id. The show state written is whatever the Campaign carries, so
        // callers must merge it first, as updateCampaigns does.
        Intrinsics.checkNotNullParameter(campaign, "campaign");
        ContentValues values = new ContentValues();
        values.put("campaign_id", campaign.getCampaignId());
        values.put("event_name", campaign.eventName);
        values.put("payload", campaign.payload.toString());
        values.put("campaign_payload", campaign.campaignPayload.toString());
        values.put("campaign_type", campaign.campaignType);
        values.put("max_count", campaign.maxCount);
        values.put("minimum_delay", campaign.minimumDelay);
        values.put("should_show_offline", campaign.shouldShowOffline);
        values.put("max_sync_delay_time", campaign.maxSyncDelayTime);
        values.put("expiry_time", campaign.expiryTime);
        values.put("priority", campaign.priority);
        values.put("last_show_time", campaign.getShowState().getLastShownTime());
        values.put("show_count", campaign.getShowState().getShownCount());
        values.put("last_updated_time", campaign.lastUpdatedTime);
        values.put("status", campaign.status);
        values.put("should_ignore_dnd", campaign.shouldIgnoreDnd);
        values.put("delay_before_showing", campaign.delayBeforeShowing);
        // Returns the new row id narrowed to int, or -1 when the insert failed.
        return (int) this.dbHelper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Stores the synced campaigns; one already stored keeps its show state.
     */
    @Override
    public void updateCampaigns(@NotNull List<Campaign> campaigns) {
        Intrinsics.checkNotNullParameter(campaigns, "campaigns");
        for (Campaign campaign : campaigns) {
            // One lookup per campaign. A stored row that can't be parsed reads as missing, so that
            // campaign is saved with the 0 and 0 show state it arrived with.
            Campaign saved = this.getCampaignById(campaign.getCampaignId());
            if (saved != null) {
                // Example: a stored campaign shown 2 times, last at 5000, arrives from sync with 0
                // and 0. After these lines it is saved with 5000 and 2, so max_count and
                // minimum_delay still count the earlier shows.
                campaign.getShowState().setLastShownTime(saved.getShowState().getLastShownTime());
                campaign.getShowState().setShownCount(saved.getShowState().getShownCount());
            }
            this.insertCampaign(campaign);
        }
    }

    @Override
    public int deleteExpiredCampaigns(long currentTimeMillis) {
        return this.dbHelper.getWritableDatabase().delete(TABLE, "expiry_time < ?", new String[]{String.valueOf(currentTimeMillis)});
    }

    @Override
    @NotNull
    public DndTime getDndTime() {
        // Both default to "", giving the empty DndTime that stands for no window.
        return new DndTime(this.preferences.getString(KEY_DND_START, ""), this.preferences.getString(KEY_DND_END, ""));
    }

    @Override
    public void setDndTime(@NotNull DndTime dndTime) {
        Intrinsics.checkNotNullParameter(dndTime, "dndTime");
        this.preferences.putString(KEY_DND_START, dndTime.getStart());
        this.preferences.putString(KEY_DND_END, dndTime.getEnd());
    }

    @Override
    public boolean hasSyncedBefore() {
        // Storing a last sync time of 0 would make this report that no sync has happened.
        return this.getLastSyncTime() != 0L;
    }

    @Override
    public long getLastSyncAttemptTime() {
        return this.preferences.getLong(KEY_LAST_SYNC_ATTEMPT_TIME, 0L);
    }

    @Override
    public void setNextSyncTime(long nextSyncTime) {
        this.preferences.putLong(KEY_NEXT_SYNC_TIME, nextSyncTime);
    }

    @Override
    public long getLastSyncTime() {
        return this.preferences.getLong(KEY_LAST_SYNC_TIME, 0L);
    }

    @Override
    public void setLastSyncTime(long currentTimeMillis) {
        this.preferences.putLong(KEY_LAST_SYNC_TIME, currentTimeMillis);
    }

    @Override
    public void clearLocalData() {
        // Deletes every row (null where clause) and removes all six keys. Afterwards
        // hasSyncedBefore is false, times read as 0 and the DND window reads as empty strings.
        this.dbHelper.getWritableDatabase().delete(TABLE, null, null);
        for (String key : new String[]{KEY_LAST_SYNC_TIME, KEY_LAST_SYNC_ATTEMPT_TIME, KEY_NEXT_SYNC_TIME, KEY_LAST_SHOWN_TIME, KEY_DND_START, KEY_DND_END}) {
            this.preferences.remove(key);
        }
    }

    /**
     * Campaigns in CampaignTableColumns.sortOrder, each read back from its payload (column 3) and
     * show state (columns 12 and 13). None when the table can't be read.
     */
    @NotNull
    private List<Campaign> queryCampaigns(@Nullable String selection, @Nullable String[] selectionArgs) {
        List<Campaign> campaigns = new ArrayList<>();
        try (Cursor cursor = this.dbHelper.getReadableDatabase().query(TABLE, CampaignTableColumns.columns, selection,
                selectionArgs, null, null, CampaignTableColumns.sortOrder)) {
            while (cursor.moveToNext()) {
                // Indices 3, 12 and 13 match payload, last_show_time and show_count in the CREATE
                // TABLE column order. Every field other than show state comes from the payload
                // JSON, not from its own column.
                campaigns.add(new Campaign(new JSONObject(cursor.getString(3)), new CampaignShowState(cursor.getLong(12), cursor.getLong(13))));
            }
        } catch (Exception e) {
            Logger.error(this.tag + " queryCampaigns() : ", e);
        }
        return campaigns;
    }

    @NotNull
    private Set<String> queryColumn(@NotNull String column) {
        Set<String> values = new HashSet<>();
        // Distinct query on one column. Unlike queryCampaigns, a read failure is not caught here
        // and reaches the caller.
        try (Cursor cursor = this.dbHelper.getReadableDatabase().query(true, TABLE, new String[]{column}, null, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        }
        return values;
    }

    /**
     * Opens rtt_campaigns.db at version 1; onCreate builds the table once per install.
     */
    private static final class DbHelper extends SQLiteOpenHelper {
        DbHelper(@NotNull Context context) {
            super(context, "rtt_campaigns.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The UNIQUE constraint on campaign_id is what lets insertCampaign replace a campaign
            // instead of adding a duplicate row.
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, campaign_id TEXT UNIQUE, "
                    + "event_name TEXT, payload TEXT, campaign_payload TEXT, campaign_type TEXT, max_count INTEGER, "
                    + "minimum_delay INTEGER, should_show_offline INTEGER, max_sync_delay_time INTEGER, expiry_time INTEGER, "
                    + "priority INTEGER, last_show_time INTEGER, show_count INTEGER, last_updated_time INTEGER, status TEXT, "
                    + "should_ignore_dnd INTEGER, delay_before_showing INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
