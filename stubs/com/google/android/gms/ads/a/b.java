// Stand-in for the ad SDK; it sends nothing.
package com.google.android.gms.ads.a;

/**
 * Advertiser data: an id and whether ad tracking is limited.
 */
public final class b
{
  private final String id;
  private final boolean limitAdTracking;

  public b(String id, boolean limitAdTracking)
  {
    this.id = id;
    this.limitAdTracking = limitAdTracking;
  }

  public String a()
  {
    return this.id;
  }

  public boolean b()
  {
    return this.limitAdTracking;
  }
}
