/*
 * Path-string helpers that treat both '/' and '\\' as separators. Further helpers pick a file name
 * not yet on disk by appending -1, -2 and so on, and rename a file to a new extension.
 */
package com.ellaria.media.utils;

import java.io.File;

public class MediaUtils {

    public static final char EXTENSION_SEPARATOR = '.';
    private static final char UNIX_SEPARATOR = '/';
    private static final char WINDOWS_SEPARATOR = '\\';

    public static String getBaseName(String path) {
        return removeExtension(getName(path));
    }
    
    public static String getExtension(String path) {
        if (path == null) {
            return null;
        } else {
            int index = indexOfExtension(path);
            // A path without extension gives "", kept apart from null input, which gives null.
            if (index == -1) {
                return "";
            } else {
                return path.substring(index + 1);
            }
        }
    }
    
    public static String getName(String path) {
        if (path == null) {
            return null;
        } else {
            int index = indexOfLastSeparator(path);
            return path.substring(index + 1);
        }
    }
    
    /**
     * Appends ext to filepath and adds a counter until no such file exists, e.g. "/sd/clip" with
     * "aac" tries "/sd/clip.aac", then "/sd/clip-1.aac". The name is only checked and nothing is
     * created.
     */
    public static String getValidConvertedPath(String filepath, String ext) {
        if( filepath == null ) {
            return null;
        }
        
        int nIndex = 0;
        String validFilePath = filepath + '.' + ext;
        File file = new File(validFilePath);
        while( file.exists() ) {
            nIndex++;
            validFilePath = filepath + '-' + nIndex + '.' + ext;
            file = new File(validFilePath);
        }
        
        return validFilePath;
    }
    
    /**
     * Get a valid filename to create, for example
     * name is 'abc.avi', then generate 'abc-1.avi'
     */
    public static String getValidCreatePath(String pathname) {
        if( pathname == null ) {
            return null;
        }
        
        int nIndex = 0;
        String ext = getExtension(pathname);
        String base = getBaseName(pathname);
        File file = new File(pathname);
        while( file.exists() ) {
            nIndex++;
            pathname = base + '-' + nIndex;
            if( ext != null && ext.length() > 0 ) {
                pathname += '.' + ext;
            }
            // Candidates stay in the original parent directory, since base holds only the name
            // without extension; with no extension the counter ends the name.
            file = new File(file.getParent(), pathname);
        }
        
        return file.getAbsolutePath();
    }
    
    public static int indexOfExtension(String filename) {
        if (filename == null) {
            return -1;
        } else {
            // A dot inside a directory name is not an extension: for "dir.v1/file" the dot is at 3
            // but the separator at 6, giving -1.
            int extensionPos = filename.lastIndexOf('.');
            int lastSeparator = indexOfLastSeparator(filename);
            return lastSeparator > extensionPos ? -1 : extensionPos;
        }
    }
    
    public static int indexOfLastSeparator(String filename) {
        if (filename == null) {
            return -1;
        } else {
            int lastUnixPos = filename.lastIndexOf(UNIX_SEPARATOR);
            int lastWindowsPos = filename.lastIndexOf(WINDOWS_SEPARATOR);
            return Math.max(lastUnixPos, lastWindowsPos);
        }
    }
    
    public static String removeExtension(String filename) {
        if (filename == null) {
            return null;
        } else {
            int index = indexOfExtension(filename);
            return index == -1 ? filename : filename.substring(0, index);
        }
    }
    
    public static String renameFileExtension(String filePathname, String extension) {
        String result = filePathname;
        File file = new File(filePathname);
        // A missing file is left alone and its path returned; if renameTo fails the old path is
        // returned too.
        if( file.exists() ) {
            // E.g. "/sd/v.aac" with "mp3" targets "/sd/v.mp3", or "/sd/v-1.mp3" if that exists.
            String newpath = getValidCreatePath(replaceFileNameExtention(filePathname, extension));
            if( file.renameTo(new File(newpath))) {
                result = newpath;
            }
        }
        return result;
    }
    
    public static String replaceFileNameExtention(String filePathName, String extention) {
        if( extention == null ) {
            return filePathName;
        }
        String result = filePathName;
        int len = MediaUtils.indexOfExtension(result);
        // Requiring len > 0 keeps a leading dot, so ".cfg" becomes ".cfg.mp3" rather than ".mp3";
        // an empty extension just strips the old one.
        if( len > 0 ) {
            result = result.substring(0,len);
        }
        if( extention.length() > 0 ) {
            result += "." + extention;
        }
        return result;
    }
}
