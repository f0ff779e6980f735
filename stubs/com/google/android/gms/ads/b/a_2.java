// Stand-in for the ad SDK; it sends nothing.
package com.google.android.gms.ads.b;

import android.location.Location;

import java.util.Date;
import java.util.Set;

/**
 * Mediation ad request, as a mediation adapter reads it.
 */
public interface a_2
{
  // Null when the request carries no date.
  Date a();

  // 0 when the request carries no option.
  int b();

  // Null when the request carries no entries.
  Set<String> c();

  // Null when the request carries no location.
  Location d();

  // -1 when unset, 1 for true, any other value for false.
  int e();

  boolean f();
}
