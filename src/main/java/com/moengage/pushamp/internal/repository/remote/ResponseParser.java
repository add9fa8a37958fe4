package com.moengage.pushamp.internal.repository.remote;

import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.rest.ApiResponse;
import com.moengage.core.utils.ApiUtils;
import com.moengage.pushamp.internal.repository.response.CampaignResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * It will parse the sync response for the Push Amp and convert it into a list of campaigns
 * (Map<String>,<String>).
 */
class ResponseParser {

    /**
     * These keys must match the field names in the sync response JSON.
     */
    private static String messagesKey = "messagesInfo";
    private static String onAppOpenKey = "on_app_open";
    private static String dataKey = "data";

    /**
     * Private util to add the PushSource as 'moe_push_source': 'remote_inbox' to indicate this was
     * because of the remote inbox messages.
     * @param campaignPayloadMap the campaign payload map
     */
    private void addPushSource(Map<String, String> campaignPayloadMap) {
        // Overwrites any "moe_push_source" value that came in the campaign's data object.
        campaignPayloadMap.put("moe_push_source", "remote_inbox");
    }

    /**
     * Private util to add the boolean to indicate if the payload is for the app open or on app sync
     * time.
     * @param campaignPayloadMap the campaign payload map
     * @param forAppOpen boolean indicating if for app open (true) or when syncing
     */
    private void addAppOpenFlag(Map<String, String> campaignPayloadMap, boolean forAppOpen) {
        // Stored as the text "true" or "false", and overwrites any "from_appOpen" sent by the
        // server.
        campaignPayloadMap.put("from_appOpen", Boolean.toString(forAppOpen));
    }

    /**
     * Utility to parse the campaign payload in required format using the JSON object and appOpen flag.
     * @param campaignPayload the campaign JSON
     * @param forAppOpen whether the sync was for app open
     * @return the payload map, or null if there is no data or it could not be parsed
     */
    private Map<String, String> parseCampaignPayload(JSONObject campaignPayload, boolean forAppOpen) {
        // A campaign without "data", or with a data value that fails to parse, is dropped on its
        // own. The other campaigns still parse.
        try {
            if(!campaignPayload.has(dataKey)){
                return null;
            }
            Map<String, String> campaignPayloadMap = jsonToMap(campaignPayload.getJSONObject
                    (dataKey));
            if (campaignPayloadMap == null) { return  null; }
            addPushSource(campaignPayloadMap);
            addAppOpenFlag(campaignPayloadMap,forAppOpen);
            return campaignPayloadMap;
        } catch (JSONException jsonException){
            Logger.error("PushAmp_3.2.00_ResponseParser jsonPayloadToMap() : Exception ",
                    jsonException);
        }
        return null;
    }

    /**
     * Utility to convert the JsonObject to Map <String>,<String>
     * @param jsonObject the object to convert
     * @return the map of its keys to their string values
     */
    private Map<String, String> jsonToMap(JSONObject jsonObject) throws JSONException {
        // Non-string values are stored in text form, for example the number 5 becomes "5" and a
        // nested object becomes its JSON text.
        Map<String, String> result = new HashMap<>(jsonObject.length());
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String value = jsonObject.getString(key);
            result.put(key, value);
        }
        return result;
    }

    /**
     * Returns false when the check fails or anything throws. Returns true with null campaigns when
     * there is no body or no messagesInfo. Otherwise returns true with a list, possibly empty.
     */
    CampaignResponse parseSyncResponse(ApiResponse response) {
        try {
            if (!ApiUtils.isSuccessful(response)) {
                Logger.verbose("PushAmp_3.2.00_ResponseParser parseSyncResponse() : Sync Failed.");
                return new CampaignResponse(false);
            }

            // A missing body still counts as a successful sync, so the caller advances the last
            // sync time.
            if (response.responseBody == null) {
                Logger.verbose("PushAmp_3.2.00_ResponseParser parseSyncResponse() :  No response " +
                        "campaigns to show.");
                return new CampaignResponse(true);
            }

            //Successful Sync
            JSONObject responseJson = new JSONObject(response.responseBody);
            // Read once from the top level and applied to every campaign; defaults to false when
            // absent.
            boolean isForAppOpen = responseJson.optBoolean(onAppOpenKey, false);

            if (!responseJson.has(messagesKey)) {
                return new CampaignResponse(true);
            }

            JSONArray campaignsArr = responseJson.getJSONArray(messagesKey);
            List<Map<String, String>> campaignsList = new ArrayList<>();

            for (int index = 0; index < campaignsArr.length(); index++) {

                // A non-object entry throws and fails the whole response, unlike a bad data
                // object, which skips one campaign.
                JSONObject campaignPayload = campaignsArr.getJSONObject(index);

                //Now, parse the payload
                Map<String, String> campaignPayloadMap = parseCampaignPayload(campaignPayload,
                        isForAppOpen);

                // Dropped campaigns leave no gap, and the rest keep their array order.
                if(null != campaignPayloadMap){
                    campaignsList.add(campaignPayloadMap);
                }
            }

            return new CampaignResponse(true, campaignsList);

        } catch (Exception e) {
            Logger.error("PushAmp_3.2.00_ResponseParser parseSyncResponse() : Exception ", e);
        }
        // Reached only through the catch above.
        return new CampaignResponse(false);
    }

}
