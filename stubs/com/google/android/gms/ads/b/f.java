// Stand-in for the ad SDK; it sends nothing.
package com.google.android.gms.ads.b;

/**
 * Listener of an interstitial mediation adapter (e).
 */
public interface f
{
}
