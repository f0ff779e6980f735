// Stand-in for the ad SDK; it sends nothing.
package com.google.android.gms.c;

/**
 * Provider of the advertiser data that u polls.
 */
interface x
{
  com.google.android.gms.ads.a.b a();
}
