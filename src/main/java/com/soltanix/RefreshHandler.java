/*
 * Handles message 100 by asking the fragment to update its storage state, but only while the
 * fragment is still added; other messages are ignored.
 */
package com.soltanix;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler
{
  final FileCategoryFragment fragment;

  RefreshHandler(FileCategoryFragment fragment)
  {
    this.fragment = fragment;
  }

  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    default:
      break;
    case 100:
      if (this.fragment.isAdded())
    	 this.fragment.updateStorageState();
    }
    super.handleMessage(msg);
  }
}
