/*
 * Sets up the MoEngage SDK when the application process starts. onCreate builds a MoEngage.Builder
 * with verbose logging, notification icons and colour, and FCM, Push Kit and Mi Push settings. It
 * passes the builder to the plugin Initializer, then registers PushClickHandler so notification
 * clicks are routed through it.
 */
package www.ourshopee.com;

import android.content.Context;

import com.moengage.core.MoEngage;
import com.moengage.core.config.FcmConfig;
import com.moengage.core.config.LogConfig;
import com.moengage.core.config.MiPushConfig;
import com.moengage.core.config.NotificationConfig;
import com.moengage.core.config.PushKitConfig;
import com.moengage.core.internal.logger.Logger;
import com.moengage.plugin.Initializer;
import com.moengage.pushbase.PushHelper;

import io.flutter.app.FlutterApplication;

import kotlin.jvm.internal.Intrinsics;

public final class SampleApplication extends FlutterApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        MoEngage.Builder builder = new MoEngage.Builder(this, "YOUR_MOENGAGE_APP_ID");
        builder.configureLogs(new LogConfig(Logger.VERBOSE, false));
        builder.configureNotificationMetaData(new NotificationConfig(R.drawable.notification_logo, R.drawable.notification_logo, R.color.browser_actions_text_color, null, true, true, true));
        builder.configureFcm(new FcmConfig(true));
        builder.configurePushKit(new PushKitConfig(true));
        builder.configureMiPush(new MiPushConfig("YOUR_MI_APP_ID", "YOUR_MI_APP_KEY", true));

        Context applicationContext = getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
        Intrinsics.checkExpressionValueIsNotNull(builder, "moEngage");
        Initializer.INSTANCE.initialize(applicationContext, builder);
        // The listener is registered after initialisation; on each click PushClickHandler checks
        // MoEngage.isInitialised() and falls back to default handling if it is false.
        PushHelper.getInstance().setMessageListener(new PushClickHandler());
    }
}
