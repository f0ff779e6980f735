// Stand-in for the ad SDK; it sends nothing.
package com.google.android.gms.c;

/**
 * Body of u's poller thread: it runs u's polling loop.
 */
final class w implements Runnable
{
  private final u poller;

  w(u poller)
  {
    this.poller = poller;
  }

  @Override
  public void run()
  {
    this.poller.e();
  }
}
