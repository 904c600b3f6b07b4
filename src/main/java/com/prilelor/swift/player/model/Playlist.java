/*
 * Plain mutable holder for a playlist's id and its display name, filled by PlaylistLoader.
 */
package com.prilelor.swift.player.model;

/**
 * A MediaStore playlist, or with id -1 the app's own favourites list.
 */
public class Playlist {
    public long id;
    public String name;

    public Playlist(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
