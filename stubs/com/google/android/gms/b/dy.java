// Stand-in for the ad SDK; it sends nothing.
package com.google.android.gms.b;

/**
 * Receiver of custom rendered ad delegates.
 */
public abstract class dy
{
  public abstract void a(du delegate);
}
