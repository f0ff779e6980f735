// Stand-in for the ad SDK; it sends nothing.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

/**
 * Gives the device id that requests are tagged with: a placeholder here.
 */
public final class m
{
  private static final m INSTANCE = new m();

  private m()
  {
  }

  public static m a()
  {
    return INSTANCE;
  }

  public String a(Context context)
  {
    return al.a;
  }
}
