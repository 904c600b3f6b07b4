package com.ellaria.util;

import java.util.concurrent.ThreadFactory;

final class DaemonThreadFactory implements ThreadFactory {

	/**
	 * Indicates whether this factory creates daemon threads.
	 */
	private final boolean daemon;

	/**
	 * Creates a new factory.
	 * 
	 * @param daemon
	 *            the daemon flag to use, if true, all created threads will be
	 *            daemons, if false, all created threads will not be daemons
	 */
	public DaemonThreadFactory(boolean daemon) {
		this.daemon = daemon;
	}

	@Override
	public Thread newThread(final Runnable r) {
		// Default names only. NamedThreadPool renames each thread before each task. Daemon threads
		// don't keep the JVM alive.
		final Thread thread = new Thread(r);
		thread.setDaemon(this.daemon);
		return thread;
	}
}
