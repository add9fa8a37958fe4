package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * Stand-in for Flutter's FlutterActivity (the Flutter engine is a host and is not part of this
 * build): an Activity that shows a plain view where the Flutter UI would be.
 */
public class FlutterActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No Flutter engine is created or attached here, unlike the real FlutterActivity, whose
        // onCreate sets up its delegate and engine before showing a FlutterView.
        setContentView(new View(this));
    }
}
