/*
 * Listed in the order the convert type's ordinal values follow.
 */
package com.ellaria.android.gui.download;

/**
 * What is made of a download once it is complete; the ordinal travels as the convert type.
 */
public enum ConvertType {
	eConvertNone,
	eConvertExtractAudio,
}
