/*
 * Per-row snapshot of a song's id, title and artist.
 */
package com.prilelor.swift.player.adapter;

final class SongItem {

    public long id;
    public String title;
    public String artist;
}
