// Stand-in for the ad SDK; it sends nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Banner view. It shows nothing and fetches nothing.
 */
public final class f extends View
{
  public f(Context context)
  {
    super(context);
  }

  public void setAdSize(e adSize)
  {
  }

  public void setAdUnitId(String adUnitId)
  {
  }

  public void setAdListener(a_2 listener)
  {
  }

  /**
   * Loads the request.
   */
  public void a(b_2 request)
  {
  }

  /**
   * Destroys the banner.
   */
  public void a()
  {
  }

  /**
   * Pauses the banner.
   */
  public void b()
  {
  }

  /**
   * Resumes the banner.
   */
  public void c()
  {
  }
}
