// Stand-in for the ad SDK; it sends nothing.
package com.google.android.gms.ads;

import android.location.Location;
import android.os.Bundle;

import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Ad request: a copy of the values its d_2 builder held when it was built.
 */
public final class b_2
{
  private final Date date;
  private final int option;
  private final Set<String> entries;
  private final Location location;
  private final Set<String> deviceIds;
  private final Boolean flag;
  private final Map<Class<?>, Bundle> extras;

  b_2(d_2 builder)
  {
    this.date = builder.date;
    this.option = builder.option;
    this.entries = Collections.unmodifiableSet(new LinkedHashSet<>(builder.entries));
    this.location = builder.location;
    this.deviceIds = Collections.unmodifiableSet(new LinkedHashSet<>(builder.deviceIds));
    this.flag = builder.flag;
    this.extras = Collections.unmodifiableMap(new LinkedHashMap<>(builder.extras));
  }
}
