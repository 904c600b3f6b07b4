/*
 * Plain holder for one album row: its id, album title and artist name, as AlbumLoader reads them.
 */
package com.prilelor.swift.player.model;

public class Album {
    public long id;
    public String title;
    public String artist;

    public Album(long id, String title, String artist) {
        this.id = id;
        this.title = title;
        this.artist = artist;
    }
}
