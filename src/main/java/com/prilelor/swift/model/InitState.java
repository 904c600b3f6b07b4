/*
 * Model lifecycle states; InitTask moves the model from initializing to initialized.
 */
package com.prilelor.swift.model;

public enum InitState {
	eInitializing,
	eInitialized;
}
