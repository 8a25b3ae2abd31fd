/*
 * Limits a directory listing to regular files with an MP3 extension; a folder named like "x.mp3"
 * fails the isFile check.
 */
package com.quadatec.mydrum.util;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the files of a folder whose name ends in ".mp3", in any case; AppUtils.getLocalFileSongs
 * cuts those four characters off to make the title.
 */
public class Mp3FileFilter implements FileFilter {

    @Override
    public boolean accept(File file) {
        return file.isFile() && file.getName().toLowerCase().endsWith(".mp3");
    }
}
