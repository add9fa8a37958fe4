/*
 * Runs under Robolectric, which creates the app's Application before each test. These tests
 * therefore check what start-up leaves behind: the MoEngage SDK initialised with the expected
 * config and push listener, and MainActivity showing a single content view.
 */
package www.ourshopee.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.moengage.core.MoEngage;
import com.moengage.core.SdkConfig;
import com.moengage.pushbase.PushHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appStartInitialisesSdkWithItsConfigAndListener() {
        SdkConfig config = SdkConfig.getConfig();
        assertTrue(MoEngage.isInitialised());
        assertEquals("YOUR_MOENGAGE_APP_ID", config.appId);
        assertEquals(R.drawable.notification_logo, config.notificationConfig.smallIcon);
        assertEquals(R.color.browser_actions_text_color, config.notificationConfig.notificationColor);
        assertTrue(PushHelper.getInstance().getMessageListener() instanceof PushClickHandler);
    }

    @Test
    public void mainScreenOpens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // android.R.id.content holds what setContentView added, so exactly one child means the
        // activity's onCreate set one view.
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }
}
