package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.ms.System.DateTime;

/**
 * This table gives global information about the font. The bounding box values should be computed using only glyphs that have contours.
 * Glyphs with no contours should be ignored for the purposes of these calculations.
 * All reserved areas must be set to 0.
 */
public class FontHeadTable extends FontTableWriter {
    /** Version 1.0 Fixed, 0x00010000 for version 1.0. */
    private float version;

    /**
     * Set bit 11: font data is 'lossless' as a result of having been subjected to optimizing transformation and/or compression (e.g. compression shown to preserve all glyph
     * shape  data both outlines and bitmaps, and TrueType instructing). If this bit is set, the font may be subject to optimizing transformation / compression again, but the
     * results may be visually degraded as a consequence.
     */
    private int flags;

    /** Set by font manufacturer. */
    private float fontRevision;

    /** 0xB1B0AFBA - checkSumAdjustment  To compute: set it to 0, calculate the checksum for the 'head' table and put it in the table directory, sum the entire font as a uint32_t,
     *  then store 0xB1B0AFBA - sum. (The checksum for the 'head' table will be wrong as a result. That is OK; do not reset it). */
    private long checksumAdjustment;

    /** 0x5F0F3CF5 - magicNumber. */
    private long magicNumber;

    /** Set to a value from 16 to 16384. Any value in this range is valid. In fonts that have TrueType outlines, a power of 2 is recommended as this allows performance optimizations in some rasterizers. */
    private long unitsPerEm;

    /**  Number of seconds since 12:00 midnight, January 1, 1904. 64-bit integer. */
    private DateTime created = new DateTime();

    /** Number of seconds since 12:00 midnight, January 1, 1904. 64-bit integer. */
    private DateTime modified = new DateTime();

    /** For all glyph bounding boxes. */
    private short xMin;

    /** For all glyph bounding boxes. */
    private short yMin;

    /** For all glyph bounding boxes. */
    private short xMax;

    /** For all glyph bounding boxes. */
    private short yMax;

    /**
     * Bit 0: bold
     * Bit 1: italic
     * Bit 2: underline
     * Bit 3: outline
     * Bit 4: shadow
     * Bit 5: condensed (narrow)
     * Bit 6: extended
     * All other bits must be set to 0.
     */
    private int macStyle;

    /** Smallest readable size in pixels  */
    private int lowestRecPPEM;

    /**
     * Deprecated (Set to 2).
     * 0: Fully mixed directional glyphs
     * 1: Only strongly left to right
     * 2: Like 1 but also contains neutrals
     * -1: Only strongly right to left
     * -2: Like -1 but also contains neutrals.
     */
    private short fontDirectionHint;

    /**
     * 0 for short offsets, 1 for long.
     */
    private short indexToLocFormat;

    /** 0 for current format.*/
    private short glyphDataFormat;

    /** Alignment of the table data, set when the table is written. */
    public long alignment;

    /**
     * Initializes a new instance of the {@link FontHeadTable} class (created compose Font).
     *
     * @param source The otf source.
     * @param options Font options.
     */
    public FontHeadTable(FontTableSet source, FontOptions options) {
        super(source, options);
        // Defaults for a table composed from scratch; write serialises them only while version
        // stays 1.0.
        version = 1.0f;
        flags = 0x000;
        fontRevision = 0;
        // Zero is the value this field holds while the table checksum is computed, as the field
        // comment describes.
        checksumAdjustment = 0;
        magicNumber = 0x5f0f3cf5;
        unitsPerEm = 2048;
        DateTime.now().copyTo(created);
        DateTime.now().copyTo(modified);

        xMin = 0;
        yMin = 0;
        // The bounding box defaults to the full em square, 0 to 2048 on both axes; 2048 fits in a
        // short.
        xMax = (short) unitsPerEm;
        yMax = (short) unitsPerEm;
        macStyle = 0x000;
        lowestRecPPEM = 6;
        fontDirectionHint = 0;
        // Long offsets, so the glyph location table paired with this header uses 32-bit entries.
        indexToLocFormat = 1;
        glyphDataFormat = 0;
    }

    /**
     * Initializes a new instance of the {@link FontHeadTable} class (using data from otf).
     *
     * @param source The otf source.
     * @param offset The otf offset.
     * @param length The otf length.
     * @param checksum The otf checksum.
     */
    public FontHeadTable(OutlineSource source, long offset, long length, long checksum) {
        super(source, offset, length, checksum);
    }

    /** Gets or sets a combination flags. */
    public final float getFontRevision() {
        return fontRevision;
    }

    public final void setFontRevision(float value) {
        fontRevision = value;
    }

    public final DateTime getCreated() {
        return created;
    }

    public final void setCreated(DateTime value) {
        created = value;
    }

    public final DateTime getModified() {
        return modified;
    }

    public final void setModified(DateTime value) {
        modified = value;
    }

    public final short getFontDirectionHint() {
        return fontDirectionHint;
    }

    public final void setFontDirectionHint(short value) {
        fontDirectionHint = value;
    }

    public final int getFlags() {
        return flags;
    }

    /** Gets or sets a combination flags. */
    public final void setFlags(int flags) {
        this.flags = flags;
    }

    /** Gets the units per em. */
    public final long getUnitsPerEm() {
        return unitsPerEm;
    }

    /** Gets or sets the for all glyph bounding boxes. */
    public final short getXMin() {
        return xMin;
    }

    /** Gets or sets the for all glyph bounding boxes. */
    public final void setXMin(short value) {
        xMin = value;
    }

