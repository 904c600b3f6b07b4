/*
 * Mutable holder in which only id is sure to be set. The tags are null in the songs that
 * MediaHelper.playIds builds from bare ids.
 */
package com.prilelor.swift.player.model;

/**
 * One song of the library: its MediaStore audio id and tags.
 */
public class Song {
    public long id;
    public String title;
    public String album;
    public String artist;

    public Song(long id, String title, String album, String artist) {
        this.id = id;
        this.title = title;
        this.album = album;
        this.artist = artist;
    }
}
