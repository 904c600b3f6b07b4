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
		ClipData dd = service.clipboard.getPrimaryClip();
		if (dd == null || dd.getItemCount() == 0) {
			return;
		}
		Utils.Log.logDebug("FloatingService onPrimaryClipChanged data:" + dd.getItemAt(0));
		ClipData.Item i = dd.getItemAt(0);
		if (i != null && i.getText() != null) {
			service.handleClipboardText(i.getText().toString());
		}
	}
}
