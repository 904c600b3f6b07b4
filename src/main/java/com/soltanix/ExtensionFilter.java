/*
 * FilenameFilter for listing calls such as File.list; the match is a suffix test on the lowercased
 * name.
 */
package com.soltanix;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Locale;

/**
 * Accepts the names that end in one of the given extensions (without the dot, any case).
 */
public class ExtensionFilter implements FilenameFilter {
    private final String[] extensions;

    public ExtensionFilter(String[] extensions) {
        this.extensions = extensions;
    }

    @Override
    public boolean accept(File dir, String name) {
        String lower = name.toLowerCase(Locale.US);
        for (String extension : extensions) {
            // The dot is added here, so jpg matches photo.JPG but not ajpg.
            if (lower.endsWith("." + extension.toLowerCase(Locale.US))) {
                return true;
            }
        }
        return false;
    }
}
