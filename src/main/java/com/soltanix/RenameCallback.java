/*
 * Lets the RenameDialog's owner check the entered name before the dialog closes.
 */
package com.soltanix;

/**
 * Gets the name typed in a RenameDialog. True closes the dialog; false leaves it open.
 */
public interface RenameCallback {
    boolean onFinish(String text);
}
