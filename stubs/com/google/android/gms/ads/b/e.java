// Stand-in for the ad SDK; it sends nothing.
package com.google.android.gms.ads.b;

import android.content.Context;
import android.os.Bundle;

/**
 * Mediation adapter for interstitials.
 */
public interface e
{
  // Destroy.
  void a();

  // Pause.
  void b();

  // Resume.
  void c();

  // Requests an interstitial.
  void a(Context context, f listener, Bundle serverParameters, a_2 request, Bundle extras);

  // Shows the interstitial.
  void e();
}
