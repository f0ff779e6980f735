package com.quabetix.significatodeinomi;

/**
 * Ad listener that notifies the owning AdFragment.
 */
class AdListenerAdapter extends com.google.android.gms.ads.a_2 {
    /**
     * The owning fragment, fixed at construction, that this listener calls back.
     */
    final AdFragment fragment;

    AdListenerAdapter(final AdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void c() {
        fragment.loadInterstitialAd();
    }
}
