/*
 * Holds the parameters of one download: source URL, details URL, target file name, display name,
 * size, a boolean flag and a conversion type. Every field except size is fixed at construction;
 * size can be changed later through setSize, which the transfer does once the engine reports the
 * real size.
 */
package com.ellaria.android.gui.download;

public class DownloadRequest {

    private final String url;
    private final String fileName;
    private final String displayName;
    private final String detailsUrl;
    private long size;
    private final boolean flag;
    private final int convertType;

    public DownloadRequest(String url, String fileName, String displayName,
            long size, boolean flag) {
        // The short form uses the URL as its own details URL and sets convert type 0, which
        // HttpDownload treats as no conversion.
        this(url, url, fileName, displayName, size, flag, 0);
    }

    public DownloadRequest(String url, String detailsUrl,
            String fileName, String displayName, long size, boolean flag, int convertType) {
        this.url = url;
        this.fileName = fileName;
        this.displayName = displayName;
        this.size = size;
        this.flag = flag;
        this.detailsUrl = detailsUrl;
        this.convertType = convertType;
    }
    
    /**
     * Strips every run of the characters \ / : * ? " < > | [ ] from the name, so "a/b:c" becomes
     * "abc"; the name must not be null.
     */
    protected static String sanitizeFileName(String name) {
    	return name.replaceAll("[\\\\/:*?\"<>|\\[\\]]+", "");
    }

    /**
     * Sets the download size.
     *
     * @param size the new download size.
     * @return the new download size.
     */
    public long setSize(long size) {
        this.size = size;
        return this.size;
    }

    public String getUrl() {
        return url;
    }

    public String getDetailsUrl() {
        return detailsUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getSize() {
        return size;
    }

    public boolean isFlagged() {
        return flag;
    }

    public int getConvertType() {
        return convertType;
    }
}
