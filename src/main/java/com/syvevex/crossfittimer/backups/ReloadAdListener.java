/*
 * Ad listener bound to one interstitial, whose overridden callback asks that same interstitial to
 * load a new ad request.
 */
package com.syvevex.crossfittimer.backups;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

// Requests a fresh ad for the interstitial whenever this callback fires.
public final class ReloadAdListener extends AdListener {
  final InterstitialAd interstitialAd;

  ReloadAdListener(InterstitialAd interstitialAd) {
    super();
    this.interstitialAd = interstitialAd;
  }

  @Override
  public void a() {
    InterstitialAd interstitialAd = this.interstitialAd;
    AdRequest adRequests = new AdRequest.Builder().a();
    interstitialAd.loadAd(adRequests);
  }
}
