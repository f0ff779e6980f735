// Stand-in for the ad SDK; it sends nothing.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Interstitial of the mediation adapter. It shows nothing and fetches nothing.
 */
public final class g
{
  public g(Context context)
  {
  }

  public void a(String adUnitId)
  {
  }

  public void a(a_2 listener)
  {
  }

  public void a(b_2 request)
  {
  }

  /**
   * Shows the ad.
   */
  public void a()
  {
  }
}
