// Stand-in for the ad SDK; it sends nothing.
package com.google.a.a;

/**
 * Banner listener that a_2 hands to its ad; the stand-in's ads never call it.
 */
final class b extends com.google.android.gms.ads.a_2
{
  b(a_2 adapter, com.google.android.gms.ads.b.d listener)
  {
  }
}
