/*
 * Thread pool that renames each worker just before it runs a task, using a prefix, a running
 * counter and either the task's thread name (when the task is a Thread) or its hash code. Threads
 * come from DaemonThreadFactory with the given daemon flag. The cached factory methods build a
 * pool with no core threads, no practical thread limit and a SynchronousQueue, so each task goes
 * straight to a thread and idle threads end after one second.
 */
package com.ellaria.util;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadPool extends ThreadPoolExecutor {

	/**
	 * Counter used to number the thread names.
	 */
	private final AtomicInteger threadCount = new AtomicInteger(1);

	/**
	 * Thread name prefix.
	 */
	private final String namePrefix;

	public NamedThreadPool(String namePrefix, int coreThreads, int maxThreads,
			long ttlSeconds, BlockingQueue<Runnable> queue, boolean daemon) {
		super(coreThreads, maxThreads, ttlSeconds, TimeUnit.SECONDS, queue,
				new DaemonThreadFactory(daemon));
		this.namePrefix = namePrefix;
	}

	public NamedThreadPool(String name, int maxThreads,
			BlockingQueue<Runnable> queue, boolean daemon) {
		this(name, 0, maxThreads, 1L, queue, daemon);
	}

	public static ExecutorService newCachedExecutor(String namePrefix) {
		return newCachedExecutor(namePrefix, false);
	}

	public static ExecutorService newCachedExecutor(String namePrefix,
			boolean daemon) {
		return Executors.unconfigurableExecutorService(new NamedThreadPool(
				namePrefix, Integer.MAX_VALUE, new SynchronousQueue<Runnable>(),
				daemon));
	}

 
	@Override
	protected void beforeExecute(Thread thread, Runnable runnable) {
		String nameSuffix = null;
		if (runnable instanceof Thread) {
			nameSuffix = ((Thread) runnable).getName();
		}

		// The counter rises on every task run, not once per thread, so a reused thread is renamed
		// each time, as in prefix-thread-3-@12345.
		thread.setName(namePrefix + "-thread-" + threadCount.getAndIncrement()
				+ "-" + ((nameSuffix == null) ? "@" + runnable.hashCode()
				: nameSuffix));
	}
}
