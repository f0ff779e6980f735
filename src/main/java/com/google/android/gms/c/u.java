/*
 * e() loops until c is set. On each pass it stores i.a() in d and then sleeps a milliseconds
 * (900000, fifteen minutes); an interrupt cuts the sleep short and the loop goes on. a(Context)
 * builds one shared instance and starts thread h once. a() and b() first call f(), which may
 * interrupt h, and then read d: a() gives d.a(), or null while d is null, and b() gives d.b(), or
 * true while d is null.
 */
package com.google.android.gms.c;

import android.content.Context;

import com.google.android.gms.b.rb;
import com.google.android.gms.b.rc;

class u
{
  private static u k;
  private static Object j = new Object();
  private volatile com.google.android.gms.ads.a.b d;
  private volatile long e;
  private volatile long a = 900000L;
  private volatile long b = 30000L;
  private volatile boolean c = false;
  private x i = new v(this);
  private final rb g;
  final Context f;
  private final Thread h;

  private u(Context context)
  {
    this(context, null, rc.c());
  }

  u(Context context, x provider, rb clock)
  {
    this.g = clock;
    if (context != null)
    {
      this.f = context.getApplicationContext();
    }
    else
    {
      this.f = context;
    }
    if (provider != null)
      this.i = provider;
    this.h = new Thread(new w(this));
  }

  /**
   * Double-checked under the lock j, so only the first caller's context is used and the thread is
   * started once; later contexts are ignored.
   */
  static u a(Context context)
  {
    if (k == null)
      synchronized (j)
      {
        if (k == null)
        {
          k = new u(context);
          k.d();
        }
      }
    return k;
  }

  final void e()
  {
    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
    while (!this.c)
    {
      try
      {
        this.d = this.i.a();
        Thread.sleep(this.a);
      }
      catch (InterruptedException ex)
      {
        bg.c("sleep interrupted in AdvertiserDataPoller thread; continuing");
      }
    }
  }

  // Wakes the poller thread for a refresh, at most once per interval b.
  private void f()
  {
    // e starts at 0, so the first call interrupts the thread unless g.a() is still below b
    // (30000).
    if (this.g.a() - this.e >= this.b)
    {
      c();
      this.e = this.g.a();
    }
  }

  public String a()
  {
    f();
    return this.d == null ? null : this.d.a();
  }

  public boolean b()
  {
    f();
    return this.d == null ? true : this.d.b();
  }

  void c()
  {
    this.h.interrupt();
  }

  void d()
  {
    this.h.start();
  }
}
