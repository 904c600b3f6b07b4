/*
 * Picks UiBaseProxy image options: integer or power-of-two sampling.
 */
package com.prilelor.swift.ui;

public enum SampleSizeType {

    eTypeSampleINT, eTypeSamplePowerOf2;

}
