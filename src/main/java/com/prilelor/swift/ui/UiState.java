/*
 * UI states; their ordinals index UiBaseProxy's view and layout arrays.
 */
package com.prilelor.swift.ui;

public enum UiState {

    eUiStateSchema, eUiStateLoading, eUiStateContent, eUiStateRefresh, eUiStateEmpty, eUiStateLogin, eUiStateWelcome, eUiStateMax;

}
