// Stand-in for the ad SDK; it sends nothing.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.e;

/**
 * Banner view usable from layout XML. It shows nothing and fetches nothing; it logs each load.
 * Like a real banner it is as high as the first ad size that it is given.
 */
public final class PublisherAdView extends View
{
  private e adSize;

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
    // Only the first size is kept here, while the SDK's view keeps all sizes given and reports
    // them from getAdSizes.
    this.adSize = adSizes[0];
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    int height = this.adSize == null ? 0 : Math.round(this.adSize.a() * getResources().getDisplayMetrics().density);
    setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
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
