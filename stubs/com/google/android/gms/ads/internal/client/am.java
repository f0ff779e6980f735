// Stand-in for the ad SDK; it sends nothing.
package com.google.android.gms.ads.internal.client;

/**
 * Builder state of an al request; nothing is set on it.
 */
public final class am
{
}
