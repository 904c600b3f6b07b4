// Stand-in for Facebook Audience Network's banner: an empty view of the banner's height that never
// loads an ad (the real SDK is a dex loaded at run time). loadAd reports "no fill" to the listener.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {

	private final AdSize size;
	private AdListener listener;

	/**
	 * placementId is dropped; the real AdView requests ads for that placement.
	 */
	public AdView(Context context, String placementId, AdSize size) {
		super(context);
		this.size = size;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		if (listener != null) {
			listener.onError(this, new AdError());
		}
	}

	public void destroy() {
		listener = null;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), (int) (size.height * density));
	}
}
