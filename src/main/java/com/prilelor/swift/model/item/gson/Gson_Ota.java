/*
 * Update descriptor parsed from JSON: version, release note, download URL and flags.
 */
package com.prilelor.swift.model.item.gson;

// Gson corresponded class
public class Gson_Ota {

    public int versionCode;
    public String versionName;
    public boolean notifyDisabled;
    public int viaCDN;
    public String downloadUrl;
    public String releaseNote;
    public int mandatory;

    @Override
    public String toString() {
        return "{ versionName:" + versionName + " versionCode:" + versionCode
                + " notifyDisabled:" + notifyDisabled + " releaseNote:" + releaseNote
                + " downloadUrl:" + downloadUrl + " viaCDN:" + viaCDN + " mandatory:"
                + mandatory + " }";
    }

    /**
     * Resets every field to a fixed fallback: versionCode 0, versionName "V1.0", empty strings
     * instead of null, notifications disabled, viaCDN and mandatory 0.
     */
    public void usingDefault() {
        versionName = "V1.0";
        versionCode = 0;
        releaseNote = "";
        notifyDisabled = true;
        downloadUrl = "";
        viaCDN = 0;
        mandatory = 0;
    }

}
