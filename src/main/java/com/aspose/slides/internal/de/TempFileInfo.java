package com.aspose.slides.internal.de;

/**
 * Tells where temporary files are placed.
 */
public interface TempFileInfo {
    /**
     * Directory of this instance's temporary files, inside the root path.
     */
    String getTempDirectory();

    /**
     * Root directory that holds all temporary directories.
     */
    String getRootPath();

    /**
     * Prefix of temporary directory names.
     */
    String getPrefix();
}
