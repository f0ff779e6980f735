// Stand-in for the ad SDK; it sends nothing.
package com.google.android.gms.ads.internal.client;

/**
 * Ad request built from am builder state.
 */
public final class al
{
  /**
   * Placeholder device id.
   */
  public static final String a = "00000000000000000000000000000000";

  public al(am builder)
  {
    // The builder state holds nothing in this stand-in, so there is nothing to copy.
  }
}
