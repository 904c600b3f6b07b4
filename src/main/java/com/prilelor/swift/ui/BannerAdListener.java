/*
 * Listener for a banner AdView. A load error removes the view and hides its container, and a
 * loaded ad shows the container. Clicks and impressions need no handling.
 */
package com.prilelor.swift.ui;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

/**
 * The download center's banner: its container shows only once an ad has loaded.
 */
final class BannerAdListener implements AdListener {

	private final ViewGroup container;
	private final AdView adView;

	BannerAdListener(ViewGroup container, AdView adView) {
		this.container = container;
		this.adView = adView;
	}

	@Override
	public void onError(Ad ad, AdError error) {
		// Removed rather than only hidden, so a failed banner leaves no view behind in the
		// container.
		container.removeView(adView);
		container.setVisibility(View.GONE);
	}

	@Override
	public void onAdLoaded(Ad ad) {
		container.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAdClicked(Ad ad) {
	}

	@Override
	public void onLoggingImpression(Ad ad) {
	}
}
