package www.ourshopee.com;

import io.flutter.embedding.android.i_2;

/**
 * Declares no members; all behaviour comes from i_2.
 */
public final class MainActivity extends i_2 {}
