// Stand-in for the ad SDK; it sends nothing.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.e;

/**
 * Banner view usable from layout XML. It shows nothing; it only keeps its sizes, the last request
 * and whether it is paused or destroyed.
 */
public final class PublisherAdView extends View
{
  private e[] adSizes = new e[0];
  private d loadedRequest;
  private boolean paused;
  private boolean destroyed;

  public PublisherAdView(Context context)
  {
    super(context);
  }

  public PublisherAdView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public void setAdSizes(e... adSizes)
  {
    this.adSizes = adSizes.clone();
  }

  /**
   * Loads the request; a destroyed view ignores it.
   */
  public void a(d request)
  {
    if (!this.destroyed)
    {
      this.loadedRequest = request;
      Log.i("Ads", "banner loaded");
    }
  }

  /**
   * Destroys the view.
   */
  public void a()
  {
    this.destroyed = true;
    this.loadedRequest = null;
  }

  /**
   * Pauses the view.
   */
  public void b()
  {
    this.paused = true;
  }

  /**
   * Resumes the view.
   */
  public void c()
  {
    this.paused = false;
  }
}
