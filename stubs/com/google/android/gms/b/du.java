// Stand-in for the ad SDK; it sends nothing.
package com.google.android.gms.b;

/**
 * Delegate of a custom rendered ad, wrapped by dt.
 */
public interface du
{
}
