/*
 * Checks that InterstitialAdPool.load returns an ad that carries the requested unit id. It also
 * checks that each load call reports a failed load through onAdFailed, and that loading the same
 * unit again returns the same object.
 */
package com.belbelix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.belbelix.sdk.interstitial.InterstitialAd;
import com.belbelix.sdk.interstitial.InterstitialAdPool;
import com.belbelix.sdk.interstitial.listeners.InterstitialAdCallback;
import com.belbelix.sdk.mediation.ResponseStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdPoolsTest {

    @Test
    public void interstitialLoadsWithoutAnAdAndIsKeptPerUnit() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Only onAdFailed records anything, so the size of this list counts the failed loads seen
        // so far.
        final List<ResponseStatus> failures = new ArrayList<>();
        InterstitialAdCallback callback = new InterstitialAdCallback() {
            public void onAdLoaded(InterstitialAd ad) { }
            public void onAdFailed(InterstitialAd ad, ResponseStatus status) { failures.add(status); }
            public void onAdOpened(InterstitialAd ad) { }
            public void onAdClicked(InterstitialAd ad) { }
            public void onAdClosed(InterstitialAd ad) { }
        };
        InterstitialAd first = InterstitialAdPool.load(activity, "unit-1", callback);
        assertEquals("unit-1", first.getAdUnitId());
        assertEquals(1, failures.size());
        // not ready, so showing does nothing
        first.showAd();

        // Loading the same unit returns the object kept from the first call but still reports a
        // failure, so the count goes from 1 to 2.
        assertSame(first, InterstitialAdPool.load(activity, "unit-1", callback));
        assertEquals(2, failures.size());
    }
}
