// Stand-in for the ad SDK; it sends nothing.
package com.google.android.gms.c;

/**
 * The provider u uses by default. Nothing is fetched: it gives no id, with ad tracking limited.
 */
final class v implements x
{
  private final u poller;

  v(u poller)
  {
    this.poller = poller;
  }

  @Override
  public com.google.android.gms.ads.a.b a()
  {
    return new com.google.android.gms.ads.a.b(null, true);
  }
}
