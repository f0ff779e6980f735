// Stand-in for the tracking client; it sends nothing.
package com.b.a.a;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Tracking client. It keeps its settings and logs each tracked page with its parameters and each
 * activity start and stop; nothing is sent.
 */
public final class e
{
  private static final String TAG = "Tracking";

  private static Context context;
  private static String url;
  private static String trackId;
  // The meaning of these two settings is not known from the callers; they are only kept.
  private static long longSetting;
  private static boolean flagSetting;

  private e()
  {
  }

  public static void a(Context context)
  {
    e.context = context.getApplicationContext();
  }

  public static void a(String url)
  {
    e.url = url;
  }

  public static void b(String trackId)
  {
    e.trackId = trackId;
  }

  public static void a(long value)
  {
    e.longSetting = value;
  }

  public static void a(boolean value)
  {
    e.flagSetting = value;
  }

  /**
   * Tracks a page with its parameters.
   */
  public static void a(String page, Map<?, ?> params)
  {
    Log.i(TAG, "page " + page + " " + params);
  }

  /**
   * An activity started.
   */
  public static void a(Activity activity)
  {
    Log.i(TAG, "start " + activity.getClass().getSimpleName());
  }

  /**
   * An activity stopped.
   */
  public static void b(Activity activity)
  {
    Log.i(TAG, "stop " + activity.getClass().getSimpleName());
  }
}
