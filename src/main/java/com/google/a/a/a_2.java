/*
 * Implements the interfaces c and e on top of the com.google.android.gms.ads classes. The banner
 * load method creates view a and the interstitial load method creates b. Both take the unit id
 * from the "pubid" server parameter and build their request through a(Context, ...). That method
 * copies each set field of the incoming request into a d_2 builder and attaches a Bundle, keyed by
 * class a, that the subclass supplies. a() calls a.a() on the view and drops both objects; b(),
 * c() and d() work on the view, and e() works on b.
 */
package com.google.a.a;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.google.a.a.a.a;
import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.b.ll;

import java.util.Date;
import java.util.Set;

@ll
public abstract class a_2
implements com.google.android.gms.ads.b.c, com.google.android.gms.ads.b.e
{

  private com.google.android.gms.ads.f a;
  private com.google.android.gms.ads.g b;

  /**
   * Subclasses return the Bundle that is attached under class a to every request built below.
   */
  protected abstract Bundle a(Bundle extras, Bundle serverParameters);

  b_2 a(Context context, com.google.android.gms.ads.b.a_2 request, Bundle extras, Bundle serverParameters)
  {
    d_2 builder = new d_2();
    Date date = request.a();
    if(date != null)
    {
      builder.a(date);
    }
    // Zero counts as unset, so only a nonzero value reaches the builder.
    int option = request.b();
    if(option != 0)
    {
      builder.a(option);
    }
    Set<String> entries = request.c();
    if(entries != null)
    {
      for(String entry : entries)
      {
        builder.a(entry);
      }
    }
    Location location = request.d();
    if(location != null)
    {
      builder.a(location);
    }
    if(request.f())
    {
      builder.b(com.google.android.gms.ads.internal.client.m.a().a(context));
    }
    // -1 leaves the flag unset
    if(request.e() != -1)
    {
      // Any value other than -1 and 1, such as 0 or 2, passes false.
      builder.a(request.e() == 1);
    }
    builder.a(a.class, a(extras, serverParameters));
    return builder.a();
  }

  @Override
  public void a()
  {
    if(this.a != null)
    {
      this.a.a();
      this.a = null;
    }
    if(this.b != null)
      this.b = null;
  }

  @Override
  public void a(Context context, com.google.android.gms.ads.b.d listener, Bundle serverParameters, com.google.android.gms.ads.e adSize, com.google.android.gms.ads.b.a_2 request, Bundle extras)
  {
    this.a = new com.google.android.gms.ads.f(context);
    this.a.setAdSize(new com.google.android.gms.ads.e(adSize.b(), adSize.a()));
    this.a.setAdUnitId(serverParameters.getString("pubid"));
    this.a.setAdListener(new b(this, listener));
    this.a.a(a(context, request, extras, serverParameters));
  }

  @Override
  public void a(Context context, com.google.android.gms.ads.b.f listener, Bundle serverParameters, com.google.android.gms.ads.b.a_2 request, Bundle extras)
  {
    this.b = new com.google.android.gms.ads.g(context);
    this.b.a(serverParameters.getString("pubid"));
    this.b.a(new c(this, listener));
    this.b.a(a(context, request, extras, serverParameters));
  }

  @Override
  public void b()
  {
    if(this.a != null)
      this.a.b();
  }

  @Override
  public void c()
  {
    if(this.a != null)
      this.a.c();
  }

  @Override
  public View d()
  {
    return this.a;
  }

  @Override
  public void e()
  {
    // b is set only by the interstitial load method and is cleared by a(), so this needs a load
    // with no a() call since.
    this.b.a();
  }
}
