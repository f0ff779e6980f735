// Stand-in for the ad SDK; it sends nothing.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Interstitial. A load request makes an ad loaded at once; showing it displays nothing, uses the
 * ad up and tells the listener that it closed.
 */
public final class g
{
  private final Context context;
  private String adUnitId;
  private a_2 listener;
  private b_2 loadedAd;

  public g(Context context)
  {
    this.context = context;
  }

  public void a(String adUnitId)
  {
    this.adUnitId = adUnitId;
  }

  public void a(a_2 listener)
  {
    this.listener = listener;
  }

  public void a(b_2 request)
  {
    this.loadedAd = request;
  }

  /**
   * Shows the loaded ad; does nothing when none is loaded.
   */
  public void a()
  {
    if (this.loadedAd == null)
      return;
    // The ad is used up before the listener runs, so the listener may load the next one.
    this.loadedAd = null;
    if (this.listener != null)
      this.listener.c();
  }
}
