/*
 * A plain holder with no logic: each setter stores its argument as given and each getter returns
 * it, with no checks; every field stays null until set.
 */
package com.quadatec.mydrum.model;

/**
 * One playable song: a MediaStore row or an .mp3 file of AppUtils.musicDirectory. albumArtPath is
 * a content URI string and stays null for songs found in the folder.
 */
public class Song {

    private String title;
    private String artist;
    private String album;
    /**
     * File path that SelectMusicActivity sends as the play extra.
     */
    private String path;
    private String albumArtPath;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setAlbumArtPath(String albumArtPath) {
        this.albumArtPath = albumArtPath;
    }
}
