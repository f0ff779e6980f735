// Stand-in for the ad SDK; it sends nothing.
package com.google.android.gms.b;

/**
 * Marker annotation on ad SDK classes.
 */
public @interface ll
{
}
