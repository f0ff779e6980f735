// Stand-in for the ad SDK; it sends nothing.
package com.google.android.gms.c;

import android.util.Log;

/**
 * Log of the ad SDK.
 */
final class bg
{
  private static final String TAG = "Ads";

  private bg()
  {
  }

  static void c(String message)
  {
    Log.w(TAG, message);
  }
}
