// Stand-in for the ad SDK; it sends nothing.
package com.google.android.gms.ads;

/**
 * Ad request built by d_2.
 */
public final class b_2
{
  b_2()
  {
  }
}
