package com.aspose.slides.internal.fontimplementation;

/**
 * Sets up a font cache from table entries, as a document writer does when it gets its fonts.
 */
public interface TableWriter {
    /**
     * Whether this writer has set up its tables already.
     */
    boolean getReady();

    /**
     * Writes the entries in array order into the cache.
     */
    void writeTable(FontCache fontCache, TableEntry[] tableEntries);
}
