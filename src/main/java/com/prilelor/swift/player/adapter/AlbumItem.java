/*
 * Per-row snapshot of an album's id, title and artist.
 */
package com.prilelor.swift.player.adapter;

final class AlbumItem {

    public long id;
    public String title;
    public String artist;
}
