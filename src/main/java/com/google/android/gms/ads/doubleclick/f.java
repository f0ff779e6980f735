/*
 * Builds d objects from its am field, a new d on each a() call.
 */
package com.google.android.gms.ads.doubleclick;

import com.google.android.gms.ads.internal.client.am;

public final class f
{
  final am a = new am();

  public d a()
  {
    return new d(this);
  }
}
