// Stand-in for the ad SDK; it sends nothing.
package com.google.android.gms.ads.b;

/**
 * Listener of a banner mediation adapter (c).
 */
public interface d
{
}
