/*
 * Single-field JSON class whose toString prints the sample value.
 */
package com.prilelor.swift.model.item.gson;

public class Gson_Sample {
    
    public String sample;

    @Override
    public String toString() {
        return "{ sample:" + sample + " }";
    }
}
