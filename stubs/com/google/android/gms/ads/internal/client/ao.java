// Stand-in for the ad SDK; it sends nothing.
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.doubleclick.g;

/**
 * The interstitial behind doubleclick.g. A load request makes an ad loaded at once; showing it
 * displays nothing, uses the ad up and tells the listener that it closed.
 */
public final class ao
{
  private a_2 listener;
  private al loadedAd;

  public ao(Context context, g owner)
  {
  }

  public void a(a_2 listener)
  {
    this.listener = listener;
  }

  public void a(al request)
  {
    this.loadedAd = request;
    Log.i("Ads", "interstitial loaded");
  }

  public void a(String adUnitId)
  {
  }

  /**
   * Whether an ad is loaded.
   */
  public boolean a()
  {
    return this.loadedAd != null;
  }

  /**
   * Shows the loaded ad; does nothing when none is loaded.
   */
  public void b()
  {
    if (this.loadedAd == null)
      return;
    // The ad is used up before the listener runs, so the listener may load the next one.
    this.loadedAd = null;
    Log.i("Ads", "interstitial shown");
    if (this.listener != null)
      this.listener.c();
  }
}
