/*
 * Returns the name with leading and trailing whitespace removed; a null name throws
 * NullPointerException.
 */
package com.prilelor.swift.player.helper;

public class PathUtils {

    /** A name as typed, without the spaces around it. */
    public static String normalize(String name) {
        return name.trim();
    }
}
