package com.ellaria.listener;

/**
 * What a finished download reports to its DownloadListener2.
 */
public class DownloadResult {
}
