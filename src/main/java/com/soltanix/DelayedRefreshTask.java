/*
 * Timer task that clears the fragment's timer reference, then posts message 100 to its refresh
 * handler so the refresh runs on that handler's thread.
 */
package com.soltanix;

import android.os.Message;

import java.util.TimerTask;

class DelayedRefreshTask extends TimerTask
{
  final FileCategoryFragment fragment;

  DelayedRefreshTask(FileCategoryFragment fragment)
  {
    this.fragment = fragment;
  }

  public void run()
  {
    this.fragment.refreshTimer = null;
    Message message = new Message();
    message.what = 100;
    this.fragment.refreshHandler.sendMessage(message);
  }
}
