// Stand-in for the ad SDK; it sends nothing.
package com.google.a.a;

/**
 * Banner listener that a_2 hands to its banner view; it keeps the adapter and the mediation
 * listener it was made for.
 */
final class b extends com.google.android.gms.ads.a_2
{
  private final a_2 adapter;
  private final com.google.android.gms.ads.b.d listener;

  b(a_2 adapter, com.google.android.gms.ads.b.d listener)
  {
    this.adapter = adapter;
    this.listener = listener;
  }
}
