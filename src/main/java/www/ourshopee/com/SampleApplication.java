package www.ourshopee.com;

import android.content.Context;

import com.moengage.core.MoEngage;
import com.moengage.core.g.c;
import com.moengage.core.g.g_2;
import com.moengage.core.g.h_2;
import com.moengage.core.g.i_2;
import com.moengage.core.g.k_2;

import q.z.d.l_2;

public final class SampleApplication extends n.a.c.a {
    @Override
    public void onCreate() {
        // The base setup runs first, before the messaging SDK is configured.
        super.onCreate();
        MoEngage.b builder = new MoEngage.b(this, "YOUR_MOENGAGE_APP_ID");
        builder.g(new g_2(5, false));
        builder.i(new i_2(R.drawable.notification_logo, R.drawable.notification_logo, R.color.browser_actions_text_color, null, true, true, true));
        builder.f(new c(true));
        builder.j(new k_2(true));
        builder.h(new h_2("YOUR_MI_APP_ID", "YOUR_MI_APP_KEY", true));

        g.g.c.c.a instance = g.g.c.c.a;
        Context applicationContext = getApplicationContext();
        l_2.d((Object) applicationContext, "applicationContext");
        l_2.d((Object) builder, "moEngage");
        // The SDK is initialised with the application context and the builder configured above.
        instance.a(applicationContext, builder);
        // Sends push clicks to PushClickHandler instead of the default handling.
        com.moengage.pushbase.a.d.a().g(new PushClickHandler());
    }
}
