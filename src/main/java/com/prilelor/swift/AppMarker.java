package com.prilelor.swift;

/**
 * Marker interface; intentionally empty.
 */
public interface AppMarker {
}
