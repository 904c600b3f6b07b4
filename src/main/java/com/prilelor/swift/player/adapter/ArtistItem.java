/*
 * Per-row snapshot of an artist's id, name and count label.
 */
package com.prilelor.swift.player.adapter;

final class ArtistItem {

    public long id;
    public String name;
    public String totalLabel;
}
