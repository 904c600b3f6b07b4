/*
 * Caches one favorites row's name, URL and check-image views, stored on the row's tag by
 * FavoriteAdapter.
 */
package com.prilelor.swift.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	TextView name;
	TextView url;
	ImageView delCheck;

	public ViewHolder(TextView name, TextView url, ImageView delCheck) {
		this.url = url;
		this.name = name;
		this.delCheck = delCheck;
	}
}
