// Stand-in for the ad SDK; it sends nothing.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.e;

/**
 * Banner view usable from layout XML. It shows nothing and fetches nothing; it logs each load.
 */
public final class PublisherAdView extends View
{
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
  }

  /**
   * Loads the request.
   */
  public void a(d request)
  {
    Log.i("Ads", "banner loaded");
  }

  /**
   * Destroys the view.
   */
  public void a()
  {
  }

  /**
   * Pauses the view.
   */
  public void b()
  {
  }

  /**
   * Resumes the view.
   */
  public void c()
  {
  }
}
