/*
 * Owns a banner PublisherAdView found in fragment_ad and an interstitial held in a doubleclick.g.
 * The banner gets its sizes and an empty request in onCreateView. onDestroy, onPause and onResume
 * call a(), b() and c() on it. The interstitial gets its unit id, its listener and its first
 * request once, in onActivityCreated. showInterstitialAd lets MainActivity trigger it.
 */
package com.quabetix.significatodeinomi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.quabetix.significatodeinomifree.R;

public class AdFragment extends Fragment
{

  private PublisherAdView bannerAdView;
  private com.google.android.gms.ads.doubleclick.g interstitialAd;

  /**
   * Each call builds a fresh request with no fields set from a new f builder; interstitialAd must
   * already be created by onActivityCreated.
   */
  final void loadInterstitialAd()
  {
    com.google.android.gms.ads.doubleclick.d request = new com.google.android.gms.ads.doubleclick.f().a();
    this.interstitialAd.a(request);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    // The unit id and the listener are set before the first request goes out through
    // loadInterstitialAd.
    this.interstitialAd = new com.google.android.gms.ads.doubleclick.g(getActivity());
    this.interstitialAd.a(getString(R.string.ad_unit_id_interstitial));
    this.interstitialAd.a(new AdListenerAdapter(this));
    loadInterstitialAd();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.fragment_ad, container, false);
    this.bannerAdView = (PublisherAdView)view.findViewById(R.id.adView);
    // Accepts e.a plus two sizes built from the int pairs (300, 50) and (6, 1).
    this.bannerAdView.setAdSizes(com.google.android.gms.ads.e.a, new com.google.android.gms.ads.e(300, 50), new com.google.android.gms.ads.e(6, 1));
    com.google.android.gms.ads.doubleclick.d request = new com.google.android.gms.ads.doubleclick.f().a();
    this.bannerAdView.a(request);
    return view;
  }

  @Override
  public void onDestroy()
  {
    // bannerAdView is null when onCreateView never ran, so each lifecycle hook checks it first.
    if (this.bannerAdView != null)
      this.bannerAdView.a();
    super.onDestroy();
  }

  @Override
  public void onPause()
  {
    if (this.bannerAdView != null)
      this.bannerAdView.b();
    super.onPause();
  }

  @Override
  public void onResume()
  {
    super.onResume();
    if (this.bannerAdView != null)
      this.bannerAdView.c();
  }

  public void showInterstitialAd()
  {
    // b() runs only when a() returns true, and both need onActivityCreated to have run.
    if (this.interstitialAd.a())
      this.interstitialAd.b();
  }
}
