/*
 * Four music browsing categories: playlist, songs, artist and album.
 */
package com.prilelor.swift.ui;

public enum MusicCategory {

    eCategoryPlaylist, eCategorySongs, eCategoryArtist, eCategoryAlbum;

}
