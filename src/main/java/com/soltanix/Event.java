/*
 * Immutable message carrying the sort order a page uses when it lists its files again.
 */
package com.soltanix;

/**
 * A request to list the files again, in the given order.
 */
public class Event {
    private final SortMethod sortMethod;

    public Event(SortMethod sortMethod) {
        this.sortMethod = sortMethod;
    }

    public SortMethod getSortMethod() {
        return sortMethod;
    }
}
