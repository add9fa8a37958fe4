/*
 * Runs the push sync task end to end against a local backend seeded with two inbox messages for
 * this install's unique id. The first run must post one notification per message and store a last
 * sync time. The second run must send that time as last_updated and post nothing. The third run,
 * with a changed remote config, must send no request at all. Shared config and the base URL
 * property are restored in finally.
 */
package com.moengage.pushamp.internal.repository.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;

import backend.BackendServer;

import com.moengage.core.internal.model.JobInfo;
import com.moengage.core.internal.remoteconfig.RemoteConfig;
import com.moengage.core.internal.remoteconfig.RemoteConfigManager;
import com.moengage.pushamp.internal.PushAmpInstanceProvider;
import com.moengage.pushamp.internal.repository.PushAmpRepository;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class PushAmpSyncTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Builds one inbox message as JSON from the given campaign id, title and sent time in
     * milliseconds.
     */
    private static String message(String id, String title, long sent) {
        return "{\"sent_time\":" + sent + ",\"data\":{\"gcm_campaign_id\":\"" + id + "\",\"gcm_title\":\"" + title + "\"}}";
    }

    @Test
    public void syncShowsNewInboxMessagesOnceAndStopsAtTheGate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The controller is kept per app for the whole run, so read the install's values through it.
        PushAmpRepository repository = PushAmpInstanceProvider.getInstance().getController(app).repository;
        String uniqueId = repository.getBaseRequest().defaultParams.getJson().getString("unique_id");
        // One minute in the past, so a sync time stored during the run is later than this.
        long sent = System.currentTimeMillis() - 60_000;
        File data = folder.newFile();
        // Messages are keyed by the install's unique id, so the server returns them for this
        // device.
        Files.writeString(data.toPath(), "{\"inbox\":{\"" + uniqueId + "\":["
                + message("c1", "Sale", sent) + "," + message("c2", "News", sent) + "]}}");
        BackendServer server = new BackendServer(0, data).start();
        System.setProperty("sdk.base.url", "http://127.0.0.1:" + server.getPort());
        RemoteConfig remoteConfig = RemoteConfigManager.INSTANCE.getConfig();
        try {
            List<JobInfo> completed = new ArrayList<>();
            // The job's callback collects each completion, so the test can count them.
            JobInfo job = new JobInfo(completed::add);
            new ServerSyncTask(app, true, job).execute();

            NotificationManager manager = app.getSystemService(NotificationManager.class);
            ShadowNotificationManager notifications = shadowOf(manager);
            Set<String> titles = new HashSet<>();
            for (Notification notification : notifications.getAllNotifications()) {
                titles.add(notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
                // Each notification's tap intent must carry the sync source and the from_appOpen
                // flag, both as strings.
                Bundle payload = shadowOf(notification.contentIntent).getSavedIntent().getExtras();
                assertEquals("remote_inbox", payload.getString("moe_push_source"));
                assertEquals("true", payload.getString("from_appOpen"));
            }
            assertEquals(Set.of("Sale", "News"), titles);
            long lastSync = repository.getLastSyncTime();
            assertTrue(lastSync > sent);
            assertEquals(List.of(job), completed);

            // Cancelling first means any notification counted after the next run is new.
            manager.cancelAll();
            new ServerSyncTask(app, true, job).execute();
            assertEquals(String.valueOf(lastSync), server.getLastBody("v1/getAndroidInboxMessages")
                    .getAsJsonObject("query_params").get("last_updated").getAsString());
            assertEquals(0, notifications.size());

            RemoteConfigManager.INSTANCE.setConfig(new RemoteConfig(true, false, true, 0L));
            new ServerSyncTask(app, true, job).execute();
            // Still two requests, so the gated third run never contacted the server.
            assertEquals(2, server.getRequests().size());
            // Each run, the gated one too, reports the job complete.
            assertEquals(List.of(job, job, job), completed);
        } finally {
            RemoteConfigManager.INSTANCE.setConfig(remoteConfig);
            server.stop();
            System.clearProperty("sdk.base.url");
        }
    }
}
