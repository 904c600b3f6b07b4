/*
 * Holds one artist row; count comes from the number_of_tracks column that ArtistLoader reads as an
 * int.
 */
package com.prilelor.swift.player.model;

/**
 * An artist and the number of songs the library holds by it.
 */
public class Artist {
    public long id;
    public String name;
    public int count;

    public Artist(long id, String name, int count) {
        this.id = id;
        this.name = name;
        this.count = count;
    }
}
