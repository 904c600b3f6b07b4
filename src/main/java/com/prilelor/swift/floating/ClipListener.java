package com.prilelor.swift.floating;

import android.content.ClipData;
import android.content.ClipboardManager;

import com.prilelor.swift.util.Utils;

/**
 * Forwards the text of the first clipboard item to the service. An empty clipboard and items
 * without text are ignored.
 */
class ClipListener implements ClipboardManager.OnPrimaryClipChangedListener {
	
	final FloatingService service;
	
	ClipListener(FloatingService service) {
		this.service = service;
	}
	
	@Override
	public void onPrimaryClipChanged() {

		// Reads service.clipboard; onDestroy clears that field only after removing this listener.
		ClipData clip = service.clipboard.getPrimaryClip();
		if (clip == null || clip.getItemCount() == 0) {
			return;
		}
		Utils.Log.logDebug("FloatingService onPrimaryClipChanged data:" + clip.getItemAt(0));
		ClipData.Item item = clip.getItemAt(0);
		if (item != null && item.getText() != null) {
			service.handleClipboardText(item.getText().toString());
		}
	}
}
