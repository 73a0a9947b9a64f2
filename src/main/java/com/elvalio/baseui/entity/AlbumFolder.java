/*
 * Groups media files under one bucket name, with a checked flag that callers set and read.
 */
package com.elvalio.baseui.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The media files of one folder (bucket) of the media store.
 */
public class AlbumFolder {

    private String name;
    /**
     * getAlbumFiles returns this list itself, not a copy, so changes made through it and through
     * addAlbumFile land in the same list.
     */
    private final List<AlbumFile> albumFiles = new ArrayList<>();
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AlbumFile> getAlbumFiles() {
        return albumFiles;
    }

    public void addAlbumFile(AlbumFile albumFile) {
        albumFiles.add(albumFile);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
