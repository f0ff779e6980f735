// Stand-in for the ad SDK; it sends nothing.
package com.google.a.a;

/**
 * Interstitial listener that a_2 hands to its ad; the stand-in's ads never call it.
 */
final class c extends com.google.android.gms.ads.a_2
{
  c(a_2 adapter, com.google.android.gms.ads.b.f listener)
  {
  }
}
