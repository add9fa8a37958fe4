/*
 * Checks how the sync response parser treats status codes and message entries. A failing status
 * fails whatever the body holds, a missing body succeeds with no campaign list, and campaigns are
 * read from the messagesInfo array.
 */
package com.moengage.pushamp.internal.repository.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.moengage.core.internal.rest.ApiResponse;
import com.moengage.pushamp.internal.repository.response.CampaignResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushAmpResponseParserTest {
    private static CampaignResponse parse(int status, String body) {
        return new ResponseParser().parseSyncResponse(new ApiResponse(status, body));
    }

    @Test
    public void failuresAndMalformedEntries() {
        String oneGood = "{\"data\":{\"gcm_title\":\"A\"}}";
        assertFalse(parse(500, "{\"messagesInfo\":[" + oneGood + "]}").success);

        CampaignResponse noBody = parse(200, null);
        assertTrue(noBody.success);
        // The campaign list is null here, not an empty list.
        assertNull(noBody.campaigns);

        // An entry without data is skipped, leaving only the good one.
        CampaignResponse skipped = parse(200, "{\"messagesInfo\":[{\"other\":1}," + oneGood + "]}");
        assertTrue(skipped.success);
        assertEquals(1, skipped.campaigns.size());
        assertEquals("A", skipped.campaigns.get(0).get("gcm_title"));

        // A non-object entry fails the whole parse instead of being skipped.
        assertFalse(parse(200, "{\"messagesInfo\":[" + oneGood + ",5]}").success);
    }
}
