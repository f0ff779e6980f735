// Stand-in for the ad SDK; it sends nothing.
package com.google.android.gms.ads.doubleclick;

/**
 * Custom rendered ad, as handed to a c listener.
 */
public interface b
{
}
