package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * This table contains information for horizontal layout. The bounding box values should be computed using
 * only glyphs that have contours. Glyphs with no contours should be ignored for the purposes of these
 * calculations. All reserved areas must be set to 0.
 */
public class HheaTable extends FontTableWriter {
    /** 0x00010000 for version 1.0. */
    private float version;

    /** Distance from baseline of highest ascender */
    private short ascender;

    /** Distance from baseline of lowest descender */
    private short descender;

    /** Typographic line gap
     * Negative LineGap values are treated as zero in the horizontal font header table.
     */
    private short lineGap;

    /** Must be consistent with horizontal metrics. */
    private int advanceWidthMax;

    /** Must be consistent with horizontal metrics. */
    private short minLeftSideBearing;

    /** Must be consistent with horizontal metrics. */
    private short minRightSideBearing;

    /** Max(lsb + (xMax-xMin)). */
    private short xMaxExtent;

    /** Used to calculate the slant angle of the caret (rise/run) set to 1 for vertical caret. */
    private short caretSlopeRise;

    /**  0 for vertical. */
    private short caretSlopeRun;

    /** Set to 0 for non-slanted fonts */
    private short caretOffset;

    /** 0 for current format. */
    private short metricDataFormat;

    /** Number of advance widths in metrics table. */
    private int numberOfHMetrics;

    /**
     * Initializes a new instance of the {@link HheaTable} class (using data from otf).
     *
     * @param source The otf source.
     * @param offset The otf offset.
     * @param length The otf length.
     * @param checksum The otf checksum.
     */
    public HheaTable(OutlineSource source, long offset, long length, long checksum) {
        super(source, offset, length, checksum);
    }

    /** Initializes a new instance of the {@link HheaTable} class (created compose Font).
     *
     * @param source The otf source.
     * @param options Font options.
     */
    public HheaTable(FontTableSet source, FontOptions options) {
        super(source, options);
        // Only the version is set; the other fields stay 0 until computeMetrics runs during write.
        version = 1f;
    }

    /** Gets or sets the number of advance widths in metrics table. */
    /** The typographic line gap in font units. */
    public final short getLineGap() {
        return lineGap;
    }

    public final int getNumberOfHMetrics() {
        return numberOfHMetrics;
    }

    /** Gets or sets the number of advance widths in metrics table. */
    public final void setNumberOfHMetrics(int value) {
        numberOfHMetrics = value;
    }

    /** Gets the maximum advance width. */
    public final int getAdvanceWidthMax() {
        return advanceWidthMax;
    }

    /** Gets the descender. */
    public final short getDescender() {
        return descender;
    }

    /**
     * Reads the data in the specified otf.
     *
     * @param reader The otf.
     */
    @Override
    public void read(BinaryReader reader) {
        reader.seek(getLength() & 0xffffffffL);

        // Reads the 36-byte hhea layout in order: version 4, three line metrics, advanceWidthMax,
        // three bearing or extent values, three caret values, 8 reserved bytes, metricDataFormat,
        // numberOfHMetrics.
        version = reader.readFloat();
        ascender = reader.readShort();
        descender = reader.readShort();
        lineGap = reader.readShort();

        advanceWidthMax = reader.readUInt16AsInt();
        minLeftSideBearing = reader.readShort();
        minRightSideBearing = reader.readShort();
        xMaxExtent = reader.readShort();
        caretSlopeRise = reader.readInt16();
        caretSlopeRun = reader.readInt16();
        caretOffset = reader.readInt16();
        // reserved
        reader.readInt16();
        // Together with the read above, these skip the 8 reserved bytes.
        reader.readInt16();
        reader.readInt16();
        reader.readInt16();
        metricDataFormat = reader.readInt16();
        // hmtx sizes its long-metric array from this count, so it must be read before that table
        // is parsed.
        numberOfHMetrics = reader.readUInt16();

        super.read(reader);
    }

