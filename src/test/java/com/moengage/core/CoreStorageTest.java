/*
 * Checks storage pieces without a real database: the push repository's token and feature status,
 * and DbEntityMapper converting model objects to ContentValues and back. Each mapper case writes
 * an object to ContentValues and copies those values into a one-row MatrixCursor, using the column
 * names the read side expects. It then reads the row back, so a column name that differs between
 * the write and read sides shows up as a wrong or missing field.
 */
package com.moengage.core;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.ContentValues;
import android.database.MatrixCursor;

import com.moengage.core.internal.model.BatchData;
import com.moengage.core.internal.model.CampaignRecord;
import com.moengage.core.internal.model.DataPoint;
import com.moengage.core.internal.model.DeviceAttribute;
import com.moengage.core.internal.model.UserAttribute;
import com.moengage.core.internal.storage.CoreRepository;
import com.moengage.core.internal.storage.StorageProvider;
import com.moengage.core.model.FeatureStatus;
import com.moengage.core.storage.db.DbEntityMapper;
import com.moengage.firebase.internal.repository.DelegatingPushRepository;
import com.moengage.firebase.internal.repository.LocalPushRepository;
import com.moengage.firebase.internal.repository.PushRepository;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoreStorageTest {

    @Test
    public void pushRepositoryKeepsTokenAndSeesStoredFeatureStatus() {
        Application app = RuntimeEnvironment.getApplication();
        // Goes through the delegating wrapper, so both layers are exercised.
        PushRepository repository = new DelegatingPushRepository(new LocalPushRepository(app, SdkConfig.getConfig()));
        repository.setToken("fcm-token-1");
        assertEquals("fcm-token-1", repository.getToken());
        assertTrue(repository.isPushEnabled());
        // Before any status is stored in this test, the SDK reads as enabled.
        assertTrue(repository.getFeatureStatus().getSdkEnabled());

        CoreRepository core = StorageProvider.INSTANCE.getRepository(app, SdkConfig.getConfig());
        // The push repository sees the status the core repository stored, so the two read from one
        // store.
        core.putString(CoreRepository.KEY_FEATURE_STATUS, new FeatureStatus(false).toJson().toString());
        try {
            assertFalse(repository.getFeatureStatus().getSdkEnabled());
        } finally {
            // Restores the status in finally, so a failed assertion doesn't leave the SDK disabled
            // for later tests.
            core.putString(CoreRepository.KEY_FEATURE_STATUS, "{}");
        }
    }

    @Test
    public void dbEntityMapperRoundTripsThroughCursors() throws JSONException {
        DbEntityMapper mapper = new DbEntityMapper();

        // The _id cell comes from the written values, so the batch read back keeps id 7.
        MatrixCursor batches = cursor(new String[]{"_id", "batch_data"},
                mapper.batchDataToValues(new BatchData(7L, new JSONObject().put("viewsInfo", 2))));
        // A second row whose text is not valid JSON checks that reading fails with JSONException
        // rather than returning a batch.
        batches.addRow(new Object[]{8L, "{broken"});
        batches.moveToFirst();
        BatchData batch = mapper.toBatchData(batches);
        assertEquals(7L, batch.getId());
        assertEquals(2, batch.getPayload().getInt("viewsInfo"));
        batches.moveToNext();
        assertThrows(JSONException.class, () -> mapper.toBatchData(batches));
        batches.close();

        // These column names must match the keys attributeToValues writes. A key the mapper
        // doesn't write becomes a null cell.
        MatrixCursor attributes = cursor(new String[]{"_id", "name", "value", "last_tracked_time", "datatype"},
                mapper.attributeToValues(new UserAttribute("city", "Dubai", 1234L, "string")));
        attributes.moveToFirst();
        UserAttribute attribute = mapper.toAttribute(attributes);
        assertEquals("city", attribute.getName());
        assertEquals("Dubai", attribute.getValue());
        assertEquals(1234L, attribute.getLastTrackedTime());
        assertEquals("string", attribute.getDataType());
        attributes.close();

        MatrixCursor points = cursor(new String[]{"_id", "gtime", "details"},
                mapper.dataPointToValues(new DataPoint(3L, 99L, "{\"e\":1}")));
        points.moveToFirst();
        DataPoint point = mapper.toDataPoint(points);
        assertEquals(3L, point.getId());
        assertEquals(99L, point.getTime());
        assertEquals("{\"e\":1}", point.getDetails());
        points.close();

        MatrixCursor devices = cursor(new String[]{"_id", "attribute_name", "attribute_value"},
                mapper.deviceAttributeToValues(new DeviceAttribute("model", "pixel")));
        devices.moveToFirst();
        DeviceAttribute device = mapper.toDeviceAttribute(devices);
        assertEquals("model", device.name);
        assertEquals("pixel", device.value);
        devices.close();

        // Id -1 leaves _id out of the values, as asserted below. The sixth argument, 6, lands in
        // msgttl.
        ContentValues inbox = mapper.inboxDataToValues(new CampaignRecord(-1L, "c1", 1, "general", 5L, 6L, "{}"));
        assertFalse(inbox.containsKey("_id"));
        assertEquals("c1", inbox.getAsString("campaign_id"));
        assertEquals(6L, (long) inbox.getAsLong("msgttl"));
    }

    /**
     * Builds a one-row cursor with one cell per column, each taken from values by column name. A
     * name missing from values gives a null cell.
     */
    private static MatrixCursor cursor(String[] columns, ContentValues values) {
        MatrixCursor cursor = new MatrixCursor(columns);
        Object[] row = new Object[columns.length];
        for (int i = 0; i < columns.length; i++) {
            row[i] = values.get(columns[i]);
        }
        cursor.addRow(row);
        return cursor;
    }
}
