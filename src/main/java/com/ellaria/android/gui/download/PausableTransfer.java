/*
 * A transfer that can be started again after it stopped.
 */
package com.ellaria.android.gui.download;

public interface PausableTransfer extends Transfer {

	void resume();
}
