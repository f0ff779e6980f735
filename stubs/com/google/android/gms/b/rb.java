// Stand-in for the ad SDK; it sends nothing.
package com.google.android.gms.b;

/**
 * Clock.
 */
public interface rb
{
  // The current time in milliseconds.
  long a();
}
