package com.moengage.pushbase;

import static org.junit.Assert.assertThrows;

import com.moengage.pushbase.template.TemplateTrackingMeta;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CorePushMapperTest {

    @Test
    public void trackingMetaWithoutCardIdFails() throws JSONException {
        JSONObject meta = new JSONObject().put("templateName", "timer").put("widgetId", 2);
        assertThrows(JSONException.class, () -> TemplateTrackingMeta.parse(meta));
    }
}
