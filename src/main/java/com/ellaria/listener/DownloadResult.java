package com.ellaria.listener;

/**
 * What a finished download reports to its DownloadResultListener.
 */
public class DownloadResult {
}
