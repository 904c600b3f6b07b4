/*
 * Sort orders whose ordinals index SelectionManager's sort titles and also serve as sort menu item
 * ids.
 */
package com.soltanix;

public enum SortMethod {
    name, size, date, type
}
