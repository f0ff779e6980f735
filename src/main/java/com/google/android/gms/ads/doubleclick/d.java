/*
 * Wraps an al built from the am held by an f builder; a() returns that al.
 */
package com.google.android.gms.ads.doubleclick;

import com.google.android.gms.ads.internal.client.al;

public final class d
{
  public static final String a;
  private final al b;

  static
  {
    a = al.a;
  }

  d(f builder)
  {
    this.b = new al(builder.a);
  }

  public al a()
  {
    return this.b;
  }
}
