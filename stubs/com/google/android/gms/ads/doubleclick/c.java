// Stand-in for the ad SDK; it sends nothing.
package com.google.android.gms.ads.doubleclick;

/**
 * Listener told of each custom rendered ad.
 */
public interface c
{
  void a(b ad);
}
