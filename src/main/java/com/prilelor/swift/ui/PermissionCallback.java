/*
 * Receives a runtime permission outcome: all granted, or the denied names.
 */
package com.prilelor.swift.ui;

import java.util.List;

public interface PermissionCallback {

    void onRequestPermissionsAllAllowed();

    void onRequestPermissionsNotAllowed(List<String> denyed);

}
