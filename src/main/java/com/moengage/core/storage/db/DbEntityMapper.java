package com.moengage.core.storage.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.moengage.core.internal.model.BatchData;
import com.moengage.core.internal.model.CampaignRecord;
import com.moengage.core.internal.model.DataPoint;
import com.moengage.core.internal.model.DeviceAttribute;
import com.moengage.core.internal.model.UserAttribute;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps the database entities to model objects and converse
 */
public final class DbEntityMapper {

    /**
     * Builds a [BatchData] from cursor
     *
     * @param cursor cursor containing database row information of BatchData
     * @return [BatchData]
     */
    @NotNull
    public final BatchData toBatchData(@NotNull Cursor cursor) throws JSONException {
        // Throws on a null cursor, enforcing the @NotNull contract at runtime.
        Intrinsics.checkParameterIsNotNull(cursor, "cursor");
        // Columns are found by name here, unlike the other cursor mappers, which read fixed
        // positions, so this one survives a column reorder.
        long id = cursor.getLong(cursor.getColumnIndex("_id"));
        // Stored text that is not valid JSON raises JSONException, which goes to the caller
        // through the throws clause.
        JSONObject batchData = new JSONObject(cursor.getString(cursor.getColumnIndex("batch_data")));
        return new BatchData(id, batchData);
    }

    /**
     * Builds a [UserAttribute] from cursor
     *
     * @param cursor cursor containing database row information of UserAttribute
     * @return [UserAttribute]
     */
    @NotNull
    public final UserAttribute toAttribute(@NotNull Cursor cursor) {
        Intrinsics.checkParameterIsNotNull(cursor, "cursor");
        // Reads fixed positions 1 to 4 and never position 0. Any change to the table's column
        // order must be mirrored here.
        return new UserAttribute(cursor.getString(1), cursor.getString(2), cursor.getLong(3), cursor.getString(4));
    }

    /**
     * Builds a [ContentValues] from [UserAttribute]
     *
     * @param attribute [UserAttribute] required to be entered into the database
     * @return [ContentValues]
     */
    @NotNull
    public final ContentValues attributeToValues(@NotNull UserAttribute attribute) {
        Intrinsics.checkParameterIsNotNull(attribute, "attribute");
        ContentValues values = new ContentValues();
        values.put("name", attribute.getName());
        values.put("value", attribute.getValue());
        values.put("last_tracked_time", attribute.getLastTrackedTime());
        values.put("datatype", attribute.getDataType());
        return values;
    }

    /**
     * Builds a [ContentValues] from [BatchData]
     *
     * @param batchData [BatchData]
     * @return [ContentValues]
     */
    @NotNull
    public final ContentValues batchDataToValues(@NotNull BatchData batchData) {
        Intrinsics.checkParameterIsNotNull(batchData, "batchData");
        ContentValues values = new ContentValues();
        // -1 is treated as no id, so _id is left out of the values. Any other id is written
        // through as given.
        if (batchData.getId() != -1L) {
            values.put("_id", batchData.getId());
        }
        // Stored as JSON text. toBatchData parses it back with new JSONObject, so the payload must
        // stay valid JSON.
        values.put("batch_data", batchData.getPayload().toString());
        return values;
    }

    /**
     * Builds a [ContentValues] from [DataPoint]
     *
     * @param dataPoint [DataPoint]
     * @return [ContentValues]
     */
    @NotNull
    public final ContentValues dataPointToValues(@NotNull DataPoint dataPoint) {
        Intrinsics.checkParameterIsNotNull(dataPoint, "dataPoint");
        ContentValues values = new ContentValues();
        if (dataPoint.getId() != -1L) {
            values.put("_id", dataPoint.getId());
        }
        // toDataPoint reads these back by position: id at 0, gtime at 1, details at 2.
        values.put("gtime", dataPoint.getTime());
        values.put("details", dataPoint.getDetails());
        return values;
    }

    /**
     * Builds a [ContentValues] from [DeviceAttribute]
     *
     * @param deviceAttribute [DeviceAttribute]
     * @return [ContentValues]
     */
    @NotNull
    public final ContentValues deviceAttributeToValues(@NotNull DeviceAttribute deviceAttribute) {
        Intrinsics.checkParameterIsNotNull(deviceAttribute, "deviceAttribute");
        ContentValues values = new ContentValues();
        // Copies the name and value fields directly, with no null handling.
        values.put("attribute_name", deviceAttribute.name);
        values.put("attribute_value", deviceAttribute.value);
        return values;
    }

    /**
     * Builds a [ContentValues] from [CampaignRecord]
     *
     * @param inboxData [CampaignRecord]
     * @return [ContentValues]
     */
    @NotNull
    public final ContentValues inboxDataToValues(@NotNull CampaignRecord inboxData) {
        Intrinsics.checkParameterIsNotNull(inboxData, "inboxData");
        ContentValues values = new ContentValues();
        // Same -1 rule as the other mappers: the _id column is only set for a real id.
        if (inboxData.getId() != -1L) {
            values.put("_id", inboxData.getId());
        }
        values.put("msg", inboxData.getMessage());
        values.put("gtime", inboxData.getTime());
        values.put("msgclicked", inboxData.getClickStatus());
        values.put("msgttl", inboxData.getTtl());
        values.put("msg_tag", inboxData.getTag());
        values.put("campaign_id",inboxData.getCampaignId());
        return values;
    }

    /**
     * Builds a [DataPoint] from cursor
     *
     * @param cursor cursor containing database row information of [DataPoint]
     * @return [DataPoint]
     */
    @NotNull
    public final DataPoint toDataPoint(@NotNull Cursor cursor) {
        Intrinsics.checkParameterIsNotNull(cursor, "cursor");
        long id = cursor.getLong(0);
        long time = cursor.getLong(1);
        String details = cursor.getString(2);
        // Fails fast with an exception if the details column is null, because DataPoint is built
        // with non-null details.
        Intrinsics.checkExpressionValueIsNotNull(details, "cursor.getString(DataPoi\u2026ity.COLUMN_INDEX_DETAILS)");
        return new DataPoint(id, time, details);
    }

    /**
     * Builds a [DeviceAttribute] from cursor
     *
     * @param cursor cursor containing database row information of [DeviceAttribute]
     * @return [DeviceAttribute]
     */
    @NotNull
    public final DeviceAttribute toDeviceAttribute(@NotNull Cursor cursor) {
        Intrinsics.checkParameterIsNotNull(cursor, "cursor");
        // Reads positions 1 and 2 only. A column reorder silently swaps name and value.
        return new DeviceAttribute(cursor.getString(1), cursor.getString(2));
    }

}
