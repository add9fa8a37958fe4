// Stand-in for the SDK's backend server, which cannot be had here: it does the real work
// (config lookup, device registry, inbox and real-time trigger campaigns) on the data it is given.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {

    private static final String TAG = "BackendServer";

    private final HttpServer server;
    private final File dataFile;
    private final List<String> requests = new ArrayList<>();
    private final Map<String, JsonObject> lastBodies = new HashMap<>();
    private final Map<String, JsonObject> devices = new HashMap<>();
    private final Map<String, JsonObject> registered = new HashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final List<JsonObject> logs = new ArrayList<>();

    public BackendServer(int port, File dataFile) throws IOException {
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public BackendServer start() {
        server.start();
        System.out.println(TAG + " listening on 127.0.0.1:" + getPort() + " with " + dataFile);
        return this;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized List<String> getRequests() {
        return new ArrayList<>(requests);
    }

    public synchronized JsonObject getLastBody(String path) {
        return lastBodies.get(path);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        requests.add(path);
        try {
            JsonElement parsed;
            try {
                parsed = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                parsed = null;
            }
            if (parsed == null || !parsed.isJsonObject()) {
                send(exchange, path, 400, error("body is not a JSON object"), "rejected body");
                return;
            }
            JsonObject body = parsed.getAsJsonObject();
            lastBodies.put(path, body);
            JsonObject query = body.has("query_params") ? body.getAsJsonObject("query_params") : new JsonObject();
            String appId = query.has("app_id") ? query.get("app_id").getAsString() : exchange.getRequestHeaders().getFirst("MOE-APPKEY");
            String uniqueId = query.has("unique_id") ? query.get("unique_id").getAsString() : null;
            JsonObject data = readData();
            switch (path) {
                case "v1/sdkconfig": {
                    JsonObject config = section(data, "config");
                    if (appId == null || !config.has(appId)) {
                        send(exchange, path, 404, error("unknown app id " + appId), "no config for app " + appId);
                    } else {
                        send(exchange, path, 200, config.getAsJsonObject(appId), "config for app " + appId);
                    }
                    return;
                }
                case "v2/device/add": {
                    JsonObject device = query.deepCopy();
                    for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
                        if (!entry.getKey().equals("query_params")) device.add(entry.getKey(), entry.getValue());
                    }
                    devices.put(uniqueId, device);
                    send(exchange, path, 200, success(), "device added " + uniqueId);
                    return;
                }
                case "v2/report/add":
                    reports.add(body);
                    send(exchange, path, 200, success(), "report stored, " + reports.size() + " in all");
                    return;
                case "v1/sdklogs":
                    logs.add(body);
                    send(exchange, path, 200, success(), "logs stored, " + logs.size() + " in all");
                    return;
                case "integration/register_device":
                    registered.put(uniqueId, query);
                    send(exchange, path, 200, success(), "device registered " + uniqueId);
                    return;
                case "integration/unregister_device":
                    if (registered.remove(uniqueId) == null) {
                        send(exchange, path, 404, error("device not registered"), "device not registered " + uniqueId);
                    } else {
                        send(exchange, path, 200, success(), "device unregistered " + uniqueId);
                    }
                    return;
                case "v1/getAndroidInboxMessages": {
                    long lastUpdated = query.has("last_updated") ? Long.parseLong(query.get("last_updated").getAsString()) : 0L;
                    JsonArray messages = new JsonArray();
                    JsonObject inbox = section(data, "inbox");
                    if (uniqueId != null && inbox.has(uniqueId)) {
                        for (JsonElement message : inbox.getAsJsonArray(uniqueId)) {
                            if (message.getAsJsonObject().get("sent_time").getAsLong() > lastUpdated) {
                                JsonObject info = new JsonObject();
                                info.add("data", message.getAsJsonObject().get("data"));
                                messages.add(info);
                            }
                        }
                    }
                    JsonObject answer = new JsonObject();
                    answer.add("messagesInfo", messages);
                    answer.addProperty("on_app_open", query.has("on_app_open") && query.get("on_app_open").getAsBoolean());
                    send(exchange, path, 200, answer, messages.size() + " inbox messages for " + uniqueId);
                    return;
                }
                case "v1/rtt/sync": {
                    JsonObject app = rttApp(data, appId);
                    long lastSync = body.has("last_sync_time") ? body.get("last_sync_time").getAsLong() : 0L;
                    JsonArray campaigns = new JsonArray();
                    for (JsonElement element : campaigns(app)) {
                        JsonObject campaign = element.getAsJsonObject();
                        if (campaign.get("last_updated_time").getAsLong() > lastSync) {
                            JsonObject copy = campaign.deepCopy();
                            copy.remove("segment");
                            campaigns.add(copy);
                        }
                    }
                    JsonObject answer = new JsonObject();
                    answer.add("campaigns", campaigns);
                    answer.addProperty("next_sync_time", System.currentTimeMillis() + (app.has("sync_interval") ? app.get("sync_interval").getAsLong() : 0L));
                    answer.add("dnd_time", app.has("dnd_time") ? app.get("dnd_time") : new JsonObject());
                    send(exchange, path, 200, answer, campaigns.size() + " rtt campaigns for app " + appId);
                    return;
                }
                case "v1/rtt/uis": {
                    String campaignId = body.has("campaign_id") ? body.get("campaign_id").getAsString() : null;
                    JsonObject campaign = null;
                    for (JsonElement element : campaigns(rttApp(data, appId))) {
                        if (element.getAsJsonObject().get("campaign_id").getAsString().equals(campaignId)) campaign = element.getAsJsonObject();
                    }
                    if (campaign == null) {
                        send(exchange, path, 404, error("unknown campaign " + campaignId), "unknown campaign " + campaignId);
                        return;
                    }
                    JsonArray segment = campaign.has("segment") ? campaign.getAsJsonArray("segment") : new JsonArray();
                    boolean inSegment = uniqueId != null && segment.contains(new JsonPrimitive(uniqueId));
                    JsonObject answer = new JsonObject();
                    answer.addProperty("user_in_segment", inSegment);
                    answer.addProperty("show_notification", inSegment);
                    answer.add("notification_payload", inSegment && campaign.has("notification_payload") ? campaign.get("notification_payload") : new JsonObject());
                    send(exchange, path, 200, answer, "campaign " + campaignId + " in segment " + inSegment + " for " + uniqueId);
                    return;
                }
                default:
                    send(exchange, path, 404, error("unknown path " + path), "unknown path");
            }
        } catch (RuntimeException | IOException e) {
            send(exchange, path, 500, error(String.valueOf(e)), "failed: " + e);
        }
    }

    private JsonObject readData() throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static JsonObject section(JsonObject data, String name) {
        return data.has(name) ? data.getAsJsonObject(name) : new JsonObject();
    }

    private static JsonObject rttApp(JsonObject data, String appId) {
        JsonObject rtt = section(data, "rtt");
        return appId != null && rtt.has(appId) ? rtt.getAsJsonObject(appId) : new JsonObject();
    }

    private static JsonArray campaigns(JsonObject app) {
        return app.has("campaigns") ? app.getAsJsonArray("campaigns") : new JsonArray();
    }

    private static JsonObject success() {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        return answer;
    }

    private static JsonObject error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", message);
        return answer;
    }

    private static void send(HttpExchange exchange, String path, int code, JsonObject answer, String what) throws IOException {
        System.out.println(TAG + " " + exchange.getRequestMethod() + " " + path + " -> " + code + " " + what);
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        new BackendServer(Integer.parseInt(args[0]), new File(args[1])).start();
    }
}
