/*
 * Parses twelve consecutive 16-bit fields from a byte buffer and returns the header size recorded
 * in the first of them.
 */
package com.aspose.slides.internal.headers;

import com.aspose.slides.internal.io.BinaryReader;

public final class HeaderReader {
    int majorVersion;
    int minorVersion;
    int unitsPerEm;
    int ascender;
    int descender;
    int lineGap;
    int advanceWidthMax;
    short minLeftBearing;
    short minRightBearing;
    short xMaxExtent;
    short caretSlope;

    /**
     * Reads forward from index, two bytes per field, so exactly 24 bytes are consumed; the size,
     * the versions, unitsPerEm and advanceWidthMax use unsigned reads, and the rest use signed
     * reads.
     */
    public int readHeader(byte[] buffer, int index) {
        int totalSize = BinaryReader.readUInt16(buffer, index);
        index += 2;

        majorVersion = BinaryReader.readUInt16(buffer, index);
        index += 2;
        minorVersion = BinaryReader.readUInt16(buffer, index);
        index += 2;

        unitsPerEm = BinaryReader.readUInt16(buffer, index);
        index += 2;
        ascender = BinaryReader.readInt16(buffer, index);
        index += 2;
        descender = BinaryReader.readInt16(buffer, index);
        index += 2;
        lineGap = BinaryReader.readInt16(buffer, index);
        index += 2;

        advanceWidthMax = BinaryReader.readUInt16(buffer, index);
        index += 2;

        minLeftBearing = BinaryReader.readInt16(buffer, index);
        index += 2;
        minRightBearing = BinaryReader.readInt16(buffer, index);
        index += 2;
        xMaxExtent = BinaryReader.readInt16(buffer, index);
        index += 2;
        caretSlope = BinaryReader.readInt16(buffer, index);
        index += 2;

        // The recorded size is raised to at least the 24 bytes read here: a stored 16 returns 24,
        // and a stored 40 returns 40.
        totalSize = totalSize < 24 ? 24 : totalSize;
        return totalSize;
    }
}
