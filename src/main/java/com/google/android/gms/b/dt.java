/*
 * Implements doubleclick.b by holding the du delegate passed to its constructor.
 */
package com.google.android.gms.b;

@ll
public class dt
implements com.google.android.gms.ads.doubleclick.b
{
  private final du a;

  public dt(du delegate)
  {
    this.a = delegate;
  }
}
