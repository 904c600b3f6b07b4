/*
 * Selects, per SelectionManager, whether a file tap opens the file or returns it to the caller.
 */
package com.soltanix;

/**
 * View opens a tapped file; Pick hands its path back to the caller as the activity result.
 */
public enum InteractionMode {
    View, Pick
}
