/*
 * Tests real-time trigger campaigns. Setup seeds a local backend with two campaigns for this app,
 * one limited to a segment holding this install's unique id. It then points the base URL at the
 * backend and runs one sync, so every test starts from the stored result. Other tests feed
 * purchase events through the repository, or call ConditionEvaluator and CampaignEvaluator
 * directly with JSON built by the helpers. NOW is a fixed clock for the validity checks.
 */
package com.moengage.rtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.moengage.core.SdkConfig;
import com.moengage.core.internal.analytics.event.AttributeFormatter;
import com.moengage.core.internal.model.Event;
import com.moengage.core.internal.utils.RestUtils;
import com.moengage.rtt.internal.CampaignEvaluator;
import com.moengage.rtt.internal.RttController;
import com.moengage.rtt.internal.model.Campaign;
import com.moengage.rtt.internal.model.CampaignShowState;
import com.moengage.rtt.internal.sync.CampaignSyncTask;
import com.moengage.rtt.internal.sync.RttRepository;

import backend.BackendServer;
import expression.evaluator.core.ConditionEvaluator;

import java.io.File;
import java.nio.file.Files;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RttTest {
    private static final long NOW = 1_000_000_000L;
    private BackendServer server;
    private RttRepository repository;

    @Before
    public void syncFromBackend() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String uniqueId = RestUtils.getBaseRequest(app).defaultParams.getJson().getString("unique_id");
        // The two campaigns differ in priority, max count, filter and segment. high needs a price
        // above 100 and is shown at most once, while low needs city Dubai and allows five
        // showings.
        JSONObject rttApp = new JSONObject().put("sync_interval", 60000).put("dnd_time", json("{'start':'22:00','end':'08:00'}"))
                .put("campaigns", new JSONArray()
                        .put(campaign("high", 2, 1, "{'name':'price','operator':'greater','value':100}").put("segment", new JSONArray().put(uniqueId)))
                        .put(campaign("low", 1, 5, "{'name':'city','operator':'equal','value':'Dubai'}")));
        File data = File.createTempFile("rtt", ".json");
        data.deleteOnExit();
        Files.writeString(data.toPath(), new JSONObject().put("rtt", new JSONObject().put(SdkConfig.getConfig().appId, rttApp)).toString());
        server = new BackendServer(0, data).start();
        System.setProperty("sdk.base.url", "http://127.0.0.1:" + server.getPort());
        repository = RttController.INSTANCE.getRepository(app);
        // Runs before each test, so every test sees the two synced campaigns.
        new CampaignSyncTask(app, null).execute();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void syncStoresCampaignsAndTriggerEvents() {
        assertEquals(Set.of("high", "low"), repository.getCampaignIds());
        assertEquals(Set.of("purchase"), repository.getCache().getTriggerEvents());
        assertEquals("22:00", repository.getDndTime().getStart());
    }

    @Test
    public void eventGetsHighestPriorityValidCampaignWhoseConditionHolds() {
        // Price 150 meets both conditions, and high wins on priority 2 over 1. Price 50 fails
        // high's filter, so low is chosen next.
        assertEquals("high", repository.getCampaignToShow(event(150, "Dubai")).getCampaignId());
        assertEquals("low", repository.getCampaignToShow(event(50, "Dubai")).getCampaignId());
        // Neither condition holds for price 50 in Paris.
        assertNull(repository.getCampaignToShow(event(50, "Paris")));
    }

    @Test
    public void shownCampaignWithMaxCountOneBecomesInvalid() {
        // Price 150 in Paris matches only high. After one showing its max count of 1 is reached,
        // so no campaign qualifies.
        repository.recordCampaignShown(repository.getCampaignToShow(event(150, "Paris")), System.currentTimeMillis());
        assertNull(repository.getCampaignToShow(event(150, "Paris")));
    }

    @Test
    public void userInSegment() {
        assertTrue(repository.getUisDataForEvent(repository.getCampaignById("high"), event(150, "Dubai")).isUserInSegment());
        // Only high lists a segment that contains this install's id.
        assertFalse(repository.getUisDataForEvent(repository.getCampaignById("low"), event(150, "Dubai")).isUserInSegment());
    }

    @Test
    public void conditionEvaluator() throws JSONException {
        JSONObject attributes = AttributeFormatter.format(Map.of("city", "Dubai Mall", "price", 150,
                "date", new GregorianCalendar(2024, 0, 15, 10, 0).getTime()));
        assertTrue(evaluate(attributes, "and", "{'name':'city','operator':'startsWith','value':'Dubai'}",
                "{'name':'city','operator':'contains','value':'Mall'}"));
        assertFalse(evaluate(attributes, "and", "{'name':'city','operator':'endsWith','value':'Dubai'}"));
        assertTrue(evaluate(attributes, "and", "{'name':'price','operator':'inRange','value':100,'to_value':200}"));
        assertFalse(evaluate(attributes, "and", "{'name':'price','operator':'less','value':150}"));
        // 'on' matches the same calendar day given at midnight. 'before' with the exact 10:00 time
        // is false, so that bound is not inclusive.
        assertTrue(evaluate(attributes, "and", "{'name':'date','operator':'on','value':'2024-01-15T00:00:00'}"));
        assertFalse(evaluate(attributes, "and", "{'name':'date','operator':'before','value':'2024-01-15T10:00:00'}"));
        // 'or' needs just one true filter, and price 150 is greater than 9.
        assertTrue(evaluate(attributes, "or", "{'name':'size','operator':'exists'}", "{'name':'price','operator':'greater','value':9}"));
        assertThrows(JSONException.class, () -> new ConditionEvaluator(json("{'filters':[]}"), attributes).evaluate());
        assertThrows(JSONException.class, () -> evaluate(attributes, "and", "{'name':'price','operator':'near','value':1}"));
    }

    @Test
    public void campaignEvaluatorRules() throws JSONException {
        // Each line sets one key on an otherwise valid campaign and checks whether that key alone
        // decides validity, with NOW as the current time.
        assertTrue(isValid("priority", 1, 0, 0, NOW));
        assertFalse(isValid("status", "paused", 0, 0, NOW));
        assertFalse(isValid("expiry_time", NOW - 1, 0, 0, NOW));
        // Shown count 2 equals max count 2, so the cap is reached.
        assertFalse(isValid("max_count", 2, 2, 0, NOW));
        // Last shown 999 ms ago, which is under the 1000 ms minimum delay.
        assertFalse(isValid("minimum_delay", 1000, 0, NOW - 999, NOW));
        // A last sync 1001 ms before NOW exceeds the max sync delay of 1000 ms.
        assertFalse(isValid("max_sync_delay_time", 1000, 0, 0, NOW - 1001));
        // Last sync time 0 is far past the helper's max sync delay, yet a campaign allowed to show
        // offline stays valid.
        assertTrue(isValid("should_show_offline", true, 0, 0, 0));
    }

    private static boolean isValid(String key, Object value, long shownCount, long lastShownTime, long lastSyncTime) throws JSONException {
        Campaign campaign = new Campaign(campaign("c", 1, 1, "").put(key, value), new CampaignShowState(lastShownTime, shownCount));
        return new CampaignEvaluator().isCampaignValid(campaign, lastSyncTime, NOW);
    }

    private static boolean evaluate(JSONObject attributes, String operator, String... filters) throws JSONException {
        return new ConditionEvaluator(json("{'filter_operator':'" + operator + "','filters':[" + String.join(",", filters) + "]}"), attributes).evaluate();
    }

    /**
     * Status is active and expiry_time lies far beyond NOW, so only the overridden key can make a
     * campaign invalid.
     */
    private static JSONObject campaign(String id, int priority, int maxCount, String filter) throws JSONException {
        return json("{'campaign_id':'" + id + "','event_name':'purchase','status':'active','priority':" + priority
                + ",'max_count':" + maxCount + ",'minimum_delay':0,'should_show_offline':false,'max_sync_delay_time':3600000,"
                + "'expiry_time':4102444800000,'last_updated_time':1,'condition':{'filter_operator':'and','filters':[" + filter + "]}}");
    }

    private static Event event(int price, String city) {
        return new Event("purchase", Map.of("price", price, "city", city));
    }

    private static JSONObject json(String text) throws JSONException {
        // Single quotes keep the JSON readable in tests, but any apostrophe inside a value also
        // turns into a double quote.
        return new JSONObject(text.replace('\'', '"'));
    }
}
