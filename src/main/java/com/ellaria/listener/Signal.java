/*
 * Empty marker interface whose instances reach DownloadResultListener.onEvent.
 */
package com.ellaria.listener;

public interface Signal {
}
