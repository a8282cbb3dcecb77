/*
 * Links an InterstitialAd back to TimersFragment. a() runs whatever adClosedCallback the fragment
 * holds at that moment, then loads the same InterstitialAd object again.
 */
package com.syvevex.crossfittimer.timers;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public final class InterstitialAdListener extends AdListener {
    final InterstitialAd $interstitialAd;
    final TimersFragment this$0;

    // Runs the fragment's pending callback and loads the next ad.
    @Override
    public void a() {
        // The callback is read through the accessor at call time, so it is the last value stored
        // by showInterstitialIfNeeded or onDestroy.
        TimersFragment.access$getAdClosedCallback$p(this.this$0).invoke();
        this.$interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    InterstitialAdListener(InterstitialAd $interstitialAd, TimersFragment $outer) {
        this.$interstitialAd = $interstitialAd;
        this.this$0 = $outer;
    }
}
