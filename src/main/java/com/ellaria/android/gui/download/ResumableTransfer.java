/*
 * A transfer that the user can stop and resume.
 */
package com.ellaria.android.gui.download;

public interface ResumableTransfer extends Transfer {

	void stop();

	void resume();
}
