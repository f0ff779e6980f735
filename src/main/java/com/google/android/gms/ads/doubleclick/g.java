/*
 * Forwards every call to an ao created with the context and this wrapper; a(d) hands ao the al
 * taken from the request.
 */
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.internal.client.ao;

public final class g
{
  private final ao a;

  public g(Context context)
  {
    this.a = new ao(context, this);
  }

  public void a(a_2 listener)
  {
    this.a.a(listener);
  }

  public void a(d request)
  {
    this.a.a(request.a());
  }

  public void a(String adUnitId)
  {
    this.a.a(adUnitId);
  }

  public boolean a()
  {
    return this.a.a();
  }

  public void b()
  {
    this.a.b();
  }
}
