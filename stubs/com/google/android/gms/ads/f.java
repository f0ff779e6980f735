// Stand-in for the ad SDK; it sends nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Banner view. It shows nothing; it only keeps its settings, the last request and whether it is
 * paused or destroyed.
 */
public final class f extends View
{
  private e adSize;
  private String adUnitId;
  private a_2 listener;
  private b_2 loadedRequest;
  private boolean paused;
  private boolean destroyed;

  public f(Context context)
  {
    super(context);
  }

  public void setAdSize(e adSize)
  {
    this.adSize = adSize;
  }

  public void setAdUnitId(String adUnitId)
  {
    this.adUnitId = adUnitId;
  }

  public void setAdListener(a_2 listener)
  {
    this.listener = listener;
  }

  /**
   * Loads the request; a destroyed banner ignores it.
   */
  public void a(b_2 request)
  {
    if (!this.destroyed)
      this.loadedRequest = request;
  }

  /**
   * Destroys the banner.
   */
  public void a()
  {
    this.destroyed = true;
    this.loadedRequest = null;
  }

  /**
   * Pauses the banner.
   */
  public void b()
  {
    this.paused = true;
  }

  /**
   * Resumes the banner.
   */
  public void c()
  {
    this.paused = false;
  }
}
