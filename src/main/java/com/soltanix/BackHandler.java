/*
 * Contract for explorer pages that consume a back press; the press arrives with a numeric back
 * type.
 */
package com.soltanix;

/**
 * A page of the explorer that handles back itself. False means nothing was left to go back to.
 */
public interface BackHandler {
    boolean onBack(int backType);
}
