// Stand-in for the ad SDK; it sends nothing.
package com.google.android.gms.ads.b;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Mediation adapter for banners.
 */
public interface c
{
  // Destroy.
  void a();

  // Pause.
  void b();

  // Resume.
  void c();

  // Requests a banner.
  void a(Context context, d listener, Bundle serverParameters, com.google.android.gms.ads.e adSize, a_2 request, Bundle extras);

  // The banner's view.
  View d();
}
