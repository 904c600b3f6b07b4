/*
 * Brings up the app's core services in a fixed order: HTTP cache, core initializer and torrent
 * session. It then creates the network, GUI, service and platform singletons, initializes search
 * and sets up the transfer manager, and finally clears the temp directory. Failures in installing
 * the cache or clearing the temp directory are only logged. Any other failure in start() is
 * rethrown as CoreRuntimeException.
 */
package com.prilelor.swift.startup;

import com.frostwire.jlibtorrent.DHT;
import com.prilelor.swift.SwiftApp;
import com.prilelor.swift.util.Utils;
import com.ellaria.android.core.CoreConfig;
import com.ellaria.android.core.CoreInitializer;
import com.ellaria.android.core.CoreRuntimeException;
import com.ellaria.android.gui.GuiManager;
import com.ellaria.android.gui.NetworkGuard;
import com.ellaria.android.gui.SearchController;
import com.ellaria.android.gui.download.TransferEngine;
import com.ellaria.android.gui.download.TransferManager;
import com.ellaria.android.gui.services.ServiceManager;
import com.ellaria.android.util.HttpCacheInstaller;
import com.ellaria.android.util.Platform;
import com.ellaria.torrent.TorrentContext;
import com.ellaria.torrent.TorrentEngine;
import com.ellaria.util.FileUtils;

import java.io.IOException;

public class AppInitializer {

	public AppInitializer(SwiftApp app) {
		this.app = app;
	}

	/**
	 * installs a global http cache.
	 */
	private void installHttpCache() {
		try {
			HttpCacheInstaller.install(app);
		} catch (IOException e) {
			Utils.Log.logError("Unable to install global http cache:" + e);
		}

	}

	private void initTorrentSession() {
		// A new TorrentContext replaces any earlier one before setup; lowMemoryMode is set to
		// false after setup and before the engine starts.
		TorrentEngine.context = new TorrentContext();
		TorrentEngine.getInstance()
                .setup(CoreConfig.getHomeDir(), CoreConfig.getTorrentsDir(), CoreConfig.getDataDir(app), 0, 0,
                        "0.0.0.0", false, false);
		TorrentEngine.context.lowMemoryMode = false;
		TorrentEngine.getInstance().start();
		// DHT is started or stopped from the saved preference once the session exists; the
		// preference is read through CoreInitializer, which start() creates just before this
		// method runs.
		boolean enableDHT = CoreInitializer.getInstance().getBoolean("swift.prefs.network.enable_dht");
		DHT dht = new DHT(TorrentEngine.getInstance().getSession());
		if (!enableDHT) {
			dht.stop();
		} else {
			dht.start();
		}
		
	}

	private SwiftApp app;
	private void setupTempDirectory() {
		try {
			// Clears the temp directory's contents; any failure is only logged, so startup still
			// completes.
			FileUtils.deleteDirectoryContents(CoreConfig.getTempDir());
		} catch (Throwable e) {
			Utils.Log.logError("Error during setup of temp directory:"+e);
		}
	}
	
	public void start() {

		try {
			// http cache
			installHttpCache();
			CoreInitializer.create(app);
			
			// bittorrent
			initTorrentSession();
			NetworkGuard.create(app);
			GuiManager.create(app);
			// for services
			ServiceManager.create(app);
			Platform.create(app);
			SearchController.initialize();

			// The transfer engine takes the service engine, so ServiceManager has to be created
			// before this line.
			TransferManager.getInstance().setup(app, new TransferEngine(app, ServiceManager.getInstance().getEngine()));
			setupTempDirectory();
		} catch (Throwable throwable) {
			throw new CoreRuntimeException("Unable to initialized main components", throwable);
		}
	}

	public void reset() {

	}
}
