// Stand-in for the ad SDK; it sends nothing.
package com.google.android.gms.ads;

/**
 * Ad listener; subclasses override the events they want.
 */
public abstract class a_2
{
  /**
   * The ad was closed.
   */
  public void c()
  {
  }
}
