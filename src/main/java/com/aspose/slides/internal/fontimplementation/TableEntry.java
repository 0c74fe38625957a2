package com.aspose.slides.internal.fontimplementation;

/**
 * One entry of a table that FontTableWriter writes into a font cache.
 */
public interface TableEntry {
    /**
     * Writes this entry at offset and returns the offset where the next entry starts.
     */
    int write(int offset, FontCache fontCache);
}