    /** Gets or sets the for all glyph bounding boxes. */
    public final short getYMin() {
        return yMin;
    }

    /** Gets or sets the for all glyph bounding boxes. */
    public final void setYMin(short value) {
        yMin = value;
    }

    /** Gets or sets the for all glyph bounding boxes. */
    public final short getXMax() {
        return xMax;
    }

    /** Gets or sets the for all glyph bounding boxes. */
    public final void setXMax(short value) {
        xMax = value;
    }

    /** Gets or sets the for all glyph bounding boxes. */
    public final short getYMax() {
        return yMax;
    }

    /** Gets or sets the for all glyph bounding boxes. */
    public final void setYMax(short value) {
        yMax = value;
    }

    /*
     * <summary>
     * Bit 0: bold
     * Bit 1: italic
     * Bit 2: underline
     * Bit 3: outline
     * Bit 4: shadow
     * Bit 5: condensed (narrow)
     * Bit 6: extended
     * All other bits must be set to 0.
     * </summary>
     */
    public final int getMacStyle() {
        return macStyle;
    }

    /*
     * <summary>
     * Bit 0: bold
     * Bit 1: italic
     * Bit 2: underline
     * Bit 3: outline
     * Bit 4: shadow
     * Bit 5: condensed (narrow)
     * Bit 6: extended
     * All other bits must be set to 0.
     * </summary>
     */
    public final void setMacStyle(int value) {
        macStyle = value;
    }

    /** Gets or sets the smallest readable size in pixels. */
    public final short getLowestRecPPEM() {
        return (short) lowestRecPPEM;
    }

    /** Gets or sets the smallest readable size in pixels. */
    public final void setLowestRecPPEM(short value) {
        lowestRecPPEM = value;
    }

    /** Gets or sets the 0 for short offsets, 1 for long.*/
    public final short getIndexToLocFormat() {
        return indexToLocFormat;
    }

    /** Gets or sets the 0 for short offsets, 1 for long.*/
    public final void setIndexToLocFormat(short value) {
        indexToLocFormat = value;
    }

    /**
     * Reads the specified otf.
     *
     * @param reader The otf.
     */
    @Override
    public void read(BinaryReader reader) {
        reader.seek(getLength() & 0xffffffffL);

        // Fields are read in the fixed head table order: 54 bytes from version to glyphDataFormat
        // (4+4+4+4+2+2+8+8+8+2+2+2+2+2).
        version = reader.readFloat();
        fontRevision = reader.readFloat();
        checksumAdjustment = reader.readUInt32();
        magicNumber = reader.readUInt32();
        flags = reader.readUInt16() & 0xffff;
        // Read as unsigned 16-bit, so values up to 65535 survive; the field comment gives 16 to
        // 16384 as valid.
        unitsPerEm = reader.readUInt16() & 0xffff;

        // Each timestamp is 8 bytes; both are copied into the existing DateTime instances rather
        // than replacing them.
        reader.readDateTime(true).copyTo(created);
        reader.readDateTime(true).copyTo(modified);

        xMin = reader.readShort();
        yMin = reader.readShort();
        xMax = reader.readShort();
        yMax = reader.readShort();
        macStyle = reader.readUInt16() & 0xffff;
        lowestRecPPEM = reader.readUInt16();
        fontDirectionHint = reader.readInt16();
        indexToLocFormat = reader.readInt16();
        glyphDataFormat = reader.readInt16();

        // The base read runs only after all fields are parsed.
        super.read(reader);
    }

    /**
     * Writes the tag data.
     *
     * @param data The data.
     * @param offsets The offsets.
     * @param lengths The lengths.
     */
    @Override
    public void writeTable(byte[][] data, long[] offsets, long[] lengths) {
        // Set before the branch so it holds 8 whichever path writes the data.
        alignment = 8L;
        // Only an initialized table with version 1.0 is serialised field by field; otherwise the
        // base write produces the output.
        if (isInitialized() && version == 1) {
            MemoryStream memoryStream = new MemoryStream();
            try {
                BinaryWriter writer = new BinaryWriter(memoryStream, true);
                try {
                    // The order must match read exactly, since the same 54-byte layout is parsed
                    // back.
                    writer.writeFloat(version);
                    writer.writeFloat(fontRevision);
                    writer.writeUInt32Bytes(checksumAdjustment);
                    writer.writeUInt32Bytes(magicNumber);

                    writer.writeUInt16(flags & 0xffff);
                    // Only the low 16 bits of unitsPerEm are written.
                    writer.writeUInt16((int) (unitsPerEm & 0xffff));

                    writer.writeDateTime(created.getBaseValue());
                    writer.writeDateTime(modified.getBaseValue());

                    writer.writeShort(xMin);
                    writer.writeShort(yMin);
                    writer.writeShort(xMax);
                    writer.writeShort(yMax);

                    writer.writeUInt16(macStyle & 0xffff);
                    writer.writeUInt16(lowestRecPPEM);

                    writer.writeInt16(fontDirectionHint);
                    writer.writeInt16(indexToLocFormat);
                    writer.writeInt16(glyphDataFormat);

                    // finishTable gets the writer and stream before the finally blocks dispose
                    // them.
                    finishTable(writer, memoryStream, data, offsets, lengths);
                } finally {
                    if (writer != null) {
                        writer.dispose();
                    }
                }
            } finally {
                if (memoryStream != null) {
                    memoryStream.dispose();
                }
            }
        } else {
            super.writeTable(data, offsets, lengths);
        }
    }
}
