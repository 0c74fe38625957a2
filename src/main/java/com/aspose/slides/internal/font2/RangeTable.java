/*
 * Holds a list of glyph ids with their count, format, raw bytes, and table offset and length. It
 * derives a start and a length from neighbouring non-zero ids.
 */
package com.aspose.slides.internal.font2;

class RangeTable {
    private int privateGlyphCount;

    public final int getGlyphCount() {
        return privateGlyphCount;
    }

    public final void setGlyphCount(int value) {
        privateGlyphCount = value;
    }

    private byte privateFormat;

    public final byte getFormat() {
        return privateFormat;
    }

    public final void setFormat(byte value) {
        privateFormat = value;
    }

    private int[] privateGlyphIds;

    public final int[] getGlyphIds() {
        return privateGlyphIds;
    }

    public final void setGlyphIds(int[] value) {
        privateGlyphIds = value;
    }

    private byte[] privateRawData;

    public final byte[] getRawData() {
        return privateRawData;
    }

    public final void setRawData(byte[] value) {
        privateRawData = value;
    }

    /**
     * Results come back through the one-element arrays, and zero ids after first are skipped. With
     * ids [5, 0, 0, 9] and first 0, i stops at 3, so length is 9 - 5 = 4 and start is 5 - 1 = 4.
     * Because i can reach getGlyphCount, the id array must hold an entry at that index.
     */
    public final void computeRange(int first, int[] start, int[] length) {
        /*  Skip the following entries whose glyph id is 0  */

        int i = first + 1;
        while (i < getGlyphCount() && getGlyphIds()[i] == 0) {
            i++;
        }

        length[0] = getGlyphIds()[i] - getGlyphIds()[first];

        start[0] = getGlyphIds()[first] - 1;
    }

    private long privateTableOffset;

    public final long getTableOffset() {
        return privateTableOffset;
    }

    public final void setTableOffset(long value) {
        privateTableOffset = value;
    }

    private long privateTableLength;

    public final long getTableLength() {
        return privateTableLength;
    }

    public final void setTableLength(long value) {
        privateTableLength = value;
    }
}
