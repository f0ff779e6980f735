/*
 * Passes each du given to a(du) to the doubleclick.c listener, wrapped in a new dt.
 */
package com.google.android.gms.b;

@ll
public final class ea extends dy
{
  private final com.google.android.gms.ads.doubleclick.c a;

  public ea(com.google.android.gms.ads.doubleclick.c listener)
  {
    this.a = listener;
  }

  @Override
  public void a(du delegate)
  {
    this.a.a(new dt(delegate));
  }
}
