/*
 * Thread whose run kills the process it belongs to, ending every component running in that
 * process.
 */
package com.prilelor.swift.floating;

class ShutdownThread extends Thread
{
    final FloatingService service;

    ShutdownThread(final FloatingService service, final String threadName)
    {
    	super(threadName);
    	this.service = service;
    }

    @Override
    public void run()
    {
		android.os.Process.killProcess(android.os.Process.myPid());
    }
}
