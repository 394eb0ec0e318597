/*
 * FileFilter that accepts files whose names end in jpg, png or jpeg, ignoring case.
 * hasImageExtension applies the same test to a bare name string.
 */
package jobmanager.evelynsoftware.com.evelyn.util;

import java.io.File;
import java.io.FileFilter;

public class ImageFileFilter implements FileFilter {

    private final String[] imageExtensions = new String[]{"jpg", "png", "jpeg"};

    File file;

    public ImageFileFilter(File file) {
        this.file = file;
    }

    public boolean hasImageExtension(String fileName) {
        for (String ext : imageExtensions) {
            // The test is a plain suffix match with no dot, so "photo_png" and "IMG.JPG" both
            // pass, while a name ending in "gif" does not.
            if (fileName.toLowerCase().endsWith(ext)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean accept(File pathname) {
        for (String ext : imageExtensions) {
            if (pathname.getName().toLowerCase().endsWith(ext)) {
                return true;
            }
        }

        return false;
    }
}
