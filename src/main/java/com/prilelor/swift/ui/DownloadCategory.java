/*
 * Download list categories; eCategoryMax comes last, after the real ones.
 */
package com.prilelor.swift.ui;

public enum DownloadCategory {

    eCategoryDownloading, eCategoryCompleted, eCategoryFiles, eCategoryMax;
}
