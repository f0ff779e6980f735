// Stand-in for the ad SDK; it sends nothing.
package com.google.android.gms.ads;

import android.location.Location;
import android.os.Bundle;

import java.util.Date;

/**
 * Builder of b_2 requests; the stand-in's requests carry nothing, so the values are not kept.
 */
public final class d_2
{
  public void a(Date date)
  {
  }

  public void a(int option)
  {
  }

  public void a(String entry)
  {
  }

  public void a(Location location)
  {
  }

  public void b(String deviceId)
  {
  }

  public void a(boolean flag)
  {
  }

  public void a(Class<?> adapter, Bundle extras)
  {
  }

  public b_2 a()
  {
    return new b_2();
  }
}
