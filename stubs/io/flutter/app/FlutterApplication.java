package io.flutter.app;

import android.app.Application;

/**
 * Stand-in for Flutter's FlutterApplication (the Flutter engine is a host and is not part of this
 * build): a plain Application.
 */
public class FlutterApplication extends Application {
}
