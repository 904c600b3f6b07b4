package com.ellaria.android.gui.download;

import android.content.Context;

import com.c.a.b.a_2;

/**
 * Keeps the app's transfers. Set up once at start with the transfer engine.
 */
public final class TransferManager {

	private static final TransferManager instance = new TransferManager();

	private Context context;
	private a_2 engine;

	public static TransferManager getInstance() {
		return instance;
	}

	public void setup(Context context, a_2 engine) {
		this.context = context;
		this.engine = engine;
	}
}
