/*
 * Parses an OS/2 table from its bytes in the constructor, reading every field in table order and
 * accepting the table only when the bytes end exactly where the fields for its version end. The
 * parsed fields are then held in memory; getVersion and getSTypoDescender expose two of them, and
 * setSTypoDescender changes both the stored bytes and the field.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.xmlnames.TypeCasts;

class Os2Table extends TableWriter {
    /**
     * Unsigned 16-bit fields are held in int, so values above 32767 stay positive.
     */
    private int version;
    /**
     * Signed 16-bit fields are held as short, just as readInt16 returns them.
     */
    private short xAvgCharWidth;
    private int usWeightClass;
    private int usWidthClass;
    private int fsType;
    private short ySubscriptXSize;
    private short ySubscriptYSize;
    private short ySubscriptXOffset;
    private short ySubscriptYOffset;
    private short ySuperscriptXSize;
    private short ySuperscriptYSize;
    private short ySuperscriptXOffset;
    private short ySuperscriptYOffset;
    private short yStrikeoutSize;
    private short yStrikeoutPosition;
    private short sFamilyClass;
    private byte[] panose;
    /**
     * The 32-bit range and code page bit fields are held in long, so a set top bit stays positive.
     */
    private long ulUnicodeRange1;
    private long ulUnicodeRange2;
    private long ulUnicodeRange3;
    private long ulUnicodeRange4;
    private byte[] tag;
    private int fsSelection;
    private int usFirstCharIndex;
    private int usLastCharIndex;
    private short sTypoAscender;
    private short sTypoDescender;
    private short sTypoLineGap;
    private int usWinAscent;
    private int usWinDescent;
    private long ulCodePageRange1;
    private long ulCodePageRange2;
    private short sxHeight;
    private short sCapHeight;
    private int usDefaultChar;
    private int usBreakChar;
    private int usMaxContext;

    public final int getVersion() {
        return this.version;
    }

    public final short getSTypoDescender() {
        return this.sTypoDescender;
    }

    /**
     * Writes to the table bytes first. Offset 70 follows the field layout: 10 bytes of uint16
     * fields, 22 bytes of int16 fields, 10 panose bytes, 16 range bytes, 4 tag bytes, 6 bytes of
     * fsSelection and char indexes, and 2 bytes of sTypoAscender.
     */
    public final void setSTypoDescender(short value) {
        writeShort(70, value);
        this.sTypoDescender = value;
    }

    /**
     * Fields are read in table order, and the version decides the tail. Version 0 ends at 78 bytes
     * and version 1 adds code page ranges for 86 bytes. Version 2 or higher adds five more fields
     * for 96 bytes, and version 5 or higher adds two optical point sizes for 100 bytes.
     */
    public Os2Table(byte[] data) {
        // The base class gets the table tag and the same array the reader then parses.
        super("OS/2", data);
        FontDataReader reader = new FontDataReader(data);
        this.version = reader.readUInt16();
        this.xAvgCharWidth = reader.readInt16();
        this.usWeightClass = reader.readUInt16();
        this.usWidthClass = reader.readUInt16();
        this.fsType = reader.readUInt16();
        this.ySubscriptXSize = reader.readInt16();
        this.ySubscriptYSize = reader.readInt16();
        this.ySubscriptXOffset = reader.readInt16();
        this.ySubscriptYOffset = reader.readInt16();
        this.ySuperscriptXSize = reader.readInt16();
        this.ySuperscriptYSize = reader.readInt16();
        this.ySuperscriptXOffset = reader.readInt16();
        this.ySuperscriptYOffset = reader.readInt16();
        this.yStrikeoutSize = reader.readInt16();
        this.yStrikeoutPosition = reader.readInt16();
        this.sFamilyClass = reader.readInt16();
        // One counter serves both byte loops and is reset to 0 before the second.
        int i = 0;

        // Panose is always 10 bytes and the tag is always 4 bytes.
        this.panose = new byte[10];
        while (i < this.panose.length) {
            this.panose[i] = reader.readByte();
            i++;
        }
        this.ulUnicodeRange1 = reader.readUInt32Long();
        this.ulUnicodeRange2 = reader.readUInt32Long();
        this.ulUnicodeRange3 = reader.readUInt32Long();
        this.ulUnicodeRange4 = reader.readUInt32Long();
        i = 0;

        this.tag = new byte[4];
        while (i < this.tag.length) {
            this.tag[i] = reader.readByte();
            i++;
        }
        this.fsSelection = reader.readUInt16();
        this.usFirstCharIndex = reader.readUInt16();
        this.usLastCharIndex = reader.readUInt16();
        this.sTypoAscender = reader.readInt16();
        this.sTypoDescender = reader.readInt16();
        this.sTypoLineGap = reader.readInt16();
        this.usWinAscent = reader.readUInt16();
        this.usWinDescent = reader.readUInt16();

        // The version, passed through TypeCasts.toUInt16, decides how far the read goes, and each
        // nested test runs only when the one before passed. For example, version 3 reads the code
        // page ranges and the five version 2 fields, then stops at 96 bytes.
        if (TypeCasts.toUInt16(this.getVersion(), 8) > 0) {
            this.ulCodePageRange1 = reader.readUInt32Long();
            this.ulCodePageRange2 = reader.readUInt32Long();
            if (TypeCasts.toUInt16(this.getVersion(), 8) > 1) {
                this.sxHeight = reader.readInt16();
                this.sCapHeight = reader.readInt16();
                this.usDefaultChar = reader.readUInt16();
                this.usBreakChar = reader.readUInt16();
                this.usMaxContext = reader.readUInt16();
                if (TypeCasts.toUInt16(this.getVersion(), 8) > 4) {
                    // The two optical point size values are read and dropped; reading them moves
                    // the position to 100, so the length test can pass.
                    reader.readUInt16();
                    reader.readUInt16();
                }
            }
        }

        // Any leftover or missing bytes fail the table: a version 0 table stored in 86 bytes stops
        // at position 78 and throws InvalidOperationException.
        if (reader.getPosition() != data.length)
            throw new InvalidOperationException("Incorrect length of 'OS/2' table");
    }
}
