/*
 * Callback run on the looper thread that built AppModel, once background setup finishes.
 */
package com.prilelor.swift.model;

public interface OnInitializedListener {
	public void onInitialized();

}
