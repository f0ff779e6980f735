// Stand-in for the ad SDK; it sends nothing.
package com.google.android.gms.b;

/**
 * Gives the wall clock.
 */
public final class rc
{
  private static final rb CLOCK = System::currentTimeMillis;

  private rc()
  {
  }

  /**
   * A clock over System.currentTimeMillis().
   */
  public static rb c()
  {
    return CLOCK;
  }
}
