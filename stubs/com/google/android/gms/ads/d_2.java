// Stand-in for the ad SDK; it sends nothing.
package com.google.android.gms.ads;

import android.location.Location;
import android.os.Bundle;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Builder of b_2 requests; it only keeps the values it is given.
 */
public final class d_2
{
  Date date;
  int option;
  final Set<String> entries = new LinkedHashSet<>();
  Location location;
  final Set<String> deviceIds = new LinkedHashSet<>();
  // Null while unset.
  Boolean flag;
  final Map<Class<?>, Bundle> extras = new LinkedHashMap<>();

  public void a(Date date)
  {
    this.date = date;
  }

  public void a(int option)
  {
    this.option = option;
  }

  public void a(String entry)
  {
    this.entries.add(entry);
  }

  public void a(Location location)
  {
    this.location = location;
  }

  public void b(String deviceId)
  {
    this.deviceIds.add(deviceId);
  }

  public void a(boolean flag)
  {
    this.flag = flag;
  }

  public void a(Class<?> adapter, Bundle extras)
  {
    this.extras.put(adapter, extras);
  }

  public b_2 a()
  {
    return new b_2(this);
  }
}
