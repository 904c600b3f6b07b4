/*
 * Per-row snapshot of a playlist's id, name and song count as text.
 */
package com.prilelor.swift.player.adapter;

final class PlaylistItem {

    public long id;
    public String title;
    public String songCount;
}
