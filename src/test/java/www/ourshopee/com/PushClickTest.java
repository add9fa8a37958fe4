/*
 * Calls PushClickHandler.onHandleRedirection directly, with a payload holding a title and a
 * deep-link NavigationAction, on an activity that has only been created. When MoEngage is
 * initialised, the click must become one onPushClick call on the com.moengage.plugin channel,
 * which the MethodChannel stub logs as the method name, a space and the JSON argument. When it is
 * not initialised, the handler must instead start MainActivity carrying the payload's extras.
 */
package www.ourshopee.com;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.moengage.core.MoEngage;
import com.moengage.pushbase.action.Action;
import com.moengage.pushbase.action.NavigationAction;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushClickTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();

    private static Bundle payload() {
        Bundle payload = new Bundle();
        payload.putString("gcm_title", "Sale");
        payload.putParcelable("moe_navAction",
                new NavigationAction(new Action("navigate", new JSONObject()), "deepLink", "app://sale"));
        return payload;
    }

    @Test
    public void clickEmitsEventWithNavigationJsonToDart() throws Exception {
        new PushClickHandler().onHandleRedirection(activity, payload());
        List<ShadowLog.LogItem> calls = ShadowLog.getLogsForTag("com.moengage.plugin");
        assertEquals(1, calls.size());
        // A limit of 2 splits only at the first space, so the JSON argument stays whole even if it
        // contains spaces: part 0 is the method and part 1 its argument.
        String[] call = calls.get(0).msg.split(" ", 2);
        assertEquals("onPushClick", call[0]);
        JSONObject event = new JSONObject(call[1]);
        assertEquals("Sale", event.getString("gcm_title"));
        JSONObject nav = event.getJSONObject("navigationAction");
        assertEquals("navigation", nav.getString("type"));
        assertEquals("app://sale", nav.getJSONObject("payload").getString("navigationUrl"));
    }

    @Test
    public void clickBeforeInitialisationOpensLaunchActivity() throws Exception {
        Field initialised = MoEngage.class.getDeclaredField("isInitialised");
        initialised.setAccessible(true);
        // With a null target, setBoolean writes the static field. The test relies on this field
        // being what marks the SDK as initialised.
        initialised.setBoolean(null, false);
        new PushClickHandler().onHandleRedirection(activity, payload());
        // getNextStartedActivity returns the intent recorded by startActivity, not a running
        // activity. If the handler started nothing it returns null, and the next line fails.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Sale", started.getStringExtra("gcm_title"));
    }
}
