/*
 * Follows one push from payload to tap under Robolectric. A payload with a campaign id, title,
 * text and subtext goes to PushHelper, and the shown notification is checked for those texts and
 * for the app's icon and colour. The tap is then replayed by creating PushClickActivity from the
 * intent saved in the notification's content PendingIntent. A listener set just before the tap
 * records the bundle it receives, proving that the campaign id reaches it and that the click
 * activity finishes itself.
 */
package www.ourshopee.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;

import com.moengage.pushbase.PushHelper;
import com.moengage.pushbase.PushMessageListener;
import com.moengage.pushbase.internal.PushClickActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    @Test
    public void payloadIsShownAndItsTapReachesTheListener() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle payload = new Bundle();
        payload.putString("gcm_campaign_id", "c1");
        payload.putString("gcm_title", "Sale");
        payload.putString("gcm_alert", "Half price");
        payload.putString("gcm_subtext", "Today");
        PushHelper.getInstance().handlePushPayload(app, payload);

        // Robolectric's shadow NotificationManager keeps every posted notification, so a count of
        // one means the payload produced a single notification.
        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("Sale", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Half price", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Today", notification.extras.getCharSequence(Notification.EXTRA_SUB_TEXT).toString());
        assertEquals(R.drawable.notification_logo, notification.getSmallIcon().getResId());
        // notification.color holds a resolved ARGB value, so the colour resource is resolved with
        // getColor before comparing.
        assertEquals(app.getColor(R.color.browser_actions_text_color), notification.color);

        // A one-element array lets the anonymous listener store the bundle it receives, because a
        // captured local must be effectively final.
        Bundle[] clicked = new Bundle[1];
        PushHelper.getInstance().setMessageListener(new PushMessageListener() {
            @Override
            public void onHandleRedirection(Activity activity, Bundle clickPayload) {
                clicked[0] = clickPayload;
            }
        });
        Activity click = Robolectric.buildActivity(PushClickActivity.class,
                shadowOf(notification.contentIntent).getSavedIntent()).create().get();
        assertEquals("c1", clicked[0].getString("gcm_campaign_id"));
        assertTrue(click.isFinishing());
    }
}
