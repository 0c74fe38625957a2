/*
 * Reads a fixed-layout font header record from a BinaryReader in the constructor, one field after
 * another in declaration order. Each read advances the reader, so the order of the reads is the
 * record layout. The version value decides whether two optional trailing groups are read.
 * getStyleFlags then turns the stored styleFlags bits into a different flag set.
 */
package com.aspose.slides.internal.fonts4;

import com.aspose.slides.internal.binary.BinaryReader;

public class FontHeader
{
    public int version;
    public short unitsPerEm;
    public int checksumAdjustment;
    public int magicNumber;
    public int flags;

    public short xMin;

    public short yMin;

    public short xMax;

    public short yMax;

    public short macStyle;
    public short lowestRecPpem;
    public short fontDirectionHint;
    public short indexToLocFormat;
    public short glyphDataFormat;

    public short ascender;

    public short descender;

    public byte[] panose;

    public long lineGap;
    public long advanceWidthMax;
    public long minLeftSideBearing;
    public long minRightSideBearing;
    public byte[] reservedBytes;
    public int styleFlags;

    // Maps the bits 0x01, 0x02, 0x10 and 0x20 of styleFlags to the flags 2, 4, 8 and 1.
    public final int getStyleFlags()
    {
        // Each x starts at zero, so each conditional gives either its one flag or 0, and s1
        // collects them; for styleFlags 0x21, bits 0x01 and 0x20 are set, giving 2 | 1 = 3.
        int s1 = 0;
        int x1 = 0;
        int x2 = 0;
        int x3 = 0;
        int x4 = 0;
        s1 |= (((styleFlags & 0xFFFF & 0x01) != 0) ? x1 = (x1 | 2) : x1);
        s1 |= (((styleFlags & 0xFFFF & 0x02) != 0) ? x2 = (x2 | 4) : x2);
        s1 |= (((styleFlags & 0xFFFF & 0x10) != 0) ? x3 = (x3 | 8) : x3);
        s1 |= (((styleFlags & 0xFFFF & 0x20) != 0) ? x4 = (x4 | 1) : x4);
        return s1;
    }

    public int xMaxExtent;
    public int caretSlopeRise;
    public short caretSlopeRun;
    public short caretOffset;

    public short metricDataFormat;
    public int numberOfHMetrics;
    public int maxPoints;
    public long lowestUnitsPerEm;
    public long reserved2;

    public short reserved3;
    public short reserved4;
    public int reserved5;
    public int reserved6;
    public int reserved7;

    /**
     * Reads straight through without seeking, so the reader must sit at the record's first byte,
     * and it is left just past the last field read.
     */
    public FontHeader(BinaryReader reader)
    {
        version = reader.readUInt16();
        unitsPerEm = reader.readInt16();
        checksumAdjustment = reader.readUInt16();
        magicNumber = reader.readUInt16();
        flags = reader.readUInt16();

        xMin = reader.readInt16();

        yMin = reader.readInt16();

        xMax = reader.readInt16();

        yMax = reader.readInt16();
        macStyle = reader.readInt16();
        lowestRecPpem = reader.readInt16();
        fontDirectionHint = reader.readInt16();
        indexToLocFormat = reader.readInt16();
        glyphDataFormat = reader.readInt16();

        ascender = reader.readInt16();

        descender = reader.readInt16();

        // Two fixed-length byte blocks sit inside the record, 10 bytes here and 4 for
        // reservedBytes; changing either length shifts every later field.
        panose = reader.readBytes(10);
        lineGap = reader.readUInt32();
        advanceWidthMax = reader.readUInt32();
        minLeftSideBearing = reader.readUInt32();
        minRightSideBearing = reader.readUInt32();
        reservedBytes = reader.readBytes(4);
        styleFlags = reader.readUInt16();
        xMaxExtent = reader.readUInt16();
        caretSlopeRise = reader.readUInt16();
        caretSlopeRun = reader.readInt16();
        caretOffset = reader.readInt16();
        metricDataFormat = reader.readInt16();

        numberOfHMetrics = reader.readUInt16();
        maxPoints = reader.readUInt16();
        // Fields present only from table version 1 on.
        if ((version & 0xFFFF) >= 1)
        {
            lowestUnitsPerEm = reader.readUInt32();
            reserved2 = reader.readUInt32();
        }
        else
        {
            lowestUnitsPerEm = 0;
            reserved2 = 0;
        }
        // Fields present only from table version 2 on.
        if ((version & 0xFFFF) >= 2)
        {
            // When the version is below 2, this group consumes no bytes and reserved3 through
            // reserved7 keep the default 0; only the low 16 bits of version are compared, so
            // 0x10002 counts as 2.
            reserved3 = reader.readInt16();
            reserved4 = reader.readInt16();
            reserved5 = reader.readUInt16();
            reserved6 = reader.readUInt16();
            reserved7 = reader.readUInt16();
        }
    }
}
