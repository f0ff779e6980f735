// Stand-in for the ad SDK; it sends nothing.
package com.google.a.a;

/**
 * Interstitial listener that a_2 hands to its interstitial; it keeps the adapter and the
 * mediation listener it was made for.
 */
final class c extends com.google.android.gms.ads.a_2
{
  private final a_2 adapter;
  private final com.google.android.gms.ads.b.f listener;

  c(a_2 adapter, com.google.android.gms.ads.b.f listener)
  {
    this.adapter = adapter;
    this.listener = listener;
  }
}
