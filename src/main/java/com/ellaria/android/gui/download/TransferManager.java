package com.ellaria.android.gui.download;

import android.content.Context;

import com.c.a.b.a_2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The app's one transfer manager, set up once at start with the transfer engine. So far also the
 * part the download engine calls: URLs that failed when fetched in several chunks, which later
 * downloads fetch in one.
 */
public final class TransferManager {

	private static TransferManager instance;

	private final Set<String> badUrls = Collections.synchronizedSet(new HashSet<String>());

	private Context context;
	private a_2 engine;

	public static synchronized TransferManager getInstance() {
		if (instance == null) {
			instance = new TransferManager();
		}
		return instance;
	}

	public void setup(Context context, a_2 engine) {
		this.context = context;
		this.engine = engine;
	}

	public void reportBadUrl(String url) {
		badUrls.add(url);
	}

	/** Whether url was reported bad, so that it is fetched in one chunk. */
	boolean isKnownUrl(String url) {
		return badUrls.contains(url);
	}
}
