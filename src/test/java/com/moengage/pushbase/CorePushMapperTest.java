/*
 * Covers three small pieces of push handling: parsing template tracking meta, mapping a campaign
 * payload to a stored record, and logging from the Firebase listener. Logging is checked through
 * Robolectric's captured log output, so the exact message text is part of what the test holds
 * fixed.
 */
package com.moengage.pushbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.moengage.core.internal.model.CampaignRecord;
import com.moengage.firebase.listener.FirebaseEventListener;
import com.moengage.pushbase.internal.repository.CampaignMapper;
import com.moengage.pushbase.template.CampaignPayload;
import com.moengage.pushbase.template.TemplateTrackingMeta;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CorePushMapperTest {

    @Test
    public void trackingMetaWithoutCardIdFails() throws JSONException {
        // Has templateName and widgetId but no cardId, and parse must throw without it.
        JSONObject meta = new JSONObject().put("templateName", "timer").put("widgetId", 2);
        assertThrows(JSONException.class, () -> TemplateTrackingMeta.parse(meta));
    }

    @Test
    public void campaignRecordCarriesThePayloadAsJson() throws JSONException {
        Bundle payload = new Bundle();
        payload.putLong("MOE_MSG_RECEIVED_TIME", 1234L);
        payload.putString("gcm_title", "Sale");
        // The fourth argument becomes the record's ttl, and the bundle's MOE_MSG_RECEIVED_TIME
        // becomes its time.
        CampaignRecord record = new CampaignMapper().toCampaignRecord(new CampaignPayload("c1", "offers", payload, 9999L));
        // A mapped record starts with id -1 rather than a stored id.
        assertEquals(-1L, record.getId());
        assertEquals("c1", record.getCampaignId());
        assertEquals("offers", record.getTag());
        assertEquals(1234L, record.getTime());
        assertEquals(9999L, record.getTtl());
        // The whole bundle is kept as JSON text, so its keys can be read back by name.
        assertEquals("Sale", new JSONObject(record.getMessage()).getString("gcm_title"));
    }

    @Test
    public void firebaseCallbacksAreLogged() {
        FirebaseEventListener listener = new FirebaseEventListener();
        listener.onTokenAvailable("token-1");
        listener.onNonMoEngageMessageReceived(new RemoteMessage(Collections.singletonMap("k", "v")));
        String logs = ShadowLog.getLogs().toString();
        assertTrue(logs.contains("onTokenAvailable() : token: token-1"));
        assertTrue(logs.contains("remoteMessage: RemoteMessage(data={k=v})"));
    }
}
