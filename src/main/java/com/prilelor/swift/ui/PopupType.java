/*
 * Popup kinds; ePopupMax's ordinal sizes UiBaseProxy's dialog slot array.
 */
package com.prilelor.swift.ui;

public enum PopupType {

    ePopupProgress, ePopupAlert, ePopupMax;

}
