/*
 * Runtime switches parsed from JSON; usingDefault resets the tip flag to false.
 */
package com.prilelor.swift.model.item.gson;

public class Gson_Runtimes {

    public boolean convertTipDisabled;

    @Override
    public String toString() {
        return "{ convertTipDisabled:" + convertTipDisabled + " }";
    }

    public void usingDefault() {
        convertTipDisabled = false;
    }
}