    /**
     * Writes the tag data.
     * @param data The data.
     * @param offsets The offsets.
     * @param lengths The lengths.
     */
    @Override
    public void writeTable(byte[][] data, long[] offsets, long[] lengths) {
        if (isInitialized()) {
            MemoryStream memoryStream = new MemoryStream();
            try {
                BinaryWriter writer = new BinaryWriter(memoryStream, true);
                try {
                    // Derived metrics are recalculated from hmtx, maxp and glyph bounds before
                    // serialising, replacing any values read earlier.
                    computeMetrics();

                    writer.writeFloat(version);
                    writer.writeShort(ascender);
                    writer.writeShort(descender);
                    writer.writeShort(lineGap);

                    writer.writeUInt16AsInt(advanceWidthMax);

                    writer.writeShort(minLeftSideBearing);
                    writer.writeShort(minRightSideBearing);
                    writer.writeShort(xMaxExtent);
                    writer.writeInt16(caretSlopeRise);
                    writer.writeInt16(caretSlopeRun);
                    writer.writeInt16(caretOffset);

                    // Four reserved int16 fields, always written as 0.
                    writer.writeInt16((short) 0);
                    writer.writeInt16((short) 0);
                    writer.writeInt16((short) 0);
                    writer.writeInt16((short) 0);
                    writer.writeInt16(metricDataFormat);

                    // Must equal the number of long metrics hmtx writes, since readers size hmtx
                    // from this field.
                    writer.writeUInt16(numberOfHMetrics);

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

    /** Computes the metrics. */
    private void computeMetrics() {
        // Maximums start at 0 and minimum bearings at Short.MAX_VALUE, so the first real value
        // replaces the sentinel.
        advanceWidthMax = 0;
        xMaxExtent = 0;
        minLeftSideBearing = Short.MAX_VALUE;
        minRightSideBearing = Short.MAX_VALUE;

        try {

            if (getTables().getHmtxTable() != null) {

                // With a single long metric, the minimum left bearing comes only from the first
                // trailing bearing, and the right bearing is advance minus it, e.g. 1000 - 50 =
                // 950.
                if (getTables().getHmtxTable().getMetrics().size() == 1) {
                    advanceWidthMax = getTables().getHmtxTable().getMetrics().get(0).getAdvanceWidth();

                    if (getTables().getHmtxTable().getLeftSideBearings().length > 0) {
                        if (getTables().getHmtxTable().getLeftSideBearings()[0] < minLeftSideBearing) {
                            minLeftSideBearing = getTables().getHmtxTable().getLeftSideBearings()[0];
                        }

                        minRightSideBearing = (short) (((advanceWidthMax & 0xffff) - minLeftSideBearing));
                    }
                } else {
                    // Walks every glyph counted in maxp; glyphs with their own long metric update
                    // all four values.
                    for (int i = 0; i < (getTables().getMaxp().getHintLimit() & 0xffff); i++) {
                        GlyphSet glyph = getTables().getGlyfTable().getGlyph(i);

                        if (i <= getTables().getHmtxTable().getMetrics().size() - 1) {
                            int advance = getTables().getHmtxTable().getMetrics().get(i).getAdvanceWidth();

                            short lsb = getTables().getHmtxTable().getMetrics().get(i).getLeftSideBearing();
                            // Advances are compared as unsigned 16-bit values.
                            if ((getTables().getHmtxTable().getMetrics().get(i).getAdvanceWidth()
                                    & 0xffff) > (advanceWidthMax & 0xffff)) {
                                advanceWidthMax = advance;
                            }

                            if (lsb < minLeftSideBearing) {
                                minLeftSideBearing = lsb;
                            }

                            // Right bearing = advance - lsb - glyph width; e.g. advance 1200, lsb
                            // 100, width 900 gives 200.
                            double rsb = (advance & 0xffff) - lsb - (glyph.getBounds().getXMax() - glyph.getBounds().getXMin());

                            if (rsb < minRightSideBearing) {
                                // Clamped into the short range before storing.
                                minRightSideBearing = TypeCasts.toInt16(rsb, 14);
                            }

                            // Extent = lsb + glyph width; with the numbers above, 100 + 900 =
                            // 1000.
                            double xme = lsb + (glyph.getBounds().getXMax() - glyph.getBounds().getXMin());
                            if (xme > xMaxExtent) {
                                xMaxExtent = TypeCasts.toInt16(xme, 14);
                            }
                        } else {
                            // Glyphs past the long metrics have only a bearing, taken from the
                            // trailing array at i minus the metric count; they affect only the
                            // minimum left bearing.
                            int i1 = i - getTables().getHmtxTable().getMetrics().size();
                            if (i1 >= 0 && i1 < getTables().getHmtxTable().getLeftSideBearings().length
                                    && getTables().getHmtxTable().getLeftSideBearings()[i1] < minLeftSideBearing) {
                                minLeftSideBearing = getTables().getHmtxTable().getLeftSideBearings()[i1];
                            }
                        }
                    }
                }
            }

        } finally {
            // Runs even when the loop throws; a minimum still at the sentinel becomes 0, e.g. when
            // there is no hmtx table.
            if (minLeftSideBearing == Short.MAX_VALUE) {
                minLeftSideBearing = 0;
            }

            if (minRightSideBearing == Short.MAX_VALUE) {
                minRightSideBearing = 0;
            }

        }
    }
}
